/*
 * Lets a user leave a viewing appointment for one space with one agent, both identified by ids
 * taken from the launching intent. The form has two editable rows (name at index 0, contact at
 * index 1), two date selectors that write their yyyy-MM-dd picks into startTime and stopTime, and
 * a remark field. loadDataFromServer fills in the space summary and the agent's name, avatar and
 * phone from two independent requests. The toolbar's right button runs the validation chain and
 * then a confirmation dialog, and only on confirm posts the appointment, closing the screen on
 * success.
 */
package com.cyreto.compass.meike.ui.house;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.bean.AgentDetailBean;
import com.cyreto.compass.meike.bean.HouseDetailBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;
import com.cyreto.compass.znzlibray.views.time.TimeSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppointAct extends BaseAppActivity {

    /**
     * Holds the agent's number from the agent detail response; it is null until that request
     * succeeds, and tvCall passes it on unchanged.
     */
    private String phone;
    private String spaceId;
    private String agentId;
    /**
     * Both dates stay null until the matching selector reports a result other than "error"; submit
     * treats a blank value as not chosen.
     */
    private String startTime;
    private String stopTime;
    private TimeSelector startTimeSelector;
    private TimeSelector stopTimeSelector;
    /**
     * Row order matters: submit and the request read the name from index 0 and the contact from
     * index 1.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList;

    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.llItem)
    LinearLayout llItem;
    @Bind(R.id.tvCall)
    TextView tvCall;
    @Bind(R.id.ivHeader)
    HttpImageView ivHeader;
    @Bind(R.id.tvTimeStart)
    TextView tvTimeStart;
    @Bind(R.id.tvTimeEnd)
    TextView tvTimeEnd;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvSpaceName)
    TextView tvSpaceName;
    @Bind(R.id.tvRegion)
    TextView tvRegion;
    @Bind(R.id.tvArea)
    TextView tvArea;
    @Bind(R.id.tvMetro)
    TextView tvMetro;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvName)
    TextView tvName;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_appoint
                , 1};
    }

    @Override
    protected void initializeVariate() {
        // An absent extra leaves the id null; a null spaceId skips the house request, and a null
        // agentId is left out of the agent request.
        if (getIntent().hasExtra("spaceId")) {
            spaceId = getIntent().getStringExtra("spaceId");
        }
        if (getIntent().hasExtra("agentId")) {
            agentId = getIntent().getStringExtra("agentId");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("留言预约");
        znzToolBar.setNavRightText("提交");
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, showing only that toast; for
                // example, an empty name together with a malformed number reports only the name.
                if (StringUtil.isBlank(rowDescriptionList.get(0).getValue())) {
                    mDataManager.showToast("请输入姓名");
                } else if (StringUtil.isBlank(rowDescriptionList.get(1).getValue())) {
                    mDataManager.showToast("请输入联系方式");
                } else if (!StringUtil.isMobile(rowDescriptionList.get(1).getValue())) {
                    mDataManager.showToast("请输入正确联系方式");
                } else if (StringUtil.isBlank(startTime)) {
                    mDataManager.showToast("请选择开始时间");
                } else if (StringUtil.isBlank(stopTime)) {
                    mDataManager.showToast("请选择结束时间");
                } else if (TimeUtils.string2Millis(stopTime, "yyyy-MM-dd") < TimeUtils.string2Millis(startTime, "yyyy-MM-dd")) {
                    mDataManager.showToast("结束时间不能早于开始时间");
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
                    mDataManager.showToast("请填写备注");
                } else {
                    // Nothing is sent until the positive button is pressed; the negative button
                    // carries no listener.
                    new UIAlertDialog(activity).builder().setMsg("是否确认本次预约")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("agentId", agentId);
                                    params.put("spaceId", spaceId);
                                    params.put("userName", rowDescriptionList.get(0).getValue());
                                    params.put("userPhone", rowDescriptionList.get(1).getValue());
                                    // Times go out as millisecond strings from the same parse used
                                    // in the check, with the empty-string concatenation turning
                                    // the long into text.
                                    params.put("startTime", TimeUtils.string2Millis(startTime, "yyyy-MM-dd") + "");
                                    params.put("endTime", TimeUtils.string2Millis(stopTime, "yyyy-MM-dd") + "");
                                    params.put("content", mDataManager.getValueFromView(etContent));
                                    mModel.requestAppoint(params, new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            mDataManager.showToast("提交成功");
                                            finish();
                                        }

                                        @Override
                                        public void onFail(String responseString) {
                                            super.onFail(responseString);
                                        }
                                    });
                                }
                            }).show();
                }
            }
        });
    }

    @Override
    protected void initializeView() {
        mDataManager.setViewVisibility(line, false);
        // The handler keeps the last valid pick; an "error" result leaves both the label and
        // startTime unchanged. The selectable range runs from the current time to the fixed upper
        // bound.
        startTimeSelector = new TimeSelector(activity, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                if (!time.equals("error")) {
                    tvTimeStart.setText(time);
                    startTime = time;
                }
            }
        }, TimeUtils.getNowTimeString(), "2200-01-01 00:00:00");
        startTimeSelector.setTitle("");
        startTimeSelector.setTVSelect("确定", Color.parseColor("#0076ff"));
        startTimeSelector.setMode(TimeSelector.MODE.YMD);
        startTimeSelector.setIsLoop(true);
        startTimeSelector.setIsAfterNow(false);
        startTimeSelector.setDefaultTimeNow(true);
        // This output pattern must stay equal to the pattern that submit passes to string2Millis
        // when it parses these strings.
        startTimeSelector.setFormatOut("yyyy-MM-dd");
        // Configured the same way as the start selector but chosen independently, so an end
        // earlier than the start can be picked and is only rejected on submit.
        stopTimeSelector = new TimeSelector(activity, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                if (!time.equals("error")) {
                    tvTimeEnd.setText(time);
                    stopTime = time;
                }
            }
        }, TimeUtils.getNowTimeString(), "2200-01-01 00:00:00");
        stopTimeSelector.setTitle("");
        stopTimeSelector.setTVSelect("确定", Color.parseColor("#0076ff"));
        stopTimeSelector.setMode(TimeSelector.MODE.YMD);
        stopTimeSelector.setIsLoop(true);
        stopTimeSelector.setIsAfterNow(false);
        stopTimeSelector.setDefaultTimeNow(true);
        stopTimeSelector.setFormatOut("yyyy-MM-dd");


        rowDescriptionList = new ArrayList<>();
        // Name row; submit reads its value back through getValue.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("姓名")
                .withHint("请输入")
                .withTextSize(14)
                .withRowMode(ZnzRowDescription.ROW_MODE_EDIT)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .build());
        // Contact row; its value must pass both the non-blank check and the isMobile check before
        // submit goes on.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("联系方式")
                .withHint("请输入")
                .withRowMode(ZnzRowDescription.ROW_MODE_EDIT)
                .withInputMode(33)
                .withValueColor(mDataManager.getColor(R.color.text_gray))
                .withTextSize(14)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .build());
        // Hands the list to the row group for display; submit reads the entered values back
        // through getValue on these same description objects.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
    }

    @Override
    protected void loadDataFromServer() {
        // The house summary is only requested when a space id was supplied; otherwise its views
        // keep their layout defaults.
        if (!StringUtil.isBlank(spaceId)) {
            Map<String, String> params = new HashMap<>();
            params.put("spaceId", spaceId);
            mModel.requestHouseInfo(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // The payload sits under the data key of the response and is mapped onto
                    // HouseDetailBean.
                    HouseDetailBean houseDetailBean = JSONObject.parseObject(responseOriginal.getString("data"), HouseDetailBean.class);

                    mDataManager.setValueToView(tvSpaceName, houseDetailBean.getSpaceName());
                    mDataManager.setValueToView(tvRegion, houseDetailBean.getRegion());
                    mDataManager.setValueToView(tvArea, houseDetailBean.getArea());
                    mDataManager.setValueToView(tvMetro, houseDetailBean.getMetro());
                    // The day price gets the unit suffix appended, so a price of 200 shows as
                    // 200元.
                    mDataManager.setValueToView(tvPrice, houseDetailBean.getDayPrice() + "元");
                    // Falls back to the default square image when the image list is null or empty
                    // or its first entry has no origin URL; only the first image is ever shown.
                    if (houseDetailBean.getSpaceImg() != null && !houseDetailBean.getSpaceImg().isEmpty()) {
                        if (houseDetailBean.getSpaceImg().get(0).getOrigin() != null) {
                            ivImage.loadSquareImage(houseDetailBean.getSpaceImg().get(0).getOrigin());
                        } else {
                            ivImage.setImageResource(R.mipmap.default_image_square);
                        }
                    } else {
                        ivImage.setImageResource(R.mipmap.default_image_square);
                    }
                }

                @Override
                public void onFail(String responseString) {
                    super.onFail(responseString);
                }
            });
        }

        // The agent request is always sent, with agentId included only when it is non-blank, plus
        // fixed values of current 1 and size 100.
        Map<String, String> params = new HashMap<>();
        if(!StringUtil.isBlank(agentId)){
            params.put("agentId", agentId);
        }
        params.put("current", "1");
        params.put("size", "100");
        mModel.requestAgentDetail(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                AgentDetailBean agentDetailBean = JSONObject.parseObject(responseOriginal.getString("data"), AgentDetailBean.class);
                // Stored for tvCall; a tap before this response arrives passes null to callPhone.
                phone = agentDetailBean.getPhone();
                mDataManager.setValueToView(tvName, agentDetailBean.getNickName());
                // Without a head URL the avatar view keeps whatever the layout set.
                if (agentDetailBean.getHeadUrl() != null) {
                    ivHeader.loadHeaderImage(agentDetailBean.getHeadUrl().getOrigin());
                }

            }

            @Override
            public void onFail(String responseString) {
                super.onFail(responseString);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding looks views up in this activity, so every bound id must already be in the
        // content view at this point or findRequiredView throws.
        super.onCreate(savedInstanceState);
        // This fills the @Bind fields and click handlers.
        ButterKnife.bind(this);
    }

    /**
     * All five ids reach this one method through the binder's debounced listeners; the switch
     * picks the action by view id.
     */
    @OnClick({R.id.tvCall, R.id.ivHeader, R.id.tvTimeStart, R.id.tvTimeEnd, R.id.llItem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCall:
                mDataManager.callPhone(activity, phone);
                break;
            case R.id.ivHeader:
                // The agent screen receives both ids, either of which may be null if the intent
                // lacked it.
                Bundle agentBundle = new Bundle();
                agentBundle.putString("spaceId", spaceId);
                agentBundle.putString("agentId", agentId);
                gotoActivity(AgentDetailAct.class, agentBundle);
                break;
            case R.id.tvTimeStart:
                // Showing a selector only opens the picker; startTime changes once its handler
                // gets a non-error result.
                startTimeSelector.show();
                break;
            case R.id.tvTimeEnd:
                stopTimeSelector.show();
                break;
            case R.id.llItem:
                // The house screen receives only the space id.
                Bundle bundle = new Bundle();
                bundle.putString("spaceId", spaceId);
                gotoActivity(HouseDetailAct.class, bundle);
                break;
        }
    }
}
