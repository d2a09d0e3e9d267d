/*
 * Lists the office buildings of one project page by page through BaseAppListActivity. Each
 * successful response appends its "records" to the shared dataList that OfficeBuildingOffAdapter
 * displays, and a failure shows a toast.
 */
package com.cyreto.compass.meike.ui.house;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.OfficeBuildingOffAdapter;
import com.cyreto.compass.meike.base.BaseAppListActivity;
import com.cyreto.compass.meike.bean.BuildingOffBean;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * All buildings of a project (extra "id").
 */
public class OfficeListAct extends BaseAppListActivity<BuildingOffBean> {

    private String projectId;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {
        // Taken from the "id" extra; unlike HouseListAct, this screen has no branch for a missing
        // id.
        projectId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("全部写字楼");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new OfficeBuildingOffAdapter(dataList);
        ((OfficeBuildingOffAdapter) adapter).setFrom("写字楼详情-写字楼");
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // The project id goes into the shared params on every request, with no blank check.
        params.put("projectId", projectId);
        return mModel.requestProjectBuildingList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Appends the parsed buildings from "records" to dataList; the adapter shows them after
        // notifyDataSetChanged.
        dataList.addAll(JSON.parseArray(JSON.parseObject(response).getString("records"), BuildingOffBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {
        mDataManager.showToast(error);
    }
}
