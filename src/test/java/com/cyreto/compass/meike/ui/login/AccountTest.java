/*
 * Robolectric tests cover the account flows reached from the login screen: password and SMS-code
 * login, field checks, visitor entry, two-step registration and password reset. type writes to
 * plain EditTexts and typePsd to the inner view of PswEditTextWithShow. click returns the latest
 * toast, so a validation message can be asserted in one line. passwordLogin is the shared success
 * check, and the register and reset tests reuse it to prove that the new password works. Login
 * state is read from the DataManager instance of the application.
 */
package com.cyreto.compass.meike.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cyreto.compass.meike.MeikeApplication;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.ui.TabHomeActivity;
import com.cyreto.compass.meike.view.PswEditTextWithShow;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static com.cyreto.compass.meike.TestSupport.freshServer;
import static com.cyreto.compass.meike.TestSupport.lastToast;
import static com.cyreto.compass.meike.TestSupport.launch;
import static com.cyreto.compass.meike.TestSupport.next;
import static com.cyreto.compass.meike.TestSupport.nextIntent;
import static com.cyreto.compass.meike.TestSupport.settle;
import static com.cyreto.compass.meike.TestSupport.smsCode;
import static com.cyreto.compass.meike.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The account jobs from the login screen: password and code login, visitor, register, forgotten password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeikeApplication.class)
public class AccountTest {

    /**
     * Login flag, account and token are read here, from the same store the activities write to.
     */
    private static DataManager data() {
        return DataManager.getInstance(RuntimeEnvironment.getApplication());
    }

    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    /**
     * Password fields wrap their input; text must go to the view from getPsdView to be read as the
     * password.
     */
    private static void typePsd(Activity act, int id, String text) {
        ((PswEditTextWithShow) act.findViewById(id)).getPsdView().setText(text);
    }

    /**
     * For local checks the toast is shown during the click, so the return is that message; callers
     * that start a server request ignore it and wait instead.
     */
    private static String click(Activity act, int id) {
        act.findViewById(id).performClick();
        return lastToast();
    }

    /** Logs in on LoginAct and checks it opens the home tabs and stores the login. */
    private static void passwordLogin(LoginAct act, String phone, String password) {
        type(act, R.id.etNum, phone);
        typePsd(act, R.id.psd, password);
        click(act, R.id.tvLogin);
        next(TabHomeActivity.class);
        assertTrue(act.isFinishing());
        assertTrue(data().isLogin());
        assertEquals(phone, data().readTempData("account"));
    }

    @Test
    public void passwordLoginStoresLoginOnlyForTheRightPassword() {
        StubServer server = freshServer();
        LoginAct act = launch(LoginAct.class);
        type(act, R.id.etNum, "13800000001");
        typePsd(act, R.id.psd, "654321");
        // 654321 is the wrong password for this phone; after settle no screen has started and no
        // login is stored.
        click(act, R.id.tvLogin);
        settle();
        assertNull(nextIntent());
        assertFalse(act.isFinishing());
        assertFalse(data().isLogin());

        passwordLogin(act, "13800000001", "123456");
        // A successful login also stores a non-empty token under "token_znz".
        assertFalse(data().readTempData("token_znz").isEmpty());
        // After login the app reports its push token; the stub records clientType "android" on the
        // user.
        waitFor("the push token", () -> "android".equals(server.user("13800000001").getString("clientType")));
    }

    @Test
    public void loginChecksPhoneAndPasswordAndPhoneEditClearsPassword() {
        LoginAct act = launch(LoginAct.class);
        // Checks run in order: empty phone, then phone format (12800000001 fails), then password.
        assertEquals("请输入手机号", click(act, R.id.tvLogin));
        type(act, R.id.etNum, "12800000001");
        assertEquals("请输入正确的手机号", click(act, R.id.tvLogin));
        typePsd(act, R.id.psd, "123456");
        // Editing the phone after the password clears it, so this click reports a missing password
        // although 123456 was typed.
        type(act, R.id.etNum, "13800000001");
        assertEquals("请输入密码", click(act, R.id.tvLogin));
        assertNull(nextIntent());
    }

