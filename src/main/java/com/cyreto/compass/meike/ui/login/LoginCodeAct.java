/*
 * Logs a user in with a phone number and an SMS code. initializeView sets the title and visible
 * links, builds a 60 s countdown for the resend button, and wires text watchers so the login
 * button's background follows whether both fields are filled. onViewClicked handles every tap: it
 * requests a code through getCode, submits the login and stores the returned token and user data,
 * or moves to other screens. The timer is shared state: getCode starts it only after the server
 * accepts the request, and onDestroy cancels it.
 */
package com.cyreto.compass.meike.ui.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.bean.UserBean;
import com.cyreto.compass.meike.ui.TabHomeActivity;
import com.cyreto.compass.meike.utils.AppUtils;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;

/**
 * <p/>
 * 内容摘要   登录
 */
public class LoginCodeAct extends BaseAppActivity {
    /**
     * Filled by the view binder from the layout by id and set back to null when it unbinds.
     */
    @Bind(R.id.tvRegist)
    TextView tvRegist;
    @Bind(R.id.etNum)
    EditTextWithDel etNum;
    @Bind(R.id.etCode)
    EditTextWithDel etCode;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvLogin)
    TextView tvLogin;
    @Bind(R.id.tvCodeLogin)
    TextView tvCodeLogin;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvVisitor)
    TextView tvVisitor;
    @Bind(R.id.tvForgetPsd)
    TextView tvForgetPsd;
    /**
     * Read from the intent extra "from"; it stays null when the extra is absent, and then tapping
     * tvRegist does nothing.
     */
    private String from;
    private CountDownTimer timer;
    /**
     * Set to true once a code request succeeds.
     */
    private boolean isClickCode = false;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_login_code, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        mDataManager.setValueToView(tvName, "验证码登录");
        mDataManager.setViewVisibility(tvCodeLogin, true);
        mDataManager.setViewVisibility(tvForgetPsd, true);
        mDataManager.setViewVisibility(tvVisitor, true);
        mDataManager.toggleEditTextFocus(etNum, true);
        // 60,000 ms in total with a tick every 1,000 ms gives about 60 updates. During the
        // countdown tvTime is not clickable, so no second code can be requested until onFinish.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setClickable(false);
                // Integer division drops the milliseconds: millisUntilFinished = 45,300 shows "45s后重获取".
                mDataManager.setValueToView(tvTime, (millisUntilFinished / 1000) + "s后重获取");
            }

            @Override
            public void onFinish() {
                // Makes tvTime tappable again, labels it for resending and recolours it.
                tvTime.setClickable(true);
                mDataManager.setValueToView(tvTime, "重新发送");
                tvTime.setTextColor(mDataManager.getColor(R.color.status_color));
            }
        };
        // Runs once before any typing so the button's background matches the empty fields at
        // start.
        handleBtnState();
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluated after every edit to the phone field; the code field's watcher below
                // does the same.
                handleBtnState();
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                handleBtnState();
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
    }

    /**
     * A single entry point for all bound clickable views, dispatched on the view id.
     */
    @OnClick({R.id.tvTime, R.id.llBack, R.id.tvRegist, R.id.tvLogin, R.id.tvForgetPsd, R.id.tvCodeLogin, R.id.tvVisitor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTime:
                // A code is requested only for a non-blank phone that also passes
                // StringUtil.isMobile; each failed check shows a toast and returns without a
                // network call.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etNum))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etNum))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                getCode();
                break;
            case R.id.llBack:
                finish();
                break;
            case R.id.tvRegist:
                // A switch on a null String would throw NullPointerException, so a missing "from"
                // extra leaves early.
                if (from == null) {
                    break;
                }
                // "注册" opens LoginAct and "验证码登录" opens RegistAct; any other value drops to the
                // break and nothing happens.
                switch (from) {
                    case "注册":
                        gotoActivity(LoginAct.class);
                        return;
                    case "验证码登录":
                        gotoActivity(RegistAct.class);
                        return;
                }
                break;
            case R.id.tvLogin:
                // Checks run in order: phone blank, phone format, code blank. The first one that
                // fails shows its toast and stops the login.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etNum))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etNum))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                if (StringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
                    mDataManager.showToast("请输入验证码");
                    return;
                }
                // The typed code is sent as "certificate" together with the phone and a fixed
                // "type" of "1".
                Map<String, String> params = new HashMap<>();
                params.put("certificate", mDataManager.getValueFromView(etCode));
                params.put("phone", mDataManager.getValueFromView(etNum));
                params.put("type", "1");
                mModel.requestLogin(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // The "data" string is parsed as a second JSON object whose "token" and
                        // "info" fields give the session token and the UserBean; the token, the
                        // user's phone and the user data are saved before leaving.
                        mDataManager.saveBooleanTempData("is_login", true);
                        JSONObject data = JSON.parseObject(responseOriginal.getString("data"));
                        UserBean info = JSONObject.parseObject(data.getString("info"), UserBean.class);
                        mDataManager.saveTempData("token_znz", data.getString("token"));
                        mDataManager.saveTempData("account", info.getPhone());
                        AppUtils.getInstance(context).saveUserData(info);
                        // This params shadows the outer map. It sends the stored "device_token"
                        // with clientType "android", and its response changes nothing here.
                        Map<String, String> params = new HashMap<>();
                        params.put("umengToken", mDataManager.readTempData("device_token"));
                        params.put("clientType", "android");
                        mModel.requestUpdateUmeng(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                        // Navigation does not wait for the token update. finish removes this
                        // screen so Back does not return to the login form.
                        gotoActivity(TabHomeActivity.class);
                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        // The server's error text is shown to the user as it arrives.
                        mDataManager.showToast(error);
                    }
                });
                break;
            case R.id.tvForgetPsd:
                gotoActivity(ForgetPsdAct.class);
                break;
            case R.id.tvCodeLogin:
                gotoActivityWithClearStack(LoginAct.class);
                break;
            case R.id.tvVisitor:
                gotoActivity(TabHomeActivity.class);
                break;
        }
    }

    /**
     * Requests a code of type "login" for the typed phone. The countdown starts only in onSuccess,
     * so after a failed request tvTime stays clickable.
     */
    private void getCode() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", mDataManager.getValueFromView(etNum));
        params.put("type", "login");
        mModel.requestCode(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                timer.start();
                isClickCode = true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from touching tvTime after the activity is gone. The null check
        // covers a destroy before initializeView has created the timer.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Only the background changes: deep blue when both fields are non-blank, plain blue otherwise.
     * For example, a filled phone with an empty code gives bg_btn_blue. tvLogin stays clickable
     * either way, and onViewClicked does the real validation.
     */
    private void handleBtnState() {
        if (StringUtil.isBlank(mDataManager.getValueFromView(etNum))) {
            tvLogin.setBackgroundResource(R.drawable.bg_btn_blue);
        } else {
            if (StringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
                tvLogin.setBackgroundResource(R.drawable.bg_btn_blue);
            } else {
                tvLogin.setBackgroundResource(R.drawable.bg_btn_deep_blue);
            }
        }
    }
}
