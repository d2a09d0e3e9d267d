/*
 * Shows filter options as rounded labels. convert paints a label white-on-blue when its bean is
 * checked and gray-with-text-color otherwise, then sets the item name. A click unchecks every bean
 * and checks the one at the clicked position, so afterwards exactly one is checked. The whole list
 * is then redrawn, which also repaints the previously checked label.
 */
package com.cyreto.compass.meike.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.bean.PopSearchFilterBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 搜索 筛选条件
 */
public class PopSearchFilterAdapter extends BaseQuickAdapter<PopSearchFilterBean, BaseViewHolder> implements
		BaseQuickAdapter.OnItemClickListener {

	@Bind(R.id.tvTitle)
	TextView tvTitle;

	public PopSearchFilterAdapter(@Nullable List<PopSearchFilterBean> dataList) {
		super(R.layout.item_lv_popsearch_filter, dataList);
	}

	@Override
	protected void convert(BaseViewHolder helper, PopSearchFilterBean bean) {
		// The adapter is its own item-click listener, and it is set again on every bind.
		setOnItemClickListener(this);

		if (bean.isChecked()) {
			tvTitle.setTextColor(mDataManager.getColor(R.color.white));
			tvTitle.setBackgroundResource(R.drawable.bg_btn_blue_round_15);
		} else {
			tvTitle.setTextColor(mDataManager.getColor(R.color.text_color));
			tvTitle.setBackgroundResource(R.drawable.bg_btn_gray_round_15);
		}
		mDataManager.setValueToView(tvTitle, bean.getItem_name());
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		for (PopSearchFilterBean bean : mDataList) {
			bean.setChecked(false);
		}
		mDataList.get(position).setChecked(true);

		// A full refresh is used because the old highlighted row can be anywhere in the list, not
		// only at the clicked position.
		notifyDataSetChanged();
	}

}
