/*
 * Lists office buildings in one of two modes chosen by the from string, which also decides where a
 * tap leads. In the "写字楼" mode, rows show project name, introduction and the single imgUrl image,
 * and a tap passes projectId. In the "写字楼详情-写字楼" mode, rows show building name, region and the
 * first cover image, and a tap passes buildingId. Both modes open OfficeBuildingDetailTabAct with
 * from in the bundle.
 */
package com.cyreto.compass.meike.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.bean.BuildingBean;
import com.cyreto.compass.meike.ui.house.OfficeBuildingDetailTabAct;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class OfficeBuildingAdapter extends BaseQuickAdapter<BuildingBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * A blank from, or any value other than the two mode strings, makes convert leave rows
     * untouched and makes onItemClick do nothing.
     */
    private String from;

    public OfficeBuildingAdapter(@Nullable List data) {
        super(R.layout.item_lv_office_building, data);
    }

    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvIntroduce)
    TextView tvIntroduce;

    /**
     * Refreshes the whole list, because from changes both the fields shown and the click target of
     * every row.
     */
    public void setFrom(String from) {
        this.from = from;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingBean item) {
        setOnItemClickListener(this);
        if (!StringUtil.isBlank(from)) {
            switch (from) {
                case "写字楼":
                    mDataManager.setValueToView(tvName, item.getProjectName());
                    mDataManager.setValueToView(tvIntroduce, item.getIntroduce());
                    ivImage.loadRectImage(item.getImgUrl().getOrigin());
                    break;
                case "写字楼详情-写字楼":
                    mDataManager.setValueToView(tvName, item.getBuildingName());
                    mDataManager.setValueToView(tvIntroduce, item.getRegion());
                    // With a null or empty cover list, ivImage is left as it was.
                    if (item.getCoverImg() != null && !item.getCoverImg().isEmpty()) {
                        ivImage.loadRectImage(item.getCoverImg().get(0).getOrigin());
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!StringUtil.isBlank(from)) {
            Bundle bundle;
            switch (from) {
                case "写字楼":
                    bundle = new Bundle();
                    bundle.putString("from", from);
                    // The id key differs by mode: projectId from getId here, and buildingId from
                    // getBuildingId in the other case.
                    bundle.putString("projectId", mDataList.get(position).getId());
                    gotoActivity(OfficeBuildingDetailTabAct.class, bundle);
                    break;
                case "写字楼详情-写字楼":
                    bundle = new Bundle();
                    bundle.putString("from", from);
                    bundle.putString("buildingId", mDataList.get(position).getBuildingId());
                    gotoActivity(OfficeBuildingDetailTabAct.class, bundle);
                    break;
            }
        }
    }
}
