/*
 * Second registration step: the phone number and verification code arrive as intent extras, the
 * user enters a password twice and must tick the agreement box. Validation then runs in
 * onViewClicked. On success the code sends a register request, stores the returned token and opens
 * the profile editor in registration mode. The same handler also serves the back, user-agreement
 * and go-to-login buttons.
 */
package com.cyreto.compass.meike.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.ui.common.ProtocolCommonAct;
import com.cyreto.compass.meike.ui.mine.info.UserInfoEditAct;
import com.cyreto.compass.meike.view.PswEditTextWithShow;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.MD5Util;
import com.cyreto.compass.znzlibray.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class RegistTwoAct extends BaseAppActivity {


    @Bind(R.id.tvUserProtocol)
    TextView tvUserProtocol;
    @Bind(R.id.cbAgreement)
    CheckBox cbAgreement;
    @Bind(R.id.tvRegist)
    TextView tvRegist;
    @Bind(R.id.tvLogin)
    TextView tvLogin;
    @Bind(R.id.pwd)
    PswEditTextWithShow pwd;
    @Bind(R.id.pwd1)
    PswEditTextWithShow pwd1;
    /**
     * These are the text fields inside the two password widgets; initializeView fills them, and
     * the register checks read only these, not pwd or pwd1.
     */
    private EditText etPsd, etPsd1;
    private String phone;
    private String validationCode;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_regist_two, 1};
    }

    @Override
    protected void initializeVariate() {
        // When an extra is absent the field stays null, and that null is what the register request
        // later carries.
        if (getIntent().hasExtra("phone")) {
            phone = getIntent().getStringExtra("phone");
        }
        if (getIntent().hasExtra("validationCode")) {
            validationCode = getIntent().getStringExtra("validationCode");
        }
    }

    @Override
    protected void initializeNavigation() {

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
        // Binding runs after super.onCreate; the bound fields such as pwd and cbAgreement are only
        // usable once it has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llBack, R.id.tvUserProtocol, R.id.tvRegist, R.id.tvLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.tvUserProtocol:
                Bundle bundle = new Bundle();
                bundle.putString("from", "用户协议");
                gotoActivity(ProtocolCommonAct.class, bundle);
                break;
            case R.id.tvRegist:
                // Checks run in order and only the first failure shows a toast. For example, "abc"
                // and "abd" pass both blank checks and stop at the mismatch, so the agreement box
                // is not checked yet.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPsd))) {
                    mDataManager.showToast("请输入密码");
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(etPsd1))) {
                    mDataManager.showToast("请再次输入密码");
                } else if (!mDataManager.getValueFromView(etPsd).equals(mDataManager.getValueFromView(etPsd1))) {
                    mDataManager.showToast("密码不一致");
                } else if (!cbAgreement.isChecked()) {
                    mDataManager.showToast("请同意用户协议");
                } else {
                    Map<String, String> params = new HashMap<>();
                    // Only the MD5Util.createSign result of the password is put in the map, never
                    // the typed text.
                    params.put("password", MD5Util.createSign(mDataManager.getValueFromView(etPsd)));
                    params.put("phone", phone);
                    params.put("validationCode", validationCode);
                    mModel.requestRegister(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // The "data" member is read as a string and then parsed again into an
                            // object before the token is taken from it.
                            JSONObject data = JSON.parseObject(responseOriginal.getString("data"));
                            // The token is kept under the temp key "token_znz" before navigation,
                            // so the next screen can read it.
                            mDataManager.saveTempData("token_znz", data.getString("token"));
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("from", "注册");
                            gotoActivity(UserInfoEditAct.class, bundle1);
                        }

                        @Override
                        public void onFail(String error) {
                            // Failure only defers to the listener's default handling; the user
                            // stays on this screen with their input intact.
                            super.onFail(error);
                        }
                    });
                }
                break;
            case R.id.tvLogin:
                // Login opens through gotoActivityWithClearStack rather than gotoActivity, which
                // clears the activities stacked beneath it.
                gotoActivityWithClearStack(LoginAct.class);
                break;
        }
    }
}
