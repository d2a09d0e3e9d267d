/*
 * Shows the user's favourite listings in a refreshable list and lets them remove several at once.
 * A page request supplies records that are appended to dataList. A delete mode shows per-row
 * controls and a bottom bar, and it is switched by a long press or the toolbar's right button. Row
 * clicks toggle each bean's select flag while the activity keeps selectAll and the checkbox in
 * step. Confirming removal sends the selected space ids to the server and, on success, leaves
 * delete mode and reloads. The list also reloads on a REFRESH_FAVLIST event.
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
import com.cyreto.compass.meike.adapter.OfficeAdapter;
import com.cyreto.compass.meike.base.BaseAppListActivity;
import com.cyreto.compass.meike.bean.HouseBean;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class MineFavAct extends BaseAppListActivity<HouseBean> {
    @Bind(R.id.cbSelectAll)
    CheckBox cbSelectAll;
    @Bind(R.id.tvSelectAll)
    TextView tvSelectAll;
    @Bind(R.id.llDelete)
    LinearLayout llDelete;
    /**
     * True while rows show delete controls. A long press or the toolbar button sets it, and the
     * toolbar button or a successful removal clears it. onRefreshSuccess copies it onto every row.
     */
    private boolean delete = false;
    /**
     * Mirrors cbSelectAll. The select-all row flips it, and it is recomputed after every
     * single-row toggle.
     */
    private boolean selectAll = false;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_common_list_with_delete, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我的收藏");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new OfficeAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        ((OfficeAdapter) adapter).setDoorVisible(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList directly, so the adapter must be showing dataList
                // in the same order.
                HouseBean bean = dataList.get(position);
                bean.setSelect(!bean.isSelect());
                adapter.notifyDataSetChanged();
                // Stops at the first unselected bean and clears select-all. Otherwise select-all
                // is set on reaching the last bean. For example, with three beans all selected,
                // the third hits index 2 == size-1 and the checkbox becomes checked.
                for (HouseBean houseBean : dataList) {
                    if (!houseBean.isSelect()) {
                        cbSelectAll.setChecked(false);
                        selectAll = false;
                        break;
                    }
                    if (dataList.indexOf(houseBean) == dataList.size() - 1) {
                        cbSelectAll.setChecked(true);
                        selectAll = true;
                    }
                }
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press only enters delete mode. When delete is already true it does
                // nothing, and leaving the mode goes through the toolbar button or a successful
                // removal.
                if (!delete) {
                    znzToolBar.setNavRightText("取消");
                    mDataManager.setViewVisibility(llDelete, true);
                    for (HouseBean houseBean : dataList) {
                        houseBean.setDelete(true);
                    }
                    adapter.notifyDataSetChanged();
                    delete = true;
                }
                return false;
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        return mModel.requestCollection(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Uses the inherited responseJson rather than the response argument. Its "records" array
        // is parsed into HouseBean objects and appended to whatever dataList already holds.
        dataList.addAll(JSON.parseArray(responseJson.getString("records"), HouseBean.class));
        // Rows of a page loaded in delete mode get their delete controls too.
        for (HouseBean houseBean : dataList) {
            houseBean.setDelete(delete);
        }
        adapter.notifyDataSetChanged();
        // With nothing to delete, the right toolbar button is hidden. Otherwise it gets the delete
        // icon and a click handler that toggles delete mode; the handler is set again on every
        // successful page.
        if (dataList.isEmpty()) {
            znzToolBar.setNavRightGone();
        } else {
            znzToolBar.setNavRightImg(R.mipmap.shanchu);
            znzToolBar.setOnNavRightClickListener(view -> {
                // Leaving delete mode restores the icon, hides the delete bar and clears each
                // row's delete flag. Entering it swaps the icon for the cancel text and does the
                // reverse.
                if (delete) {
                    znzToolBar.setNavRightImg(R.mipmap.shanchu);
                    mDataManager.setViewVisibility(llDelete, false);
                    for (HouseBean houseBean : dataList) {
                        houseBean.setDelete(false);
                    }
                    adapter.notifyDataSetChanged();
                    delete = false;
                } else {
                    znzToolBar.setNavRightText("取消");
                    mDataManager.setViewVisibility(llDelete, true);
                    for (HouseBean houseBean : dataList) {
                        houseBean.setDelete(true);
                    }
                    adapter.notifyDataSetChanged();
                    delete = true;
                }
            });
        }
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @OnClick({R.id.llSelectAll, R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSelectAll:
                // Flips selectAll and applies the new value to every bean, so a mix of selected
                // and unselected rows all end up in the same state.
                if (selectAll) {
                    selectAll = false;
                } else {
                    selectAll = true;
                }
                for (HouseBean houseBean : dataList) {
                    houseBean.setSelect(selectAll);
                }
                adapter.notifyDataSetChanged();
                cbSelectAll.setChecked(selectAll);
                break;
            case R.id.tvDelete:
                // Nothing is removed until the positive button is pressed. The negative button has
                // no handler and only closes the dialog.
                new UIAlertDialog(activity).builder()
                        .setMsg("是否确认删除")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", view1 -> {
                            List<HouseBean> list = new ArrayList<>();
                            for (HouseBean houseBean : dataList) {
                                if (houseBean.isSelect()) {
                                    list.add(houseBean);
                                }
                            }
                            // When no bean is selected the confirmation sends no request and
                            // changes no state.
                            if (!list.isEmpty()) {
                                // The ids follow dataList order, one per selected bean. For
                                // example, if beans 1 and 4 of five are selected, ids has length 2
                                // and holds their space ids.
                                String[] ids = new String[list.size()];
                                for (int i = 0; i < list.size(); i++) {
                                    ids[i] = list.get(i).getSpaceId();
                                }
                                mModel.requestRemoveCollection(ids, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        mDataManager.showToast("删除成功");
                                        // Only success is handled here, so a failed removal leaves
                                        // delete mode, the selection and the list unchanged.
                                        znzToolBar.setNavRightImg(R.mipmap.shanchu);
                                        mDataManager.setViewVisibility(llDelete, false);
                                        delete = false;
                                        selectAll = false;
                                        cbSelectAll.setChecked(false);
                                        // delete is cleared before the reload, so rows appended
                                        // afterwards in onRefreshSuccess get setDelete(false).
                                        resetRefresh();
                                    }
                                });
                            }
                        }).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, so REFRESH_FAVLIST events
        // reach only a live activity.
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only flag REFRESH_FAVLIST is handled, and it reloads the list. Other flags are ignored.
        switch (event.getFlag()) {
            case EventTags.REFRESH_FAVLIST:
                resetRefresh();
                break;
        }
    }
}
