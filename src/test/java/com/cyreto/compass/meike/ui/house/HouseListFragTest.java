/*
 * Robolectric tests drive the house tab of TabHomeActivity against a freshly seeded stub server.
 * They check price ordering, the area, filter and metro pop-ups, a reload that fails, and the path
 * from an office project into its houses, buildings and full lists. houseTab opens the tab and
 * waits until names reports at least one row. names gets the list through shownList, which finds
 * the first visible rvRefresh, and joins each row's name text with spaces. pop idles the main
 * looper so the pop-up opened by the previous click exists before one of its texts is tapped.
 */
package com.cyreto.compass.meike.ui.house;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.ui.TabHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.cyreto.compass.meike.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The house tab (area, filter and price-order pop-ups), office-building projects and their full
 * lists.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseListFragTest {

    /** The house tab, once its list has loaded. */
    private static View houseTab() {
        // The server is set up before the activity starts, so the tab's first load reads the
        // seeded data.
        freshServer();
        TabHomeActivity home = launch(TabHomeActivity.class);
        home.findViewById(R.id.tvTabHouse).performClick();
        waitFor("the house tab", () -> fragment(home, HouseTabFrag.class).isVisible());
        View tab = fragment(home, HouseTabFrag.class).getView();
        // A non-empty names string means rows with names are bound; without this wait the tests
        // could compare against an empty list.
        waitFor("the houses", () -> names(tab).length() > 0);
        return tab;
    }

    /** The names the shown list of a screen has, in order. */
    private static String names(View screen) {
        RecyclerView list = shownList(screen);
        StringBuilder out = new StringBuilder();
        // With no visible list, nothing is added and the result is "", which houseTab's wait
        // treats as not loaded yet; the item count is read again on each pass.
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // The space name is preferred when a row has both ids; a row with neither adds
            // nothing.
            TextView name = row.findViewById(R.id.tvSpaceName) != null ? row.findViewById(R.id.tvSpaceName) : row.findViewById(R.id.tvName);
            if (name != null) {
                out.append(name.getText()).append(' ');
            }
        }
        // trim drops the trailing space, so equals can match "A B" exactly and split(" ") gives
        // one part per row, e.g. 8 rows give 8 parts.
        return out.toString().trim();
    }

    /**
     * Depth-first search returning the first shown view with id rvRefresh; a hidden view cuts off
     * its whole subtree, so lists on hidden pages or tabs are skipped.
     */
    private static RecyclerView shownList(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == R.id.rvRefresh) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a text of the pop-up on screen. */
    private static void pop(String text) {
        // Idling runs the posted work from the click, so getLatestPopupWindow returns this pop-up
        // and not an earlier one.
        shadowOf(Looper.getMainLooper()).idle();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    @Test
    public void filtersNarrowTheListAndTheOrderFollowsThePrice() {
        View tab = houseTab();
        // The first click on llOrder sorts by ascending day price and the second by descending, as
        // the two startsWith checks show.
        tab.findViewById(R.id.llOrder).performClick();
        waitFor("ascending day prices", () -> names(tab).startsWith("创新中心B座0803 国贸共享办公工位 创新中心A座1201"));
        tab.findViewById(R.id.llOrder).performClick();
        waitFor("descending day prices", () -> names(tab).startsWith("陆家嘴金融中心3001 商务广场1号楼2208"));

        tab.findViewById(R.id.llArea).performClick();
        pop("福田区");
        waitFor("the region", () -> names(tab).equals("商务广场1号楼2208 商务广场1号楼0910"));

        // a month range is sent as a month range, with the area range
        tab.findViewById(R.id.llFilter).performClick();
        pop("50-100㎡");
        pop("月租");
        pop("3000-8000元");
        pop("确定");
        waitFor("the filter", () -> names(tab).equals("商务广场1号楼0910"));

        // "不限" drops a choice again; the pop-up opens on day prices, so the month range goes too
        tab.findViewById(R.id.llFilter).performClick();
        pop("不限");
        pop("确定");
        waitFor("no area range", () -> names(tab).equals("商务广场1号楼2208 商务广场1号楼0910"));
        tab.findViewById(R.id.llArea).performClick();
        pop("不限");
        // With the region cleared, all 8 seeded spaces show again.
        waitFor("no region", () -> names(tab).split(" ").length == 8);

        // a metro line matches only itself: "4号线" leaves out the "14号线" space
        tab.findViewById(R.id.llArea).performClick();
        pop("地铁");
        pop("4号线");
        waitFor("the metro", () -> names(tab).equals("商务广场1号楼2208 商务广场1号楼0910"));
    }

    @Test
    public void aReloadThatFailsClosesItsProgress() {
        freshServer();
        // With the server down, the reload started by the order click fails; the test checks that
        // its progress dialog still closes.
        serverDown();
        TabHomeActivity home = launch(TabHomeActivity.class);
        home.findViewById(R.id.tvTabHouse).performClick();
        waitFor("the house tab", () -> fragment(home, HouseTabFrag.class).isVisible());
        fragment(home, HouseTabFrag.class).getView().findViewById(R.id.llOrder).performClick();
        // The dialog is captured right after the click so the wait below checks this same
        // instance.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor("the progress to close", () -> !progress.isShowing());
    }

    @Test
    public void aProjectOpensWithItsHousesAndBuildings() {
        View tab = houseTab();
        tab.findViewById(R.id.llHouse).performClick();
        pop("写字楼");
        waitFor("the projects", () -> names(tab).equals("科技园创新中心 福田中心商务广场 望京科技大厦"));
        // The first project row opens OfficeBuildingDetailTabAct for 科技园创新中心.
        row(shownList(tab), 0).performClick();

        OfficeBuildingDetailTabAct project = next(OfficeBuildingDetailTabAct.class);
        waitFor("the project", () -> texts(project.findViewById(R.id.tvName)).contains("科技园创新中心"));
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) project.findViewById(R.id.commonViewPager)).getAdapter();
        // Pager page 0 holds the project's houses and page 1 its buildings; each is read through
        // names once it has loaded.
        View houses = tabs.getItem(0).getView();
        waitFor("its houses", () -> names(houses).equals("创新中心A座1201 创新中心A座1505 创新中心B座0803"));
        View buildings = tabs.getItem(1).getView();
        waitFor("its buildings", () -> names(buildings).equals("创新中心A座 创新中心B座"));

        tap(houses, "查看更多");
        HouseListAct allHouses = next(HouseListAct.class);
        waitFor("all its houses", () -> names(allHouses.getWindow().getDecorView()).split(" ").length == 3);

        tap(buildings, "查看更多");
        OfficeListAct allBuildings = next(OfficeListAct.class);
        View list = allBuildings.getWindow().getDecorView();
        waitFor("all its buildings", () -> names(list).equals("创新中心A座 创新中心B座"));
        // Row 1 is 创新中心B座; its detail screen must carry the "from" extra checked below.
        row(allBuildings.findViewById(R.id.rvRefresh), 1).performClick();
        OfficeBuildingDetailTabAct building = next(OfficeBuildingDetailTabAct.class);
        waitFor("the building", () -> texts(building.findViewById(R.id.tvName)).contains("创新中心B座"));
        assertEquals("写字楼详情-写字楼", building.getIntent().getStringExtra("from"));
    }
}
