/*
 * Shows a paged list of notes loaded with requestAppointmentAgent; tapping a row opens
 * NoteDetailAct for that note. A long press or the toolbar's right button puts every row into
 * delete mode and shows the llDelete bar. In that mode, row child clicks and the select-all
 * control set each bean's select flag, and the select-all state is kept in selectAll and
 * cbSelectAll. Confirming a delete sends the selected appointmentIds to requestRemoveAppoint, and
 * on success resets the mode and refreshes the list.
 */
package com.cyreto.compass.meike.ui.mine.message;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.NoteHistoryAdapter;
import com.cyreto.compass.meike.base.BaseAppListActivity;
import com.cyreto.compass.meike.bean.NoteBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 留言记录
 */
public class NoteHistoryAct extends BaseAppListActivity<NoteBean> {

    @Bind(R.id.cbSelectAll)
    CheckBox cbSelectAll;
    @Bind(R.id.tvSelectAll)
    TextView tvSelectAll;
    @Bind(R.id.llDelete)
    LinearLayout llDelete;


    /**
     * True while rows show delete controls and llDelete is visible. The long press, the toolbar
     * button and a successful delete are what change it.
     */
    private boolean delete = false;
    /**
     * Mirrors cbSelectAll and is recomputed after every row toggle.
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
        setTitleName("留言记录");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The adapter is built over dataList itself, so changes to beans in dataList appear after
        // notifyDataSetChanged.
        adapter = new NoteHistoryAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("from", "留言记录");
            // The detail screen gets the row's ids and the whole bean, plus a "from" tag naming
            // this screen.
            bundle.putString("appointmentId", dataList.get(position).getAppointmentId());
            bundle.putString("spaceId", dataList.get(position).getSpaceId());
            bundle.putSerializable("noteBean", dataList.get(position));
            gotoActivity(NoteDetailAct.class, bundle);
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's flag is flipped first, and then select-all is recomputed from every
                // row.
                NoteBean bean = dataList.get(position);
                bean.setSelect(!bean.isSelect());
                adapter.notifyDataSetChanged();
                for (NoteBean noteHistoryBean : dataList) {
                    // The first unselected row clears select-all and ends the scan.
                    if (!noteHistoryBean.isSelect()) {
                        cbSelectAll.setChecked(false);
                        selectAll = false;
                        return;
                    }
                    // Reaching the last index means no earlier row was unselected. With 3 rows all
                    // selected, the check at index 2 sets select-all to true.
                    if (dataList.indexOf(noteHistoryBean) == dataList.size() - 1) {
                        cbSelectAll.setChecked(true);
                        selectAll = true;
                    }
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press only enters delete mode and never leaves it. The toolbar button is
                // the only way out. It is consumed, so releasing it does not open the item.
                if (!delete) {
                    znzToolBar.setNavRightText("取消");
                    mDataManager.setViewVisibility(llDelete, true);
                    for (NoteBean noteHistoryBean : dataList) {
                        noteHistoryBean.setDelete(true);
                    }
                    adapter.notifyDataSetChanged();
                    delete = true;
                }
                return true;
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // The inherited params are passed as they stand.
        return mModel.requestAppointmentAgent(params);
    }

    @Override
    protected void onRefreshSuccess(String responseOriginal) {
        JSONObject object = JSON.parseObject(responseOriginal);
        // Rows from the response's "records" array are appended to dataList, not put in place of
        // it.
        dataList.addAll(JSON.parseArray(object.getString("records"), NoteBean.class));
        // Rows of a page loaded in delete mode get their delete controls too.
        for (NoteBean noteHistoryBean : dataList) {
            noteHistoryBean.setDelete(delete);
        }
        adapter.notifyDataSetChanged();
        // With no rows, the right button is hidden. Otherwise it shows the delete icon and toggles
        // delete mode.
        if (dataList.isEmpty()) {
            znzToolBar.setNavRightGone();
        } else {
            znzToolBar.setNavRightImg(R.mipmap.shanchu);
            // The listener is set again on each successful load. Leaving delete mode keeps each
            // row's select flag.
            znzToolBar.setOnNavRightClickListener(view -> {
                if (delete) {
                    znzToolBar.setNavRightImg(R.mipmap.shanchu);
                    mDataManager.setViewVisibility(llDelete, false);
                    for (NoteBean noteHistoryBean : dataList) {
                        noteHistoryBean.setDelete(false);
                    }
                    adapter.notifyDataSetChanged();
                    delete = false;
                } else {
                    znzToolBar.setNavRightText("取消");
                    mDataManager.setViewVisibility(llDelete, true);
                    for (NoteBean noteHistoryBean : dataList) {
                        noteHistoryBean.setDelete(true);
                    }
                    adapter.notifyDataSetChanged();
                    delete = true;
                }
            });
        }
    }

    @Override
    protected void onRefreshFail(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the @Bind fields and wires the @OnClick handler.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llSelectAll, R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSelectAll:
                // Flips selectAll, applies it to every row, and then copies it to the checkbox.
                if (selectAll) {
                    selectAll = false;
                } else {
                    selectAll = true;
                }
                for (NoteBean noteHistoryBean : dataList) {
                    noteHistoryBean.setSelect(selectAll);
                }
                adapter.notifyDataSetChanged();
                cbSelectAll.setChecked(selectAll);
                break;
            case R.id.tvDelete:
                // The cancel button has no handler, so it only closes the dialog.
                new UIAlertDialog(activity).builder().setMsg("是否确认删除")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", v -> {
                            // Rows are taken in dataList order. If none is selected, confirming
                            // sends no request.
                            List<NoteBean> list = new ArrayList<>();
                            for (NoteBean noteHistoryBean : dataList) {
                                if (noteHistoryBean.isSelect()) {
                                    list.add(noteHistoryBean);
                                }
                            }
                            if (!list.isEmpty()) {
                                // Each selected row contributes its appointmentId, so 2 selected
                                // rows give a 2-element array.
                                String[] ids = new String[list.size()];
                                for (int i = 0; i < list.size(); i++) {
                                    ids[i] = list.get(i).getAppointmentId();
                                }
                                mModel.requestRemoveAppoint(ids, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        mDataManager.showToast("删除成功");
                                        znzToolBar.setNavRightImg(R.mipmap.shanchu);
                                        mDataManager.setViewVisibility(llDelete, false);
                                        delete = false;
                                        selectAll = false;
                                        cbSelectAll.setChecked(false);
                                        resetRefresh();
                                    }
                                });
                            }
                        })
                        .show();
                break;
        }
    }
}
