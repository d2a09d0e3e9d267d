/*
 * Drives the city list and the search screen against the seeded server. The first test picks a
 * city and checks that a new home screen recommends only that city's houses. The other tests
 * search by keyword among houses and buildings, sort the found houses by price in both directions,
 * and let a reload fail with the server down. Each step waits on what the screen shows, because
 * answers arrive from background threads.
 */
package com.cyreto.compass.meike.ui.common;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.bean.HouseBean;
import com.cyreto.compass.meike.db.DbManagerCity;
import com.cyreto.compass.meike.ui.TabHomeActivity;
import com.cyreto.compass.meike.ui.home.HomeFrag;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.cyreto.compass.meike.TestSupport.fragment;
import static com.cyreto.compass.meike.TestSupport.freshServer;
import static com.cyreto.compass.meike.TestSupport.launch;
import static com.cyreto.compass.meike.TestSupport.next;
import static com.cyreto.compass.meike.TestSupport.serverDown;
import static com.cyreto.compass.meike.TestSupport.settle;
import static com.cyreto.compass.meike.TestSupport.tap;
import static com.cyreto.compass.meike.TestSupport.texts;
import static com.cyreto.compass.meike.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CityAndSearchTest {

    @Test
    public void pickedCityShowsOnHomeAndItsHousesAreRecommended() {
        freshServer();
        TabHomeActivity act = launch(TabHomeActivity.class);
        // The city list is opened only once the city table has rows, so it has cities to show.
        waitFor("the city table", () -> !DbManagerCity.getInstance(act).queryListFromDB().isEmpty());
        act.findViewById(R.id.llCity).performClick();
        CityListAct cities = next(CityListAct.class);
        // The seeded current city is 深圳, which the list shows as the local city.
        assertEquals("深圳", ((TextView) cities.findViewById(R.id.tvLocalCity)).getText().toString());

        tap(cities.findViewById(R.id.rvCityList), "北京");
        // Picking a city finishes the list and writes the name straight into the waiting home
        // screen.
        assertTrue(cities.isFinishing());
        assertEquals("北京", ((TextView) act.findViewById(R.id.tvCity)).getText().toString());

        // the home tab reads the picked city when it loads its list
        TabHomeActivity again = launch(TabHomeActivity.class);
        // A second home screen is launched to check that the picked city was stored, not just
        // shown.
        RecyclerView list = fragment(again, HomeFrag.class).getView().findViewById(R.id.rvRefresh);
        waitFor("the picked city's houses", () -> texts(list).contains("望京科技大厦1602"));
        // 创新中心A座1201 is a house found for 创新中心 in other tests; its absence shows the list is
        // limited to the picked city.
        assertFalse(texts(list).contains("创新中心A座1201"));
    }

    @Test
    public void searchFindsHousesAndBuildingsByKeywordAndNothingForAnUnknownOne() {
        freshServer();
        TabHomeActivity act = launch(TabHomeActivity.class);
        act.findViewById(R.id.llSearch).performClick();
        SearchCommonAct search = next(SearchCommonAct.class);
        EditText box = search.findViewById(R.id.etSearch);
        View searchButton = search.findViewById(R.id.tvSearch);

        box.setText("创新中心");
        searchButton.performClick();
        RecyclerView[] list = new RecyclerView[1];
        waitFor("the houses found", () -> (list[0] = search.findViewById(R.id.rvRefresh)) != null
                && texts(list[0]).contains("创新中心A座1201"));
        // Three seeded houses match 创新中心.
        assertEquals(3, list[0].getAdapter().getItemCount());

        // the same keyword among the office buildings
        search.findViewById(R.id.rbBuilding).performClick();
        waitFor("the buildings found", () -> texts(list[0]).contains("科技园创新中心"));
        // Switching to buildings reuses the same list view, which now holds the one matching
        // building.
        assertEquals(1, list[0].getAdapter().getItemCount());

        box.setText("火星基地");
        searchButton.performClick();
        // Nothing changes on screen to wait for, so settle gives the empty answers time to arrive
        // before counting.
        settle();
        assertEquals(0, list[0].getAdapter().getItemCount());
        search.findViewById(R.id.rbHouse).performClick();
        settle();
        assertEquals(0, list[0].getAdapter().getItemCount());
    }

    @Test
    public void priceOrderSortsTheFoundHousesOneWayThenTheOther() {
        freshServer();
        launch(TabHomeActivity.class).findViewById(R.id.llSearch).performClick();
        SearchCommonAct search = next(SearchCommonAct.class);
        ((EditText) search.findViewById(R.id.etSearch)).setText("创新中心");
        search.findViewById(R.id.tvSearch).performClick();
        // Before any sort, 创新中心A座1201 is first.
        waitFor("the houses found", () -> first(search).equals("创新中心A座1201"));

        // day prices: B座0803 60, A座1201 120, A座1505 260
        search.findViewById(R.id.llOrder).performClick();
        // The first tap sorts by ascending day price: 60 puts B座0803 first.
        waitFor("the cheapest first", () -> first(search).equals("创新中心B座0803"));
        search.findViewById(R.id.llOrder).performClick();
        // The second tap reverses the order: 260 puts A座1505 first.
        waitFor("the dearest first", () -> first(search).equals("创新中心A座1505"));
    }

    @Test
    public void aReloadThatFailsClosesItsProgress() {
        freshServer();
        // serverDown comes after freshServer so the new event bus is kept while requests go to a
        // port with nothing listening.
        serverDown();
        SearchCommonAct search = launch(SearchCommonAct.class);
        ((EditText) search.findViewById(R.id.etSearch)).setText("创新中心");
        search.findViewById(R.id.tvSearch).performClick();
        // Lets the first failed search finish before the reload.
        settle();
        search.findViewById(R.id.llOrder).performClick();
        // The dialog just opened by the reorder is its progress; it must close once that request
        // fails too.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor("the progress to close", () -> !progress.isShowing());
    }

    /**
     * Returns "" while there is no list, no adapter or no row, so the waitFor conditions can be
     * polled before results arrive.
     */
    private static String first(SearchCommonAct search) {
        RecyclerView list = search.findViewById(R.id.rvRefresh);
        BaseQuickAdapter adapter = list == null ? null : (BaseQuickAdapter) list.getAdapter();
        return adapter == null || adapter.getItemCount() == 0 ? "" : ((HouseBean) adapter.getItem(0)).getSpaceName();
    }
}
