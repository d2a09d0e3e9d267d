/*
 * Provides account-and-password sign-in and links to registration, code login, password recovery
 * and guest entry. onViewClicked dispatches on view id, and the navigation buttons simply open
 * other activities. tvLogin validates the phone and password and sends the MD5Util.createSign form
 * of the password with type "0" through mModel.requestLogin. On success it stores the login flag,
 * token, account and user data, sends the stored device token to the server, then opens
 * TabHomeActivity and finishes. etPsd is taken from psd in initializeVariate and is cleared by a
 * watcher on etNum.
 */
package com.cyreto.compass.meike.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.bean.UserBean;
import com.cyreto.compass.meike.ui.TabHomeActivity;
import com.cyreto.compass.meike.utils.AppUtils;
import com.cyreto.compass.meike.view.PswEditTextWithShow;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.MD5Util;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */

public class LoginAct extends BaseAppActivity {

    @Bind(R.id.tvRegist)
    TextView tvRegist;
    @Bind(R.id.tvLogin)
    TextView tvLogin;
    @Bind(R.id.tvVisitor)
    TextView tvVisitor;
    @Bind(R.id.tvCodeLogin)
    TextView tvCodeLogin;
    @Bind(R.id.tvForgetPsd)
    TextView tvForgetPsd;
    @Bind(R.id.etNum)
    EditTextWithDel etNum;
    @Bind(R.id.psd)
    PswEditTextWithShow psd;
    /**
     * The inner text box of psd. All password reads, and the clearing done by the etNum watcher,
     * go through it.
     */
    private EditText etPsd;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_login_account,
                1
        };
    }

    @Override
    protected void initializeVariate() {
        etPsd = psd.getPsdView();
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        // Any edit to the phone number, even a single character, empties the password box. A
        // password typed for one number is therefore not kept once the number changes.
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etPsd.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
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

    @OnClick({R.id.tvRegist, R.id.tvLogin, R.id.tvVisitor, R.id.tvCodeLogin, R.id.tvForgetPsd,R.id.llBack})
    public void onViewClicked(View view) {
        // A Bundle is created on every click, but only tvRegist and tvCodeLogin fill it and pass
        // it on, each with its own "from" label.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.tvRegist:
                bundle.putString("from", "注册");
                gotoActivity(RegistAct.class, bundle);
                break;
            case R.id.tvLogin:
                // The checks run in order, and the first failure shows a toast and breaks. For
                // example, an empty number is reported even when the password is also empty.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etNum))) {
                    mDataManager.showToast("请输入手机号");
                    break;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etNum))) {
                    mDataManager.showToast("请输入正确的手机号");
                    break;
                }
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPsd))) {
                    mDataManager.showToast("请输入密码");
                    break;
                }
                Map<String, String> params = new HashMap<>();
                // The password is sent only as its MD5Util.createSign result, under the key
                // certificate.
                params.put("certificate", MD5Util.createSign(mDataManager.getValueFromView(etPsd)));
                params.put("phone", mDataManager.getValueFromView(etNum));
                params.put("type", "0");
                mModel.requestLogin(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        mDataManager.saveBooleanTempData("is_login", true);
                        // The data field is itself JSON text and is parsed a second time, and its
                        // info member is then parsed into UserBean. The reply must therefore
                        // contain data.token and data.info for the saves below.
                        JSONObject data = JSON.parseObject(responseOriginal.getString("data"));
                        UserBean info = JSONObject.parseObject(data.getString("info"), UserBean.class);
                        mDataManager.saveTempData("token_znz", data.getString("token"));
                        mDataManager.saveTempData("account", info.getPhone());
                        AppUtils.getInstance(context).saveUserData(info);
                        // This inner map shadows the outer params and carries the stored
                        // device_token with the client type to requestUpdateUmeng.
                        Map<String, String> params = new HashMap<>();
                        params.put("umengToken", mDataManager.readTempData("device_token"));
                        params.put("clientType", "android");
                        // Navigation below does not depend on this request's result; both of its
                        // callbacks only defer to the base listener.
                        mModel.requestUpdateUmeng(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                            }

                            @Override
                            public void onFail(String errorMsg) {
                                super.onFail(errorMsg);
                            }
                        });
                        // Home is opened and the login screen is finished, so pressing back does
                        // not return here.
                        gotoActivity(TabHomeActivity.class);
                        finish();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                    }
                });

                break;
            case R.id.tvForgetPsd:
                // Opens password recovery with no extras, since ForgetPsdAct reads none.
                gotoActivity(ForgetPsdAct.class);
                break;
            case R.id.tvCodeLogin:
                bundle.putString("from", "验证码登录");
                gotoActivity(LoginCodeAct.class, bundle);
                break;
            case R.id.tvVisitor:
                // Guest entry opens home without finishing this screen, so back returns to login,
                // unlike after a successful login.
                gotoActivity(TabHomeActivity.class);
                break;
        }
    }


}
