/*
 * Lists shared listings. For each row it fills region, space name, price with a 元 suffix, area,
 * and share time formatted from seconds, and picks an icon from the share type. In delete mode the
 * llSelect area is shown, with its checkbox mirroring the bean's select flag, and llSelect is
 * registered for child clicks. Tapping a row opens HouseDetailAct for that row's spaceId.
 */
package com.cyreto.compass.meike.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.bean.MineShareBean;
import com.cyreto.compass.meike.ui.house.HouseDetailAct;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<MineShareBean, BaseViewHolder> implements
		BaseQuickAdapter.OnItemClickListener {

	@Bind(R.id.cbSelect)
	CheckBox cbSelect;
	@Bind(R.id.llSelect)
	LinearLayout llSelect;
	@Bind(R.id.ivImage)
	ImageView ivImage;
	@Bind(R.id.tvSpaceName)
	TextView tvSpaceName;
	@Bind(R.id.tvRegion)
	TextView tvRegion;
	@Bind(R.id.tvPrice)
	TextView tvPrice;
	@Bind(R.id.tvTime)
	TextView tvTime;
	@Bind(R.id.tvArea)
	TextView tvArea;

	public ShareAdapter(@Nullable List<MineShareBean> dataList) {
		super(R.layout.item_lv_share, dataList);
	}

	@Override
	protected void convert(BaseViewHolder helper, MineShareBean bean) {
		setOnItemClickListener(this);
		helper.addOnClickListener(R.id.llSelect);
		// convert only copies isSelect() onto the checkbox and never changes the flag itself.
		cbSelect.setChecked(bean.isSelect());

		if (bean.isDelete()) {
			mDataManager.setViewVisibility(llSelect, true);
		} else {
			mDataManager.setViewVisibility(llSelect, false);
		}

		mDataManager.setValueToView(tvRegion, bean.getRegion());
		mDataManager.setValueToView(tvSpaceName, bean.getSpaceName());
		mDataManager.setValueToView(tvPrice, bean.getPrice() + "元");
		mDataManager.setValueToView(tvArea, bean.getArea());

		// shareTime is a string of seconds. Multiplying by 1000 gives milliseconds, e.g.
		// "1500000000" becomes 1500000000000.
		mDataManager.setValueToView(tvTime, TimeUtils.millis2String(
				StringUtil.stringToLong(bean.getShareTime()) * 1000L, "yyyy.MM.dd HH:mm:ss"));

		// A blank share type leaves the icon as it is. "1" shows weixinpengyouquan, while "0" and
		// any other non-blank value show weixin.
		if (!StringUtil.isBlank(bean.getShareType())) {
			switch (bean.getShareType()) {
				case "0":
					ivImage.setImageResource(R.mipmap.weixin);
					break;
				case "1":
					ivImage.setImageResource(R.mipmap.weixinpengyouquan);
					break;
				default:
					ivImage.setImageResource(R.mipmap.weixin);
					break;
			}
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		MineShareBean bean = mDataList.get(position);
		Bundle bundle = new Bundle();
		// The detail screen gets only the spaceId, passed under the key "spaceId" and taken from
		// the bean at the clicked position.
		bundle.putString("spaceId", bean.getSpaceId());
		gotoActivity(HouseDetailAct.class, bundle);
	}

}
