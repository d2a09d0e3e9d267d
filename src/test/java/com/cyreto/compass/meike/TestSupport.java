package com.cyreto.compass.meike;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.bean.UserBean;
import com.cyreto.compass.meike.ui.TabHomeActivity;
import com.cyreto.compass.meike.ui.mine.MineFrag;
import com.cyreto.compass.meike.utils.AppUtils;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.utils.MD5Util;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helpers: the stand-in server, waiting for the app's background requests, logging a
 * seeded user in, and following the screens the app opens.
 */
public final class TestSupport {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final OkHttpClient HTTP = new OkHttpClient();

    private TestSupport() {
    }

    /**
     * Starts the stand-in server once, puts its data back to the seed and points the app at it.
     * Also gives the test a new event bus: earlier tests' screens are never destroyed, so they
     * would still get its events (and its sticky events would reach this test's screens).
     */
    public static StubServer freshServer() {
        StubServer server = StubServer.start();
        server.reset();
        ZnzRetrofitUtil.init(RuntimeEnvironment.getApplication(), server.baseUrl());
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** Points the app at a port of this machine where nothing listens: the screens opened next find no server. */
    public static void serverDown() {
        ZnzRetrofitUtil.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/");
    }

    /** Holds a finger on the view past the long-press time, then lifts it. */
    public static void pressAndHold(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and runs the main looper, so ButterKnife's click guard is open again for the next click. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; requests answer on io threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleep(20);
        }
    }

    /** The SMS code the server sent, once the screen has its answer too (its countdown runs). */
    public static String smsCode(StubServer server, String phone, String type, TextView countdown) {
        waitFor("the " + type + " code", () -> server.lastCode(phone, type) != null
                && countdown.getText().toString().endsWith("s后重获取"));
        return server.lastCode(phone, type);
    }

    /** Gives a request that should not change anything the time to arrive. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls the stand-in server directly (arrange steps), expecting success. */
    public static JSONObject post(String path, String token, Map<String, Object> body) throws IOException {
        Request.Builder request = new Request.Builder()
                .url(StubServer.start().baseUrl() + path)
                .post(RequestBody.create(JSON_TYPE, JSON.toJSONString(body)));
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            JSONObject envelope = JSON.parseObject(response.body().string());
            assertEquals(path + ": " + envelope.getString("msg"), 0, envelope.getIntValue("code"));
            return envelope;
        }
    }

    /** Logs a seeded user in (password 123456) and returns the answer's data: token and info. */
    private static JSONObject loginData(String phone) throws IOException {
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("certificate", MD5Util.createSign("123456"));
        body.put("type", "0");
        return post("user/login", null, body).getJSONObject("data");
    }

    /** Logs a seeded user in and returns the token. */
    public static String login(String phone) throws IOException {
        return loginData(phone).getString("token");
    }

    /** Stores a login for this seeded user where the app keeps it, as the login screens do. */
    public static void logIntoApp(String phone) throws IOException {
        JSONObject data = loginData(phone);
        DataManager dataManager = DataManager.getInstance(RuntimeEnvironment.getApplication());
        dataManager.saveBooleanTempData("is_login", true);
        dataManager.saveTempData("token_znz", data.getString("token"));
        dataManager.saveTempData("account", phone);
        AppUtils.getInstance(RuntimeEnvironment.getApplication())
                .saveUserData(JSON.parseObject(data.getString("info"), UserBean.class));
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, null);
    }

    /** Starts a screen with these extras and runs it to resumed. */
    public static <T extends Activity> T launch(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the next screen the app starts, checks it is this one, and runs it to resumed. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent[] started = new Intent[1];
        waitFor("a screen to open", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, started[0]).setup().get();
    }

    /** The intent of the next screen the app starts, or null when none. */
    public static Intent nextIntent() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The fragment of this class that the screen holds. */
    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Opens the home screen on its mine tab. */
    public static TabHomeActivity mineTab() {
        TabHomeActivity home = launch(TabHomeActivity.class);
        click(home.findViewById(R.id.tvTabMine));
        waitFor("the mine tab", () -> fragment(home, MineFrag.class).isVisible());
        return home;
    }

    /** Opens the mine tab of the home screen, taps this row and returns the screen it opens. */
    public static <T extends Activity> T openFromMine(String row, Class<T> cls) {
        tap(fragment(mineTab(), MineFrag.class).getView(), row);
        return next(cls);
    }

    /** The paged list (rvRefresh) of a list screen. */
    public static RecyclerView list(View root) {
        return root.findViewById(R.id.rvRefresh);
    }

    /** The agent 13800000002's appointment on this space, as the server keeps it. */
    public static JSONObject appointment(StubServer server, String spaceId) {
        for (JSONObject a : server.appointments("13800000002")) {
            if (spaceId.equals(a.getString("spaceId"))) {
                return a;
            }
        }
        throw new AssertionError("no appointment for space " + spaceId);
    }

    /** The view of row `position` of a list, scrolled into place, or null while the list (reloading) has no such row. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // a data change drops the rows until the next layout pass, which the paused clock holds back
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Taps the positive button ("确定") of the alert dialog on screen. */
    public static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the date picker on screen to this day (month from 1) and confirms it. */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text: the nearest clickable view holding it (a row, a sheet item, a button). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the shown field whose hint is this (a form row, an input box). */
    public static void type(View root, String hint, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return;
        }
        if (root instanceof EditText && hint.contentEquals(String.valueOf(((EditText) root).getHint()))) {
            ((EditText) root).setText(text);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                type(((ViewGroup) root).getChildAt(i), hint, text);
            }
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Answers the system photo picker the screen has just opened with a new PNG of this size (a
     * landscape or portrait shape tells two uploaded photos apart).
     */
    public static void pickPhoto(Activity activity, int width, int height) throws IOException {
        Intent[] pick = new Intent[1];
        waitFor("the photo picker", () -> (pick[0] = nextIntent()) != null);
        assertEquals(Intent.ACTION_GET_CONTENT, pick[0].getAction());
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        shadowOf(activity).receiveResult(pick[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All the texts a view tree shows, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
