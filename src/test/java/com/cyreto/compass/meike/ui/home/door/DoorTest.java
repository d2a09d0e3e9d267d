/*
 * Tests the company door list and the door code screen against the stub server's seeded doors.
 * names reads the space-name view of each adapter row into one ';'-joined string, pick clicks a
 * filter header and taps an option in the popup it shows, and qrText decodes the QR image DoorAct
 * draws; HomeDoorMenuTest also calls qrText. The test narrows the list by status and by building
 * in turn, checks that a stopped door refuses a code, then opens an open door and checks its name,
 * address and QR payload.
 */
package com.cyreto.compass.meike.ui.home.door;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyreto.compass.meike.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static com.cyreto.compass.meike.TestSupport.freshServer;
import static com.cyreto.compass.meike.TestSupport.lastToast;
import static com.cyreto.compass.meike.TestSupport.launch;
import static com.cyreto.compass.meike.TestSupport.logIntoApp;
import static com.cyreto.compass.meike.TestSupport.next;
import static com.cyreto.compass.meike.TestSupport.row;
import static com.cyreto.compass.meike.TestSupport.tap;
import static com.cyreto.compass.meike.TestSupport.texts;
import static com.cyreto.compass.meike.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DoorTest {

    /** The space names the list shows, in order. */
    private static String names(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // Three names give "x;y;z;" with a trailing separator, so the expected strings end in ';',
        // and split(";") still yields 3 because Java drops the empty string after it.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(((TextView) row(list, i).findViewById(R.id.tvSpaceName)).getText()).append(';');
        }
        return out.toString();
    }

    private static void pick(View header, String option) {
        header.performClick();
        // Idling the main looper runs whatever the click queued on the main thread, so the popup
        // is in place before getLatestPopupWindow reads it.
        shadowOf(Looper.getMainLooper()).idle();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), option);
    }

    /** The text the screen's QR code image holds. */
    public static String qrText(DoorAct door) throws Exception {
        ImageView image = door.findViewById(R.id.ivQRCode);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // getPixels fills width*height ARGB ints row by row, with the bitmap width as the stride;
        // a 300x300 image gives 90000 entries, the array RGBLuminanceSource takes.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // the drawn code is exact, so its modules are read directly (finding it as in a photo fails on some texts)
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void filtersNarrowTheCompanysDoorsAndOnlyAnOpenOneGivesItsCode() throws Exception {
        freshServer();
        logIntoApp("13800000003");
        DoorListAct act = launch(DoorListAct.class);
        RecyclerView list = act.findViewById(R.id.rvRefresh);
        // The unfiltered list holds this company's three doors in this order, and each filter
        // below is checked against it.
        waitFor("the doors", () -> names(list).equals("创新中心A座1201;创新中心A座1505;商务广场1号楼2208;"));

        pick(act.findViewById(R.id.llLouPanStatus), "停用");
        waitFor("the stopped door", () -> names(list).equals("商务广场1号楼2208;"));
        // The status header's text changes to the chosen option.
        assertEquals("停用", ((TextView) act.findViewById(R.id.tvHouseState)).getText().toString());
        row(list, 0).findViewById(R.id.tvQrcode).performClick();
        // A stopped door's code button gives only a toast; the open door below is the one that
        // reaches DoorAct.
        assertEquals("您无权限生成", lastToast());

        pick(act.findViewById(R.id.llLouPanStatus), "全部");
        // Resetting to 全部 before the building filter means that filter starts from all doors, and
        // the count of 3 confirms the reset took effect.
        waitFor("all doors", () -> names(list).split(";").length == 3);
        pick(act.findViewById(R.id.tvLouPan), "创新中心A座");
        waitFor("the building's doors", () -> names(list).equals("创新中心A座1201;创新中心A座1505;"));
        // The status and building filters combine: both of the building's doors remain under 开启,
        // so both are open.
        pick(act.findViewById(R.id.llLouPanStatus), "开启");
        waitFor("the building's open doors", () -> names(list).split(";").length == 2);

        // Row 1 under these filters is 创新中心A座1505, whose payload below carries space 2.
        row(list, 1).findViewById(R.id.tvQrcode).performClick();
        DoorAct door = next(DoorAct.class);
        waitFor("the code", () -> door.findViewById(R.id.ivQRCode).getVisibility() == View.VISIBLE);
        String shown = texts(door.getWindow().getDecorView());
        // The collected text is passed as the failure message, so a failing check prints what the
        // screen held.
        assertTrue(shown, shown.contains("创新中心A座1505\n"));
        assertTrue(shown, shown.contains("深圳市南山区科苑路15号A座15层\n"));
        // space 2, user 3
        assertTrue(qrText(door).startsWith("DOOR-S-2-3-"));

        // the list icon of a door not opened from home just closes it
        door.findViewById(R.id.znzIvNavRight).performClick();
        // isFinishing is already true right after the click, so the activity finishes during the
        // click itself and the test does not need to wait.
        assertTrue(door.isFinishing());
    }
}
