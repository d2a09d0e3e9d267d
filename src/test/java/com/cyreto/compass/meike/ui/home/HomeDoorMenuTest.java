/*
 * Drives home menu 4 for company users and checks which screen it leads to. Both tests start from
 * freshServer, log in by phone number, launch TabHomeActivity and click tvMenu4, so the outcome
 * depends on which seeded user is logged in and how many doors that user has. The one-door path
 * goes on to check the code DoorAct draws, decoded with DoorTest.qrText, and the intent its nav
 * icon starts.
 */
package com.cyreto.compass.meike.ui.home;

import android.content.Intent;
import android.view.View;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.ui.TabHomeActivity;
import com.cyreto.compass.meike.ui.home.door.DoorAct;
import com.cyreto.compass.meike.ui.home.door.DoorListAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static com.cyreto.compass.meike.TestSupport.freshServer;
import static com.cyreto.compass.meike.TestSupport.launch;
import static com.cyreto.compass.meike.TestSupport.logIntoApp;
import static com.cyreto.compass.meike.TestSupport.login;
import static com.cyreto.compass.meike.TestSupport.next;
import static com.cyreto.compass.meike.TestSupport.nextIntent;
import static com.cyreto.compass.meike.TestSupport.post;
import static com.cyreto.compass.meike.TestSupport.texts;
import static com.cyreto.compass.meike.TestSupport.waitFor;
import static com.cyreto.compass.meike.ui.home.door.DoorTest.qrText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Menu 4 for company users: one open door goes straight to its code, none or several to the list. */
@RunWith(RobolectricTestRunner.class)
public class HomeDoorMenuTest {

    @Test
    public void aSingleOpenDoorOpensItsCodeWhoseListIconLeadsToTheList() throws Exception {
        freshServer();
        logIntoApp("13800000005");
        TabHomeActivity act = launch(TabHomeActivity.class);
        act.findViewById(R.id.tvMenu4).performClick();
        DoorAct door = next(DoorAct.class);
        waitFor("the code", () -> door.findViewById(R.id.ivQRCode).getVisibility() == View.VISIBLE);
        // The trailing newline makes the match cover a whole line of the collected texts, not the
        // start of a longer name; qrText decodes the drawn image, and only the ids at the front of
        // its text are fixed.
        assertTrue(texts(door.getWindow().getDecorView()).contains("商务广场1号楼0910\n"));
        // space 5, user 5
        assertTrue(qrText(door).startsWith("DOOR-S-5-5-"));

        door.findViewById(R.id.znzIvNavRight).performClick();
        Intent list = nextIntent();
        assertEquals(DoorListAct.class.getName(), list.getComponent().getClassName());
        // The flag is tested with a bitwise AND, so the check still passes when other flags are
        // set on the same intent.
        assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void aCompanyWithNoDoorsGetsTheList() throws Exception {
        freshServer();
        // The certification is posted with this user's login before the app login, and the test
        // depends on it to make the user a company user; having no doors is what sends menu 4 to
        // the list.
        post("user/companyCertification", login("13800000001"), new HashMap<>());
        logIntoApp("13800000001");
        TabHomeActivity act = launch(TabHomeActivity.class);
        act.findViewById(R.id.tvMenu4).performClick();
        // No later assertion follows, so getting DoorListAct from next is the only result the test
        // checks.
        next(DoorListAct.class);
    }
}
