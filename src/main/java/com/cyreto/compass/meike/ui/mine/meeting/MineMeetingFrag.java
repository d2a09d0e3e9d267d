/*
 * Shows a list of appointment records loaded from the server, filtered by the "from" argument, and
 * lets the user mark a record as handled or select rows and delete them in bulk. The refresh
 * request adds a status parameter picked from that argument, and each success appends the parsed
 * records to the shared dataList that the adapter renders. Delete mode starts either from a long
 * press on a row or from a REFRESH_DELETE event. While it is active, row taps toggle selection,
 * and the selectAll flag and checkbox are kept in step with the rows. A confirmed status change or
 * deletion calls the model and then resetRefresh reloads the list.
 */
package com.cyreto.compass.meike.ui.mine.meeting;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.MeetingAdapter;
import com.cyreto.compass.meike.base.BaseAppListFragment;
import com.cyreto.compass.meike.bean.MeetingBean;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.znzlibray.bean.BaseZnzBean;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class MineMeetingFrag extends BaseAppListFragment<MeetingBean> {

    @Bind(R.id.cbSelectAll)
    CheckBox cbSelectAll;
    @Bind(R.id.tvSelectAll)
    TextView tvSelectAll;
    @Bind(R.id.llDelete)
    LinearLayout llDelete;

    /**
     * The value is stored under "from" and read back in initializeVariate, so it must be passed
     * here for the status filter to apply.
     */
    public static MineMeetingFrag newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        MineMeetingFrag fragment = new MineMeetingFrag();
        fragment.setArguments(args);
        return fragment;
    }

    private String from;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_common_list_with_delete};
    }

    @Override
    protected void initializeVariate() {
        if (getArguments() != null) {
            from = getArguments().getString("from");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The adapter wraps the same dataList instance, so the in-place edits and appends below
        // show up after notifyDataSetChanged without building a new adapter.
        adapter = new MeetingAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        ((MeetingAdapter) adapter).setFrom(from);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Tapping a row's select area flips that row. The loop then syncs the select-all
                // state: the first unselected row clears it, and the return exits the listener.
                case R.id.llSelect:
                    BaseZnzBean bean = dataList.get(position);
                    bean.setSelect(!bean.isSelect());
                    adapter.notifyDataSetChanged();
                    for (BaseZnzBean meetingBean : dataList) {
                        if (!meetingBean.isSelect()) {
                            cbSelectAll.setChecked(false);
                            selectAll = false;
                            return;
                        } else if (dataList.indexOf(meetingBean) == dataList.size() - 1) {
                            cbSelectAll.setChecked(true);
                            selectAll = true;
                        }
                    }
                    break;
                case R.id.tvStatus:
                    // The appointment id is read from dataList at the clicked position when the
                    // positive button is pressed, not when the dialog opens.
                    new UIAlertDialog(activity).builder().setMsg("是否确定处理此预约记录")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", v -> {
                                Map<String, String> params = new HashMap<>();
                                params.put("appointmentId", dataList.get(position).getAppointmentId());
                                mModel.requestUpdateAppoStatus(params, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        // resetRefresh runs only on success, so a failed update
                                        // leaves the list as it is.
                                        resetRefresh();
                                    }
                                });
                            })
                            .show();
                    break;
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long press puts every row into delete mode and shows the delete bar. This is the
                // same state as a REFRESH_DELETE event with the delete value.
                EventBus.getDefault().postSticky(new EventRefresh<>(EventTags.REFRESH_DELETE_LONG_CLICK));
                // The flag is set on every row, and the adapter is then redrawn once, so all rows
                // switch into delete mode together.
                mDataManager.setViewVisibility(llDelete, true);
                for (BaseZnzBean meetingBean : dataList) {
                    meetingBean.setDelete(true);
                }
                adapter.notifyDataSetChanged();
                return false;
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // The argument selects status 0 or 1. Any other value adds no status entry, and the
        // request still goes out with whatever params already holds.
        switch (from) {
            case "未处理":
                params.put("status", "0");
                break;

            case "已处理":
                params.put("status", "1");
                break;
        }
        return mModel.requestAppointment(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // The response must be a JSON object with a "records" array of MeetingBean fields. The
        // records are appended, not swapped in, so any clearing of dataList before a reload has to
        // happen before this method runs.
        JSONObject json = JSON.parseObject(response);
        dataList.addAll(JSON.parseArray(json.getString("records"), MeetingBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @OnClick({R.id.llSelectAll, R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSelectAll:
                // This toggles the fragment-wide flag, which the row-tap handler also writes, and
                // pushes the new value to every row and to the checkbox.
                if (selectAll) {
                    selectAll = false;
                } else {
                    selectAll = true;
                }
                for (MeetingBean meetingBean : dataList) {
                    meetingBean.setSelect(selectAll);
                }
                adapter.notifyDataSetChanged();
                cbSelectAll.setChecked(selectAll);
                break;
            case R.id.tvDelete:
                new UIAlertDialog(activity).builder().setMsg("是否确认删除")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", v -> {
                            // Selected rows are gathered in list order. When none is selected, the
                            // confirm does nothing and no request is sent.
                            List<MeetingBean> list = new ArrayList<>();
                            for (MeetingBean meetingBean : dataList) {
                                if (meetingBean.isSelect()) {
                                    list.add(meetingBean);
                                }
                            }
                            if (list.isEmpty()) {
                                return;
                            }
                            // The ids are copied in the same order as the selected rows, one per
                            // row.
                            String[] ids = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                ids[i] = list.get(i).getAppointmentId();
                            }
                            mModel.requestRemoveAppoint(ids, new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    mDataManager.showToast("删除成功");
                                    // On success, the delete bar is hidden and
                                    // REFRESH_DELETE_SUCCESS is posted, not sticky, so other
                                    // subscribers can leave delete mode. The list is then
                                    // reloaded.
                                    mDataManager.setViewVisibility(llDelete, false);
                                    EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_DELETE_SUCCESS));
                                    resetRefresh();
                                }
                            });
                        }).show();
                break;
        }
    }

    /**
     * This is true only while the user has set select-all or every row is selected. It is read and
     * written by both click handlers.
     */
    private boolean selectAll = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events can arrive while this fragment
        // exists even when its view is not showing.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case EventTags.REFRESH_DELETE:
                // The delete value shows the delete bar and flags every row for deletion. Any
                // other value hides the bar and clears the flag on every row.
                if (event.getValue().equals("删除")) {
                    mDataManager.setViewVisibility(llDelete, true);
                    for (BaseZnzBean meetingBean : dataList) {
                        meetingBean.setDelete(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    mDataManager.setViewVisibility(llDelete, false);
                    for (BaseZnzBean meetingBean : dataList) {
                        meetingBean.setDelete(false);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
