/*
 * Tests the delete modes of three Mine lists against the stub server: favourites entered by
 * long-press, an agent's shares entered from the toolbar with select-all, and viewing records
 * split into 未看 and 已看 tabs. Each test logs in as a seeded phone, opens the screen through
 * openFromMine and waits for the list to load. It then drives selection and the confirm dialog and
 * checks the lists the server holds. record finds a viewing record by spaceId so its status and
 * feedback can be checked after each step.
 */
package com.cyreto.compass.meike.ui.mine;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.ui.mine.message.FeedBackHouseRecordAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.cyreto.compass.meike.TestSupport.click;
import static com.cyreto.compass.meike.TestSupport.list;
import static com.cyreto.compass.meike.TestSupport.confirm;
import static com.cyreto.compass.meike.TestSupport.freshServer;
import static com.cyreto.compass.meike.TestSupport.lastToast;
import static com.cyreto.compass.meike.TestSupport.logIntoApp;
import static com.cyreto.compass.meike.TestSupport.next;
import static com.cyreto.compass.meike.TestSupport.openFromMine;
import static com.cyreto.compass.meike.TestSupport.row;
import static com.cyreto.compass.meike.TestSupport.settle;
import static com.cyreto.compass.meike.TestSupport.type;
import static com.cyreto.compass.meike.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Favourites, an agent's shares and viewing records with their delete modes.
 */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

    /**
     * findViewById returning null here throws NullPointerException rather than giving false.
     */
    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void favouriteIsDeletedOnlyWhenSelected() throws Exception {
        StubServer server = freshServer();
        logIntoApp("13800000001");
        MineFavAct act = openFromMine("我的收藏", MineFavAct.class);
        View root = act.getWindow().getDecorView();
        waitFor("the favourite", () -> list(root).getAdapter().getItemCount() == 1);

        // A long-press enters delete mode, which shows the llDelete bar.
        row(list(root), 0).performLongClick();
        assertTrue(shown(root, R.id.llDelete));
        // nothing selected: confirming sends nothing
        click(act.findViewById(R.id.tvDelete));
        confirm();
        settle();
        // settle lets any request finish; the single favourite is still stored, so an empty
        // selection sent nothing.
        assertEquals(1, server.favourites("13800000001").size());

        row(list(root), 0).findViewById(R.id.llSelect).performClick();
        click(act.findViewById(R.id.tvDelete));
        confirm();
        waitFor("删除成功", () -> "删除成功".equals(lastToast()));
        assertTrue(server.favourites("13800000001").isEmpty());
        waitFor("the empty list", () -> list(root).getAdapter().getItemCount() == 0);
        // Once the list is empty the delete bar is hidden again.
        assertFalse(shown(root, R.id.llDelete));
    }

    @Test
    public void agentDeletesAllSharesFromToolbarDeleteMode() throws Exception {
        StubServer server = freshServer();
        logIntoApp("13800000002");
        MineShareAct act = openFromMine("我的分享", MineShareAct.class);
        View root = act.getWindow().getDecorView();
        waitFor("the share", () -> list(root).getAdapter().getItemCount() == 1);

        // On this screen the toolbar's right icon enters delete mode.
        act.findViewById(R.id.znzIvNavRight).performClick();
        assertTrue(shown(root, R.id.llDelete));
        click(act.findViewById(R.id.llSelectAll));
        click(act.findViewById(R.id.tvDelete));
        confirm();
        waitFor("删除成功", () -> "删除成功".equals(lastToast()));
        assertTrue(server.shares("13800000002").isEmpty());
    }

    /**
     * A missing record fails the test with a message naming the space, instead of a null further
     * on.
     */
    private static JSONObject record(StubServer server, String spaceId) {
        for (JSONObject r : server.records("13800000002")) {
            if (spaceId.equals(r.getString("spaceId"))) {
                return r;
            }
        }
        throw new AssertionError("no record of space " + spaceId);
    }

    @Test
    public void recordMovesBackToUnseenAndFeedbackMarksItSeen() throws Exception {
        StubServer server = freshServer();
        logIntoApp("13800000002");
        HouseRecordTabAct act = openFromMine("看房记录", HouseRecordTabAct.class);
        // Fragment 0 is used as the 未看 tab and fragment 1 as the 已看 tab.
        View unseen = act.getSupportFragmentManager().getFragments().get(0).getView();
        View seen = act.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor("both tabs", () -> list(unseen).getAdapter().getItemCount() == 1
                && list(seen).getAdapter().getItemCount() == 1);

        // 已看 -> 未看 (space 2)
        row(list(seen), 0).findViewById(R.id.tvRecord).performClick();
        confirm();
        waitFor("the 已看 tab to empty", () -> list(seen).getAdapter().getItemCount() == 0);
        // "0" is the status the server now holds for the moved record.
        assertEquals("0", record(server, "2").getString("status"));

        // feedback on the 未看 record of space 1 moves it to 已看; both tabs reload
        row(list(unseen), 0).findViewById(R.id.tvFeedBack).performClick();
        FeedBackHouseRecordAct feedback = next(FeedBackHouseRecordAct.class);
        View form = feedback.getWindow().getDecorView();
        feedback.findViewById(R.id.tvSubmit).performClick();
        // Empty feedback is refused and the screen stays open.
        waitFor("the empty-text answer", () -> "请输入反馈内容".equals(lastToast()));
        assertFalse(feedback.isFinishing());
        type(form, "请输入看房反馈", "客户满意，想再看一次");
        feedback.findViewById(R.id.tvSubmit).performClick();
        waitFor("反馈成功", () -> "反馈成功".equals(lastToast()));
        assertTrue(feedback.isFinishing());
        assertEquals("1", record(server, "1").getString("status"));
        assertEquals("客户满意，想再看一次", record(server, "1").getString("feedback"));
        // Each tab holds one record again: space 2 now in 未看 and space 1 in 已看.
        waitFor("the reloaded tabs", () -> list(unseen).getAdapter().getItemCount() == 1
                && list(seen).getAdapter().getItemCount() == 1);
    }

    @Test
    public void switchingTabLeavesRecordDeleteMode() throws Exception {
        StubServer server = freshServer();
        logIntoApp("13800000002");
        HouseRecordTabAct act = openFromMine("看房记录", HouseRecordTabAct.class);
        View root = act.getWindow().getDecorView();
        View unseen = act.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor("the 未看 record", () -> list(unseen).getAdapter().getItemCount() == 1);

        row(list(unseen), 0).performLongClick();
        // Delete mode shows the bar and swaps the toolbar icon for its text.
        assertTrue(shown(unseen, R.id.llDelete));
        assertTrue(shown(root, R.id.znzTvNavRight));
        ((TabLayout) act.findViewById(R.id.commonTabLayout)).getTabAt(1).select();
        settle();
        // Selecting another tab ends delete mode and brings back the icon.
        assertFalse(shown(unseen, R.id.llDelete));
        assertTrue(shown(root, R.id.znzIvNavRight));

        // the toolbar enters it again; a confirmed delete removes the selected record
        act.findViewById(R.id.znzIvNavRight).performClick();
        settle();
        row(list(unseen), 0).findViewById(R.id.llSelect).performClick();
        click(unseen.findViewById(R.id.tvDelete));
        confirm();
        waitFor("删除成功", () -> "删除成功".equals(lastToast()));
        // Of the two records, one is left.
        assertEquals(1, server.records("13800000002").size());
        // REFRESH_DELETE_MINE_HOUSERECORD: the toolbar leaves 取消
        assertFalse(shown(unseen, R.id.llDelete));
        assertFalse(shown(root, R.id.znzTvNavRight));
    }
}
