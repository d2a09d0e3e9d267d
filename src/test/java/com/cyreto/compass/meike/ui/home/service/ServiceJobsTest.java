/*
 * Covers the service screens opened from home menus 2 and 3: the housekeeper phone list, the
 * repair form and its submission, and IncrementServiceAct's tabs. Each test logs in an ordinary
 * user and drives the screens with tap, type, pickDate and pickPhoto. It then checks either the
 * dial intent that was started or the request the stub server recorded through lastRepair.
 * shownTab collects the rows of the visible tab fragment so that each tab can be compared with the
 * server's seed data.
 */
package com.cyreto.compass.meike.ui.home.service;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.ui.TabHomeActivity;
import com.cyreto.compass.meike.ui.setting.CustomerServiceAct;
import com.cyreto.compass.znzlibray.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import stubserver.StubServer;

import static com.cyreto.compass.meike.TestSupport.freshServer;
import static com.cyreto.compass.meike.TestSupport.lastToast;
import static com.cyreto.compass.meike.TestSupport.launch;
import static com.cyreto.compass.meike.TestSupport.logIntoApp;
import static com.cyreto.compass.meike.TestSupport.next;
import static com.cyreto.compass.meike.TestSupport.nextIntent;
import static com.cyreto.compass.meike.TestSupport.pickDate;
import static com.cyreto.compass.meike.TestSupport.pickPhoto;
import static com.cyreto.compass.meike.TestSupport.row;
import static com.cyreto.compass.meike.TestSupport.settle;
import static com.cyreto.compass.meike.TestSupport.tap;
import static com.cyreto.compass.meike.TestSupport.texts;
import static com.cyreto.compass.meike.TestSupport.type;
import static com.cyreto.compass.meike.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    @Test
    public void housekeeperRowDialsItsBuildingsNumber() throws Exception {
        freshServer();
        TabHomeActivity home = launch(TabHomeActivity.class);
        logIntoApp("13800000001");
        home.findViewById(R.id.tvMenu2).performClick();
        HouseKeeperServiceAct keeper = next(HouseKeeperServiceAct.class);

        // Rows are picked by the text they show, first a building in rvPhone and then a number in
        // the row group, and the dial intent must carry that same number as a tel: URI.
        tap(keeper.findViewById(R.id.rvPhone), "京地大厦");
        CustomerServiceAct service = next(CustomerServiceAct.class);
        tap(service.findViewById(R.id.commonRowGroup), "130-0000-0001");
        assertEquals("tel:130-0000-0001", nextIntent().getDataString());
    }

    @Test
    public void repairIsRefusedUntilFilledThenSentWithItsUploadedImage() throws Exception {
        StubServer server = freshServer();
        logIntoApp("13800000001");
        HouseKeeperServiceAct keeper = launch(HouseKeeperServiceAct.class);
        tap(keeper.findViewById(R.id.rvPhone), "维修服务");
        RepairServiceAct repair = next(RepairServiceAct.class);
        View form = repair.getWindow().getDecorView();

        // The empty form is refused with the prompt for its first field.
        repair.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入小区", lastToast());
        type(form, "请输入当前小区", "A小区");
        type(form, "请输入号楼", "3");
        type(form, "请输入单元", "2");
        type(form, "请输入层", "5");
        tap(form, "时间：");
        // Using next year keeps the date in the future whenever the test runs; the month passed is
        // 3 and the repairTime checked below is for "-03-08", so pickDate counts months from 1.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pickDate(year, 3, 8);
        repair.findViewById(R.id.tvSubmit).performClick();
        // With the position fields and the time filled, the description is the next required
        // field.
        assertEquals("请输入描述", lastToast());
        // settle runs before the server is checked, so assertNull confirms that neither refused
        // submit sent a repair request.
        settle();
        assertNull(server.lastRepair());

        ((EditText) repair.findViewById(R.id.etContent)).setText("门锁坏了");
        // The "+" tile leads to the picker that pickPhoto answers with a 40 by 30 image, and the
        // checks below expect the submit to send that image's uploaded URL.
        tap(form, "+");
        pickPhoto(repair, 40, 30);
        repair.findViewById(R.id.tvSubmit).performClick();
        waitFor("the repair request", () -> server.lastRepair() != null);
        JSONObject sent = server.lastRepair();
        // position joins the four typed fields with no separator: "A小区" + "3" + "2" + "5" gives
        // "A小区325".
        assertEquals("A小区325", sent.getString("position"));
        // repairTime is compared with the same TimeUtils parse of the picked day's date, so both
        // sides use the same time zone.
        assertEquals(TimeUtils.string2Millis(year + "-03-08", "yyyy-MM-dd"), sent.getLongValue("repairTime"));
        assertEquals("门锁坏了", sent.getString("description"));
        assertEquals(1, sent.getJSONArray("detailImgs").size());
        assertTrue(sent.getJSONArray("detailImgs").getString(0).startsWith(server.baseUrl() + "files/upload-"));
        // The success toast is checked only after the screen has closed, because the request
        // completes later.
        waitFor("the screen to close", repair::isFinishing);
        assertEquals("提交成功", lastToast());
    }

    /** The texts of every row (header first) of the tab on screen. */
    private static String shownTab(IncrementServiceAct act) {
        // Only visible fragments are read, so a tab fragment that exists but is hidden adds no
        // rows; the visible tab's rows are appended in adapter order, header first.
        StringBuilder out = new StringBuilder();
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                RecyclerView list = f.getView().findViewById(R.id.rvCommonRefresh);
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    out.append(texts(row(list, i)));
                }
            }
        }
        return out.toString();
    }

    @Test
    public void eachTabShowsItsServicesAndCallsTheServiceLine() throws Exception {
        JSONObject services = freshServer().seedData().getJSONObject("incrementServices");
        TabHomeActivity home = launch(TabHomeActivity.class);
        logIntoApp("13800000001");
        home.findViewById(R.id.tvMenu3).performClick();
        IncrementServiceAct act = next(IncrementServiceAct.class);

        // The list starts and ends with 人力资源, so that tab is checked once as it first opens and
        // again after switching back to it from the others.
        for (String tab : new String[]{"人力资源", "品牌宣传", "综合服务", "定制服务", "财税金融", "人力资源"}) {
            tap(act.findViewById(R.id.radioGroup), tab);
            // Each expected block is the header line, the tab's name followed by 一条龙服务, and then
            // each seed entry with only its first '-' turned into a line break, so "x-y-z" becomes
            // "x\ny-z\n".
            StringBuilder expected = new StringBuilder(tab + "一条龙服务\n");
            for (Object line : services.getJSONArray(tab)) {
                expected.append(String.valueOf(line).replaceFirst("-", "\n")).append('\n');
            }
            assertEquals(expected.toString(), shownTab(act));
        }

        tap(act.findViewById(R.id.main_container), "电话咨询");
        assertEquals("tel:400-000-0000", nextIntent().getDataString());
    }
}
