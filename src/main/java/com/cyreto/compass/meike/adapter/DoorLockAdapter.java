package com.cyreto.compass.meike.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.bean.DoorBean;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Door access rows: the space name, the booking's validity when it has one, and the tvQrcode
 * button reported as a child click.
 */
public class DoorLockAdapter extends BaseQuickAdapter<DoorBean, BaseViewHolder> {
    @Bind(R.id.tvSpaceName)
    TextView tvSpaceName;
    @Bind(R.id.tvTime)
    TextView tvTime;

    public DoorLockAdapter(@Nullable List<DoorBean> data) {
        super(R.layout.item_lv_door_lock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoorBean item) {
        helper.addOnClickListener(R.id.tvQrcode);
        mDataManager.setValueToView(tvSpaceName, item.getSpaceName());
        // Company spaces have no booking window, so the line is hidden for them.
        if (StringUtil.isBlank(item.getBookStartTime())) {
            mDataManager.setViewVisibility(tvTime, false);
        } else {
            mDataManager.setViewVisibility(tvTime, true);
            mDataManager.setValueToView(tvTime, "有效期："
                    + TimeUtils.millis2String(StringUtil.stringToLong(item.getBookStartTime()) * 1000, "yyyy.MM.dd")
                    + " - " + TimeUtils.millis2String(StringUtil.stringToLong(item.getBookEndTime()) * 1000, "yyyy.MM.dd"));
        }
    }
}
