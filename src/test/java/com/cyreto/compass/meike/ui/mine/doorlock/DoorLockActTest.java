/*
 * Tests DoorLockAct for two kinds of user. Agent 13800000002 sees two booked doors; each row shows
 * the space name, a validity range built from the booking times and a QR button. The first row
 * opens DoorAct with a code that starts with its booking id, and the expired second row shows no
 * code. Company user 13800000003 sees three devices without dates and opens a code by space. The
 * local openFromMine logs in before it delegates to TestSupport.openFromMine.
 */
package com.cyreto.compass.meike.ui.mine.doorlock;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.TestSupport;
import com.cyreto.compass.meike.ui.home.door.DoorAct;
import com.cyreto.compass.znzlibray.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.cyreto.compass.meike.TestSupport.freshServer;
import static com.cyreto.compass.meike.TestSupport.logIntoApp;
import static com.cyreto.compass.meike.TestSupport.next;
import static com.cyreto.compass.meike.TestSupport.row;
import static com.cyreto.compass.meike.TestSupport.settle;
import static com.cyreto.compass.meike.TestSupport.texts;
import static com.cyreto.compass.meike.TestSupport.waitFor;
import static com.cyreto.compass.meike.ui.home.door.DoorTest.qrText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DoorLockActTest {

    private static DoorLockAct openFromMine(String phone) throws Exception {
        logIntoApp(phone);
        return TestSupport.openFromMine("我的门禁", DoorLockAct.class);
    }

    @Test
    public void agentSeesBookedDoorsAndOpensAValidOnesCode() throws Exception {
        StubServer server = freshServer();
        DoorLockAct act = openFromMine("13800000002");
        RecyclerView list = act.findViewById(R.id.rvRefresh);
        waitFor("the booked doors", () -> list.getAdapter().getItemCount() == 2);
        // The first stored record is taken as the booking behind row 0.
        JSONObject book = server.records("13800000002").get(0);
        // The expected range uses the same times and yyyy.MM.dd format as the screen, so it holds
        // whatever the seeded dates are.
        String valid = "有效期：" + TimeUtils.millis2String(book.getLongValue("bookStartTime"), "yyyy.MM.dd")
                + " - " + TimeUtils.millis2String(book.getLongValue("bookEndTime"), "yyyy.MM.dd");
        assertEquals("创新中心A座1201\n" + valid + "\n开门二维码\n", texts(row(list, 0)));

        row(list, 0).findViewById(R.id.tvQrcode).performClick();
        DoorAct door = next(DoorAct.class);
        waitFor("the code", () -> door.findViewById(R.id.ivQRCode).getVisibility() == View.VISIBLE);
        // The code text must begin with "DOOR-B-", the booking id, then "-2-".
        assertTrue(qrText(door).startsWith("DOOR-B-" + book.getString("id") + "-2-"));

        // the other booking ended yesterday: the server refuses it and no code shows
        row(list, 1).findViewById(R.id.tvQrcode).performClick();
        DoorAct expired = next(DoorAct.class);
        // settle lets the refused request finish before ivQRCode is checked as GONE.
        settle();
        assertEquals(View.GONE, expired.findViewById(R.id.ivQRCode).getVisibility());
    }

    @Test
    public void companyUserSeesItsDevicesAndOpensOneBySpace() throws Exception {
        freshServer();
        DoorLockAct act = openFromMine("13800000003");
        RecyclerView list = act.findViewById(R.id.rvRefresh);
        waitFor("the devices", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("创新中心A座1201\n开门二维码\n", texts(row(list, 0)));

        row(list, 0).findViewById(R.id.tvQrcode).performClick();
        DoorAct door = next(DoorAct.class);
        waitFor("the code", () -> door.findViewById(R.id.ivQRCode).getVisibility() == View.VISIBLE);
        // A device code begins with "DOOR-S-1-3-".
        assertTrue(qrText(door).startsWith("DOOR-S-1-3-"));
    }
}
