/*
 * Handles the second step of password recovery. It receives phone and codeOrPwd from the Intent
 * and reads the two password boxes. Once both boxes are filled and equal, it sends the phone, the
 * code and the MD5Util.createSign form of the new password through mModel.requestForgetPwd. On
 * success it shows a toast, opens LoginAct and finishes itself.
 */
package com.cyreto.compass.meike.ui.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.view.PswEditTextWithShow;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.MD5Util;
import com.cyreto.compass.znzlibray.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置密码
 */

public class ForgetPsdConfirmAct extends BaseAppActivity {

    @Bind(R.id.tvNext)
    TextView tvNext;
    @Bind(R.id.pwd)
    PswEditTextWithShow pwd;
    @Bind(R.id.pwd1)
    PswEditTextWithShow pwd1;
    /**
     * The inner EditText of each PswEditTextWithShow, taken in initializeView. All validation
     * reads these rather than the wrapper views.
     */
    private EditText etPsd, etPsd1;
    /**
     * Copied from the Intent extras. If an extra is absent the field stays null and is put into
     * the request map as null.
     */
    private String phone, codeOrPwd;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_forget_confirm_psd,
                1
        };
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("phone"))
            phone = getIntent().getStringExtra("phone");
        if (getIntent().hasExtra("codeOrPwd"))
            codeOrPwd = getIntent().getStringExtra("codeOrPwd");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("找回密码");
    }

    @Override
    protected void initializeView() {
        etPsd = pwd.getPsdView();
        etPsd1 = pwd1.getPsdView();
    }

    @Override
    protected void loadDataFromServer() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tvNext})
    public void onViewClicked() {
        // The checks run in order: first box empty, then second box empty, then mismatch. For
        // example, "abc" and "abd" stop at the mismatch toast, and only input that passes all
        // three checks is sent.
        if (StringUtil.isBlank(mDataManager.getValueFromView(etPsd))) {
            mDataManager.showToast("请输入新密码");
        } else if (StringUtil.isBlank(mDataManager.getValueFromView(etPsd1))) {
            mDataManager.showToast("请再次输入新密码");
        } else if (!mDataManager.getValueFromView(etPsd).equals(mDataManager.getValueFromView(etPsd1))) {
            mDataManager.showToast("密码不一致或者验证码错误，请重新输入");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("codeOrPwd", codeOrPwd);
            // Only the hashed form of the new password goes into the request map; the raw text
            // does not.
            params.put("password", MD5Util.createSign(mDataManager.getValueFromView(etPsd)));
            mModel.requestForgetPwd(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    mDataManager.showToast("修改成功");
                    // The login screen is opened before this one finishes, so the user lands on it
                    // to sign in with the new password.
                    gotoActivity(LoginAct.class);
                    finish();
                }

                @Override
                public void onFail(String errorMsg) {
                    super.onFail(errorMsg);
                }
            });
        }

    }
}
