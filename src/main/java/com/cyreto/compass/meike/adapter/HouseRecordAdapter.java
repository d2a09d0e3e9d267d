/*
 * Fills each viewing record row from a HouseRecordBean: registers four child clicks, switches the
 * door and record buttons by the adapter's from value, shows the selection box in delete mode,
 * loads the cover and writes name, address and viewing period.
 */
package com.cyreto.compass.meike.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.bean.HouseRecordBean;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Viewing record rows. llSelect, tvFeedBack, tvDoor and tvRecord report child clicks. Every row has
 * feedback (sending it marks the record seen); from decides the rest: "未看" shows the door QR,
 * "已看" shows "mark as unseen".
 */
public class HouseRecordAdapter extends BaseQuickAdapter<HouseRecordBean, BaseViewHolder> {
    @Bind(R.id.cbSelect)
    CheckBox cbSelect;
    @Bind(R.id.llSelect)
    LinearLayout llSelect;
    @Bind(R.id.ivCover)
    HttpImageView ivCover;
    @Bind(R.id.tvSpaceName)
    TextView tvSpaceName;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvDoor)
    TextView tvDoor;
    @Bind(R.id.tvRecord)
    TextView tvRecord;

    /**
     * Null until setFrom is called; while null, both tvDoor and tvRecord stay hidden.
     */
    private String from;

    public HouseRecordAdapter(@Nullable List<HouseRecordBean> data) {
        super(R.layout.item_lv_house_record, data);
    }

    /**
     * Redraws every row because convert reads from for each row's button visibility; for example
     * setFrom("已看") shows tvRecord and hides tvDoor.
     */
    public void setFrom(String from) {
        this.from = from;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseRecordBean item) {
        // Listeners are registered on every bind, including tvFeedBack, which has no bound field
        // here.
        helper.addOnClickListener(R.id.llSelect);
        helper.addOnClickListener(R.id.tvFeedBack);
        helper.addOnClickListener(R.id.tvDoor);
        helper.addOnClickListener(R.id.tvRecord);
        mDataManager.setViewVisibility(tvDoor, "未看".equals(from));
        mDataManager.setViewVisibility(tvRecord, "已看".equals(from));
        // The check state comes from the bean on every bind.
        cbSelect.setChecked(item.isSelect());
        // llSelect is visible only while the item's delete flag is set.
        mDataManager.setViewVisibility(llSelect, item.isDelete());
        // A null or empty image list falls back to the placeholder; otherwise only the first
        // image's origin is shown.
        if (item.getSpaceImg() != null && !item.getSpaceImg().isEmpty()) {
            ivCover.loadHttpImage(item.getSpaceImg().get(0).getOrigin());
        } else {
            ivCover.loadHttpImage(R.mipmap.default_image_rect);
        }
        mDataManager.setValueToView(tvSpaceName, item.getSpaceName());
        mDataManager.setValueToView(tvAddress, item.getAddress());
        // Booking times are in seconds.
        mDataManager.setValueToView(tvTime, "看房时间："
                + TimeUtils.millis2String(StringUtil.stringToLong(item.getBookStartTime()) * 1000, "yyyy.MM.dd")
                + " - " + TimeUtils.millis2String(StringUtil.stringToLong(item.getBookEndTime()) * 1000, "yyyy.MM.dd"));
    }
}
