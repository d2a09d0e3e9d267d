/*
 * Shows the change-phone screen as two tabs, one for verifying by code and one for verifying by
 * password, each backed by its own fragment. initializeVariate fills the tab titles and the
 * fragments in matching order. initializeView hands both lists to a ViewPageAdapter and links the
 * TabLayout to the ViewPager, so both lists must be filled before the adapter is built.
 */
package com.cyreto.compass.meike.ui.setting;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.ViewPageAdapter;
import com.cyreto.compass.meike.base.BaseAppActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 更换手机号：验证码验证、密码验证两个标签
 */
public class ChangePhoneTabAct extends BaseAppActivity {
    private TabLayout commonTabLayout;
    private ViewPager commonViewPager;

    /**
     * Pairs with fragmentList by index: title i labels fragment i, so any new tab must be added to
     * both lists at the same position.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_tab_layout, 1};
    }

    @Override
    protected void initializeVariate() {
        tabNames.add("验证码验证");
        tabNames.add("密码验证");
        fragmentList.add(new ChangePhoneByCodeFrag());
        fragmentList.add(new ChangePhoneByPwdFrag());
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("更换手机号");
    }

    @Override
    protected void initializeView() {
        commonTabLayout = bindViewById(R.id.commonTabLayout);
        commonViewPager = bindViewById(R.id.commonViewPager);
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        // Creates the tabs from the adapter that was set on the pager just above, using its
        // titles.
        commonTabLayout.setupWithViewPager(commonViewPager);
    }

    @Override
    protected void loadDataFromServer() {

    }
}
