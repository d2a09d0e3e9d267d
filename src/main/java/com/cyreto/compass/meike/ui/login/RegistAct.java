/*
 * First step of registration. The user requests an SMS code of type "register" for a valid phone
 * number, which starts a 60 s resend countdown and sets isClickCode. Submit then checks the phone,
 * that a code request has succeeded, and that a code was typed, and passes phone and code on to
 * RegistTwoAct in a Bundle. The timer is created in initializeView, started by a successful
 * request and cancelled in onDestroy.
 */
package com.cyreto.compass.meike.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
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

public class RegistAct extends BaseAppActivity {
    @Bind(R.id.llBack)
    LinearLayout llBack;
    @Bind(R.id.tvLogin)
    TextView tvLogin;
    @Bind(R.id.etNum)
    EditTextWithDel etNum;
    @Bind(R.id.etCode)
    EditTextWithDel etCode;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.tvTime)
    TextView tvTime;
    private CountDownTimer timer;
    /**
     * Stays false until a code request succeeds, and submit refuses to continue while it is false.
     */
    private boolean isClickCode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_regist, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        // 60,000 ms with 1,000 ms ticks; tvTime is disabled while it runs and re-enabled with a
        // resend label in onFinish.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setClickable(false);
                mDataManager.setValueToView(tvTime, (millisUntilFinished / 1000) + "s后重获取");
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

    @OnClick({R.id.tvSubmit, R.id.tvTime, R.id.llBack, R.id.tvLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                if (StringUtil.isBlank(mDataManager.getValueFromView(etNum))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etNum))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                // Checked before the code field, so typing a code without a successful request
                // still shows the "get code" toast.
                if (!isClickCode) {
                    mDataManager.showToast("请获取验证码");
                    return;
                }
                if (StringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
                    mDataManager.showToast("请输入验证码");
                    return;
                }
                // The code is not verified on this screen; it travels with the phone under the
                // keys "phone" and "validationCode" to the next step.
                Bundle bundle = new Bundle();
                bundle.putString("phone", mDataManager.getValueFromView(etNum));
                bundle.putString("validationCode", mDataManager.getValueFromView(etCode));
                gotoActivity(RegistTwoAct.class, bundle);
                break;
            case R.id.tvTime:
                if (StringUtil.isBlank(mDataManager.getValueFromView(etNum))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etNum))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("phone", mDataManager.getValueFromView(etNum));
                params.put("type", "register");
                // On success the countdown starts and isClickCode becomes true. onFail adds
                // nothing beyond super, so tvTime stays tappable and submit stays blocked.
                mModel.requestCode(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        timer.start();
                        isClickCode = true;
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);

                    }
                });
                break;
            case R.id.llBack:
                finish();
                break;
            case R.id.tvLogin:
                // Goes to LoginAct and clears the back stack, so Back cannot return to this
                // screen.
                gotoActivityWithClearStack(LoginAct.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the timer from updating tvTime after destroy; timer is null if
        // initializeView never ran.
        if (timer != null) {
            timer.cancel();
        }
    }
}