    @Test
    public void codeLoginWithTheSentCode() {
        StubServer server = freshServer();
        click(launch(LoginAct.class), R.id.tvCodeLogin);
        LoginCodeAct act = next(LoginCodeAct.class);
        type(act, R.id.etNum, "13800000002");
        click(act, R.id.tvTime);
        // smsCode gets the code the stub server sent to this phone for the "login" purpose.
        String code = smsCode(server, "13800000002", "login", act.findViewById(R.id.tvTime));
        // Appending "0" gives a wrong code; the server's error text comes back as a toast and no
        // login is stored.
        type(act, R.id.etCode, code + "0");
        click(act, R.id.tvLogin);
        waitFor("the server's message", () -> "验证码错误".equals(lastToast()));
        assertFalse(data().isLogin());

        type(act, R.id.etCode, code);
        click(act, R.id.tvLogin);
        next(TabHomeActivity.class);
        assertTrue(act.isFinishing());
        assertTrue(data().isLogin());
        assertEquals("13800000002", data().readTempData("account"));
    }

    @Test
    public void visitorLinksOpenHomeWithoutLogin() {
        freshServer();
        LoginAct login = launch(LoginAct.class);
        click(login, R.id.tvVisitor);
        next(TabHomeActivity.class);
        click(login, R.id.tvCodeLogin);
        LoginCodeAct code = next(LoginCodeAct.class);
        click(code, R.id.tvVisitor);
        next(TabHomeActivity.class);
        // Visitor entry opens home without finishing either login screen and stores no login.
        assertFalse(login.isFinishing());
        assertFalse(code.isFinishing());
        assertFalse(data().isLogin());
    }

    @Test
    public void registerNewPhoneThenLogIn() {
        StubServer server = freshServer();
        click(launch(LoginAct.class), R.id.tvRegist);
        RegistAct regist = next(RegistAct.class);
        type(regist, R.id.etNum, "13900000009");
        type(regist, R.id.etCode, "123456");
        // Submitting before a code is requested is refused even with a code typed, and no screen
        // opens.
        assertEquals("请获取验证码", click(regist, R.id.tvSubmit));
        assertNull(nextIntent());
        click(regist, R.id.tvTime);
        type(regist, R.id.etCode, smsCode(server, "13900000009", "register", regist.findViewById(R.id.tvTime)));
        click(regist, R.id.tvSubmit);

        RegistTwoAct two = next(RegistTwoAct.class);
        typePsd(two, R.id.pwd, "abc123");
        typePsd(two, R.id.pwd1, "abc124");
        // A mismatch is reported before the agreement is checked.
        assertEquals("密码不一致", click(two, R.id.tvRegist));
        typePsd(two, R.id.pwd1, "abc123");
        assertEquals("请同意用户协议", click(two, R.id.tvRegist));
        ((CheckBox) two.findViewById(R.id.cbAgreement)).setChecked(true);
        click(two, R.id.tvRegist);
        // One-element array so the lambda can keep the intent it sees.
        Intent[] profile = new Intent[1];
        waitFor("the profile screen", () -> (profile[0] = nextIntent()) != null);
        // Registration goes on to the profile screen with from=注册, holding a token while isLogin
        // stays false.
        assertEquals("com.cyreto.compass.meike.ui.mine.info.UserInfoEditAct", profile[0].getComponent().getClassName());
        assertEquals("注册", profile[0].getStringExtra("from"));
        assertFalse(data().readTempData("token_znz").isEmpty());
        assertFalse(data().isLogin());

        // A new LoginAct proves the registered password works.
        passwordLogin(launch(LoginAct.class), "13900000009", "abc123");
    }

    @Test
    public void forgottenPasswordIsResetByCode() {
        StubServer server = freshServer();
        click(launch(LoginAct.class), R.id.tvForgetPsd);
        ForgetPsdAct forget = next(ForgetPsdAct.class);
        type(forget, R.id.etNum, "13800000003");
        type(forget, R.id.etCode, "123456");
        assertEquals("请获取验证码", click(forget, R.id.tvNext));
        click(forget, R.id.tvTime);
        // The reset flow uses the "auth" code purpose.
        type(forget, R.id.etCode, smsCode(server, "13800000003", "auth", forget.findViewById(R.id.tvTime)));
        click(forget, R.id.tvNext);

        ForgetPsdConfirmAct confirm = next(ForgetPsdConfirmAct.class);
        typePsd(confirm, R.id.pwd, "newpass1");
        typePsd(confirm, R.id.pwd1, "newpass2");
        assertEquals("密码不一致或者验证码错误，请重新输入", click(confirm, R.id.tvNext));
        typePsd(confirm, R.id.pwd1, "newpass1");
        click(confirm, R.id.tvNext);
        // A good reset returns to LoginAct with 修改成功 and finishes the confirm screen.
        LoginAct login = next(LoginAct.class);
        assertEquals("修改成功", lastToast());
        assertTrue(confirm.isFinishing());

        passwordLogin(login, "13800000003", "newpass1");
    }
}
