/*
 * Exercises the home tab of TabHomeActivity against a fresh stub server: the banners and
 * recommended houses HomeFrag shows for the stored city, where banner items lead, and how the menu
 * entries respond to logged-out, ordinary and company users. Each test launches the activity and
 * then clicks views, using nextIntent to inspect a started intent and next to reach a started
 * activity. Logins are changed with logIntoApp while the same activity instance stays open, so the
 * menus give different results depending on who is logged in when they are clicked.
 */
package com.cyreto.compass.meike.ui.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.common.Constants;
import com.cyreto.compass.meike.ui.TabHomeActivity;
import com.cyreto.compass.meike.ui.common.BannerDetailAct;
import com.cyreto.compass.meike.ui.home.door.DoorListAct;
import com.cyreto.compass.meike.ui.home.owners.OwnersTabAct;
import com.cyreto.compass.meike.ui.house.HouseDetailAct;
import com.cyreto.compass.meike.ui.login.LoginAct;
import com.cyreto.compass.meike.ui.mine.doorlock.DoorLockAct;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.bgabanner.BGABanner;

import static com.cyreto.compass.meike.TestSupport.fragment;
import static com.cyreto.compass.meike.TestSupport.freshServer;
import static com.cyreto.compass.meike.TestSupport.lastToast;
import static com.cyreto.compass.meike.TestSupport.launch;
import static com.cyreto.compass.meike.TestSupport.logIntoApp;
import static com.cyreto.compass.meike.TestSupport.next;
import static com.cyreto.compass.meike.TestSupport.nextIntent;
import static com.cyreto.compass.meike.TestSupport.texts;
import static com.cyreto.compass.meike.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragTest {

    @Test
    public void homeShowsBannersAndTheStoredCitysHousesAndABannerOpensItsTarget() {
        freshServer();
        // The city is saved before launch, and the later checks depend on it: the header shows 北京,
        // and a house the list holds for another city is asserted absent.
        DataManager.getInstance(RuntimeEnvironment.getApplication()).saveTempData("city_name", "北京");
        TabHomeActivity act = launch(TabHomeActivity.class);
        View home = fragment(act, HomeFrag.class).getView();
        RecyclerView list = home.findViewById(R.id.rvRefresh);
        waitFor("the recommended houses", () -> texts(list).contains("望京科技大厦1602"));
        waitFor("the banners", () -> texts(home).contains("办公室租赁指南"));
        assertTrue(texts(home).contains("北京\n"));
        assertFalse(texts(list).contains("创新中心A座1201"));

        // The BGABanner is the first child of the R.id.banner container; item 0 leads to a house
        // page and item 2 to a web page, as the two clicks below show.
        BGABanner banner = (BGABanner) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        banner.getItemView(0).performClick();
        Intent house = nextIntent();
        assertEquals(HouseDetailAct.class.getName(), house.getComponent().getClassName());
        // The space id travels as a String extra, the same form HouseDetailActTest passes when it
        // launches the page itself.
        assertEquals("1", house.getStringExtra("spaceId"));

        // The banner is moved to item 2 before that item's view is clicked, so the click lands on
        // the page being shown.
        banner.setCurrentItem(2);
        banner.getItemView(2).performClick();
        BannerDetailAct page = next(BannerDetailAct.class);
        assertTrue(texts(page.getWindow().getDecorView()).contains("办公室租赁指南"));
        WebView web = page.findViewById(R.id.webView);
        // The shadow WebView records the last URL it was asked to load, which checks that
        // BannerDetailAct loaded the banner's link and did not only show its title.
        assertEquals("https://www.example.com/guide", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void menusAskForLoginThenOpenTheirScreens() throws Exception {
        freshServer();
        TabHomeActivity act = launch(TabHomeActivity.class);
        // Clicked before any login, menu 5 starts LoginAct; the later menus are clicked only after
        // logIntoApp.
        act.findViewById(R.id.tvMenu5).performClick();
        assertEquals(LoginAct.class.getName(), nextIntent().getComponent().getClassName());

        logIntoApp("13800000001");
        act.findViewById(R.id.tvMenu6).performClick();
        OfficeLeaseAct lease = next(OfficeLeaseAct.class);
        assertTrue(texts(lease.getWindow().getDecorView()).contains("办公租赁"));
        lease.findViewById(R.id.llPhone).performClick();
        // The phone row's intent data is the tel: URI built from Constants.PHONE_NUMBER.
        assertEquals("tel:" + Constants.PHONE_NUMBER, nextIntent().getData().toString());

        act.findViewById(R.id.tvMenu7).performClick();
        next(OwnersTabAct.class);
        act.findViewById(R.id.tvMenu8).performClick();
        // Menu 8 is checked only by its toast.
        assertEquals("该功能暂未开放", lastToast());
    }

    @Test
    public void doorMenuFollowsTheUserType() throws Exception {
        freshServer();
        TabHomeActivity act = launch(TabHomeActivity.class);
        logIntoApp("13800000001");
        act.findViewById(R.id.tvMenu4).performClick();
        assertEquals("普通用户没有权限查看", lastToast());
        // assertNull on nextIntent checks that the ordinary user's click started no screen at all,
        // and did more than show the toast.
        assertNull(nextIntent());

        logIntoApp("13800000002");
        act.findViewById(R.id.tvMenu4).performClick();
        // The second user type is sent to DoorLockAct, not to a door screen.
        assertEquals(DoorLockAct.class.getName(), nextIntent().getComponent().getClassName());

        // the company user has three doors, so the list opens rather than one door
        logIntoApp("13800000003");
        act.findViewById(R.id.tvMenu4).performClick();
        // The one-element array lets the lambda store the intent it saw, because a lambda may
        // capture only effectively final locals; this intent is waited for, where the two earlier
        // ones were read at once after the click.
        Intent[] started = new Intent[1];
        waitFor("the door list", () -> (started[0] = nextIntent()) != null);
        assertEquals(DoorListAct.class.getName(), started[0].getComponent().getClassName());
    }
}
