/*
 * Lists PopBean area choices as plain text labels taken from building_name. The checked flag, not
 * the select flag that PopAdapter reads, sets the text color: bg_btn_blue when checked, text_gray
 * otherwise. onItemClick has an empty body.
 */
package com.cyreto.compass.meike.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.bean.PopBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class PopSearchAreaAdapter extends BaseQuickAdapter<PopBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    public PopSearchAreaAdapter(@Nullable List data) {
        super(R.layout.item_lv_popsearch_area, data);
    }

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void convert(BaseViewHolder helper, PopBean item) {
        mDataManager.setValueToView(tvTitle, item.getBuilding_name());
        // Both branches set a color on every bind, so a recycled row never keeps the previous
        // item's color.
        if (item.isChecked()) {
            tvTitle.setTextColor(mDataManager.getColor(R.color.bg_btn_blue));
        } else {
            tvTitle.setTextColor(mDataManager.getColor(R.color.text_gray));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
