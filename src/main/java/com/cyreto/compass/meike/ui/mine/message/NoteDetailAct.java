/*
 * Shows one message entry in detail: a list of labeled rows about the person and the appointment,
 * plus a card describing the related space. The extras read in initializeVariate decide
 * everything, and the "from" value picks one of two modes. Both initializeView and
 * loadDataFromServer switch on that value, so they need those extras read first. initializeView
 * fills the rows from the passed NoteBean, while loadDataFromServer requests the space details by
 * spaceId or appointmentId and writes them into the card views when the response arrives. Tapping
 * the card opens the space's detail screen, and tapping the phone view calls the note's user.
 */
package com.cyreto.compass.meike.ui.mine.message;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.bean.NoteBean;
import com.cyreto.compass.meike.bean.NoteDetailBean;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.meike.ui.house.HouseDetailAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NoteDetailAct extends BaseAppActivity {

    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.llNoteDetail)
    LinearLayout llNoteDetail;

    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    private String from; //数据类型（消息-留言，留言记录）
    private String spaceId; //户型ID
    private String appointmentId; //预约ID
    private ArrayList<ZnzRowDescription> rowDescriptionList; //预约看房信息
    /**
     * Arrives as a serializable extra; both modes read the user name, times, content and phone
     * from it, and the click handler dials its phone.
     */
    private NoteBean noteBean;
    @Bind(R.id.ivCover)
    HttpImageView ivCover;
    @Bind(R.id.tvSpaceName)
    TextView tvSpaceName;
    @Bind(R.id.tvCategory)
    TextView tvCategory;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.tvTags)
    TextView tvTags;
    @Bind(R.id.tvPrice)
    TextView tvPrice;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_note_detail, 1};
    }

    /**
     * Each extra is copied only if present, so a missing one leaves its field null; with no "from"
     * extra the rows are built but never handed to commonRowGroup, and no request is sent.
     */
    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("spaceId")) {
            spaceId = getIntent().getStringExtra("spaceId");
        }
        if (getIntent().hasExtra("noteBean")) {
            noteBean = (NoteBean) getIntent().getSerializableExtra("noteBean");
        }
        if (getIntent().hasExtra("appointmentId")) {
            appointmentId = getIntent().getStringExtra("appointmentId");
        }
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("留言详情");
    }

    /**
     * Builds six rows in a fixed order: name, time, remark, expected period, viewing time and
     * contact. The switch below addresses them by positions 0 to 5, so adding or reordering rows
     * means updating every index.
     */
    @Override
    protected void initializeView() {
        rowDescriptionList = new ArrayList<>();
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("姓名:").withHint("张三").withTextSize(14).withGravity(true).
                        withTitleColor(mDataManager.getColor(R.color.app_text_gray)).
                        withOnClickListener(view -> {

                        }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("时间:").withHint("2018.01.02.8:00").withTextSize(14).withGravity(true).
                        withTitleColor(mDataManager.getColor(R.color.app_text_gray)).
                        withOnClickListener(view -> {

                        }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("备注:").withHint("无").withTextSize(14).withGravity(true).
                        withTitleColor(mDataManager.getColor(R.color.app_text_gray)).
                        withOnClickListener(view -> {

                        }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("期望时间：").withHint("03月06号至03月09号").withTextSize(14).withGravity(true).
                        withTitleColor(mDataManager.getColor(R.color.app_text_gray)).
                        withOnClickListener(view -> {

                        }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("预约看房时间：").withHint("03月07号").withTextSize(14).withGravity(true).
                        withTitleColor(mDataManager.getColor(R.color.app_text_gray)).
                        withOnClickListener(view -> {

                        }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("联系方式：").withHint("13800000000").withTextSize(14).withGravity(true).
                        withTitleColor(mDataManager.getColor(R.color.app_text_gray)).
                        withOnClickListener(view -> {

                        }).build());
        // Only the two known from values fill rows; any other non-blank value leaves every row
        // with its hint but still passes the list to the row group.
        if (!StringUtil.isBlank(from)) {
            switch (from) {
                case "消息-留言": //消息--留言
                    // createTime is a string of seconds; stringToLong times 1000 gives
                    // milliseconds, so "1000" becomes 1000000 ms before it is formatted as
                    // yyyy.MM.dd HH:mm.
                    rowDescriptionList.get(0).setValue(noteBean.getUserName());
                    rowDescriptionList.get(1).setValue(TimeUtils.millis2String(
                            StringUtil.stringToLong(noteBean.getCreateTime()) * 1000,
                            "yyyy.MM.dd HH:mm"));
                    rowDescriptionList.get(2).setValue(noteBean.getContent());
                    // Message entries show no period or viewing time, so rows 3 and 4 get
                    // setEnableHide(true) instead of values.
                    rowDescriptionList.get(3).setEnableHide(true);
                    rowDescriptionList.get(4).setEnableHide(true);
                    rowDescriptionList.get(5).setValue(noteBean.getUserPhone());
                    break;
                case "留言记录": //留言记录
                    rowDescriptionList.get(0).setValue(noteBean.getUserName());
                    rowDescriptionList.get(1).setValue(TimeUtils.millis2String(
                            StringUtil.stringToLong(noteBean.getCreateTime()) * 1000,
                            "yyyy.MM.dd HH:mm"));
                    rowDescriptionList.get(2).setValue(noteBean.getContent());
                    // The period row joins the start and end times, each converted from seconds
                    // and formatted as MM月dd号, with 至 between them.
                    rowDescriptionList.get(3).setValue(TimeUtils
                            .millis2String(StringUtil.stringToLong(noteBean.getStartTime()) * 1000,
                                    "MM月dd号") + "至" + TimeUtils
                            .millis2String(StringUtil.stringToLong(noteBean.getEndTime()) * 1000,
                                    "MM月dd号"));
                    // The viewing time row reuses startTime, so it always shows the same day as
                    // the start of the period in row 3.
                    rowDescriptionList.get(4).setValue(TimeUtils
                            .millis2String(StringUtil.stringToLong(noteBean.getStartTime()) * 1000,
                                    "MM月dd号"));
                    rowDescriptionList.get(5).setValue(noteBean.getUserPhone());
                    break;
            }
            // Reached only when from is non-blank, after one of the branches above may have set
            // values.
            commonRowGroup.notifyDataChanged(rowDescriptionList);
        }
    }

    /**
     * Fetches the card data for the space, with the request and its parameter chosen by from;
     * nothing is sent when from is blank or holds another value. Both responses are parsed from
     * their data field into a NoteDetailBean and written to the same five card views.
     */
    @Override
    protected void loadDataFromServer() {
        if (!StringUtil.isBlank(from)) {
            Map<String, String> params = new HashMap<>();
            switch (from) {
                case "消息-留言":
                    // The spaceId extra is the only parameter; onViewClicked uses the same id to
                    // open the space screen.
                    params.put("spaceId", spaceId);
                    mModel.requestMsgDetail(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            NoteDetailBean noteDetailBean = JSON.parseObject(
                                    responseOriginal.getString("data"),
                                    NoteDetailBean.class);
                            // A bean that parses to null leaves every card view as it was.
                            if (noteDetailBean != null) {
                                // A space without images keeps the layout's cover.
                                if (noteDetailBean.getSpaceImg() != null && !noteDetailBean.getSpaceImg().isEmpty())
                                    ivCover.loadHttpImage(
                                            noteDetailBean.getSpaceImg().get(0).getOrigin());
                                mDataManager.setValueToView(tvSpaceName,
                                        noteDetailBean.getSpaceName());
                                // The category text joins direction and area, so a direction D and
                                // an area of 90 give "D 90㎡".
                                mDataManager.setValueToView(tvCategory,
                                        noteDetailBean.getDirection() + " " + noteDetailBean
                                                .getArea() + "㎡");
                                // Count and price get unit suffixes: a count of 3 shows "3人" and a
                                // day price of 200 shows "200元".
                                mDataManager.setValueToView(tvCount,
                                        noteDetailBean.getReservationNumber() + "人");
                                // This branch passes an extra "" argument with the description;
                                // the record branch below calls setValueToView without it.
                                mDataManager.setValueToView(tvTags,
                                        noteDetailBean.getDescription(), "");
                                mDataManager.setValueToView(tvPrice,
                                        noteDetailBean.getDayPrice() + "元");
                            }
                        }
                    });

                    // Only an item with read status "0" sends the update, and the message's own id
                    // goes out under the key appointmentId. Event code REFRESH_MINE_APPOINT_STATUS is posted only after
                    // the server reports success.
                    if (noteBean.getReadStatus().equals("0")) {
                        Map<String, String> params1 = new HashMap<>();
                        params1.put("appointmentId", noteBean.getId());
                        mModel.requestUpdateAppoStatus(params1, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                EventBus.getDefault().post(
                                        new EventRefresh<>(EventTags.REFRESH_MINE_APPOINT_STATUS));
                            }
                        });
                    }
                    break;
                case "留言记录":
                    // Record mode sends nothing unless an appointmentId extra is present and
                    // non-blank, so otherwise the card keeps its layout content.
                    if (!StringUtil.isBlank(appointmentId)) {
                        params.put("appointmentId", appointmentId);
                        mModel.requestAppointDetail(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                NoteDetailBean noteDetailBean = JSON.parseObject(
                                        responseOriginal.getString("data"),
                                        NoteDetailBean.class);
                                if (noteDetailBean != null) {
                                    // As in the message branch, the cover loads only the first
                                    // image's origin URL.
                                    if (noteDetailBean.getSpaceImg() != null && !noteDetailBean.getSpaceImg().isEmpty())
                                        ivCover.loadHttpImage(
                                                noteDetailBean.getSpaceImg().get(0).getOrigin());
                                    mDataManager.setValueToView(tvSpaceName,
                                            noteDetailBean.getSpaceName());
                                    mDataManager.setValueToView(tvCategory,
                                            noteDetailBean.getDirection() + " " + noteDetailBean
                                                    .getArea() + "㎡");
                                    mDataManager.setValueToView(tvCount,
                                            noteDetailBean.getReservationNumber() + "人");
                                    mDataManager.setValueToView(tvTags,
                                            noteDetailBean.getDescription());
                                    mDataManager.setValueToView(tvPrice,
                                            noteDetailBean.getDayPrice() + "元");
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * ButterKnife.bind looks up views by id in this activity, so the layout from getLayoutResource
     * has to be in place by this point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * A single handler for both listeners attached by the ViewBinder; it branches on the clicked
     * view's id.
     */
    @OnClick({R.id.llNoteDetail, R.id.tvPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llNoteDetail://查看户型信息
                Bundle bundle = new Bundle();
                // The space screen receives the same spaceId this activity was started with, under
                // the same key.
                bundle.putString("spaceId", spaceId);
                gotoActivity(HouseDetailAct.class, bundle);
                break;
            case R.id.tvPhone: //打电话
                // Dials the phone number from the passed NoteBean, not from the server response.
                mDataManager.callPhone(activity, noteBean.getUserPhone());
                break;
        }
    }


}
