/*
 * Lists contacts from PhoneBean items, showing each name in tvTitle and each phone number in
 * tvPhone. convert never registers this adapter as item click listener, and onItemClick has an
 * empty body, so row taps get no handling from this class.
 */
package com.cyreto.compass.meike.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.bean.PhoneBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 拨打管家
 */
public class PhoneAdapter extends BaseQuickAdapter<PhoneBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    public PhoneAdapter(@Nullable List data) {
        super(R.layout.item_lv_housekeeper_service, data);
    }

    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void convert(BaseViewHolder helper, PhoneBean item) {
        mDataManager.setValueToView(tvTitle, item.getName());
        mDataManager.setValueToView(tvPhone, item.getPhone());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
