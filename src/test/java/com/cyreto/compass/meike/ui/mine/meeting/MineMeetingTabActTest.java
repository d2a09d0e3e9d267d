/*
 * Drives the appointment-record screen from start to finish as account 13800000002 against a
 * freshly seeded server. It waits for one row on each tab and processes the 未处理 row, then checks
 * the server status. It then enters and leaves delete mode by long press and by the toolbar, and
 * deletes the 已处理 row. Every step works on the same activity, so each relies on the list state the
 * previous step left behind.
 */
package com.cyreto.compass.meike.ui.mine.meeting;

import android.view.View;

import com.cyreto.compass.meike.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.cyreto.compass.meike.TestSupport.click;
import static com.cyreto.compass.meike.TestSupport.appointment;
import static com.cyreto.compass.meike.TestSupport.list;
import static com.cyreto.compass.meike.TestSupport.confirm;
import static com.cyreto.compass.meike.TestSupport.freshServer;
import static com.cyreto.compass.meike.TestSupport.lastToast;
import static com.cyreto.compass.meike.TestSupport.logIntoApp;
import static com.cyreto.compass.meike.TestSupport.openFromMine;
import static com.cyreto.compass.meike.TestSupport.row;
import static com.cyreto.compass.meike.TestSupport.settle;
import static com.cyreto.compass.meike.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An agent's appointments: 未处理 / 已处理 tabs, processing one and deleting in delete mode.
 */
@RunWith(RobolectricTestRunner.class)
public class MineMeetingTabActTest {

    @Test
    public void agentProcessesThenDeletesAppointments() throws Exception {
        StubServer server = freshServer();
        logIntoApp("13800000002");
        MineMeetingTabAct act = openFromMine("预约记录", MineMeetingTabAct.class);
        View root = act.getWindow().getDecorView();
        // The test takes fragment 0 as the 未处理 tab and fragment 1 as 已处理, and every check below
        // depends on that order.
        View open = act.getSupportFragmentManager().getFragments().get(0).getView();
        View done = act.getSupportFragmentManager().getFragments().get(1).getView();
        // Both counts are checked in one condition because the two tabs load on their own, and the
        // seeded data gives each tab exactly one row.
        waitFor("both tabs", () -> list(open).getAdapter().getItemCount() == 1
                && list(done).getAdapter().getItemCount() == 1);

        // Tapping the row's status and confirming the dialog processes the appointment, so the row
        // leaves 未处理 and appointment 1 gets status "1" on the server.
        row(list(open), 0).findViewById(R.id.tvStatus).performClick();
        confirm();
        waitFor("the 未处理 tab to empty", () -> list(open).getAdapter().getItemCount() == 0);
        assertEquals("1", appointment(server, "1").getString("status"));

        // a long press enters delete mode (REFRESH_DELETE_LONG_CLICK), the toolbar then offers 取消 and
        // leaves it (REFRESH_DELETE)
        row(list(done), 0).performLongClick();
        // settle runs pending work so that the delete-mode change has reached the toolbar before
        // its visibility is read.
        settle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.znzTvNavRight).getVisibility());
        act.findViewById(R.id.znzTvNavRight).performClick();
        settle();
        assertEquals(View.GONE, done.findViewById(R.id.llDelete).getVisibility());

        // the toolbar icon enters it for both tabs; the delete ends it (REFRESH_DELETE_SUCCESS)
        act.findViewById(R.id.znzIvNavRight).performClick();
        settle();
        assertEquals(View.VISIBLE, done.findViewById(R.id.llDelete).getVisibility());
        // The server check below shows that the one selected 已处理 row is appointment 4.
        row(list(done), 0).findViewById(R.id.llSelect).performClick();
        click(done.findViewById(R.id.tvDelete));
        confirm();
        waitFor("删除成功", () -> "删除成功".equals(lastToast()));
        assertTrue(appointment(server, "4").getBooleanValue("deleted"));
        // The toolbar icon is shown again, which proves the delete ended delete mode.
        assertEquals(View.VISIBLE, root.findViewById(R.id.znzIvNavRight).getVisibility());
    }
}
