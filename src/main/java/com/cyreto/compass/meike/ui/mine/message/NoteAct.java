/*
 * Message list screen with two dropdown filters, one for time range and one for read state.
 * Picking an option in a filter popup maps its label to a request code in date or status, then
 * resetRefresh reloads the list. requestCustomeRefreshObservable copies the non-blank codes into
 * params before calling requestAppointmentMsg, and onRefreshSuccess appends the response's records
 * to dataList. Opening a popup highlights its filter label, and a REFRESH_POP event on the bus
 * restores both labels. Tapping an item opens NoteDetailAct with that bean.
 */
package com.cyreto.compass.meike.ui.mine.message;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.NoteAdapter;
import com.cyreto.compass.meike.adapter.PopAdapter;
import com.cyreto.compass.meike.base.BaseAppListActivity;
import com.cyreto.compass.meike.bean.NoteBean;
import com.cyreto.compass.meike.bean.PopBean;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.meike.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class NoteAct extends BaseAppListActivity<NoteBean> {

    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.llTime)
    LinearLayout llTime;
    @Bind(R.id.tvIsRead)
    TextView tvIsRead;
    @Bind(R.id.llIsRead)
    LinearLayout llIsRead;

    /**
     * Time-range options, indexed by the popup position passed to popAdapter's click handler.
     */
    private List<PopBean> popList = new ArrayList<>();
    /**
     * Read-state options. Their labels must match the case strings in readPopAdapter's handler in the
     * same way.
     */
    private List<PopBean> readPopList = new ArrayList<>();
    private PopupWindowManager popupWindowManager;
    private PopAdapter popAdapter;
    private PopAdapter readPopAdapter;

    private boolean isRead = false;
    /**
     * Empty means no time filter; otherwise it holds "week", "month" or "year", set from the
     * chosen label.
     */
    private String date = "";
    /**
     * Empty means no read filter; "0" is set for the unread label and "1" for the read label.
     */
    private String status = "";

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_note_list, 1};
    }

    @Override
    protected void initializeVariate() {
        // These labels double as switch keys in popAdapter's handler; a label with no matching
        // case leaves date at its previous value.
        popList.add(new PopBean(0, "全部"));
        popList.add(new PopBean(0, "一周以内"));
        popList.add(new PopBean(0, "一月以内"));
        popList.add(new PopBean(0, "一年以内"));

        readPopList.add(new PopBean(0, "全部"));
        readPopList.add(new PopBean(0, "未读"));
        readPopList.add(new PopBean(0, "已读"));

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("留言");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {

        popupWindowManager = PopupWindowManager.getInstance(this);

        // The adapter shares dataList, so records appended in onRefreshSuccess show after
        // notifyDataSetChanged.
        adapter = new NoteAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        // Only child clicks on llContainer are handled, and position indexes dataList directly.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.llContainer:
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "消息-留言");
                    // The whole bean is passed, and its spaceId is also passed as a separate
                    // extra.
                    bundle.putSerializable("noteBean", dataList.get(position));
                    bundle.putString("spaceId", dataList.get(position).getSpaceId());
                    gotoActivity(NoteDetailAct.class, bundle);
                    break;
            }
        });

        popAdapter = new PopAdapter(popList);
        // Selection works like a radio group: clear every flag, mark the tapped one, redraw, close
        // the popup and show the label. Example: position 2 matches the month label, so date
        // becomes "month" and the list reloads.
        popAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (PopBean popBean : popList) {
                popBean.setSelect(false);
            }
            popList.get(position).setSelect(true);
            popAdapter.notifyDataSetChanged();
            popupWindowManager.hidePopupWindow();
            mDataManager.setValueToView(tvTime, popList.get(position).getBuilding_name());

            switch (popList.get(position).getBuilding_name()) {
                case "全部":
                    date = "";
                    break;
                case "一周以内":
                    date = "week";
                    break;
                case "一月以内":
                    date = "month";
                    break;
                case "一年以内":
                    date = "year";
                    break;
            }
            resetRefresh();
        });

        // The first read option is marked selected before its adapter is built; popList gets no
        // such initial mark here.
        readPopList.get(0).setSelect(true);
        readPopAdapter = new PopAdapter(readPopList);
        readPopAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (PopBean popBean : readPopList) {
                popBean.setSelect(false);
            }
            readPopList.get(position).setSelect(true);
            readPopAdapter.notifyDataSetChanged();
            popupWindowManager.hidePopupWindow();
            mDataManager.setValueToView(tvIsRead, readPopList.get(position).getBuilding_name());

            // Example: choosing the unread label sets status to "0", while the all label clears it
            // so the request carries no status.
            switch (readPopList.get(position).getBuilding_name()) {
                case "全部":
                    status = "";
                    break;
                case "未读":
                    status = "0";
                    break;
                case "已读":
                    status = "1";
                    break;
            }
            resetRefresh();
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Blank codes are skipped. Example: date "week" with status "" adds only date=week before
        // the request is made.
        if (!StringUtil.isBlank(date)) {
            params.put("date", date);
        }
        if (!StringUtil.isBlank(status)) {
            params.put("status", status);
        }
        return mModel.requestAppointmentMsg(params);
    }

    @OnClick({R.id.llTime, R.id.llIsRead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llTime:
                // The popup opens anchored at llTime with the time options.
                popupWindowManager.showBuilding(llTime, popAdapter);
                // This highlights the time filter while its popup is open. Event flag REFRESH_POP in
                // onMessageEvent puts the normal style back.
                setPopStatus();
                break;
            case R.id.llIsRead:
                popupWindowManager.showBuilding(llTime, readPopAdapter);
                // Highlights the read filter label the same way setPopStatus does for the time
                // label.
                setPopStatusIsRead();
                break;
        }
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Expects a JSON object whose "records" string is an array of NoteBean items; the parsed
        // items are appended to dataList, not swapped in.
        JSONObject jsonObject = JSON.parseObject(response);
        dataList.addAll(JSON.parseArray(jsonObject.getString("records"), NoteBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }


    /**
     * Turns the time label blue and puts an up-arrow icon to its right. setBounds is needed
     * because setCompoundDrawables draws with the drawable's own bounds and does not set them.
     */
    private void setPopStatus() {
        tvTime.setTextColor(mDataManager.getColor(R.color.blue));
        Drawable drawable = context.getResources().getDrawable(R.mipmap.shanglalan);
        //左、上偏移为0，宽高取图片原始大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTime.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Same highlight as setPopStatus, applied to the read-state label.
     */
    private void setPopStatusIsRead() {
        tvIsRead.setTextColor(mDataManager.getColor(R.color.blue));
        Drawable drawable = context.getResources().getDrawable(R.mipmap.shanglalan);
        //左、上偏移为0，宽高取图片原始大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvIsRead.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onMessageEvent receive events while the screen exists; the
        // matching unregister in onDestroy drops the bus's reference to this activity.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh eventRefresh) {
        switch (eventRefresh.getFlag()) {
            // Both labels are reset whichever popup closed, since the event carries only a flag.
            case EventTags.REFRESH_POP:   //弹窗关闭，恢复筛选项样式
                tvTime.setTextColor(mDataManager.getColor(R.color.text_color));
                Drawable drawable = context.getResources().getDrawable(R.mipmap.xialahui);
                //左、上偏移为0，宽高取图片原始大小
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTime.setCompoundDrawables(null, null, drawable, null);
                tvIsRead.setTextColor(mDataManager.getColor(R.color.text_color));
                Drawable drawable1 = context.getResources().getDrawable(R.mipmap.xialahui);
                //左、上偏移为0，宽高取图片原始大小
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvIsRead.setCompoundDrawables(null, null, drawable1, null);

                break;
            case EventTags.REFRESH_MINE_APPOINT_STATUS:   //更新
                // Reloads the list with the current date and status filters unchanged.
                resetRefresh();
                break;
        }
    }
}
