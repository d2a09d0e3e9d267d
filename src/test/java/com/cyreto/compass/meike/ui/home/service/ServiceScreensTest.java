package com.cyreto.compass.meike.ui.home.service;

import com.cyreto.compass.meike.TestSupport;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.StubClient;
import com.cyreto.compass.meike.bean.PhoneBean;
import com.cyreto.compass.meike.ui.setting.CustomerServiceAct;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A header before the rows (HouseKeeperServiceAct) and editable rows (RepairServiceAct).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {

    @Test
    public void rowClickUnderHeaderGivesDataPosition() {
        HouseKeeperServiceAct act = Robolectric.buildActivity(HouseKeeperServiceAct.class).setup().get();
        RecyclerView rvPhone = act.findViewById(R.id.rvPhone);
        // adapter position 0 is the header; 2 is the second phone
        rvPhone.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = rvPhone.findViewHolderForAdapterPosition(2);
        assertNotNull(row);
        row.itemView.performClick();

        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(CustomerServiceAct.class.getName(), started.getComponent().getClassName());
        PhoneBean bean = (PhoneBean) started.getSerializableExtra("bean");
        assertEquals("英龙商务中心", bean.getName());
    }

    private static List<EditText> editTexts(View view, List<EditText> out) {
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
            out.add((EditText) view);
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                editTexts(group.getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void typedRowValuesAreReadBackOnSubmit() throws Exception {
        StubServer server = TestSupport.freshServer();
        TestSupport.logIntoApp("13800000001");
        RepairServiceAct act = Robolectric.buildActivity(RepairServiceAct.class).setup().get();
        ZnzRowGroupView rows = act.findViewById(R.id.commonRowGroup);
        List<EditText> fields = editTexts(rows, new ArrayList<>());
        // rows 0-3 are editable: 小区, 号楼, 单元, 层
        assertEquals(4, fields.size());
        fields.get(0).setText("A小区");
        fields.get(1).setText("3");
        fields.get(2).setText("2");
        fields.get(3).setText("5");

        // the four rows are read back; the time is the first thing missing
        act.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());

        // picking the time re-renders the rows; the typed values stay
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A小区", editTexts(rows, new ArrayList<>()).get(0).getText().toString());

        ((EditText) act.findViewById(R.id.etContent)).setText("门锁坏了");
        assertNull(server.lastRepair());
        act.findViewById(R.id.tvSubmit).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (server.lastRepair() == null && System.currentTimeMillis() < end) {
            // also re-arms ButterKnife's click debounce, a static flag later tests rely on
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        JSONObject repair = server.lastRepair();
        assertNotNull(repair);
        assertEquals("A小区325", repair.getString("position"));
        assertEquals("门锁坏了", repair.getString("description"));
    }
}
