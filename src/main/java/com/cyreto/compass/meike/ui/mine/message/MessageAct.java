/*
 * Shows a message entry and the paged announcement list. The llNote row opens NoteAct. A tap on an
 * item's llContainer marks that announcement read; its llDelete asks for confirmation and then
 * removes it. Both requests send the row's id as announcementId and call resetRefresh on success,
 * so the list reloads from the server rather than being edited in place.
 */
package com.cyreto.compass.meike.ui.mine.message;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.MessageListAdapter;
import com.cyreto.compass.meike.base.BaseAppListActivity;
import com.cyreto.compass.meike.bean.SystemMessageBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 类描述：消息，留言入口和系统公告列表；点开一条即标为已读，可单条删除
 */
public class MessageAct extends BaseAppListActivity<SystemMessageBean> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_message, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("消息");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        bindViewById(R.id.llNote).setOnClickListener(view -> gotoActivity(NoteAct.class));
        // The adapter wraps dataList, so appending to it and then notifying the adapter updates
        // the list.
        adapter = new MessageListAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            Map<String, String> params = new HashMap<>();
            // Built once before the switch, so the read and remove requests send the same id.
            params.put("announcementId", dataList.get(position).getId());
            switch (view.getId()) {
                case R.id.llContainer:
                    mModel.requestReadAnnoucement(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // Reloads the list so the row shows its new read status from the
                            // server.
                            resetRefresh();
                        }
                    });
                    break;
                case R.id.llDelete:
                    new UIAlertDialog(activity).builder()
                            .setMsg("是否确认删除")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", v -> mModel.requestRemoveAnnouncement(params, new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    mDataManager.showToast("删除成功");
                                    // Reloads the list so the removed row drops out.
                                    resetRefresh();
                                }
                            }))
                            .show();
                    break;
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        return mModel.requestAnnouncement(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Reads "records" from responseJson rather than parsing the response string as
        // HouseListAct and OfficeListAct do, then appends the parsed rows to dataList.
        dataList.addAll(JSON.parseArray(responseJson.getString("records"), SystemMessageBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {
    }
}
