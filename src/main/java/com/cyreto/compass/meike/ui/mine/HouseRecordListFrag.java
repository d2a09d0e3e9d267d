/*
 * Shows one page of house-viewing records, filtered by the status label passed in its arguments,
 * and handles per-item actions and a multi-select delete mode. Item child clicks toggle selection,
 * open feedback or door screens, or mark a viewed record as unviewed and reload. Delete mode
 * starts on a long press or on a REFRESH_DELETE event from the tab activity. The bottom bar's
 * select-all and delete actions work on the shared dataList, whose beans carry the select and
 * delete flags the adapter draws. After each load, an event tells the tab activity whether the
 * list is empty.
 */
package com.cyreto.compass.meike.ui.mine;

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
import com.cyreto.compass.meike.adapter.HouseRecordAdapter;
import com.cyreto.compass.meike.base.BaseAppListFragment;
import com.cyreto.compass.meike.bean.HouseRecordBean;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.meike.ui.home.door.DoorAct;
import com.cyreto.compass.meike.ui.mine.message.FeedBackHouseRecordAct;
import com.cyreto.compass.znzlibray.bean.BaseZnzBean;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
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

public class HouseRecordListFrag extends BaseAppListFragment<HouseRecordBean> {

    /**
     * Filter label read from the arguments. Only "未看" and "已看" add a status parameter to the list
     * request; null, blank or other values send none.
     */
    private String from;

