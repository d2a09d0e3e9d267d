/*
 * Checks the Mine tab's contact row. ContactKefu lists each customerService entry of the stub seed
 * as its name then its phone. A tapped entry opens CustomerServiceAct with its hours and email,
 * and tapping its phone row sends an ACTION_CALL intent.
 */
package com.cyreto.compass.meike.ui.mine;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.ui.setting.CustomerServiceAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.cyreto.compass.meike.TestSupport.freshServer;
import static com.cyreto.compass.meike.TestSupport.next;
import static com.cyreto.compass.meike.TestSupport.nextIntent;
import static com.cyreto.compass.meike.TestSupport.openFromMine;
import static com.cyreto.compass.meike.TestSupport.tap;
import static com.cyreto.compass.meike.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContactKefuTest {

    @Test
    public void mineRowListsTheNumbersAndARowDialsItsNumber() {
        StringBuilder numbers = new StringBuilder();
        // The expected text is built from the seed in list order, each value followed by a
        // newline, to match what texts gives for the list.
        for (Object row : freshServer().seedData().getJSONObject("servicePhones").getJSONArray("customerService")) {
            numbers.append(((JSONObject) row).getString("name")).append('\n').append(((JSONObject) row).getString("phone")).append('\n');
        }
        ContactKefu kefu = openFromMine("联系客服", ContactKefu.class);
        View list = kefu.findViewById(R.id.rvPhone);
        assertEquals(numbers.toString(), texts(list));

        tap(list, "网点二");
        CustomerServiceAct service = next(CustomerServiceAct.class);
        String shown = texts(service.getWindow().getDecorView());
        assertTrue(shown, shown.contains("客服\n"));
        assertTrue(shown, shown.contains("周一到周五9:00~18:30"));
        assertTrue(shown, shown.contains("support@service.example"));

        // The call intent's data is "tel:" plus the number as shown, dashes kept.
        tap(service.findViewById(R.id.commonRowGroup), "130-0000-0001");
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:130-0000-0001", call.getDataString());
    }
}
