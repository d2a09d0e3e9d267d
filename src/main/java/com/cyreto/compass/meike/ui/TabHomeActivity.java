/*
 * Hosts the three main tabs: home, houses and mine. Each tab is one fragment created once and
 * switched through FragmentUtil inside flTabContent. Bottom-bar taps and EventBus messages both go
 * through switchTab, which swaps the content and then recolours the tab labels. On load, the
 * activity also downloads the city list and stores it in the local database. It is registered with
 * the event bus from initializeView until onDestroy.
 */
package com.cyreto.compass.meike.ui;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;
import com.cyreto.compass.meike.bean.CityBean;
import com.cyreto.compass.meike.db.DbManagerCity;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.meike.ui.home.HomeFrag;
import com.cyreto.compass.meike.ui.house.HouseTabFrag;
import com.cyreto.compass.meike.ui.mine.MineFrag;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.FragmentUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页Tab：首页、房源、我的，底部栏切换（隐藏/显示）
 */
public class TabHomeActivity extends BaseAppActivity {

    private TextView tvTabHome;
    private TextView tvTabHouse;
    private TextView tvTabMine;

    private FragmentUtil fragmentUtil;
    /**
     * Created once in initializeVariate and reused on every switch, so returning to a tab shows
     * the same fragment instance.
     */
    private HomeFrag homeFrag;
    private HouseTabFrag houseTabFrag;
    private MineFrag mineFrag;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_tab_home};
    }

    @Override
    protected void initializeVariate() {
        fragmentUtil = new FragmentUtil();
        homeFrag = new HomeFrag();
        houseTabFrag = new HouseTabFrag();
        mineFrag = new MineFrag();
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        tvTabHome = bindViewById(R.id.tvTabHome);
        tvTabHouse = bindViewById(R.id.tvTabHouse);
        tvTabMine = bindViewById(R.id.tvTabMine);

        // Only homeFrag is added directly; the other tabs enter the container through
        // switchContent on their first switch.
        getSupportFragmentManager().beginTransaction().add(R.id.flTabContent, homeFrag).commit();
        // Marks homeFrag as the current content. The home tab's click handler compares against
        // mContent, so this must be set before any tap.
        fragmentUtil.mContent = homeFrag;
        selectTab(tvTabHome);

        tvTabHome.setOnClickListener(v -> {
            // A tap on the home tab while home is already showing posts REFRESH_HOME_GOTOP instead
            // of switching. Whatever listens for that flag handles it.
            if (fragmentUtil.mContent == homeFrag) {
                EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_HOME_GOTOP));
            } else {
                switchTab(homeFrag, tvTabHome);
            }
        });
        tvTabHouse.setOnClickListener(v -> switchTab(houseTabFrag, tvTabHouse));
        tvTabMine.setOnClickListener(v -> switchTab(mineFrag, tvTabMine));
        // Subscribes to the GOTO_HOUSE and GOTO_RECOMMEND messages handled in onMessageEvent; the
        // matching unregister is in onDestroy.
        EventManager.register(this);
    }

    @Override
    protected void loadDataFromServer() {
        // 城市列表存入本地数据库，供城市选择页读取
        mModel.requestCityList(new HashMap<>(), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Parses the "data" array of the response into CityBean rows and hands them to
                // DbManagerCity. This runs only in onSuccess, so the database is written only
                // after a successful response.
                DbManagerCity.getInstance(context).addListToDB(JSON.parseArray(responseOriginal.getString("data"), CityBean.class));
            }
        });
    }

    private void switchTab(Fragment to, TextView tab) {
        // Swaps the content first and then recolours the labels, so the colours follow the
        // fragment that was asked for.
        fragmentUtil.switchContent(to, R.id.flTabContent, getSupportFragmentManager());
        selectTab(tab);
    }

    private void selectTab(TextView tab) {
        // Each label is blue if it is the one passed in and gray otherwise. For example, tvTabMine
        // leaves home and house gray and only mine blue.
        tvTabHome.setTextColor(mDataManager.getColor(tab == tvTabHome ? R.color.bg_btn_blue : R.color.text_gray));
        tvTabHouse.setTextColor(mDataManager.getColor(tab == tvTabHouse ? R.color.bg_btn_blue : R.color.text_gray));
        tvTabMine.setTextColor(mDataManager.getColor(tab == tvTabMine ? R.color.bg_btn_blue : R.color.text_gray));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            // Both flags open the houses tab; other flags are ignored here.
            case EventTags.GOTO_HOUSE:
            case EventTags.GOTO_RECOMMEND:
                switchTab(houseTabFrag, tvTabHouse);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered to the activity while it is
        // being torn down.
        EventManager.unregister(this);
        super.onDestroy();
    }
}
