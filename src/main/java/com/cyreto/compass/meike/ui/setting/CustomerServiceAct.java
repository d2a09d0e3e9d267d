/*
 * Shows a customer service screen as three title/value rows in commonRowGroup: phone number,
 * service hours and a contact email. The phone number comes from a PhoneBean that the launching
 * Intent carries under the key "bean". Tapping the phone row dials that same number through
 * mDataManager. ButterKnife fills the commonRowGroup field in onCreate, and initializeView uses
 * both that field and bean.
 */
package com.cyreto.compass.meike.ui.setting;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.bean.PhoneBean;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;

public class CustomerServiceAct extends BaseAppActivity {


    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    private ArrayList<ZnzRowDescription> rowDescriptionList;
    private PhoneBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_customer_service, 1};
    }

    @Override
    protected void initializeVariate() {
        // bean is set only when the Intent carries a "bean" extra, and the cast requires that
        // extra to be a serialized PhoneBean.
        if (getIntent().hasExtra("bean")) {
            bean = (PhoneBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("客服");
    }

    @Override
    protected void initializeView() {

        // A new list is built on each call, so the group gets exactly these three rows in this
        // order and never duplicates.
        rowDescriptionList = new ArrayList<>();
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("客服电话：").withValue(bean.getPhone()).withGravity(true)
                .withValueColor(mDataManager.getColor(R.color.text_color)).withTitleColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(v -> {
                    // Dials the same bean phone that the row shows as its value.
                    mDataManager.callPhone(activity, bean.getPhone());
                })
                .build());

        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("客服时间：").withValue("周一到周五9:00~18:30").withGravity(true)
                .withValueColor(mDataManager.getColor(R.color.text_color)).withTitleColor(mDataManager.getColor(R.color.text_gray))
                .build());

        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("客服邮箱：").withValue("support@service.example").withGravity(true)
                .withValueColor(mDataManager.getColor(R.color.text_color)).withTitleColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(v -> {
                })
                .build());
        // The rows reach the view only after all three are added, in a single update.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
    }


    @Override
    protected void loadDataFromServer() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields.
        ButterKnife.bind(this);
    }
}
