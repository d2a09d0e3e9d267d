/*
 * Agent 13800000002 opens HouseDetailAct for space 1 and reaches ApplyQRCode through its first
 * option. The test checks that a missing start time and a start later than the end are refused
 * without a booking. It then checks that a valid range adds one booking for space 1. books posts
 * agentBook/list directly with the agent's login and returns its records.
 */
package com.cyreto.compass.meike.ui.mine.doorlock;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.ui.house.HouseDetailAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.HashMap;

import static com.cyreto.compass.meike.TestSupport.*;
import static org.junit.Assert.assertEquals;

/**
 * An agent applies for a door QR code from a house they shared.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyQRCodeTest {

    private static JSONArray books() throws IOException {
        // An empty map is sent as the request body; the records array is taken from data.
        return post("agentBook/list", login("13800000002"), new HashMap<>()).getJSONObject("data").getJSONArray("records");
    }

    @Test
    public void startAfterEndIsRefused() throws IOException {
        freshServer();
        logIntoApp("13800000002");
        Bundle extras = new Bundle();
        extras.putString("spaceId", "1");
        HouseDetailAct house = launch(HouseDetailAct.class, extras);
        waitFor("the options", () -> house.findViewById(R.id.llOption).getVisibility() == View.VISIBLE);
        house.findViewById(R.id.tvOption1).performClick();
        ApplyQRCode act = next(ApplyQRCode.class);
        ViewGroup rows = act.findViewById(R.id.commonRowGroup);
        // The count before any submit, so the checks below can see whether a booking was added.
        int before = books().size();

        act.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择开始时间", lastToast());
        rows.getChildAt(0).performClick();
        pickDate(2100, 5, 10);
        rows.getChildAt(1).performClick();
        // Day 10 to day 1 of the same month makes the start later than the end.
        pickDate(2100, 5, 1);
        act.findViewById(R.id.tvSubmit).performClick();
        assertEquals("开始时间不能大于结束时间", lastToast());
        settle();
        // After settle the count is unchanged, so the refused submit created nothing.
        assertEquals(before, books().size());

        rows.getChildAt(1).performClick();
        pickDate(2100, 5, 20);
        act.findViewById(R.id.tvSubmit).performClick();
        waitFor("the screen to close", act::isFinishing);
        assertEquals("申请成功", lastToast());
        assertEquals(before + 1, books().size());
        // The new booking is expected at index 0 and holds spaceId 1.
        assertEquals("1", books().getJSONObject(0).getString("spaceId"));
    }
}
