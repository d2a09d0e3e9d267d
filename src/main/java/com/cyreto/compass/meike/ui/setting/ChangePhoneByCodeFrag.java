/*
 * Runs a two-step change of the account's phone number. The first step requests a verification
 * code for the current number and verifies it. The second step requests a code for the new number,
 * submits the change, stores the new number and logs out. One CountDownTimer serves both steps,
 * and the isValidating flag decides which step's resend label its ticks and finish update. Views
 * are bound in onCreateView and unbound in onDestroyView, so network callbacks that run later
 * check a bound field for null before touching the views.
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
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;

public class ChangePhoneByCodeFrag extends BaseAppFragment {


	@Bind(R.id.etOldPhone)
	EditTextWithDel etOldPhone;
	@Bind(R.id.etCode)
	EditTextWithDel etCode;
	@Bind(R.id.tvTime1)
	TextView tvTime1;
	@Bind(R.id.tvSubmit)
	TextView tvSubmit;
	@Bind(R.id.llFirstStep)
	LinearLayout llFirstStep;
	@Bind(R.id.etNewPhone)
	EditTextWithDel etNewPhone;
	@Bind(R.id.etCodeNew)
	EditTextWithDel etCodeNew;
	@Bind(R.id.tvTime2)
	TextView tvTime2;
	@Bind(R.id.tvDone)
	TextView tvDone;
	@Bind(R.id.llSecondStep)
	LinearLayout llSecondStep;
	/**
	 * Created in initializeView and shared by both steps. It is cancelled when the step changes,
	 * when the change succeeds and when the views are destroyed.
	 */
	private CountDownTimer timer;
	/**
	 * True while the first step is shown. It becomes false only after the old number is verified,
	 * and from then on the timer drives tvTime2 instead of tvTime1.
	 */
	private boolean isValidating;

	/**
	 * Returns null if called before initializeView has created the timer.
	 */
	public CountDownTimer getTimer() {
		return timer;
	}

	@Override
	protected int[] getLayoutResource() {
		return new int[]{R.layout.frag_change_phone_by_code};
	}

	@Override
	protected void initializeVariate() {

	}

	@Override
	protected void initializeNavigation() {

	}

	@Override
	protected void initializeView() {
		// The screen always opens on the first step, with the second step's panel hidden.
		isValidating = true;
		mDataManager.setViewVisibility(llFirstStep, true);
		mDataManager.setViewVisibility(llSecondStep, false);
		// Sixty seconds with one tick per second. Each tick shows the whole seconds left, so 45500
		// ms remaining is shown as 45.
		timer = new CountDownTimer(1000 * 60, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				if (isValidating) {
					// The label stays unclickable for the whole countdown, so no second code
					// request can start before it ends.
					tvTime1.setClickable(false);
					mDataManager.setValueToView(tvTime1, millisUntilFinished / 1000 + "s后重获取");
				} else {
					tvTime2.setClickable(false);
					mDataManager.setValueToView(tvTime2, millisUntilFinished / 1000 + "s后重获取");
				}
			}

			@Override
			public void onFinish() {
				if (isValidating) {
					// At the end the label becomes clickable again and takes the status color.
					tvTime1.setClickable(true);
					mDataManager.setValueToView(tvTime1, "重新发送");
					tvTime1.setTextColor(mDataManager.getColor(R.color.status_color));
				} else {
					tvTime2.setClickable(true);
					mDataManager.setValueToView(tvTime2, "重新发送");
					tvTime2.setTextColor(mDataManager.getColor(R.color.status_color));
				}
			}
		};
	}

	@Override
	protected void loadDataFromServer() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Binding uses the root view returned by the base class, so the annotated fields are
		// usable only after this call.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
		// Cancelling stops further ticks, which would otherwise touch the label fields that unbind
		// has just set to null.
		if (timer != null) {
			timer.cancel();
		}
	}

	@OnClick({R.id.tvTime1, R.id.tvSubmit, R.id.tvTime2, R.id.tvDone})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tvTime1:
				// The blank check runs before the format check, so an empty field gets its own
				// message. Either failure returns without sending a request.
				if (StringUtil.isBlank(mDataManager.getValueFromView(etOldPhone))) {
					mDataManager.showToast("请输入手机号");
					return;
				}
				if (!StringUtil.isMobile(mDataManager.getValueFromView(etOldPhone))) {
					mDataManager.showToast("请输入正确的手机号");
					return;
				}
				getCode(mDataManager.getValueFromView(etOldPhone), etCode);
				break;
			case R.id.tvTime2:
				if (StringUtil.isBlank(mDataManager.getValueFromView(etNewPhone))) {
					mDataManager.showToast("请输入手机号");
					return;
				}
				if (!StringUtil.isMobile(mDataManager.getValueFromView(etNewPhone))) {
					mDataManager.showToast("请输入正确的手机号");
					return;
				}
				getCode(mDataManager.getValueFromView(etNewPhone), etCodeNew);
				break;
			case R.id.tvSubmit:
				if (StringUtil.isBlank(mDataManager.getValueFromView(etOldPhone))) {
					mDataManager.showToast("请输入旧手机号");
					return;
				}
				if (!StringUtil.isMobile(mDataManager.getValueFromView(etOldPhone))) {
					mDataManager.showToast("请输入正确的手机号");
					return;
				}
				if (StringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
					mDataManager.showToast("请输入验证码");
					return;
				}

				Map<String, String> params = new HashMap<>();
				// The first step sends the code under the key certificate with type 1, unlike the
				// second step, which uses the key code.
				params.put("certificate", mDataManager.getValueFromView(etCode));
				params.put("phone", mDataManager.getValueFromView(etOldPhone));
				params.put("type", "1");
				mModel.requestVerificationMe(params, new ZnzHttpListener() {
					@Override
					public void onSuccess(JSONObject responseOriginal) {
						super.onSuccess(responseOriginal);
						// The first step's countdown is stopped before switching steps. The same
						// timer is reused for the new number, and the flag change below sends its
						// ticks to tvTime2. Once the screen is gone (views unbound) nothing more is done.
						timer.cancel();
						if (llFirstStep == null) {
							return;
						}
						mDataManager.setViewVisibility(llFirstStep, false);
						mDataManager.setViewVisibility(llSecondStep, true);
						tvTime2.setText("获取验证码");
						// From here on a restarted timer updates tvTime2. Only initializeView sets
						// the flag back to true.
						isValidating = false;
					}

					@Override
					public void onFail(String error) {
						super.onFail(error);
						mDataManager.showToast(error);
					}
				});
				break;
			case R.id.tvDone:
				if (StringUtil.isBlank(mDataManager.getValueFromView(etNewPhone))) {
					mDataManager.showToast("请输入新手机号");
					return;
				}
				if (!StringUtil.isMobile(mDataManager.getValueFromView(etNewPhone))) {
					mDataManager.showToast("请输入正确的手机号");
					return;
				}
				if (StringUtil.isBlank(mDataManager.getValueFromView(etCodeNew))) {
					mDataManager.showToast("请输入验证码");
					return;
				}

				Map<String, String> params1 = new HashMap<>();
				params1.put("code", mDataManager.getValueFromView(etCodeNew));
				params1.put("phone", mDataManager.getValueFromView(etNewPhone));

				// On success the timer is cancelled before logout. On failure the server's error
				// text is shown and the user stays on the second step.
				mModel.requestChangePhone(params1, new ZnzHttpListener() {
					@Override
					public void onSuccess(JSONObject responseOriginal) {
						super.onSuccess(responseOriginal);
						mDataManager.showToast("修改手机号码成功");
						timer.cancel();

						// The new number replaces both the saved phone and account before logout
						// sends the user to the login screen. It is read from the request, as the
						// screen may be gone by now.
						mDataManager.saveTempData(Constants.User.PHONE, params1.get("phone"));
						mDataManager.saveTempData("account", params1.get("phone"));

						mDataManager.logout(activity, LoginAct.class);
					}

					@Override
					public void onFail(String error) {
						super.onFail(error);
						mDataManager.showToast(error);
					}
				});
				break;
		}
	}

	/**
	 * Requests a code for phoneStr with type auth. Only success is handled here, by starting the
	 * shared countdown, and isValidating at that moment picks which label the countdown updates.
	 */
	private void getCode(String phoneStr, final View view) {
		Map<String, String> params = new HashMap<>();
		params.put("phone", phoneStr);
		params.put("type", "auth");
		mModel.requestCode(params, new ZnzHttpListener() {
			@Override
			public void onSuccess(JSONObject responseOriginal) {
				super.onSuccess(responseOriginal);
				// The countdown starts only after the server accepts the code request, and only
				// while the screen's views are bound. Otherwise the label is left clickable for
				// another try.
				if (tvTime1 != null) {
					timer.start();
				}
			}
		});
	}
}
