/*
 * Splits each IncrementBean's text into a title and a description shown in two text views.
 */
package com.cyreto.compass.meike.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.bean.IncrementBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Service lines written as "标题-说明": the part before the first "-" is the title, the rest the
 * description.
 */
public class IncrementServiceAdapter extends BaseQuickAdapter<IncrementBean, BaseViewHolder> {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvContent)
    TextView tvContent;

    public IncrementServiceAdapter(@Nullable List<IncrementBean> data) {
        super(R.layout.item_lv_increment_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncrementBean item) {
        // Limit 2 keeps later dashes in the description: "保洁-每周-两次" gives title "保洁" and
        // description "每周-两次".
        String[] parts = item.getText().split("-", 2);
        mDataManager.setValueToView(tvTitle, parts[0]);
        // Text without a dash gives one part, so the description is empty; empty text gives [""]
        // and both views are empty.
        mDataManager.setValueToView(tvContent, parts.length > 1 ? parts[1] : "");
    }
}
