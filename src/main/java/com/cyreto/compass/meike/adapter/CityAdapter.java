/*
 * Shows each CityBean's city name in the row's tvName, using layout item_lv_city.
 */
package com.cyreto.compass.meike.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.bean.CityBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * One row per city name; the caller handles row taps.
 */
public class CityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {
    @Bind(R.id.tvName)
    TextView tvName;

    /**
     * data may be null, as the annotation allows.
     */
    public CityAdapter(@Nullable List<CityBean> data) {
        super(R.layout.item_lv_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        // Only the name is written and no child clicks are registered, unlike the agent and door
        // rows.
        mDataManager.setValueToView(tvName, item.getCityName());
    }
}