    /**
     * Storing the label in the arguments Bundle, not a field, lets Android restore it when it
     * recreates the fragment.
     */
    public static HouseRecordListFrag newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        HouseRecordListFrag fragment = new HouseRecordListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_common_list_with_delete};
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeVariate() {
        // With no arguments, from stays null and the request runs without a status filter.
        if (getArguments() != null) {
            from = getArguments().getString("from");
        }
    }

    @Override
    protected void initializeView() {
        // The adapter is built on the same dataList instance, so changing a bean's flags and
        // calling notifyDataSetChanged is enough to redraw it.
        adapter = new HouseRecordAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        ((HouseRecordAdapter) adapter).setFrom(from);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.llSelect:
                    BaseZnzBean bean = dataList.get(position);
                    bean.setSelect(!bean.isSelect());
                    adapter1.notifyDataSetChanged();
                    // keep the select-all checkbox in sync with the items
                    for (HouseRecordBean recordBean : dataList) {
                        if (!recordBean.isSelect()) {
                            cbSelectAll.setChecked(false);
                            selectAll = false;
                            break;
                        }
                        // This point is reached only when every earlier item was selected. For
                        // example, with 3 items all selected, the third pass finds index 2 == size
                        // - 1 and checks the box.
                        if (dataList.indexOf(recordBean) == dataList.size() - 1) {
                            cbSelectAll.setChecked(true);
                            selectAll = true;
                        }
                    }
                    break;
                case R.id.tvFeedBack:
                    // The record id travels as agentBookId, the same key the status update and
                    // delete requests use.
                    bundle.putString("agentBookId",dataList.get(position).getId());
                    gotoActivity(FeedBackHouseRecordAct.class, bundle);
                    break;
                case R.id.tvDoor:
                    bundle.putString("id",dataList.get(position).getId());
                    bundle.putString("title",dataList.get(position).getSpaceName());
                    // The fixed "看房记录" label tells DoorAct which screen opened it.
                    bundle.putString("from","看房记录");
                    gotoActivity(DoorAct.class,bundle);
                    break;
                case R.id.tvRecord:
                    // On confirm, sends bookStatus "0" for this record and reloads on success. A
                    // failure is only passed to the base listener, so the list stays as shown.
                    new UIAlertDialog(activity).builder()
                            .setMsg("是否确定将已看变未看")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", v -> {
                                Map<String, String> params = new HashMap<>();
                                params.put("bookStatus", "0");
                                params.put("agentBookId", dataList.get(position).getId());
                                mModel.requestUpdateStatus(params, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        resetRefresh();
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        super.onFail(msg);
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
                // HouseRecordTabAct handles REFRESH_DELETE_HOUSERECORD_LONG_CLICK by showing "取消" on the
                // toolbar and marking delete mode. This fragment shows the delete bar and flags every item itself.
                EventBus.getDefault().postSticky(new EventRefresh<>(EventTags.REFRESH_DELETE_HOUSERECORD_LONG_CLICK));
                mDataManager.setViewVisibility(llDelete, true);
                // Only the delete flag is set, so the adapter shows delete-mode UI. Earlier
                // selections are kept.
                for (HouseRecordBean recordBean : dataList) {
                    recordBean.setDelete(true);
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
        // For example, from "已看" puts status "1" into the shared params before the list request is
        // built.
        if (!StringUtil.isBlank(from)) {
            switch (from) {
                case "未看":
                    params.put("status", "0");
                    break;
                case "已看":
                    params.put("status", "1");
                    break;
            }
        }
        return mModel.requestHouseRecordList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // The parsed "records" array is appended to dataList, not swapped in.
        JSONObject jsonObject = JSON.parseObject(response);
        List<HouseRecordBean> list = JSON.parseArray(jsonObject.getString("records"), HouseRecordBean.class);
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
        // tell the tab activity whether to show the delete button
        if (dataList.isEmpty()) {
            EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_RECORDLIST_NODATA));
        } else {
            EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_RECORDLIST));
        }
    }

    @Override
    protected void onRefreshFail(String msg) {
    }

    @Bind(R.id.llDelete)
    LinearLayout llDelete;
    @Bind(R.id.cbSelectAll)
    CheckBox cbSelectAll;
    @Bind(R.id.tvSelectAll)
    TextView tvSelectAll;
    /**
     * Mirrors cbSelectAll. The select-all row flips it, item toggles recompute it, and a
     * successful delete resets it to false.
     */
    private boolean selectAll = false;

    @OnClick({R.id.llSelectAll, R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSelectAll:
                // Flips the flag, then copies the new value onto every item. For example, false
                // becomes true and selects all, and a second tap deselects all.
                if (selectAll) {
                    selectAll = false;
                } else {
                    selectAll = true;
                }
                for (HouseRecordBean recordBean : dataList) {
                    recordBean.setSelect(selectAll);
                }
                adapter.notifyDataSetChanged();
                cbSelectAll.setChecked(selectAll);
                break;
            case R.id.tvDelete:
                // Only selected items are sent. If none are selected, confirming just closes the
                // dialog with no request.
                new UIAlertDialog(activity).builder()
                        .setMsg("是否确认删除")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", v -> {
                            List<HouseRecordBean> list = new ArrayList<>();
                            for (HouseRecordBean recordBean : dataList) {
                                if (recordBean.isSelect()) {
                                    list.add(recordBean);
                                }
                            }
                            if (!list.isEmpty()) {
                                // Ids keep dataList order; for 2 selected items of 5, ids has
                                // length 2.
                                String[] ids = new String[list.size()];
                                for (int i = 0; i < list.size(); i++) {
                                    ids[i] = list.get(i).getId();
                                }
                                // Only success is handled. On failure, delete mode and the
                                // selections stay as they were.
                                mModel.requestRemoveBook(ids, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        mDataManager.showToast("删除成功");
                                        // After deleting, hide the bar. REFRESH_DELETE_MINE_HOUSERECORD tells the tab
                                        // activity to restore the delete icon and leave delete
                                        // mode. Then reload the list.
                                        mDataManager.setViewVisibility(llDelete, false);
                                        EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_DELETE_MINE_HOUSERECORD));
                                        selectAll = false;
                                        cbSelectAll.setChecked(false);
                                        resetRefresh();
                                    }
                                });
                            }
                        }).show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy lets the fragment receive events while
        // it is an off-screen page of the pager.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // REFRESH_DELETE switches delete mode on or off for every registered list. REFRESH_HOUSERECORD only reloads.
        switch (event.getFlag()) {
            case EventTags.REFRESH_DELETE:
                // Only "删除" turns delete mode on. Any other value, such as the "取消" the tab
                // activity sends, hides the bar and clears every delete flag but keeps selections.
                if (event.getValue().equals("删除")) {
                    mDataManager.setViewVisibility(llDelete, true);
                    for (HouseRecordBean recordBean : dataList) {
                        recordBean.setDelete(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    mDataManager.setViewVisibility(llDelete, false);
                    for (HouseRecordBean recordBean : dataList) {
                        recordBean.setDelete(false);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case EventTags.REFRESH_HOUSERECORD:
                // Reloads through the base class refresh, which builds the request again through
                // requestCustomeRefreshObservable.
                resetRefresh();
                break;
        }
    }


}
