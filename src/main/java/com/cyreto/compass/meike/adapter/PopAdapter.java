/*
 * Draws a pick list of PopBean items in which the select flag drives three visuals at once: the
 * check mark, a blue or plain icon, and blue or normal text color. A tap opens AgentDetailAct with
 * no extras, so the tapped item is not passed on.
 */
package com.cyreto.compass.meike.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.bean.PopBean;
import com.cyreto.compass.meike.ui.house.AgentDetailAct;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class PopAdapter extends BaseQuickAdapter<PopBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    public PopAdapter(@Nullable List data) {
        super(R.layout.item_lv_pop, data);
    }

    @Bind(R.id.ivIcon)
    ImageView ivIcon;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivSelect)
    ImageView ivSelect;

    @Override
    protected void convert(BaseViewHolder helper, PopBean item) {
        if (item.isSelect()) {
            mDataManager.setViewVisibility(ivSelect, true);
            ivIcon.setImageResource(R.mipmap.loupan2lan);
            tvName.setTextColor(mDataManager.getColor(R.color.blue));
        } else {
            mDataManager.setViewVisibility(ivSelect, false);
            ivIcon.setImageResource(R.mipmap.loupan2);
            tvName.setTextColor(mDataManager.getColor(R.color.text_color));
        }
        // resId only decides whether ivIcon is shown, while the drawable itself comes from the
        // select state above. So resId 0 hides the icon, and any other value shows loupan2 or
        // loupan2lan.
        if (item.getResId() == 0) {
            mDataManager.setViewVisibility(ivIcon, false);
        } else {
            mDataManager.setViewVisibility(ivIcon, true);
        }
        mDataManager.setValueToView(tvName, item.getBuilding_name());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        gotoActivity(AgentDetailAct.class);
    }
}
