/*
 * Shows one note per NoteBean in the item_lv_note layout, with the user name, a formatted time,
 * the content and a red dot driven by readStatus. Only llContainer is registered as a child click,
 * and onItemClick has no body.
 */
package com.cyreto.compass.meike.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.bean.NoteBean;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class NoteAdapter extends BaseQuickAdapter<NoteBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.ivRedPoint)
    ImageView ivRedPoint;

    public NoteAdapter(List dataList) {
        super(R.layout.item_lv_note, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteBean bean) {
        helper.addOnClickListener(R.id.llContainer);
        mDataManager.setValueToView(tvName, bean.getUserName());
        // The creation time is read as seconds and scaled to milliseconds, then printed with the
        // year as "yyyy.MM.dd HH:mm".
        mDataManager.setValueToView(tvTime, TimeUtils.millis2String(StringUtil.stringToLong(bean.getCreateTime()) * 1000, "yyyy.MM.dd HH:mm"));
        mDataManager.setValueToView(tvContent, bean.getContent(), "无");
        // The dot is hidden only when readStatus is exactly "1"; a blank readStatus takes the
        // outer else and shows the dot, like any other value.
        if (!StringUtil.isBlank(bean.getReadStatus())) {
            if (bean.getReadStatus().equals("1")) {
                mDataManager.setViewVisibility(ivRedPoint, false);
            } else {
                mDataManager.setViewVisibility(ivRedPoint, true);
            }
        } else {
            mDataManager.setViewVisibility(ivRedPoint, true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
