/*
 * Checks that tapping the user-protocol link on RegistTwoAct opens ProtocolCommonAct, that the
 * screen shows the agreement text the stub server holds under agreements key "1", and that the nav
 * title is 用户协议.
 */
package com.cyreto.compass.meike.ui.common;

import android.widget.TextView;

import com.cyreto.compass.meike.MeikeApplication;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.ui.login.RegistTwoAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static com.cyreto.compass.meike.TestSupport.freshServer;
import static com.cyreto.compass.meike.TestSupport.launch;
import static com.cyreto.compass.meike.TestSupport.next;
import static com.cyreto.compass.meike.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = MeikeApplication.class)
public class ProtocolCommonActTest {

    @Test
    public void registrationShowsTheServersAgreement() {
        StubServer server = freshServer();
        // The expected text is read from the server's seed data rather than written as a literal,
        // so the test follows whatever agreement the stub is seeded with.
        String agreement = server.seedData().getJSONObject("agreements").getString("1");
        launch(RegistTwoAct.class).findViewById(R.id.tvUserProtocol).performClick();
        ProtocolCommonAct act = next(ProtocolCommonAct.class);
        TextView text = act.findViewById(R.id.tvLevel2Text);
        // The agreement is not asserted at once but given to waitFor as a condition, and the title
        // check runs only after that condition holds.
        waitFor("the agreement", () -> agreement.equals(text.getText().toString()));
        assertEquals("用户协议", ((TextView) act.findViewById(R.id.znzTvNavTitle)).getText().toString());
    }
}
