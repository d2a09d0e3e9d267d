/*
 * Gathers the app's small helpers behind one instance per application context: string and boolean
 * values in a private SharedPreferences file, the login flag and the token that ZnzRetrofitUtil
 * reads on each request, toasts, view setters and getters, keyboard focus, input length limits,
 * dialing and single photo picking. Writes use apply, so they reach memory at once and disk later.
 * openPhotoSelectSingle hands its work to PhotoSelectFragment, which reports back through the
 * callback.
 */
package com.cyreto.compass.znzlibray.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;

/**
 * 数据与常用界面操作：临时数据（SharedPreferences）、登录状态、Toast、控件赋值取值等
 */
public class DataManager {
    /**
     * One file holds every key; logout removes only the two login keys below, so other saved
     * values stay.
     */
    private static final String PREFS_NAME = "znz_temp_data";
    private static final String KEY_IS_LOGIN = "is_login";
    /**
     * ZnzRetrofitUtil reads this key by its literal text, so both places must change together.
     */
    private static final String KEY_TOKEN = "token_znz";

    private static DataManager instance;

    private final Context context;
    private final SharedPreferences preferences;

    private DataManager(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Keeps only the application context; a new application context gets a new instance.
     */
    public static synchronized DataManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // An activity, service or application context all lead to the same application context, so
        // callers across the app share one instance.
        if (instance == null || instance.context != appContext) {
            instance = new DataManager(appContext);
        }
        return instance;
    }

    // ---------------- 临时数据 ----------------

    public void saveTempData(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * "" when never saved.
     */
    public String readTempData(String key) {
        return preferences.getString(key, "");
    }

    public void saveBooleanTempData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean readBooleanTempData(String key) {
        // false when never saved, so isLogin stays false until true is saved under is_login.
        return preferences.getBoolean(key, false);
    }

    // ---------------- 登录 ----------------

    public boolean isLogin() {
        return readBooleanTempData(KEY_IS_LOGIN);
    }

    /**
     * 退出登录：清除登录状态和 token，打开登录页并清空任务栈。
     * "phone" and "account" are kept (the change-phone screens save the new number just before).
     */
    public void logout(Activity activity, Class<?> loginActivity) {
        // Both removes go in one edit and apply together; the token then reads as "", and the
        // request interceptor sends no token header.
        preferences.edit().remove(KEY_IS_LOGIN).remove(KEY_TOKEN).apply();
        Intent intent = new Intent(activity, loginActivity);
        // NEW_TASK with CLEAR_TASK finishes every activity of the task before the login screen
        // starts, so back cannot return to a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    // ---------------- 界面 ----------------

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int stringResId) {
        Toast.makeText(context, stringResId, Toast.LENGTH_SHORT).show();
    }

    public void setValueToView(TextView view, String value) {
        view.setText(value == null ? "" : value);
    }

    /**
     * Shows defaultValue when value is blank.
     */
    public void setValueToView(TextView view, String value, String defaultValue) {
        view.setText(StringUtil.isBlank(value) ? defaultValue : value);
    }

    public String getValueFromView(TextView view) {
        return view.getText().toString();
    }

    public void setViewVisibility(View view, boolean visible) {
        // GONE frees the space as well as hiding, so neighbouring views move in; there is no
        // INVISIBLE choice here.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public int getColor(int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    /**
     * Uses the context passed in, not the stored one, and gives the display height in pixels.
     */
    public int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public void setTextDrawableTop(TextView view, int drawableRes) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    }

    /**
     * Showing the keyboard first makes the field focusable in touch mode so requestFocus can take;
     * unfocusing clears focus and hides the keyboard through the field's window token.
     */
    public void toggleEditTextFocus(EditText editText, boolean focus) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            editText.clearFocus();
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Caps the text at maxLength and tells the user when input was cut.
     */
    public void addTextLengthLimit(EditText editText, int maxLength, String fieldName) {
        // setFilters replaces any filters already on the field, including one set in the layout.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // LengthFilter returns null when the input fits and the kept part otherwise, so
                // the toast shows only when text was cut; e.g. maxLength 10, 8 chars present and 5
                // pasted keeps 2 and toasts once.
                CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                if (result != null) {
                    showToast(fieldName + "最多" + maxLength + "个字");
                }
                return result;
            }
        }});
    }

    /**
     * 拨打电话；不能直接拨出时打开拨号盘
     */
    public void callPhone(Activity activity, String phone) {
        // A null number becomes an empty tel: uri.
        Uri uri = Uri.parse("tel:" + (phone == null ? "" : phone));
        try {
            // ACTION_CALL throws when the call permission is missing or no app handles it; the
            // catch then opens the dialer with the number filled in.
            activity.startActivity(new Intent(Intent.ACTION_CALL, uri));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, uri));
        }
    }

    /**
     * 选择一张图片（系统选择器），复制到缓存目录后把路径交给 callback。
     * isAvatar is accepted as the callers pass it; both kinds take the photo as picked.
     * The activity must be a FragmentActivity: the result comes back through a headless fragment.
     */
    public void openPhotoSelectSingle(Activity activity, IPhotoSelectCallback callback, boolean isAvatar) {
        // onStart fires before the picker opens; onFinish comes later from the fragment once the
        // result or failure is handled.
        callback.onStart();
        PhotoSelectFragment fragment = new PhotoSelectFragment();
        fragment.setCallback(callback);
        ((FragmentActivity) activity).getSupportFragmentManager()
                .beginTransaction()
                .add(fragment, PhotoSelectFragment.TAG)
                .commitAllowingStateLoss();
    }
}
