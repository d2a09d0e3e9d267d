/*
 * Opens HouseDetailAct for a seeded space and checks its details, map navigation, login gates,
 * favourites, agent shares, and the agent list and detail pages. setUp gives each test a fresh
 * stub server. open launches the page with a spaceId extra and waits for three adapter items
 * before anything is clicked. records reads a user's list back from the server, so actions are
 * checked by what the server stored and not only by the screen. Tests switch users with logIntoApp
 * and reopen the page when the new login should change what it shows.
 */
package com.cyreto.compass.meike.ui.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.ui.login.LoginAct;
import com.cyreto.compass.meike.ui.mine.doorlock.ApplyQRCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.HashMap;

import static com.cyreto.compass.meike.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A house's page: its details and agents, navigation, favourites, shares, and the
 * agent's list and page.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailActTest {

    @Before
    public void setUp() {
        freshServer();
    }

    /**
     * Waiting inside open keeps callers from clicking rows before the adapter is filled, and the
     * agent name check confirms that row 1 is the agent row.
     */
    private static HouseDetailAct open(String spaceId) {
        Bundle extras = new Bundle();
        extras.putString("spaceId", spaceId);
        HouseDetailAct act = launch(HouseDetailAct.class, extras);
        RecyclerView rows = act.findViewById(R.id.rvAgent);
        // the details header, one agent row and the "view more" footer
        waitFor("the house and its agents", () -> rows.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(rows, 1)).contains("李经纪"));
        return act;
    }

    /** The rows of one of the user's lists on the server, newest first. */
    private static JSONArray records(String path, String phone) throws IOException {
        // Posts an empty body with the given user's login and unwraps data.records; callers take
        // index 0 as the newest entry.
        return post(path, login(phone), new HashMap<>()).getJSONObject("data").getJSONArray("records");
    }

    @Test
    public void showsTheServersHouse() {
        HouseDetailAct act = open("1");
        String shown = texts(act.getWindow().getDecorView());
        // The title and the monthly rent appear together in one text, joined by a comma.
        assertTrue(shown, shown.contains("创新中心A座1201,3600/月"));
        assertTrue(shown, shown.contains("深圳市南山区科苑路15号A座12层"));
        assertTrue(shown, shown.contains("120元/天"));
    }

    @Test
    public void navigationWithoutAMapAppTellsTheUser() {
        HouseDetailAct act = open("1");
        act.findViewById(R.id.tvAddress).performClick();
        // Robolectric has no other apps installed unless a test adds them, so neither map app is
        // found and the click ends in the toast.
        assertEquals("未安装高德或者百度地图软件", lastToast());
    }

    @Test
    public void agentsNeedALogin() {
        HouseDetailAct act = open("1");
        // Without a login, both the agent footer and the favourite button start LoginAct.
        tap(row(act.findViewById(R.id.rvAgent), 2), "查看更多");
        assertEquals(LoginAct.class.getName(), nextIntent().getComponent().getClassName());
        act.findViewById(R.id.llStore).performClick();
        assertEquals(LoginAct.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void favouriteIsAddedAndRemoved() throws IOException {
        logIntoApp("13800000001");
        HouseDetailAct act = open("1");
        act.findViewById(R.id.llStore).performClick();
        waitFor("the toast", () -> "收藏成功".equals(lastToast()));
        assertEquals("1", records("my/collection", "13800000001").getJSONObject(0).getString("spaceId"));

        act.findViewById(R.id.llStore).performClick();
        waitFor("the toast", () -> "取消收藏成功".equals(lastToast()));
        // After removal, space 2 is at the top of the list, so the seeded collection must already
        // hold space 2 under space 1's new entry.
        assertEquals("2", records("my/collection", "13800000001").getJSONObject(0).getString("spaceId"));
    }

    @Test
    public void onlyAnAgentsShareReachesTheServer() throws IOException {
        // This user is not an agent, so after the share and settle the server's share list for the
        // user must still be empty.
        logIntoApp("13800000003");
        HouseDetailAct act = open("4");
        act.findViewById(R.id.llShare).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        settle();
        assertTrue(records("my/agentShare", "13800000003").isEmpty());

        logIntoApp("13800000002");
        act = open("4");
        // Before any share the options row is hidden, which gives the VISIBLE wait below its
        // meaning.
        assertEquals(View.GONE, act.findViewById(R.id.llOption).getVisibility());
        act.findViewById(R.id.llShare).performClick();
        // The agent picks option 1 of the share dialog; the record checked below must carry
        // shareType "1".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // the page reloads after the report: the house now counts as shared, with its options
        HouseDetailAct shown = act;
        waitFor("the options", () -> shown.findViewById(R.id.llOption).getVisibility() == View.VISIBLE);
        JSONObject share = records("my/agentShare", "13800000002").getJSONObject(0);
        assertEquals("4", share.getString("spaceId"));
        assertEquals("1", share.getString("shareType"));
        shown.findViewById(R.id.tvOption1).performClick();
        // tvOption1 opens ApplyQRCode for the same space, passed in the id extra.
        assertEquals("4", next(ApplyQRCode.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void agentsListPageAndCall() throws IOException {
        logIntoApp("13800000001");
        HouseDetailAct act = open("1");
        tap(row(act.findViewById(R.id.rvAgent), 2), "查看更多");
        AgentListAct list = next(AgentListAct.class);
        RecyclerView rows = list.findViewById(R.id.rvRefresh);
        waitFor("the agents", () -> texts(rows).contains("李经纪"));
        // The agent list also shows the house it was opened from.
        assertTrue(texts(list.getWindow().getDecorView()).contains("创新中心A座1201"));

        row(rows, 0).performClick();
        AgentDetailAct agent = next(AgentDetailAct.class);
        waitFor("the agent", () -> texts(agent.getWindow().getDecorView()).contains("工作年限：5年"));
        String shown = texts(agent.getWindow().getDecorView());
        assertTrue(shown, shown.contains("所属片区：南山区"));
        RecyclerView spaces = agent.findViewById(R.id.rvCommonRefresh);
        // Row 0 of the agent page is the header, so the agent's first house is row 1.
        assertTrue(texts(row(spaces, 1)).contains("创新中心A座1201"));
        // the footer lists every house
        tap(row(spaces, spaces.getAdapter().getItemCount() - 1), "查看更多");
        // The list from the footer holds all eight seeded houses, more than the agent page's own
        // rows.
        RecyclerView houses = next(HouseListAct.class).findViewById(R.id.rvRefresh);
        waitFor("every house", () -> houses.getAdapter().getItemCount() == 8);

        agent.findViewById(R.id.tvCall).performClick();
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call uses ACTION_CALL, which places the call directly, and it goes to the agent's
        // own number.
        assertEquals("tel:13800000002", call.getDataString());
    }
}
