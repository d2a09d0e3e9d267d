/*
 * Shows one space-note history entry per NoteBean in the item_lv_note_history layout: the space
 * cover, name, area and day price, then the user's avatar, name and time. The select box under
 * llSelect mirrors the bean's select flag and appears only while its delete flag is set. Taps on
 * it are registered as child clicks, and onItemClick has no body.
 */
package com.cyreto.compass.meike.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.bean.NoteBean;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class NoteHistoryAdapter extends BaseQuickAdapter<NoteBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.cbSelect)
    CheckBox cbSelect;
    @Bind(R.id.llSelect)
    LinearLayout llSelect;
    @Bind(R.id.ivCover)
    HttpImageView ivCover;
    @Bind(R.id.tvSpaceName)
    TextView tvSpaceName;
    @Bind(R.id.tvArea)
    TextView tvArea;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.ivHeader)
    HttpImageView ivHeader;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvTime)
    TextView tvTime;


    public NoteHistoryAdapter(List dataList) {
        super(R.layout.item_lv_note_history, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteBean bean) {
        helper.addOnClickListener(R.id.llSelect);
        cbSelect.setChecked(bean.isSelect());
        if (bean.isDelete()) {
            mDataManager.setViewVisibility(llSelect, true);
        } else {
            mDataManager.setViewVisibility(llSelect, false);
        }
        // Only the first spaceImg entry is loaded; a null or empty list shows default_image_rect
        // instead.
        if (bean.getSpaceImg() != null && !bean.getSpaceImg().isEmpty())
            ivCover.loadHttpImage(bean.getSpaceImg().get(0).getOrigin());
        else
            ivCover.loadHttpImage(R.mipmap.default_image_rect);
        mDataManager.setValueToView(tvSpaceName, bean.getSpaceName());
        // Area gets a ㎡ suffix, so "80" is shown as "80㎡". Unlike MeetingAdapter, only dayPrice is
        // used for the price, with no fallback.
        mDataManager.setValueToView(tvArea, bean.getArea() + "㎡");
        mDataManager.setValueToView(tvPrice, bean.getDayPrice());

        mDataManager.setValueToView(tvUserName, bean.getUserName());
        // The time is treated as seconds and scaled by 1000, as in NoteAdapter. For example,
        // "1500000000" becomes 1500000000000 ms before formatting with "yyyy.MM.dd HH:mm".
        mDataManager.setValueToView(tvTime, TimeUtils.millis2String(StringUtil.stringToLong(bean.getCreateTime()) * 1000, "yyyy.MM.dd HH:mm"));
        ivHeader.loadHeaderImage(bean.getHeadUrl().getOrigin());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
