/*
 * Tests the two start paths of SplashAct, chosen by the "is_app_opend" flag in DataManager. On the
 * first launch it goes to WelcomeAct and from there to home. On later launches it shows the
 * server's start picture and then opens home, or goes straight home when the picture request
 * fails. homeShown checks that the fragment in flTabContent is a visible HomeFrag.
 */
package com.cyreto.compass.meike.ui.login;

import android.os.Looper;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.ui.TabHomeActivity;
import com.cyreto.compass.meike.ui.home.HomeFrag;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.cyreto.compass.meike.TestSupport.freshServer;
import static com.cyreto.compass.meike.TestSupport.launch;
import static com.cyreto.compass.meike.TestSupport.next;
import static com.cyreto.compass.meike.TestSupport.nextIntent;
import static com.cyreto.compass.meike.TestSupport.serverDown;
import static com.cyreto.compass.meike.TestSupport.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActTest {

    private static boolean homeShown(TabHomeActivity act) {
        // A fragment of another class here would throw ClassCastException rather than return
        // false.
        HomeFrag home = (HomeFrag) act.getSupportFragmentManager().findFragmentById(R.id.flTabContent);
        return home != null && home.isVisible();
    }

    @Test
    public void firstLaunchGoesThroughWelcome() {
        freshServer();
        SplashAct splash = launch(SplashAct.class);
        WelcomeAct welcome = next(WelcomeAct.class);
        assertTrue(splash.isFinishing());

        welcome.findViewById(R.id.tvEnter).performClick();
        TabHomeActivity tabs = next(TabHomeActivity.class);
        assertTrue(welcome.isFinishing());
        assertTrue(homeShown(tabs));
    }

    @Test
    public void laterLaunchShowsStartPictureThenHome() {
        freshServer();
        // The flag marks the app as opened before, so splash skips the welcome screen.
        DataManager.getInstance(RuntimeEnvironment.getApplication()).saveBooleanTempData("is_app_opend", true);
        SplashAct splash = launch(SplashAct.class);
        // The start picture view exists once the picture has loaded; no next screen has started
        // yet.
        waitFor("the start picture", () -> splash.findViewById(R.id.znzIvSplash) != null);
        // the 1080x1920 picture is kept for the next start
        assertTrue(DataManager.getInstance(splash).readTempData("SPLASH_IMG_URL").endsWith("splash-1080x1920.png"));
        assertNull(nextIntent());

        // Advancing the main looper by 3 seconds is enough for the picture to go and home to
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(splash.findViewById(R.id.znzIvSplash));
        TabHomeActivity tabs = next(TabHomeActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(homeShown(tabs));
    }

    @Test
    public void laterLaunchGoesHomeWhenTheStartPictureFails() {
        freshServer();
        // With the server down there is no picture, and splash still goes on to home.
        serverDown();
        DataManager.getInstance(RuntimeEnvironment.getApplication()).saveBooleanTempData("is_app_opend", true);
        SplashAct splash = launch(SplashAct.class);
        next(TabHomeActivity.class);
        assertTrue(splash.isFinishing());
    }
}
