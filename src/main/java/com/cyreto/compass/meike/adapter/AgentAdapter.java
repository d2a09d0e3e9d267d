/*
 * Turns each AgentBean into an agent row: registers child clicks on the appoint and call buttons,
 * then writes the nick name, company name and head image into the fields bound for item_lv_agent.
 */
package com.cyreto.compass.meike.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.bean.AgentBean;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Agent rows. tvAppoint and tvCall report child clicks; row taps are left to the caller.
 */
public class AgentAdapter extends BaseQuickAdapter<AgentBean, BaseViewHolder> {
    @Bind(R.id.ivHeader)
    HttpImageView ivHeader;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvCompanyName)
    TextView tvCompanyName;

    /**
     * data may be null, as the annotation allows.
     */
    public AgentAdapter(@Nullable List<AgentBean> data) {
        super(R.layout.item_lv_agent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentBean item) {
        helper.addOnClickListener(R.id.tvAppoint);
        helper.addOnClickListener(R.id.tvCall);
        mDataManager.setValueToView(tvName, item.getNickName());
        mDataManager.setValueToView(tvCompanyName, item.getCompanyName());
        // Only a non-null headUrl is asked for its origin; otherwise loadHeaderImage gets null, so
        // every row still sets its header image.
        if (item.getHeadUrl() != null) {
            ivHeader.loadHeaderImage(item.getHeadUrl().getOrigin());
        } else {
            ivHeader.loadHeaderImage(null);
        }
    }
}
