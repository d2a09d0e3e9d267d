/*
 * Hosts two record list fragments, for unviewed and viewed records, in a pager with custom tab
 * views. It owns the toolbar's right button, which toggles delete mode by broadcasting
 * REFRESH_DELETE with "删除" or "取消" to both fragments. The delete flag is shared by the toolbar
 * click, tab switching and the event handler, so the button's icon or text matches the fragments'
 * mode. Events from the fragments switch the button on or off, enter delete mode after a long
 * press, and leave it after a delete.
 */
package com.cyreto.compass.meike.ui.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.ViewPageAdapter;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.common.Constants;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.meike.utils.AppUtils;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseRecordTabAct extends BaseAppActivity {
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;

    /**
     * tabNames and fragmentList are parallel: index i holds the title for fragment i. Both must be
     * filled before initializeView builds the adapter.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPageAdapter viewPageAdapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_tab_layout, 1};
    }

    @Override
    protected void initializeVariate() {
        tabNames.add("未看");
        tabNames.add("已看");
        // These labels are also the fragment's filter keys, so they must match the strings in its
        // status switch exactly.
        fragmentList.add(HouseRecordListFrag.newInstance("未看"));
        fragmentList.add(HouseRecordListFrag.newInstance("已看"));
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("看房记录");
    }

    @Override
    protected void initializeView() {
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList);
        commonViewPager.setAdapter(viewPageAdapter);
        commonTabLayout.setupWithViewPager(commonViewPager);
        // With the limit equal to the page count, both fragments stay alive. Both therefore
        // receive the REFRESH_DELETE broadcasts and keep their loaded lists.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        commonTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // leave delete mode when switching tabs
                if (delete) {
                    znzToolBar.setNavRightImg(R.mipmap.shanchu);
                    // The "取消" broadcast makes both fragments hide their delete bars and clear
                    // their delete flags.
                    EventBus.getDefault().postSticky(new EventRefresh<>(EventTags.REFRESH_DELETE, "取消"));
                    delete = false;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Posting defers the indicator resize until the current layout work is done and the tab
        // strip has its size.
        commonTabLayout.post(new Runnable() {
            @Override
            public void run() {
                AppUtils.setIndicatorWidth(commonTabLayout, Constants.TAB_IN_WIDHT);
            }
        });
        // This runs after setupWithViewPager so the tabs exist. Each default tab view is replaced
        // with the adapter's custom view.
        for (int i = 0; i < commonTabLayout.getTabCount(); i++) {
            View tabView = viewPageAdapter.getTabView(context, i);
            TabLayout.Tab tab = commonTabLayout.getTabAt(i);
            tab.setCustomView(tabView);
        }
        // The selection listener has not fired for the starting tab, so its title color and hidden
        // count are set by hand here.
        View v = commonTabLayout.getTabAt(0).getCustomView();
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setTextColor(getResources().getColor(R.color.blue));
        TextView tvCount = v.findViewById(R.id.tvCount);
        mDataManager.setViewVisibility(tvCount, false);
        // A second listener that only recolors titles: blue when selected, gray when left. It runs
        // alongside the delete-mode listener above.
        commonTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvTitle = commonTabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tvTitle);
                tvTitle.setTextColor(getResources().getColor(R.color.blue));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTitle = commonTabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tvTitle);
                tvTitle.setTextColor(getResources().getColor(R.color.text_gray));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    /**
     * True while the fragments are in delete mode. A long-click event or the toolbar toggle sets
     * it. A tab switch, the toolbar toggle or a successful delete clears it.
     */
    private boolean delete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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
            case EventTags.REFRESH_DELETE_HOUSERECORD_LONG_CLICK:
                znzToolBar.setNavRightText("取消");
                delete = true;
                break;
            case EventTags.REFRESH_DELETE_MINE_HOUSERECORD:
                znzToolBar.setNavRightImg(R.mipmap.shanchu);
                delete = false;
                break;
            // Both fragments post REFRESH_RECORDLIST_NODATA or REFRESH_RECORDLIST after every load, so
            // the fragment that finishes loading last decides whether the button shows.
            case EventTags.REFRESH_RECORDLIST_NODATA:
                // Hiding the button leaves the delete flag unchanged.
                znzToolBar.setNavRightGone();
                break;
            case EventTags.REFRESH_RECORDLIST:
                znzToolBar.setNavRightImg(R.mipmap.shanchu);
                // toggle delete mode in the list fragments
                znzToolBar.setOnNavRightClickListener(view -> {
                    if (delete) {
                        znzToolBar.setNavRightImg(R.mipmap.shanchu);
                        EventBus.getDefault().postSticky(new EventRefresh<>(EventTags.REFRESH_DELETE, "取消"));
                        delete = false;
                    } else {
                        znzToolBar.setNavRightText("取消");
                        EventBus.getDefault().postSticky(new EventRefresh<>(EventTags.REFRESH_DELETE, "删除"));
                        delete = true;
                    }
                });
                break;
        }
    }
}
