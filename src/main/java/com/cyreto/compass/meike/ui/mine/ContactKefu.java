/*
 * Shows a fixed list of contact numbers built in initializeVariate. initializeView hands the list
 * to PhoneAdapter, and a tapped entry opens CustomerServiceAct with that entry passed as its
 * argument.
 */
package com.cyreto.compass.meike.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.PhoneAdapter;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.bean.PhoneBean;
import com.cyreto.compass.meike.ui.setting.CustomerServiceAct;

import java.util.ArrayList;
import java.util.List;

public class ContactKefu extends BaseAppActivity {
    @Bind(R.id.rvPhone)
    RecyclerView rvPhone;
    /**
     * Filled before initializeView runs, which builds the adapter over this same list.
     */
    private List<PhoneBean> dataList = new ArrayList<>();
    private PhoneAdapter adapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_contact_kefu, 1};
    }

    @Override
    protected void initializeVariate() {
        // The entries are hard-coded, and nothing on this screen loads them from the server.
        dataList.add(new PhoneBean("总部电话","010-0000 0000"));
        dataList.add(new PhoneBean("网点一","010-0000 0000"));
        dataList.add(new PhoneBean("网点二","130-0000-0001"));
        dataList.add(new PhoneBean("网点三","130-0000-0002"));
        dataList.add(new PhoneBean("网点四","130-0000-0003"));
        dataList.add(new PhoneBean("网点五","130-0000-0004"));
        dataList.add(new PhoneBean("网点六","130-0000-0005"));
        dataList.add(new PhoneBean("网点七","130-0000-0006"));
        dataList.add(new PhoneBean("网点八","130-0000-0007"));
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("联系客服");
    }

    @Override
    protected void initializeView() {
        adapter = new PhoneAdapter(dataList);
        rvPhone.setLayoutManager(new LinearLayoutManager(activity));
        rvPhone.setAdapter(adapter);
        // The position indexes dataList directly, which is valid because the adapter was built
        // over this list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // putSerializable only accepts PhoneBean because that class is Serializable; the
            // receiving screen reads the entry under the key "bean".
            bundle.putSerializable("bean", dataList.get(position));
            gotoActivity(CustomerServiceAct.class, bundle);
        });
    }

    @Override
    protected void loadDataFromServer() {

    }
}
