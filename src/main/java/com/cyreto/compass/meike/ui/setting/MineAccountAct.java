/*
 * Shows an account screen made of two row groups, with ID and QQ in the first and email in the
 * second. It also has a phone text view and a tvChange link that opens ChangePhoneTabAct.
 * initializeView builds the rows with titles only. loadDataFromServer then asks
 * mModel.requestAccount for the account and, on success, fills each row's value and the phone
 * text, then re-notifies both groups. The row lists are shared fields, so the callback relies on
 * initializeView having built them and on their fixed order.
 */
package com.cyreto.compass.meike.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.common.Constants;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MineAccountAct extends BaseAppActivity {


    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.commonRowGroup1)
    ZnzRowGroupView commonRowGroup1;
    @Bind(R.id.tvChange)
    TextView tvChange;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    /**
     * Index 0 is the ID row and index 1 the QQ row, and the server callback writes values by these
     * indices.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList;
    /**
     * Holds only the email row, at index 0.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList1;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_mine_account, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我的账号");
    }

    @Override
    protected void initializeView() {

        rowDescriptionList = new ArrayList<>();
        rowDescriptionList1 = new ArrayList<>();

        // Rows start with a title but no value, and the server callback fills the values in later.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("ID").withTextSize(14)
                .withEnableArraw(true)
                .withOnClickListener(v -> {

                })
                .build());

        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("QQ").withTextSize(14)
                .withEnableArraw(true)
                .withOnClickListener(v -> {

                })
                .build());

        rowDescriptionList1.add(new ZnzRowDescription.Builder()
                .withTitle("邮箱").withTextSize(14)
                .withEnableArraw(true)
                .withOnClickListener(v -> {

                })
                .build());

        commonRowGroup.notifyDataChanged(rowDescriptionList);
        commonRowGroup1.notifyDataChanged(rowDescriptionList1);
    }

    @Override
    protected void loadDataFromServer() {
        // The request is sent with an empty parameter map.
        Map<String, String> params = new HashMap<>();

        mModel.requestAccount(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);

                // data is read as a string and parsed a second time, so the nested fields can be
                // read from their own JSONObject.
                String data = responseOriginal.getString("data");
                JSONObject jsonObject = (JSONObject) JSONObject.parse(data);
                String nickName = jsonObject.getString("nickName");
                String phone = jsonObject.getString("phone");
                String qq = jsonObject.getString("qq");
                String email = jsonObject.getString("email");

                // The ID row shows nickName, or the phone number cached under Constants.User.PHONE
                // when StringUtil.isBlank reports nickName blank.
                if (StringUtil.isBlank(nickName)) {
                    rowDescriptionList.get(0).setValue(mDataManager.readTempData(Constants.User.PHONE));
                } else {
                    rowDescriptionList.get(0).setValue(nickName);
                }
                // A blank QQ or email shows the fixed placeholder text instead of an empty value.
                if (StringUtil.isBlank(qq)) {
                    rowDescriptionList.get(1).setValue("暂无数据");
                } else {
                    rowDescriptionList.get(1).setValue(qq);
                }
                if (StringUtil.isBlank(email)) {
                    rowDescriptionList1.get(0).setValue("暂无数据");
                } else {
                    rowDescriptionList1.get(0).setValue(email);
                }

                // phone goes to tvPhone as it is, with no placeholder.
                mDataManager.setValueToView(tvPhone, phone);

                // The descriptions were changed in place, so notifying again with the same lists
                // makes the groups show the new values.
                commonRowGroup.notifyDataChanged(rowDescriptionList);
                commonRowGroup1.notifyDataChanged(rowDescriptionList1);
            }

            @Override
            public void onFail(String error) {
                // Only the base failure handling runs, and the rows keep their titles with no
                // values.
                super.onFail(error);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvChange)
    public void onViewClicked(View view) {
        // tvChange is the only id routed here, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.tvChange:
                gotoActivity(ChangePhoneTabAct.class);
                break;
            default:
                break;
        }
    }
}
