/*
 * Handles the first step of password recovery: the user enters a phone number, requests a
 * verification code, then types the code and moves on. onViewClicked handles both buttons. tvTime
 * validates the number and asks mModel for an "auth" code, and only a successful reply starts a
 * 60-second countdown and sets isClickCode. tvNext goes on only once that flag is set and both
 * fields are filled, passing the phone and the code to ForgetPsdConfirmAct in a Bundle. The
 * countdown is created in initializeView and cancelled in onDestroy.
 */
package com.cyreto.compass.meike.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */

public class ForgetPsdAct extends BaseAppActivity {

    @Bind(R.id.etNum)
    EditTextWithDel etNum;
    @Bind(R.id.etCode)
    EditTextWithDel etCode;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvNext)
    TextView tvNext;
    /**
     * Assigned in initializeView and null before that, which is why onDestroy checks it before
     * cancelling.
     */
    private CountDownTimer timer;
    /**
     * Becomes true after the first successful code request and is never reset. tvNext therefore
     * stays allowed for the rest of this screen, even after the countdown has ended.
     */
    private boolean isClickCode =false;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_forget_psd,
                1
        };
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("忘记密码");
    }

    @Override
    protected void initializeView() {
        mDataManager.toggleEditTextFocus(etNum, true);
        // Counts 60000 ms in 1000 ms steps. For example, with 42500 ms left the label shows 42
        // (integer division) plus the retry text. The label stays unclickable until onFinish makes
        // it clickable again.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setClickable(false);
                mDataManager.setValueToView(tvTime, millisUntilFinished / 1000 + "s后重获取");
            }

            @Override
            public void onFinish() {
                tvTime.setClickable(true);
                mDataManager.setValueToView(tvTime, "重新发送");
            }
        };
    }

    @Override
    protected void loadDataFromServer() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvTime, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTime:
                // Each failed check shows a toast and breaks out of the switch, so no code request
                // is sent.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etNum))) {
                    mDataManager.showToast("请输入手机号");
                    break;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etNum))) {
                    mDataManager.showToast("请输入正确的手机号");
                    break;
                }
                Map<String, String> params = new HashMap<>();
                params.put("phone", mDataManager.getValueFromView(etNum));
                params.put("type", "auth");
                mModel.requestCode(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // The countdown and the flag start only after the request succeeds. On
                        // failure the timer stays idle and the flag keeps its value.
                        timer.start();
                        isClickCode = true;
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                    }
                });
                break;
            case R.id.tvNext:
                if (StringUtil.isBlank(mDataManager.getValueFromView(etNum))) {
                    mDataManager.showToast("请输入手机号");
                    break;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etNum))) {
                    mDataManager.showToast("请输入正确的手机号");
                    break;
                }
                // The code's value is not checked here. It is forwarded as codeOrPwd and sent with
                // the new password on the next screen.
                if(!isClickCode){
                    mDataManager.showToast("请获取验证码");
                    break;
                }
                if (StringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
                    mDataManager.showToast("请输入验证码");
                    break;
                }
                // The key names "phone" and "codeOrPwd" must match what ForgetPsdConfirmAct reads
                // in initializeVariate.
                Bundle bundle = new Bundle();
                bundle.putString("phone", mDataManager.getValueFromView(etNum));
                bundle.putString("codeOrPwd", mDataManager.getValueFromView(etCode));
                gotoActivity(ForgetPsdConfirmAct.class, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null)
            timer.cancel();
    }
}
