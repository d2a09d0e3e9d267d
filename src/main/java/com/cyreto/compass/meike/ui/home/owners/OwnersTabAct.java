/*
 * Owners' page: it shows the service hotline from Constants.PHONE_NUMBER under a fixed "业主" title
 * and dials that number when the phone row is tapped.
 */
package com.cyreto.compass.meike.ui.home.owners;

import android.widget.TextView;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.common.Constants;

/**
 * 业主：显示服务热线，点击拨打
 */
public class OwnersTabAct extends BaseAppActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_service_phone, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("业主");
    }

    @Override
    protected void initializeView() {
        TextView tvPhone = bindViewById(R.id.tvPhone);
        mDataManager.setValueToView(tvPhone, Constants.PHONE_NUMBER);
        // Dials the constant that tvPhone shows, so the number shown is the number called.
        bindViewById(R.id.llPhone).setOnClickListener(v -> mDataManager.callPhone(activity, Constants.PHONE_NUMBER));
    }

    @Override
    protected void loadDataFromServer() {
    }
}
