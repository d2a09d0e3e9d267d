/*
 * Lists the agents of one space, whose id and name arrive as intent extras, using the refresh flow
 * of BaseAppListActivity. The space id is added to the inherited params for each refresh request,
 * and the response's records array is appended to dataList. Taps on a row or its buttons read the
 * agent at that position from dataList.
 */
package com.cyreto.compass.meike.ui.house;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.AgentAdapter;
import com.cyreto.compass.meike.base.BaseAppListActivity;
import com.cyreto.compass.meike.bean.AgentBean;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import okhttp3.ResponseBody;

import rx.Observable;

public class AgentListAct extends BaseAppListActivity<AgentBean> {

    private String spaceId;
    private String spaceName;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("spaceId")) {
            spaceId = getIntent().getStringExtra("spaceId");
        }
        if (getIntent().hasExtra("spaceName")) {
            spaceName = getIntent().getStringExtra("spaceName");
        }
    }

    @Override
    protected void initializeNavigation() {
        // Falls back to a fixed title when the space name is missing or blank.
        if (!StringUtil.isBlank(spaceName)) {
            setTitleName(spaceName);
        } else {
            setTitleName("大厦");
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {

        adapter = new AgentAdapter(dataList);
        rvRefresh.setAdapter(adapter);

        // A row tap opens the agent's detail page with the space id and that row's agentId, the
        // same two extras AgentDetailAct reads back.
        adapter.setOnItemClickListener((BaseQuickAdapter adapter1, View view, int position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("spaceId", spaceId);
            bundle.putString("agentId", dataList.get(position).getAgentId());
            gotoActivity(AgentDetailAct.class, bundle);
        });

        // Child clicks mirror the detail page's buttons: tvAppoint forwards both ids to
        // AppointAct, and tvCall dials the phone stored on that row's bean.
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter1, View view, int position) -> {
            switch (view.getId()) {
                case R.id.tvAppoint:
                    Bundle bundle = new Bundle();
                    bundle.putString("spaceId", spaceId);
                    bundle.putString("agentId", dataList.get(position).getAgentId());
                    gotoActivity(AppointAct.class, bundle);
                    break;
                case R.id.tvCall:
                    mDataManager.callPhone(activity, dataList.get(position).getPhone());
                    break;
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Overwrites the spaceId entry on each call, so repeated refreshes keep a single copy of
        // it in the shared params.
        params.put("spaceId",spaceId);
        return mModel.requestAgentList(params);
    }

    @Override
    protected void onRefreshSuccess(String responseString) {
        // Records are read from the top-level records field and added after whatever dataList
        // already holds, without replacing it.
        dataList.addAll(JSON.parseArray(JSON.parseObject(responseString).getString("records"), AgentBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }
}
