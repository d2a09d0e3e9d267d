/*
 * Covers the agent's leave-message records, the message list filtered by read state, and the
 * system announcements, with each test starting from a fresh server and a login. Records open to
 * their house card and are deleted through a long press, a selection and a confirmed delete.
 * Messages are filtered with the read-state pop-up, and opening an unread one marks it read on the
 * server. Announcements lose their red dot once opened and can be deleted from their own row.
 * Deletes and read marks are checked both on the server and in the reloaded list.
 */
package com.cyreto.compass.meike.ui.mine.message;

import android.view.View;

import com.cyreto.compass.meike.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static com.cyreto.compass.meike.TestSupport.click;
import static com.cyreto.compass.meike.TestSupport.appointment;
import static com.cyreto.compass.meike.TestSupport.list;
import static com.cyreto.compass.meike.TestSupport.confirm;
import static com.cyreto.compass.meike.TestSupport.freshServer;
import static com.cyreto.compass.meike.TestSupport.lastToast;
import static com.cyreto.compass.meike.TestSupport.logIntoApp;
import static com.cyreto.compass.meike.TestSupport.next;
import static com.cyreto.compass.meike.TestSupport.nextIntent;
import static com.cyreto.compass.meike.TestSupport.pressAndHold;
import static com.cyreto.compass.meike.TestSupport.openFromMine;
import static com.cyreto.compass.meike.TestSupport.row;
import static com.cyreto.compass.meike.TestSupport.tap;
import static com.cyreto.compass.meike.TestSupport.texts;
import static com.cyreto.compass.meike.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Leave-message records, messages by read state and system messages (MessageAct).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListsTest {

    /** Opens the read-state pop-up of the message list and picks this state. */
    private static void readState(NoteAct act, String state) {
        click(act.findViewById(R.id.llIsRead));
        // The pop-up is found as the application's latest popup window, so this must run right
        // after the click that opens it.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The tap needs the state label to be there, so the wait holds until the pop-up content
        // shows it.
        waitFor("the read-state pop-up", () -> texts(pop).contains(state));
        tap(pop, state);
    }

    @Test
    public void agentOpensAndDeletesLeaveMessageRecord() throws Exception {
        StubServer server = freshServer();
        logIntoApp("13800000002");
        NoteHistoryAct act = openFromMine("留言记录", NoteHistoryAct.class);
        View root = act.getWindow().getDecorView();
        // The seeded data gives this agent exactly two records.
        waitFor("the records", () -> list(root).getAdapter().getItemCount() == 2);

        row(list(root), 0).performClick();
        // The row click must open the detail screen, whose card carries both the house address and
        // the message text.
        NoteDetailAct detail = next(NoteDetailAct.class);
        View card = detail.getWindow().getDecorView();
        waitFor("the house card", () -> texts(card).contains("创新中心A座1201"));
        assertTrue(texts(card).contains("想周末看一下房子"));
        // a space without images still gets its card
        row(list(root), 1).performClick();
        View other = next(NoteDetailAct.class).getWindow().getDecorView();
        waitFor("the other house card", () -> texts(other).contains("商务广场1号楼2208"));

        // the long press only starts deleting; lifting the finger opens nothing
        pressAndHold(row(list(root), 0));
        // No started intent after the press and hold shows that the row's click did not fire when
        // the finger lifted.
        assertNull(nextIntent());
        row(list(root), 0).findViewById(R.id.llSelect).performClick();
        click(act.findViewById(R.id.tvDelete));
        confirm();
        waitFor("删除成功", () -> "删除成功".equals(lastToast()));
        // The deleted record is appointment 1 on the server, and the list then reloads down to one
        // row.
        assertTrue(appointment(server, "1").getBooleanValue("deleted"));
        waitFor("one record left", () -> list(root).getAdapter().getItemCount() == 1);
    }

    @Test
    public void openingUnreadMessageMarksItRead() throws Exception {
        StubServer server = freshServer();
        logIntoApp("13800000002");
        MessageAct messages = openFromMine("消息", MessageAct.class);
        // The message list is reached through the llNote entry of the message screen, not straight
        // from the mine page.
        messages.findViewById(R.id.llNote).performClick();
        NoteAct act = next(NoteAct.class);
        View root = act.getWindow().getDecorView();
        // The two seeded messages are one read and one unread, so each filter below leaves exactly
        // one row.
        waitFor("the messages", () -> list(root).getAdapter().getItemCount() == 2);

        // the read one is about a space without images: its card still fills
        readState(act, "已读");
        waitFor("the read one", () -> list(root).getAdapter().getItemCount() == 1);
        row(list(root), 0).findViewById(R.id.llContainer).performClick();
        View card = next(NoteDetailAct.class).getWindow().getDecorView();
        waitFor("its house card", () -> texts(card).contains("商务广场1号楼2208"));

        readState(act, "未读");
        waitFor("the unread one", () -> list(root).getAdapter().getItemCount() == 1);

        // Opening the only unread message, appointment 1, sends the read mark, which turns its
        // server status to "1".
        row(list(root), 0).findViewById(R.id.llContainer).performClick();
        next(NoteDetailAct.class);
        waitFor("the read mark", () -> "1".equals(appointment(server, "1").getString("status")));
        // REFRESH_MINE_APPOINT_STATUS reloads the list, which keeps its 未读 filter
        waitFor("no unread left", () -> list(root).getAdapter().getItemCount() == 0);
    }

    @Test
    public void systemMessageIsMarkedReadAndDeleted() throws Exception {
        freshServer();
        // This test logs in as 13800000001, whose seed has three announcements.
        logIntoApp("13800000001");
        MessageAct act = openFromMine("消息", MessageAct.class);
        View root = act.getWindow().getDecorView();
        waitFor("the announcements", () -> list(root).getAdapter().getItemCount() == 3);
        // The first announcement starts unread, which its visible red point shows.
        assertEquals(View.VISIBLE, row(list(root), 0).findViewById(R.id.ivRedPoint).getVisibility());

        row(list(root), 0).findViewById(R.id.llContainer).performClick();
        // 已读 clears the list and loads it again: the wait holds until the reloaded first row is there
        waitFor("the red dot to go", () -> {
            // first is null while the list is empty between clearing and reloading, so it is
            // checked before it is read.
            View first = row(list(root), 0);
            return first != null && list(root).getAdapter().getItemCount() == 3
                    && first.findViewById(R.id.ivRedPoint).getVisibility() != View.VISIBLE;
        });

        // Deleting from the row's own llDelete view and confirming leaves two announcements.
        row(list(root), 0).findViewById(R.id.llDelete).performClick();
        confirm();
        waitFor("删除成功", () -> "删除成功".equals(lastToast()));
        waitFor("two left", () -> list(root).getAdapter().getItemCount() == 2);
    }
}
