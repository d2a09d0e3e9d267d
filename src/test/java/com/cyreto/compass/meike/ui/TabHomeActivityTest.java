/*
 * Launches the home screen against a freshly seeded server and walks the bottom bar from house to
 * mine and back to home. After each click it waits until exactly one tab fragment is visible and
 * it is the expected one. For the house and mine tabs it also checks for a known text in the
 * fragment's view. It ends by tapping the home screen's first menu entry, which also switches to
 * the house tab.
 */
package com.cyreto.compass.meike.ui;

import android.support.v4.app.Fragment;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.ui.home.HomeFrag;
import com.cyreto.compass.meike.ui.house.HouseTabFrag;
import com.cyreto.compass.meike.ui.mine.MineFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.cyreto.compass.meike.TestSupport.freshServer;
import static com.cyreto.compass.meike.TestSupport.launch;
import static com.cyreto.compass.meike.TestSupport.texts;
import static com.cyreto.compass.meike.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TabHomeActivityTest {

    /** The tab fragment shown (null when none); fails when several are. */
    private static Fragment shown(TabHomeActivity act) {
        // The assertEquals makes the helper fail as soon as a second visible fragment turns up, so
        // two tabs showing at once is caught.
        Fragment shown = null;
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void bottomBarShowsEachTab() {
        freshServer();
        TabHomeActivity act = launch(TabHomeActivity.class);
        // Right after launch the home tab is already shown, so this check needs no wait.
        assertTrue(shown(act) instanceof HomeFrag);

        act.findViewById(R.id.tvTabHouse).performClick();
        // The switch is polled with waitFor rather than checked at once, since the fragment only
        // becomes visible after the looper runs.
        waitFor("the house tab", () -> shown(act) instanceof HouseTabFrag);
        assertTrue(texts(shown(act).getView()).contains("房源"));

        act.findViewById(R.id.tvTabMine).performClick();
        waitFor("the mine tab", () -> shown(act) instanceof MineFrag);
        assertTrue(texts(shown(act).getView()).contains("我的收藏"));

        act.findViewById(R.id.tvTabHome).performClick();
        waitFor("the home tab", () -> shown(act) instanceof HomeFrag);

        // the home menu 房源 goes to the house tab
        act.findViewById(R.id.tvMenu1).performClick();
        // Goes through the same check as a bottom-bar click, so the menu and the tab land on the
        // same fragment.
        waitFor("the house tab", () -> shown(act) instanceof HouseTabFrag);
    }
}
