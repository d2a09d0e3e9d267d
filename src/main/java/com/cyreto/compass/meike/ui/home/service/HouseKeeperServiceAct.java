/*
 * Shows a fixed phone directory as a list under a header, and each row opens CustomerServiceAct
 * with its PhoneBean. initializeVariate fills dataList with nine entries, and initializeView hands
 * that same list to a PhoneAdapter, adds the header and wires the row and header clicks. onCreate
 * binds rvPhone through ButterKnife after super.onCreate, and nothing is loaded from a server.
 */
package com.cyreto.compass.meike.ui.home.service;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.PhoneAdapter;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.bean.PhoneBean;
import com.cyreto.compass.meike.ui.setting.CustomerServiceAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 管家服务
 */
public class HouseKeeperServiceAct extends BaseAppActivity {
    @Bind(R.id.rvPhone)
    RecyclerView rvPhone;
    private PhoneAdapter adapter;
    /**
     * Backs the adapter directly: PhoneAdapter receives this list object, and the click listener
     * reads from it by position, so the rows and the lookups use the same entries.
     */
    private List<PhoneBean> dataList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_guanjia, 1};
    }

    @Override
    protected void initializeVariate() {
        dataList.add(new PhoneBean("总部电话", "010-0000 0000"));
        dataList.add(new PhoneBean("英龙商务中心", "010-0000 0000"));
        dataList.add(new PhoneBean("京地大厦", "130-0000-0001"));
        dataList.add(new PhoneBean("中洲大厦", "130-0000-0002"));
        dataList.add(new PhoneBean("中洲控股", "130-0000-0003"));
        dataList.add(new PhoneBean("前海一号", "130-0000-0004"));
        dataList.add(new PhoneBean("天威信息大厦", "130-0000-0005"));
        dataList.add(new PhoneBean("艺峦大厦", "130-0000-0006"));
        dataList.add(new PhoneBean("同泰科技中心", "130-0000-0007"));
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("管家服务");
    }

    @Override
    protected void initializeView() {
        // Inflated with a null parent, so the header reaches the list only through
        // adapter.addHeaderView below; its tvMenu3 item opens RepairServiceAct.
        View headerView = LayoutInflater.from(context).inflate(R.layout.header_housekeeper_service, null);
        adapter = new PhoneAdapter(dataList);
        rvPhone.setAdapter(adapter);
        rvPhone.setLayoutManager(new LinearLayoutManager(activity));
        adapter.addHeaderView(headerView);
        // The position is used as an index into dataList, and the chosen PhoneBean is passed to
        // CustomerServiceAct under the key "bean".
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", dataList.get(position));
            gotoActivity(CustomerServiceAct.class, bundle);
        });
        // 服务请求事件
        headerView.findViewById(R.id.tvMenu3).setOnClickListener(v ->
                gotoActivity(RepairServiceAct.class));

    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields such as rvPhone from this activity's views.
        ButterKnife.bind(this);
    }
}
