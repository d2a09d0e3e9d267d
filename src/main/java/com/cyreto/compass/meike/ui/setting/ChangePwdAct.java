/*
 * First step of a password change: collects the phone, prefilled from the stored
 * Constants.User.PHONE, and the current password. It validates both and hands them to
 * ChangePwdConfirmAct in a Bundle, without calling the server.
 */
package com.cyreto.compass.meike.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.common.Constants;
import com.cyreto.compass.meike.view.PswEditTextWithShow;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;

/**
 * 更改密码
 */
public class ChangePwdAct extends BaseAppActivity {
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.etNum)
    EditTextWithDel etNum;
    @Bind(R.id.pwd)
    PswEditTextWithShow pwd;
    /**
     * The text field inside pwd, taken in initializeView; validation reads this field rather than
     * the wrapper view.
     */
    private EditText etPsd;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_change_pwd, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("更改密码");
    }

    @Override
    protected void initializeView() {
        mDataManager.toggleEditTextFocus(etNum, true);
        etPsd = pwd.getPsdView();
        // Prefills from the same key that ChangePhoneByPwdFrag updates after a successful number
        // change.
        etNum.setText(mDataManager.readTempData(Constants.User.PHONE));
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Stops at the first failed check: blank phone, malformed phone, then blank old
                // password.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etNum))) {
                    mDataManager.showToast("请输入手机号");
                } else if (!StringUtil.isMobile(mDataManager.getValueFromView(etNum))) {
                    mDataManager.showToast("请输入正确的手机号");
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(etPsd))) {
                    mDataManager.showToast("请输入旧密码");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", mDataManager.getValueFromView(etNum));
                    // The old password goes to the next screen as typed, and ChangePwdConfirmAct
                    // applies MD5Util.createSign to it before sending. The keys 'phone' and
                    // 'codeOrPwd' must match the extras that activity reads from its intent.
                    bundle.putString("codeOrPwd", mDataManager.getValueFromView(etPsd));
                    gotoActivity(ChangePwdConfirmAct.class, bundle);
                }
                break;
        }
    }
}
