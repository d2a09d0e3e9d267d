package com.cyreto.compass.meike.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;

import com.cyreto.compass.meike.bean.UserBean;
import com.cyreto.compass.meike.common.Constants;
import com.cyreto.compass.meike.ui.login.LoginAct;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.utils.StringUtil;

/**
 * The logged-in user's data in temp data, and small app-wide helpers.
 */
public class AppUtils {

    private static final String USER_TYPE = "userType";

    private DataManager mDataManager;

    private AppUtils(Context context) {
        mDataManager = DataManager.getInstance(context);
    }

    public static AppUtils getInstance(Context context) {
        return new AppUtils(context);
    }

    /**
     * Writes the user's fields under the keys the screens read. The browse city (city_name) is
     * not touched; the user's work city goes to WORK_CITY_NAME.
     */
    public void saveUserData(UserBean bean) {
        mDataManager.saveTempData(Constants.User.USERID, StringUtil.isBlank(bean.getUserId()) ? bean.getId() : bean.getUserId());
        mDataManager.saveTempData(Constants.User.PHONE, bean.getPhone());
        mDataManager.saveTempData(Constants.User.NICKNAME, bean.getNickName());
        mDataManager.saveTempData(Constants.User.HEADURL, bean.getHeadUrl());
        mDataManager.saveTempData(Constants.User.SEX, bean.getSex());
        mDataManager.saveTempData(Constants.User.USER_BIRTHDAY, bean.getBirthday());
        mDataManager.saveTempData(Constants.User.OCCUPATION, bean.getOccupation());
        mDataManager.saveTempData(Constants.User.USER_COMPANY_NAME, bean.getCompanyName());
        mDataManager.saveTempData(Constants.User.WORK_CITY_NAME, bean.getCityName());
        mDataManager.saveTempData(Constants.User.STATION, bean.getStation());
        mDataManager.saveTempData(USER_TYPE, bean.getUserType());
        mDataManager.saveTempData(Constants.User.AGENTSTATUS, bean.getAgentStatus());
        mDataManager.saveTempData(Constants.User.COMPANYAUTHENTICATIONSTATUS, bean.getCompanyAuthenticationStatus());
    }

    /**
     * "1" ordinary user, "2" agent, "3" company user; "" when no user was saved.
     */
    public String getUserType() {
        String type = mDataManager.readTempData(USER_TYPE);
        return type == null ? "" : type;
    }

    public boolean isAgent() {
        return "2".equals(getUserType()) || "2".equals(mDataManager.readTempData(Constants.User.AGENTSTATUS));
    }

    public boolean isCompanyUser() {
        return "3".equals(getUserType()) || "2".equals(mDataManager.readTempData(Constants.User.COMPANYAUTHENTICATIONSTATUS));
    }

    public void goLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginAct.class));
    }

    /**
     * Draws the selected-tab indicator `dp` wide, centred under the tab; the tabs keep their width.
     */
    public static void setIndicatorWidth(TabLayout tabLayout, int dp) {
        final int width = (int) (dp * tabLayout.getResources().getDisplayMetrics().density);
        GradientDrawable indicator = new GradientDrawable() {
            @Override
            public void setBounds(int left, int top, int right, int bottom) {
                int center = (left + right) / 2;
                super.setBounds(center - width / 2, top, center + width / 2, bottom);
            }
        };
        // The tab layout tints it with its indicator colour and takes its height from the drawable.
        indicator.setColor(Color.BLACK);
        indicator.setSize(width, (int) (2 * tabLayout.getResources().getDisplayMetrics().density));
        tabLayout.setSelectedTabIndicator(indicator);
    }
}
