/*
 * Walks the user through changing the account's phone number in two steps. Step one checks the old
 * phone and password, and once requestVerificationMe succeeds it hides llFirstStep and shows
 * llSecondStep. Step two asks for a code for the new phone through getCode, which starts a
 * 60-second countdown on tvTime, then sends the code and new phone to requestChangePhone. On
 * success it stores the new number and logs out to LoginAct. The one timer is built in
 * initializeView, started by getCode and cancelled on success or in onDestroyView.
 */
package com.cyreto.compass.meike.ui.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppFragment;
import com.cyreto.compass.meike.common.Constants;
import com.cyreto.compass.meike.ui.login.LoginAct;
import com.cyreto.compass.meike.view.PswEditTextWithShow;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.MD5Util;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机号码
 */
public class ChangePhoneByPwdFrag extends BaseAppFragment {
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.llFirstStep)
    LinearLayout llFirstStep;
    @Bind(R.id.llSecondStep)
    LinearLayout llSecondStep;
    @Bind(R.id.etPhone)
    EditTextWithDel etPhone;
    @Bind(R.id.psd)
    PswEditTextWithShow psd;
    @Bind(R.id.etCode)
    EditTextWithDel etCode;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvDone)
    TextView tvDone;
    @Bind(R.id.etNewPhone)
    EditTextWithDel etNewPhone;

    /**
     * Countdown that throttles code requests; it stays null until initializeView runs, which is
     * why onDestroyView checks it before cancelling.
     */
    private CountDownTimer timer;

    public CountDownTimer getTimer() {
        return timer;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_change_phone_by_pwd};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        // Only the first step is visible at start; the second appears only after a successful
        // verification in onViewClicked.
        mDataManager.setViewVisibility(llFirstStep, true);
        mDataManager.setViewVisibility(llSecondStep, false);

        // Runs 60000 ms with a tick every 1000 ms; the label uses integer division, so a tick with
        // 59400 ms left shows 59.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling clicks on every tick keeps the user from asking for another code while
                // the countdown runs.
                tvTime.setClickable(false);
                mDataManager.setValueToView(tvTime, millisUntilFinished / 1000 + "s后重获取");
            }

            @Override
            public void onFinish() {
                // Re-enables tvTime so a fresh code can be requested once the 60 seconds are over.
                tvTime.setClickable(true);
                mDataManager.setValueToView(tvTime, "重新发送");
                tvTime.setTextColor(mDataManager.getColor(R.color.status_color));
            }
        };
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows super.onCreateView because ButterKnife searches the view it returns for
        // the ids.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops onTick and onFinish from touching tvTime after unbind has cleared
        // it.
        ButterKnife.unbind(this);
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick({R.id.tvSubmit, R.id.tvTime, R.id.tvDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Checks run in order and stop at the first failure, each with one toast: blank
                // old phone, malformed phone, then blank password.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入旧手机号");
                } else if (!StringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号");
                } else if (StringUtil.isBlank(psd.getEditText())) {
                    mDataManager.showToast("请输入密码");
                } else {
                    Map<String, String> params = new HashMap<>();
                    // The password is not sent as typed; it goes through MD5Util.createSign and
                    // travels as 'certificate' together with the old phone.
                    params.put("certificate", MD5Util.createSign(psd.getEditText()));
                    params.put("phone", mDataManager.getValueFromView(etPhone));
                    params.put("type", "0");
                    mModel.requestVerificationMe(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // The steps switch only after the server accepts the old phone and
                            // password, so the new-phone fields stay hidden until then.
                            mDataManager.setViewVisibility(llFirstStep, false);
                            mDataManager.setViewVisibility(llSecondStep, true);
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                            mDataManager.showToast(error);
                        }
                    });
                }
                break;
            case R.id.tvTime:
                // Asking for a code needs only a valid new phone; the code field is checked later,
                // under tvDone.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etNewPhone))) {
                    mDataManager.showToast("请输入手机号");
                } else if (!StringUtil.isMobile(mDataManager.getValueFromView(etNewPhone))) {
                    mDataManager.showToast("请输入正确的手机号");
                } else {
                    getCode();
                }
                break;
            case R.id.tvDone:
                // Checks the new phone again instead of relying on the earlier tvTime check, then
                // requires a non-blank code.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etNewPhone))) {
                    mDataManager.showToast("请输入新手机号");
                } else if (!StringUtil.isMobile(mDataManager.getValueFromView(etNewPhone))) {
                    mDataManager.showToast("请输入正确的手机号");
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
                    mDataManager.showToast("请输入验证码");
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("code", mDataManager.getValueFromView(etCode));
                    params.put("phone", mDataManager.getValueFromView(etNewPhone));
                    mModel.requestChangePhone(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.showToast("修改手机号码成功");
                            // The new number is stored under Constants.User.PHONE, which
                            // ChangePwdAct reads to prefill its phone field, and also under
                            // 'account'.
                            mDataManager.saveTempData(Constants.User.PHONE, mDataManager.getValueFromView(etNewPhone));
                            mDataManager.saveTempData("account", mDataManager.getValueFromView(etNewPhone));
                            // Stops the countdown before logout so that no tick runs against this
                            // screen while it is torn down.
                            timer.cancel();
                            mDataManager.logout(activity, LoginAct.class);
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                            mDataManager.showToast(error);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Asks the server to send a code to the number in etNewPhone, which the caller has already
     * validated.
     */
    private void getCode() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", mDataManager.getValueFromView(etNewPhone));
        params.put("type", "auth");
        mModel.requestCode(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The countdown starts only on success, so after a failed request tvTime stays
                // clickable for an immediate retry.
                timer.start();
            }
        });
    }
}
