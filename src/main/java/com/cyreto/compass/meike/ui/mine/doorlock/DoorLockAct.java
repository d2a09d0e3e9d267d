/*
 * Shows the current user's door list and opens a door QR code screen for a tapped entry. Both the
 * list request and the id passed on depend on whether AppUtils reports a company user. Company
 * users fetch the member list and pass the space id. Others fetch their own list and pass the book
 * id. Refresh results are parsed from the records field into dataList, which the adapter renders.
 */
package com.cyreto.compass.meike.ui.mine.doorlock;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.DoorLockAdapter;
import com.cyreto.compass.meike.base.BaseAppListActivity;
import com.cyreto.compass.meike.bean.DoorBean;
import com.cyreto.compass.meike.ui.home.door.DoorAct;
import com.cyreto.compass.meike.utils.AppUtils;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import okhttp3.ResponseBody;

import rx.Observable;

public class DoorLockAct extends BaseAppListActivity<DoorBean> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("门禁列表");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new DoorLockAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        // Only the tvQrcode child view is handled; clicks on other child views match no case and
        // do nothing.
        adapter.setOnItemChildClickListener((BaseQuickAdapter quickAdapter, View view, int position) -> {
            switch (view.getId()){
                case R.id.tvQrcode:
                    Bundle bundle = new Bundle();
                    // This branch must agree with requestCustomeRefreshObservable, since the kind
                    // of list loaded decides which id DoorAct receives.
                    if (AppUtils.getInstance(activity).isCompanyUser()){
                        bundle.putString("id", dataList.get(position).getSpaceId());
                    }else {
                        bundle.putString("id", dataList.get(position).getBookId());
                    }
                    // The space name goes along as the title for DoorAct.
                    bundle.putString("title", dataList.get(position).getSpaceName());
                    gotoActivity(DoorAct.class, bundle);
                    break;
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        if (AppUtils.getInstance(activity).isCompanyUser()){
            return mModel.requestMineDoorMemberList(params);
        }else {
            return  mModel.requestMineDoorList(params);
        }
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // The response must be an object whose records field holds a DoorBean array; its entries
        // are appended to dataList before the adapter is told to redraw.
        JSONObject json = JSON.parseObject(response);
        dataList.addAll(JSON.parseArray(json.getString("records"), DoorBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }
}
