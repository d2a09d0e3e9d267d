/*
 * Lists houses page by page through BaseAppListActivity. When a project id is given, it asks for
 * that project's houses; otherwise it asks for the general house list. Each successful response
 * appends its "records" to the shared dataList that OfficeAdapter displays.
 */
package com.cyreto.compass.meike.ui.house;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.OfficeAdapter;
import com.cyreto.compass.meike.base.BaseAppListActivity;
import com.cyreto.compass.meike.bean.HouseBean;
import com.cyreto.compass.znzlibray.utils.StringUtil;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * All houses of a project (extra "id"); opened without one it lists every house.
 */
public class HouseListAct extends BaseAppListActivity<HouseBean> {

    private String projectId;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {
        // Null when the caller gives no "id" extra; the request method then uses the general list.
        projectId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("全部房源");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The adapter wraps dataList itself, so appending to that list and notifying the adapter
        // is enough to update the screen.
        adapter = new OfficeAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // StringUtil.isBlank decides the branch: a missing or blank id uses requestHouseList and
        // adds no projectId parameter.
        if (StringUtil.isBlank(projectId)) {
            return mModel.requestHouseList(params);
        }
        // Written into the shared params before the request, so every refresh and page carries the
        // same project id.
        params.put("projectId", projectId);
        return mModel.requestProjectHouseList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Reads the "records" array from the response object and appends the parsed houses to
        // dataList.
        dataList.addAll(JSON.parseArray(JSON.parseObject(response).getString("records"), HouseBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {
        mDataManager.showToast(error);
    }
}
