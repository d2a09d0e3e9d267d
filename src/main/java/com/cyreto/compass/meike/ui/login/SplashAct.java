/*
 * Start screen that chooses the first destination. On the first launch it goes to WelcomeAct and
 * records that fact; later launches fetch the splash picture list. When the list has pictures, the
 * splash view is shown and its dismissal continues to TabHomeActivity. An empty list, a failed
 * request or no network skips the splash. gotoApp holds the shared routing rule.
 */
package com.cyreto.compass.meike.ui.login;

import android.view.WindowManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.bean.SplashPicBean;
import com.cyreto.compass.meike.common.Constants;
import com.cyreto.compass.meike.ui.TabHomeActivity;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.network_status.NetUtils;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.ZnzSplashView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashAct extends BaseAppActivity {
    /**
     * Read only by the dismiss callback; while it is false, as it starts, dismissal moves on into
     * the app.
     */
    private boolean isClickImg = false;
    private boolean isNoSplash = false;

    @Override
    protected int[] getLayoutResource() {
        // Fullscreen is requested while the layout is chosen, so the splash covers the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return new int[]{R.layout.act_splash};
    }

    @Override
    protected void initializeVariate() {
        // Without network the screen leaves at once through gotoApp. loadDataFromServer may still
        // issue its request, which is why onFail checks isFinishing.
        if (!NetUtils.isNetworkAvailable(context)) {
            mDataManager.showToast(R.string.NoSignalException);
            gotoApp();
        }
    }

    @Override
    protected void initializeNavigation() {
        setSwipeBackEnable(false);
    }

    @Override
    protected void initializeView() {

    }

    private List<SplashPicBean> splashPicBeanList = new ArrayList<>();
    private String splashPicUrl = "";
    @Override
    protected void loadDataFromServer() {
        // The "is_app_opend" flag is set before going to WelcomeAct, so only the very first launch
        // skips the picture request.
        if (!mDataManager.readBooleanTempData("is_app_opend")) {
            mDataManager.saveBooleanTempData("is_app_opend", true);
            gotoActivity(WelcomeAct.class);
            finish();
        } else {
            Map<String, String> params = new HashMap<>();
            mModel.requestStartPic(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    splashPicBeanList.clear();
                    // The "data" member is parsed as an array of SplashPicBean, replacing any
                    // earlier contents.
                    splashPicBeanList.addAll(JSONArray.parseArray(responseOriginal.getString("data"), SplashPicBean.class));

                    if (!splashPicBeanList.isEmpty()) {
                        // Every entry is scanned and the last "1080x1920" one with a non-blank
                        // origin wins; if none match, splashPicUrl keeps its initial "".
                        for (int i = 0; i < splashPicBeanList.size(); i++) {
                            if (splashPicBeanList.get(i).getSize().equals("1080x1920")) {
                                if (splashPicBeanList.get(i).getPicture() != null&&!StringUtil.isBlank(splashPicBeanList.get(i).getPicture().getOrigin())) {//手机1080x1920高清
                                    splashPicUrl = splashPicBeanList.get(i).getPicture().getOrigin();
                                }
                            }
                        }
                        // The splash data is refreshed only when the URL differs from the stored
                        // one. If the stored URL is "a" and the new one is "a", the update and the
                        // save are both skipped.
                        if (!splashPicUrl.equals(mDataManager.readTempData(Constants.AppInfo.SPLASH_IMG_URL))) {
                            ZnzSplashView.updateSplashData(activity, splashPicUrl, "1");
                            mDataManager.saveTempData(Constants.AppInfo.SPLASH_IMG_URL, splashPicUrl);
                        }
                        ZnzSplashView.updateSplashActUrl(activity, "1");
                        showSplashView();
                    }else {
                        // No pictures means no splash, so routing happens immediately.
                        gotoApp();
                    }

                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    // Offline, initializeVariate has already left this screen.
                    if (!isFinishing()) {
                        gotoApp();
                    }
                }
            });

        }
    }

    private void gotoApp() {
        // gotoApp repeats the first-launch check, so the offline path on a first launch still
        // reaches WelcomeAct and sets the flag.
        if (!mDataManager.readBooleanTempData("is_app_opend")) {
            mDataManager.saveBooleanTempData("is_app_opend", true);
            gotoActivity(WelcomeAct.class);
            finish();
        } else {
            gotoActivity(TabHomeActivity.class);
            finish();
        }

    }

    /**
     * 启动页
     */
    private void showSplashView() {
        // Image clicks do nothing; only dismissal drives navigation.
        ZnzSplashView.showSplashView(this, 3, R.mipmap.splash, new ZnzSplashView.OnSplashViewActionListener() {

            @Override
            public void onSplashImageClick(String actionUrl) {
            }

            @Override
            public void onSplashViewDismiss(boolean initiativeDismiss) {
                if (!isClickImg) {
                    gotoApp();
                }

            }
        });
    }


}
