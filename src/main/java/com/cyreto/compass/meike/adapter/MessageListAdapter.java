/*
 * Shows one system message per SystemMessageBean in the item_lv_msg_sys layout. Each row gets a
 * title picked from the message type, a red dot driven by the status, the content and a formatted
 * time. Taps on llContainer and llDelete are registered as child clicks. onItemClick has no body,
 * so a tap on the row itself does nothing here.
 */
package com.cyreto.compass.meike.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.bean.SystemMessageBean;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<SystemMessageBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.llDelete)
    LinearLayout llDelete;
    @Bind(R.id.ivRedPoint)
    ImageView ivRedPoint;

    public MessageListAdapter(List dataList) {
        super(R.layout.item_lv_msg_sys, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageBean bean) {
        helper.addOnClickListener(R.id.llContainer);
        helper.addOnClickListener(R.id.llDelete);
        // Type "0" and type "1" each get a fixed title. Any other type gets none, so a recycled
        // row drops the title it had.
        switch (bean.getType()) {
            case "0":
                mDataManager.setValueToView(tvTitle, "平台公告");
                break;
            case "1":
                mDataManager.setValueToView(tvTitle, "系统通知");
                break;
            default:
                mDataManager.setValueToView(tvTitle, "");
                break;
        }
        // Status "1" hides the red dot; any other value shows it.
        if(bean.getStatus().equals("1")){
            helper.setVisible(R.id.ivRedPoint,false);
        }else{
            helper.setVisible(R.id.ivRedPoint,true);
        }
        mDataManager.setValueToView(tvContent, bean.getContent());
        // createTime is parsed as a number and multiplied by 1000 before formatting, so it is
        // taken as seconds. For example, "1500000000" becomes 1500000000000 ms, and "MM/dd HH:mm"
        // then keeps only the month, day, hour and minute.
        mDataManager.setValueToView(tvTime, TimeUtils.millis2String(StringUtil.stringToLong(bean.getCreateTime()) * 1000, "MM/dd HH:mm"));
    }

    /**
     * Has no body, so a row tap does nothing in this class.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
