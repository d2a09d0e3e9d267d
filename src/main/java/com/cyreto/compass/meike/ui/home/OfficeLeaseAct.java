/*
 * Shows the service hotline and dials it when the phone row is tapped. The toolbar title comes
 * from the "from" extra, so one screen serves several entries.
 */
package com.cyreto.compass.meike.ui.home;

import android.widget.TextView;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.common.Constants;

/**
 * 办公装修 / 办公租赁（标题由 from 给出）：显示服务热线，点击拨打
 */
public class OfficeLeaseAct extends BaseAppActivity {

    private String from;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_service_phone, 1};
    }

    @Override
    protected void initializeVariate() {
        // The title text chosen by the caller; it is null if the caller did not put it.
        from = getIntent().getStringExtra("from");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName(from);
    }

    @Override
    protected void initializeView() {
        TextView tvPhone = bindViewById(R.id.tvPhone);
        mDataManager.setValueToView(tvPhone, Constants.PHONE_NUMBER);
        // Dials the same Constants.PHONE_NUMBER that is shown in tvPhone, so the shown and dialled
        // numbers cannot differ.
        bindViewById(R.id.llPhone).setOnClickListener(v -> mDataManager.callPhone(activity, Constants.PHONE_NUMBER));
    }

    @Override
    protected void loadDataFromServer() {
    }
}
