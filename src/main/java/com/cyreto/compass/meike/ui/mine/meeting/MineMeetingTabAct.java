/*
 * Shows booking records as two MineMeetingFrag pages, unhandled and handled, in a tabbed
 * ViewPager. The toolbar's right button toggles a delete mode. Each toggle posts a sticky
 * REFRESH_DELETE carrying "删除" to enter the mode or "取消" to leave it. The pages report a
 * long-press entry and a finished deletion back with their own flags. The delete field tracks the
 * current mode, so the button's look and the next toggle stay in step.
 */
package com.cyreto.compass.meike.ui.mine.meeting;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.ViewPageAdapter;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：预约记录，未处理 / 已处理 两个 MineMeetingFrag；标题栏的删除按钮切换列表的删除模式
 */
public class MineMeetingTabAct extends BaseAppActivity {

    private TabLayout commonTabLayout;
    private ViewPager commonViewPager;

    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * True while delete mode is on; the toolbar click, a long press and a finished deletion all
     * update it.
     */
    private boolean delete = false;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_tab_layout, 1};
    }

    @Override
    protected void initializeVariate() {
        tabNames.add("未处理");
        tabNames.add("已处理");
        // Each page gets its status name as its argument, in the same order as tabNames.
        fragmentList.add(MineMeetingFrag.newInstance("未处理"));
        fragmentList.add(MineMeetingFrag.newInstance("已处理"));
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("预约记录");
        znzToolBar.setNavRightImg(R.mipmap.shanchu);
        znzToolBar.setOnNavRightClickListener(view -> {
            if (delete) {
                znzToolBar.setNavRightImg(R.mipmap.shanchu);
                // The sticky post keeps the last mode in EventBus, so a subscriber that registers
                // later still receives it.
                EventBus.getDefault().postSticky(new EventRefresh<>(EventTags.REFRESH_DELETE, "取消"));
                delete = false;
            } else {
                // In delete mode the right button shows the text "取消" instead of the icon, so the
                // next tap leaves the mode.
                znzToolBar.setNavRightText("取消");
                EventBus.getDefault().postSticky(new EventRefresh<>(EventTags.REFRESH_DELETE, "删除"));
                delete = true;
            }
        });
    }

    @Override
    protected void initializeView() {
        commonTabLayout = bindViewById(R.id.commonTabLayout);
        commonViewPager = bindViewById(R.id.commonViewPager);
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        // The limit equals the page count, so both fragments stay alive and both receive the
        // delete-mode events.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        commonTabLayout.setupWithViewPager(commonViewPager);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            // 长按列表进入了删除模式
            case EventTags.REFRESH_DELETE_LONG_CLICK:
                // A long press in a list enters delete mode without the toolbar button, so the
                // button and the flag are updated here to match.
                znzToolBar.setNavRightText("取消");
                delete = true;
                break;
            // 删除完成，列表已退出删除模式
            case EventTags.REFRESH_DELETE_SUCCESS:
                // Restores the delete icon and clears the flag, so the next tap enters delete mode
                // again.
                znzToolBar.setNavRightImg(R.mipmap.shanchu);
                delete = false;
                break;
        }
    }
}
