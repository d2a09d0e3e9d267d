package com.cyreto.compass.meike.base;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.TestSupport;
import com.cyreto.compass.meike.ui.mine.message.NoteAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static com.cyreto.compass.meike.TestSupport.settle;
import static com.cyreto.compass.meike.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The list base through NoteAct (an agent's messages): page 1 replaces the list, scrolling to the
 * end appends the next page, and a reset sends only the filters the screen puts now.
 */
@RunWith(RobolectricTestRunner.class)
public class ListPagingTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    private static void pickReadState(NoteAct act, int position) {
        act.findViewById(R.id.llIsRead).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.rvPopBuilding);
        waitFor("the read-state options", () -> options.findViewHolderForAdapterPosition(position) != null);
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void firstPageReplacesNextPageAppendsAndResetDropsOldFilter() throws Exception {
        // the seed holds two messages to the agent (one unread, one read); 11 more unread ones
        String userToken = TestSupport.login("13800000001");
        for (int i = 0; i < 11; i++) {
            Map<String, Object> body = new HashMap<>();
            body.put("spaceId", "1");
            body.put("agentId", "2");
            body.put("userName", "张三");
            body.put("userPhone", "13800000001");
            body.put("startTime", String.valueOf(System.currentTimeMillis() + 86400000L));
            body.put("endTime", String.valueOf(System.currentTimeMillis() + 2 * 86400000L));
            body.put("content", "留言" + i);
            TestSupport.post("space/appointment", userToken, body);
        }
        TestSupport.logIntoApp("13800000002");

        NoteAct act = Robolectric.buildActivity(NoteAct.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.rvRefresh);

        // page 1 by itself: 10 of 13
        waitFor("page 1", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());

        // scrolled to its end, page 2 is appended
        rv.scrollToPosition(9);
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == 13);
        settle();
        assertEquals(13, rv.getAdapter().getItemCount());

        // "已读" (status=1): the list is replaced by page 1 of the read messages
        pickReadState(act, 2);
        waitFor("the read messages", () -> rv.getAdapter().getItemCount() == 1);
        settle();
        assertEquals(1, rv.getAdapter().getItemCount());

        // "全部": the screen no longer puts status, and the old status=1 is gone too
        pickReadState(act, 0);
        waitFor("all messages again", () -> rv.getAdapter().getItemCount() >= 10);
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(rv.canScrollVertically(1));
    }
}
