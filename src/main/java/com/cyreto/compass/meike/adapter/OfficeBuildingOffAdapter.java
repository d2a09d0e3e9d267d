/*
 * Shows BuildingOffBean rows in the same building row layout as OfficeBuildingAdapter, always as
 * building name, region and first image. A tap opens OfficeBuildingDetailTabAct with the tapped
 * row's buildingId. Unlike OfficeBuildingAdapter, from has no effect on how rows are drawn; it is
 * only forwarded in the click bundle.
 */
package com.cyreto.compass.meike.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.bean.BuildingOffBean;
import com.cyreto.compass.meike.ui.house.OfficeBuildingDetailTabAct;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class OfficeBuildingOffAdapter extends BaseQuickAdapter<BuildingOffBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    public OfficeBuildingOffAdapter(@Nullable List data) {
        super(R.layout.item_lv_office_building, data);
    }

    private String from;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvIntroduce)
    TextView tvIntroduce;

    public void setFrom(String from) {
        this.from = from;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingOffBean item) {
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvName, item.getBuildingName());
        mDataManager.setValueToView(tvIntroduce, item.getRegion());
        // No image is loaded for a null or empty list, so ivImage keeps whatever it showed before.
        if (item.getImgUrl() != null && !item.getImgUrl().isEmpty()) {
            ivImage.loadRectImage(item.getImgUrl().get(0).getOrigin());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // from is not checked here, so every tap navigates, and from goes into the bundle even
        // when it is null.
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("buildingId", mDataList.get(position).getBuildingId());
        gotoActivity(OfficeBuildingDetailTabAct.class, bundle);
    }
}
