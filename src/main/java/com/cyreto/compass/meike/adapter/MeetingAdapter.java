/*
 * Fills one meeting-space row per MeetingBean in the item_lv_meeting layout, and a row tap opens
 * the space's detail screen. convert writes into the @Bind view fields through mDataManager. It
 * picks whether the status text or the image shows from the mode given to setFrom, and the select
 * box from the bean's flags. onItemClick passes the bean's spaceId and a fixed "from" value to
 * HouseDetailAct in a Bundle. Taps on llSelect and tvStatus are registered with addOnClickListener
 * and are not handled in this class.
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
import com.cyreto.compass.meike.bean.MeetingBean;
import com.cyreto.compass.meike.ui.house.HouseDetailAct;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class MeetingAdapter extends BaseQuickAdapter<MeetingBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.cbSelect)
    CheckBox cbSelect;
    @Bind(R.id.llSelect)
    LinearLayout llSelect;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.ivCover)
    HttpImageView ivCover;
    @Bind(R.id.tvSpaceName)
    TextView tvSpaceName;
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvTags)
    TextView tvTags;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.ivImage)
    ImageView ivImage;


    /**
     * List mode set by the screen; while it is blank, convert leaves the visibility of the status
     * text and image as they were.
     */
    private String from;

    public MeetingAdapter(@Nullable List<MeetingBean> dataList) {
        super(R.layout.item_lv_meeting, dataList);
    }

    /**
     * Every row is redrawn because convert reads from only at bind time, so rows already on screen
     * would otherwise keep the old mode.
     */
    public void setFrom(String from) {
        this.from = from;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingBean bean) {
        setOnItemClickListener(this);
        helper.addOnClickListener(R.id.llSelect);
        helper.addOnClickListener(R.id.tvStatus);
        // Only "未处理" shows tvStatus and only "已处理" shows ivImage; any other non-blank value hides
        // both.
        if (!StringUtil.isBlank(from)) {
            switch (from) {
                case "未处理":
                    mDataManager.setViewVisibility(tvStatus, true);
                    mDataManager.setViewVisibility(ivImage, false);
                    break;
                case "已处理":
                    mDataManager.setViewVisibility(tvStatus, false);
                    mDataManager.setViewVisibility(ivImage, true);
                    break;
                default:
                    mDataManager.setViewVisibility(tvStatus, false);
                    mDataManager.setViewVisibility(ivImage, false);
                    break;
            }
        }
        // The checkbox mirrors the bean's select flag, and llSelect is shown only while the bean's
        // delete flag is set.
        cbSelect.setChecked(bean.isSelect());
        if (bean.isDelete()) {
            mDataManager.setViewVisibility(llSelect, true);
        } else {
            mDataManager.setViewVisibility(llSelect, false);
        }
        // Only the first spaceImg entry is loaded; a null or empty list falls back to the
        // default_image_rect drawable.
        if (bean.getSpaceImg() != null && !bean.getSpaceImg().isEmpty()) {
            ivCover.loadHttpImage(bean.getSpaceImg().get(0).getOrigin());
        } else {
            ivCover.loadHttpImage(R.mipmap.default_image_rect);
        }
        mDataManager.setValueToView(tvSpaceName, bean.getSpaceName());
        // Layout type, area with a ㎡ suffix, and direction are joined by single spaces, e.g. "A",
        // "80", "N" gives "A 80㎡ N".
        mDataManager.setValueToView(tvDescription, bean.getSpaceLayoutType() + " " + bean.getArea() + "㎡ " + bean.getDirection());
        // appNum is used when it is not blank, otherwise appoNum; either gets the "人" suffix, e.g.
        // "12" becomes "12人". The price below likewise prefers price over dayPrice.
        if (!StringUtil.isBlank(bean.getAppNum()))
            mDataManager.setValueToView(tvCount, bean.getAppNum() + "人");
        else mDataManager.setValueToView(tvCount, bean.getAppoNum() + "人");
        if (!StringUtil.isBlank(bean.getPrice()))
            mDataManager.setValueToView(tvPrice, bean.getPrice());
        else mDataManager.setValueToView(tvPrice, bean.getDayPrice());
        mDataManager.setValueToView(tvTags, bean.getTitle(), "");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MeetingBean bean = (MeetingBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("spaceId", bean.getSpaceId());
        bundle.putString("from", "我的预约");
        gotoActivity(HouseDetailAct.class, bundle);
    }

}
