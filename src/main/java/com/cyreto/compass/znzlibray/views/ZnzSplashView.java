package com.cyreto.compass.znzlibray.views;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.views.imageloder.GlideApp;

/**
 * Full-screen start picture laid over an activity for some seconds, with a skip button. Shows
 * the picture saved by {@link #updateSplashData} (temp data "SPLASH_IMG_URL"), or the default
 * picture while there is none or it can't be loaded.
 */
public class ZnzSplashView {

    private static final String SPLASH_IMG_URL = "SPLASH_IMG_URL";
    private static final String SPLASH_ACT_URL = "SPLASH_ACT_URL";

    public interface OnSplashViewActionListener {
        void onSplashImageClick(String actionUrl);

        /**
         * @param initiativeDismiss true when the user skipped, false when the time ran out
         */
        void onSplashViewDismiss(boolean initiativeDismiss);
    }

    private final View splashView;
    private final TextView tvSkip;
    private final OnSplashViewActionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int secondsLeft;
    private boolean dismissed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                dismiss(false);
            } else {
                handler.postDelayed(this, 1000);
                showSecondsLeft();
            }
        }
    };

    private ZnzSplashView(Activity activity, int seconds, int defaultImageRes, OnSplashViewActionListener listener) {
        this.listener = listener;
        this.secondsLeft = seconds;
        DataManager dataManager = DataManager.getInstance(activity);
        splashView = LayoutInflater.from(activity).inflate(R.layout.znz_splash_view, null);
        ImageView ivSplash = splashView.findViewById(R.id.znzIvSplash);
        tvSkip = splashView.findViewById(R.id.znzTvSplashSkip);
        String imgUrl = dataManager.readTempData(SPLASH_IMG_URL);
        if (TextUtils.isEmpty(imgUrl)) {
            ivSplash.setImageResource(defaultImageRes);
        } else {
            GlideApp.with(activity).load(imgUrl).placeholder(defaultImageRes).error(defaultImageRes)
                    .centerCrop().into(ivSplash);
        }
        final String actionUrl = dataManager.readTempData(SPLASH_ACT_URL);
        ivSplash.setOnClickListener(v -> listener.onSplashImageClick(actionUrl));
        tvSkip.setOnClickListener(v -> dismiss(true));
        showSecondsLeft();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(splashView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.postDelayed(tick, 1000);
    }

    private void showSecondsLeft() {
        tvSkip.setText("跳过 " + secondsLeft);
    }

    private void dismiss(boolean initiativeDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        handler.removeCallbacks(tick);
        ((ViewGroup) splashView.getParent()).removeView(splashView);
        listener.onSplashViewDismiss(initiativeDismiss);
    }

    /**
     * Shows the start picture over the activity for {@code seconds} seconds, then removes it and
     * calls {@code listener.onSplashViewDismiss(false)} (skip: {@code true}).
     */
    public static void showSplashView(Activity activity, int seconds, int defaultImageRes,
                                      OnSplashViewActionListener listener) {
        new ZnzSplashView(activity, seconds, defaultImageRes, listener);
    }

    /**
     * Saves the start picture's url (shown from the next showSplashView on) and its action url.
     */
    public static void updateSplashData(Activity activity, String imgUrl, String actionUrl) {
        DataManager dataManager = DataManager.getInstance(activity);
        dataManager.saveTempData(SPLASH_IMG_URL, imgUrl);
        dataManager.saveTempData(SPLASH_ACT_URL, actionUrl);
    }

    /**
     * Saves the url handed to onSplashImageClick.
     */
    public static void updateSplashActUrl(Activity activity, String actionUrl) {
        DataManager.getInstance(activity).saveTempData(SPLASH_ACT_URL, actionUrl);
    }
}
