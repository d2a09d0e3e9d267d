/*
 * Runs the settings flows as account 13800000001, who is logged in before each test: viewing my
 * account, changing the password in two steps, and changing the phone number by an SMS code to the
 * old phone or by password. A change that succeeds is proved by logging in again with the new
 * password or phone. A failed check is proved by a toast, a hidden second step, no started screen
 * and the unchanged server record. Helpers reach the text field inside a password view, request
 * codes and read them back from the server, and finish the new-phone step that both fragments
 * share.
 */
package com.cyreto.compass.meike.ui.setting;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.ui.TabHomeActivity;
import com.cyreto.compass.meike.ui.login.LoginAct;
import com.cyreto.compass.meike.view.PswEditTextWithShow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import stubserver.StubServer;

import static com.cyreto.compass.meike.TestSupport.fragment;
import static com.cyreto.compass.meike.TestSupport.mineTab;
import static com.cyreto.compass.meike.TestSupport.freshServer;
import static com.cyreto.compass.meike.TestSupport.lastToast;
import static com.cyreto.compass.meike.TestSupport.launch;
import static com.cyreto.compass.meike.TestSupport.logIntoApp;
import static com.cyreto.compass.meike.TestSupport.next;
import static com.cyreto.compass.meike.TestSupport.nextIntent;
import static com.cyreto.compass.meike.TestSupport.settle;
import static com.cyreto.compass.meike.TestSupport.smsCode;
import static com.cyreto.compass.meike.TestSupport.tap;
import static com.cyreto.compass.meike.TestSupport.texts;
import static com.cyreto.compass.meike.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * My account, password change and phone change, from the settings page.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    /**
     * Each test gets a fresh server from setUp, and the helpers read codes and user records from
     * it.
     */
    private StubServer server;

    @Before
    public void setUp() throws IOException {
        // The server is seeded first because the login runs against it.
        server = freshServer();
        logIntoApp("13800000001");
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static EditText edit(View root, int id) {
        // PswEditTextWithShow wraps its field, so the inner EditText from getPsdView receives the
        // text; any other id must already be an EditText, or the cast throws.
        View view = root.findViewById(id);
        return view instanceof PswEditTextWithShow ? ((PswEditTextWithShow) view).getPsdView() : (EditText) view;
    }

    private void logInWith(String phone, String password) {
        // Expects the login screen to be the next started activity, as it is after a logout; a
        // successful login then leads to the home tabs.
        LoginAct login = next(LoginAct.class);
        edit(root(login), R.id.etNum).setText(phone);
        edit(root(login), R.id.psd).setText(password);
        login.findViewById(R.id.tvLogin).performClick();
        next(TabHomeActivity.class);
    }

    /** The phone change's first step: the old phone's SMS code; the second step then shows. */
    private void verifyOldPhoneByCode(View code) {
        edit(code, R.id.etOldPhone).setText("13800000001");
        // tvTime1 requests the code for the old phone; smsCode reads the code issued on the server
        // for that phone and purpose "auth", given the button that asked for it.
        code.findViewById(R.id.tvTime1).performClick();
        edit(code, R.id.etCode).setText(smsCode(server, "13800000001", "auth", code.findViewById(R.id.tvTime1)));
        code.findViewById(R.id.tvSubmit).performClick();
        // Only a passed first step makes llSecondStep visible.
        waitFor("the second step", () -> code.findViewById(R.id.llSecondStep).getVisibility() == View.VISIBLE);
    }

    /**
     * Shared by both fragments, whose ids differ: tvTime2 and etCodeNew on the code tab, tvTime
     * and etCode on the password tab.
     */
    private void newPhoneWithCode(View frag, int timeId, int codeId, String phone) {
        edit(frag, R.id.etNewPhone).setText(phone);
        frag.findViewById(timeId).performClick();
        edit(frag, codeId).setText(smsCode(server, phone, "auth", frag.findViewById(timeId)));
        frag.findViewById(R.id.tvDone).performClick();
    }

    @Test
    public void myAccountFromMineSettings() {
        TabHomeActivity home = mineTab();
        tap(root(home), "设置");
        SettingAct setting = next(SettingAct.class);
        tap(root(setting), "我的账号");
        MineAccountAct account = next(MineAccountAct.class);
        waitFor("the account", () -> texts(root(account)).contains("zhangsan@mail.example"));
        String shown = texts(root(account));
        // The newline after each value keeps a longer text that merely starts with it from
        // counting as a match.
        assertTrue(shown, shown.contains("张三\n") && shown.contains("10001\n") && shown.contains("13800000001\n"));
    }

    @Test
    public void changedPasswordThenLogsIn() {
        SettingAct setting = launch(SettingAct.class);
        tap(root(setting), "更改密码");
        ChangePwdAct step1 = next(ChangePwdAct.class);
        // The first step comes already filled with the phone of the logged-in account.
        assertEquals("13800000001", edit(root(step1), R.id.etNum).getText().toString());
        edit(root(step1), R.id.pwd).setText("123456");
        step1.findViewById(R.id.tvSubmit).performClick();
        ChangePwdConfirmAct step2 = next(ChangePwdConfirmAct.class);
        edit(root(step2), R.id.pwd).setText("654321");
        edit(root(step2), R.id.pwd1).setText("654321");
        step2.findViewById(R.id.tvSubmit).performClick();
        // The change must log the user out to the login screen, and the new password must then log
        // in.
        logInWith("13800000001", "654321");
    }

    @Test
    public void passwordStaysWhenTheNewOnesDifferOrTheOldOneIsWrong() {
        SettingAct setting = launch(SettingAct.class);
        tap(root(setting), "更改密码");
        ChangePwdAct step1 = next(ChangePwdAct.class);
        // 111111 is not the account's password, which still logs in as 123456 at the end of this
        // test.
        edit(root(step1), R.id.pwd).setText("111111");
        step1.findViewById(R.id.tvSubmit).performClick();
        ChangePwdConfirmAct step2 = next(ChangePwdConfirmAct.class);
        edit(root(step2), R.id.pwd).setText("654321");
        edit(root(step2), R.id.pwd1).setText("654320");
        step2.findViewById(R.id.tvSubmit).performClick();
        // Differing new passwords are refused on the device with 密码不一致 before anything is sent.
        assertEquals("密码不一致", lastToast());

        // the server refuses the wrong old password: no logout
        edit(root(step2), R.id.pwd1).setText("654321");
        step2.findViewById(R.id.tvSubmit).performClick();
        settle();
        // The server's refusal starts no screen, so no logout reaches the login page.
        assertNull(nextIntent());
        // Logging out by hand and logging in with 123456 shows the old password stayed.
        tap(root(setting), "退出登录");
        logInWith("13800000001", "123456");
    }

    @Test
    public void phoneChangedBySmsCodeThenLogsIn() {
        MineAccountAct account = launch(MineAccountAct.class);
        account.findViewById(R.id.tvChange).performClick();
        ChangePhoneTabAct tabs = next(ChangePhoneTabAct.class);
        View code = fragment(tabs, ChangePhoneByCodeFrag.class).getView();
        verifyOldPhoneByCode(code);
        newPhoneWithCode(code, R.id.tvTime2, R.id.etCodeNew, "13900000009");
        waitFor("the change", () -> "修改手机号码成功".equals(lastToast()));
        // The old password logs in with the new phone, so only the phone changed.
        logInWith("13900000009", "123456");
    }

    /** The code request and the first step answer after the screen has closed: nothing touches its views. */
    @Test
    public void leavingThePhoneChangeBeforeTheServerAnswers() {
        // The screen is built by hand rather than launched so the test can destroy it at a chosen
        // moment.
        ActivityController<ChangePhoneTabAct> first = Robolectric.buildActivity(ChangePhoneTabAct.class).setup();
        View code = fragment(first.get(), ChangePhoneByCodeFrag.class).getView();
        edit(code, R.id.etOldPhone).setText("13800000001");
        // The click and the destroy both happen while the test holds the server object's lock.
        synchronized (server) {
            code.findViewById(R.id.tvTime1).performClick();
            first.pause().stop().destroy();
        }
        // The code is still issued on the server even though the screen is gone, and the next
        // screen reuses it.
        waitFor("the code", () -> server.lastCode("13800000001", "auth") != null);
        settle();

        ActivityController<ChangePhoneTabAct> second = Robolectric.buildActivity(ChangePhoneTabAct.class).setup();
        View again = fragment(second.get(), ChangePhoneByCodeFrag.class).getView();
        edit(again, R.id.etOldPhone).setText("13800000001");
        // The code issued for the first screen is still valid, so this first step passes.
        edit(again, R.id.etCode).setText(server.lastCode("13800000001", "auth"));
        synchronized (server) {
            again.findViewById(R.id.tvSubmit).performClick();
            second.pause().stop().destroy();
        }
        settle();
        // a step that passed is not reported as a failure
        assertNull(lastToast());
    }

    @Test
    public void phoneChangedByPasswordThenLogsIn() {
        ChangePhoneTabAct tabs = launch(ChangePhoneTabAct.class);
        tap(root(tabs), "密码验证");
        View pwd = fragment(tabs, ChangePhoneByPwdFrag.class).getView();
        edit(pwd, R.id.etPhone).setText("13800000001");
        edit(pwd, R.id.psd).setText("123456");
        pwd.findViewById(R.id.tvSubmit).performClick();
        waitFor("the second step", () -> pwd.findViewById(R.id.llSecondStep).getVisibility() == View.VISIBLE);
        // On the password tab the new phone's code uses tvTime and etCode.
        newPhoneWithCode(pwd, R.id.tvTime, R.id.etCode, "13900000008");
        waitFor("the change", () -> "修改手机号码成功".equals(lastToast()));
        logInWith("13900000008", "123456");
    }

    @Test
    public void phoneStaysWhenACheckFails() {
        ChangePhoneTabAct tabs = launch(ChangePhoneTabAct.class);
        View pwd = fragment(tabs, ChangePhoneByPwdFrag.class).getView();
        edit(pwd, R.id.etPhone).setText("13800000001");
        edit(pwd, R.id.psd).setText("111111");
        // A wrong password keeps the first step: 密码错误 is shown and llSecondStep stays hidden.
        pwd.findViewById(R.id.tvSubmit).performClick();
        waitFor("the refusal", () -> "密码错误".equals(lastToast()));
        assertEquals(View.GONE, pwd.findViewById(R.id.llSecondStep).getVisibility());

        View code = fragment(tabs, ChangePhoneByCodeFrag.class).getView();
        edit(code, R.id.etOldPhone).setText("13800000001");
        // A code of "1" is refused with 验证码错误, so the code tab also stays on its first step.
        edit(code, R.id.etCode).setText("1");
        code.findViewById(R.id.tvSubmit).performClick();
        waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
        assertEquals(View.GONE, code.findViewById(R.id.llSecondStep).getVisibility());

        // a number that has an account is refused, and the user stays logged in
        verifyOldPhoneByCode(code);
        // 13800000002 already has an account, so the change to it is refused.
        newPhoneWithCode(code, R.id.tvTime2, R.id.etCodeNew, "13800000002");
        waitFor("the refusal", () -> "该手机号已注册".equals(lastToast()));
        assertNull(nextIntent());
        // The server record still holds the old phone.
        assertEquals("13800000001", server.user("13800000001").getString("phone"));
    }
}
