/*
 * Fills in AppointAct one field at a time and checks the prompt each missing or malformed field
 * gives. It then submits, confirms, and reads the agent's appointment list from the stub server to
 * prove the booking arrived. submit taps the 提交 text and returns the newest toast, so each step
 * asserts the next validation message in the order the screen checks its fields.
 */
package com.cyreto.compass.meike.ui.house;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static com.cyreto.compass.meike.TestSupport.*;
import static org.junit.Assert.assertEquals;

/**
 * Booking an appointment with a house's agent, from the agent's row on the house's page.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointActTest {

    private static String submit(View screen) {
        tap(screen, "提交");
        return lastToast();
    }

    @Test
    public void appointmentReachesTheAgentOnceEveryFieldIsFilled() throws Exception {
        freshServer();
        logIntoApp("13800000001");
        Bundle extras = new Bundle();
        extras.putString("spaceId", "4");
        HouseDetailAct house = launch(HouseDetailAct.class, extras);
        RecyclerView agents = house.findViewById(R.id.rvAgent);
        // Three items are the details header, the single agent and the footer, the same layout
        // HouseDetailActTest waits for; row 1 is the agent.
        waitFor("the agents", () -> agents.getAdapter().getItemCount() == 3);
        row(agents, 1).findViewById(R.id.tvAppoint).performClick();
        AppointAct act = next(AppointAct.class);
        View screen = act.getWindow().getDecorView();
        // The house card fills in after the screen opens, so its title is waited for before any
        // field is touched.
        waitFor("the house card", () -> texts(screen).contains("商务广场1号楼2208"));

        // The first two rows of the row group hold the name and the phone number, and their
        // EditTexts are set directly rather than typed into.
        ZnzRowGroupView rows = act.findViewById(R.id.commonRowGroup);
        EditText name = rows.getChildAt(0).findViewById(R.id.znzEtRowValue);
        EditText phone = rows.getChildAt(1).findViewById(R.id.znzEtRowValue);
        assertEquals("请输入姓名", submit(screen));
        name.setText("王五");
        assertEquals("请输入联系方式", submit(screen));
        phone.setText("123");
        // "123" draws a different prompt from an empty field, so the phone number is checked for
        // its form as well as for being present.
        assertEquals("请输入正确联系方式", submit(screen));
        phone.setText("13900000009");
        assertEquals("请选择开始时间", submit(screen));
        act.findViewById(R.id.tvTimeStart).performClick();
        // Dates in 2100 stay in the future whenever the test runs; the end date falls two days
        // after the start.
        pickDate(2100, 5, 1);
        assertEquals("请选择结束时间", submit(screen));
        act.findViewById(R.id.tvTimeEnd).performClick();
        pickDate(2100, 5, 3);
        assertEquals("请填写备注", submit(screen));
        ((EditText) act.findViewById(R.id.etContent)).setText("想看一下");
        // The last submit passes every check and raises a confirmation, and confirm answers it;
        // the screen closes only after that.
        submit(screen);
        confirm();
        waitFor("the screen to close", act::isFinishing);
        assertEquals("提交成功", lastToast());

        // The booking is looked up under the login of the agent chosen in row 1, whose number the
        // agent page dials in HouseDetailActTest, and record 0 of that list is taken as the new
        // booking.
        JSONObject booked = post("my/appointment", login("13800000002"), new HashMap<>())
                .getJSONObject("data").getJSONArray("records").getJSONObject(0);
        assertEquals("4", booked.getString("spaceId"));
        assertEquals("王五", booked.getString("userName"));
        assertEquals("13900000009", booked.getString("userPhone"));
    }
}
