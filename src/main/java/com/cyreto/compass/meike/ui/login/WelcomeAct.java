/*
 * Welcome page: a tap on tvEnter opens TabHomeActivity and closes this screen.
 */
package com.cyreto.compass.meike.ui.login;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.ui.TabHomeActivity;

/**
 * 引导页：首次启动时显示，点击进入首页
 */
public class WelcomeAct extends BaseAppActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_welcome};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        bindViewById(R.id.tvEnter).setOnClickListener(v -> {
            gotoActivity(TabHomeActivity.class);
            // Finishing here keeps the welcome page out of the back stack, so Back from the home
            // tabs does not return to it.
            finish();
        });
    }

    @Override
    protected void loadDataFromServer() {
    }
}
