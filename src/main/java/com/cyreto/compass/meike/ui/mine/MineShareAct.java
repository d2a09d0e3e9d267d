/*
 * Lists the agent's shares, with a delete mode for removing several at once. Pages from
 * requestAgentShare are parsed from the response's "records" and appended to dataList. Each row's
 * delete flag follows the activity's delete field, which a long press or the toolbar button
 * switches. Row clicks and the select-all row keep each bean's select flag in step with selectAll
 * and the checkbox. Confirmed removals send the selected agentShareIds and, on success, leave
 * delete mode and reload.
 */
package com.cyreto.compass.meike.ui.mine;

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
import com.cyreto.compass.meike.adapter.ShareAdapter;
import com.cyreto.compass.meike.base.BaseAppListActivity;
import com.cyreto.compass.meike.bean.MineShareBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public class MineShareAct extends BaseAppListActivity<MineShareBean> {
    @Bind(R.id.cbSelectAll)
    CheckBox cbSelectAll;
    @Bind(R.id.tvSelectAll)
    TextView tvSelectAll;
    @Bind(R.id.llDelete)
    LinearLayout llDelete;
    /**
     * Whether delete mode is on. onRefreshSuccess copies it to every MineShareBean, and a
     * successful removal clears it.
     */
    private boolean delete = false;
    /**
     * Tracks whether every row is selected and drives cbSelectAll.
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
        setTitleName("我的分享");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new ShareAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped row and then rescans the whole list. The select-all state is
                // recomputed rather than flipped, so unselecting any row always clears it.
                MineShareBean bean = dataList.get(position);
                bean.setSelect(!bean.isSelect());
                adapter.notifyDataSetChanged();
                for (MineShareBean shareBean : dataList) {
                    if (!shareBean.isSelect()) {
                        cbSelectAll.setChecked(false);
                        selectAll = false;
                        break;
                    }
                    // Reaching the last bean without a break means every bean is selected. With
                    // two beans where only the first is selected, the loop breaks at index 1 and
                    // select-all stays off.
                    if (dataList.indexOf(shareBean) == dataList.size() - 1) {
                        cbSelectAll.setChecked(true);
                        selectAll = true;
                    }
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only entering delete mode happens here. A long press while it is already on
                // changes nothing.
                if (!delete) {
                    znzToolBar.setNavRightText("取消");
                    mDataManager.setViewVisibility(llDelete, true);
                    for (MineShareBean shareBean : dataList) {
                        shareBean.setDelete(true);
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
        return mModel.requestAgentShare(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Unlike the favourites screen, this parses the response argument itself. Its "records"
        // array becomes MineShareBean objects appended to dataList.
        dataList.addAll(JSON.parseArray(JSON.parseObject(response).getString("records"), MineShareBean.class));
        // Rows of a page loaded in delete mode get their delete controls too.
        for (MineShareBean shareBean : dataList) {
            shareBean.setDelete(delete);
        }
        adapter.notifyDataSetChanged();
        // The toolbar's right button appears only when there are shares. Its listener switches
        // delete mode on and off, updating the bar, each row and the icon or cancel text together.
        if (dataList.isEmpty()) {
            znzToolBar.setNavRightGone();
        } else {
            znzToolBar.setNavRightImg(R.mipmap.shanchu);
            znzToolBar.setOnNavRightClickListener(view -> {
                if (delete) {
                    znzToolBar.setNavRightImg(R.mipmap.shanchu);
                    mDataManager.setViewVisibility(llDelete, false);
                    for (MineShareBean shareBean : dataList) {
                        shareBean.setDelete(false);
                    }
                    adapter.notifyDataSetChanged();
                    delete = false;
                } else {
                    znzToolBar.setNavRightText("取消");
                    mDataManager.setViewVisibility(llDelete, true);
                    for (MineShareBean shareBean : dataList) {
                        shareBean.setDelete(true);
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
                // Flips selectAll, then writes it to every bean and the checkbox, so the rows and
                // the checkbox cannot disagree after this branch.
                if (selectAll) {
                    selectAll = false;
                } else {
                    selectAll = true;
                }
                for (MineShareBean shareBean : dataList) {
                    shareBean.setSelect(selectAll);
                }
                adapter.notifyDataSetChanged();
                cbSelectAll.setChecked(selectAll);
                break;
            case R.id.tvDelete:
                new UIAlertDialog(activity).builder()
                        .setMsg("是否确认删除")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", view1 -> {
                            // Gathers selected beans in list order. An empty result means no
                            // request is sent.
                            List<MineShareBean> list = new ArrayList<>();
                            for (MineShareBean shareBean : dataList) {
                                if (shareBean.isSelect()) {
                                    list.add(shareBean);
                                }
                            }
                            if (!list.isEmpty()) {
                                String[] ids = new String[list.size()];
                                for (int i = 0; i < list.size(); i++) {
                                    // Shares are removed by agentShareId. For example, three
                                    // selected shares give a three-element ids array.
                                    ids[i] = list.get(i).getAgentShareId();
                                }
                                mModel.requestDeleteShare(ids, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        mDataManager.showToast("删除成功");
                                        // On success the delete bar, delete mode and select-all
                                        // are reset before resetRefresh. A failure reaches no
                                        // handler here and leaves the screen as it was.
                                        znzToolBar.setNavRightImg(R.mipmap.shanchu);
                                        mDataManager.setViewVisibility(llDelete, false);
                                        delete = false;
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
}
