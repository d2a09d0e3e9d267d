/*
 * Second step of a password change: takes the phone and old password passed in by ChangePwdAct and
 * asks for the new password twice. It sends all three to requestChangePwd, running both passwords
 * through MD5Util.createSign first. A successful change logs the user out to LoginAct.
 */
package com.cyreto.compass.meike.ui.setting;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.ui.login.LoginAct;
import com.cyreto.compass.meike.view.PswEditTextWithShow;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.MD5Util;
import com.cyreto.compass.znzlibray.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 确认更改密码
 */
public class ChangePwdConfirmAct extends BaseAppActivity {
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.pwd)
    PswEditTextWithShow pwd;
    @Bind(R.id.pwd1)
    PswEditTextWithShow pwd1;
    /**
     * The inner text fields of pwd and pwd1, set in initializeView and read by onViewClicked.
     */
    private EditText etPsd;
    private EditText etPsd1;
    /**
     * Read from the intent extras of the same names; each stays null if its extra is absent.
     */
    private String phone;
    private String codeOrPwd;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_change_pwd_confirm, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("phone")) {
            phone = getIntent().getStringExtra("phone");
        }
        if (getIntent().hasExtra("codeOrPwd")) {
            codeOrPwd = getIntent().getStringExtra("codeOrPwd");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("更改密码");
    }

    @Override
    protected void initializeView() {
        etPsd = pwd.getPsdView();
        etPsd1 = pwd1.getPsdView();

        mDataManager.toggleEditTextFocus(etPsd, true);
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
    public void onViewClicked() {
        // Checks run in order: first field blank, second field blank, then an exact equals
        // comparison of the two. For example, 'abc1' against 'abc2' gets the mismatch toast and
        // nothing is sent.
        if (StringUtil.isBlank(mDataManager.getValueFromView(etPsd))) {
            mDataManager.showToast("请输入新密码");
        } else if (StringUtil.isBlank(mDataManager.getValueFromView(etPsd1))) {
            mDataManager.showToast("请再次输入新密码");
        } else if (!mDataManager.getValueFromView(etPsd).equals(mDataManager.getValueFromView(etPsd1))) {
            mDataManager.showToast("密码不一致");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            // codeOrPwd is still the raw text from the previous screen, so it is transformed here
            // just like the new password.
            params.put("codeOrPwd", MD5Util.createSign(codeOrPwd));
            // Only the first field's value is sent; the second serves only the equality check
            // above.
            params.put("password", MD5Util.createSign(mDataManager.getValueFromView(etPsd)));
            mModel.requestChangePwd(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    //退出登录
                    mDataManager.logout(activity, LoginAct.class);
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }
    }
}
