/*
 * Drives the account screens under Robolectric by typing into views, clicking buttons and waiting
 * on conditions. It then checks the outcome on screen (toasts, finishing activities, started
 * intents) and also in the store() tables, LoginHelper's token, the push alias and the chat
 * client's current user. logIn and throughCodeScreens each open a fresh LoginActivity, and
 * lastCode reads the latest SMS code for a mobile so that the code screens can be passed. The
 * calls share ShadowToast's latest toast, each activity's queue of started intents, and the
 * JVM-wide oauth uid property.
 */
package com.briterel.ncheche;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.activity.acc.InputCodeActivity;
import com.briterel.ncheche.activity.acc.InputPasswordActivity;
import com.briterel.ncheche.activity.acc.InputPhoneActivity;
import com.briterel.ncheche.activity.acc.LinksActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.activity.set.SettingFeedbackActivity;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.jpush.android.api.JPushInterface;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, reset the password, WeChat/QQ sign-in with a linked phone, log in again on 10001. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /**
     * System properties are shared by the whole JVM, so the uid set by the WeChat test is cleared
     * after every test; otherwise it would still be set when later tests open the login screen.
     */
    @After
    public void noOauthAccount() {
        System.clearProperty("ncheche.oauth.uid");
    }

    /** Logs in on the login screen as a user types; true when the screen closed logged in. */
    static LoginActivity logIn(String mobile, String password) {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.edit_phone, mobile);
        type(login, R.id.edit_password, password);
        // Clears the last toast so the wait below ends on this click's toast or on the screen
        // finishing, and not on a toast left over from an earlier attempt.
        ShadowToast.reset();
        login.findViewById(R.id.btn_do).performClick();
        // A finished screen means success, while a toast with the screen still open means refusal;
        // callers tell the two apart with isFinishing().
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    /** Opens the mine tab once the location lets the tabs open. */
    static TextView mineTab(MainActivity main) {
        // Repeats the click on each check until rbtn_mine reports checked, since an early click
        // may leave it unchecked.
        waitFor(() -> {
            click(main, R.id.rbtn_mine);
            return ((android.widget.RadioButton) main.findViewById(R.id.rbtn_mine)).isChecked();
        });
        // the tab asks for the profile on resume and on show: every answer lands before the test goes on
        answered();
        // Finds the mine fragment by type among the attached fragments; if none is found, the test
        // fails with an AssertionError.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.briterel.ncheche.fragment.MineFragment) {
                return f.getView().findViewById(R.id.tv_name);
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** True when the activity started the type among the intents it started (permission requests aside). */
    static boolean started(Activity from, Class<?> type) {
        // Each getNextStartedActivity() call removes one intent from the queue, so the scan
        // consumes what it inspects, up to the match or all of it when nothing matches, and a
        // later call will not see those intents again.
        for (android.content.Intent it = shadowOf(from).getNextStartedActivity(); it != null; it = shadowOf(from).getNextStartedActivity()) {
            // Intents with no component are skipped, and the rest match on the exact class name,
            // so a subclass of type does not count.
            if (it.getComponent() != null && type.getName().equals(it.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the code from the last smsCodes row for this mobile in the store's order; with no
     * row, rows.get(-1) throws IndexOutOfBoundsException.
     */
    static String lastCode(String mobile) {
        List<JsonObject> rows = store().where("smsCodes", r -> mobile.equals(Store.str(r, "mobile")));
        return Store.str(rows.get(rows.size() - 1), "code");
    }

    @Test
    public void loginFromTheMineTabKeepsTheUserAndTheTabShowsTheirData() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        TextView name = mineTab(c.get());
        // Waits for the logged-out label first, so clicking the name opens the login screen.
        waitFor(() -> "登录/注册".equals(name.getText().toString()));
        name.performClick();
        assertTrue(started(c.get(), LoginActivity.class));
        LoginActivity login = logIn("13800000001", "123456");
        assertTrue(login.isFinishing());
        assertFalse(LoginHelper.getToken().isEmpty());
        assertEquals(LoginHelper.getToken(), JPushInterface.getAlias(login));
        assertEquals("13800000001", EMClient.getInstance().getCurrentUser());
        assertEquals("车友小王", LoginHelper.getUserInfo().getNc());
        // Pausing and resuming makes the tab ask for the profile again, so the name view can
        // change to the value getNc() returned.
        c.pause().resume();
        waitFor(() -> "车友小王".equals(name.getText().toString()));
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsTheServersMessage() {
        // Each call opens its own screen and resets the toast, so each message read belongs to
        // that one attempt.
        assertEquals("请输入手机号", toastOf(logIn("", "123456")));
        assertEquals("请输入密码", toastOf(logIn("13800000001", "")));
        // 654321 is not this user's password, so the server's refusal arrives as a toast while the
        // screen stays open with no token.
        LoginActivity wrong = logIn("13800000001", "654321");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing());
        assertTrue(LoginHelper.getToken().isEmpty());
    }

    private static String toastOf(LoginActivity login) {
        // Checks first that the screen stayed open, so a login that succeeded fails the test here
        // instead of returning an old toast.
        assertFalse(login.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Walks InputPhone -> InputCode -> InputPassword from the login screen's button; returns the password screen. */
    private static InputPasswordActivity throughCodeScreens(int button, String mobile, String password) {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, button);
        InputPhoneActivity phone = next(login, InputPhoneActivity.class);
        type(phone, R.id.edit_phone, mobile);
        click(phone, R.id.btn_do);
        // peekNextStartedActivity() leaves the intent queued, so next() can still take the code
        // screen.
        waitFor(() -> shadowOf(phone).peekNextStartedActivity() != null);
        InputCodeActivity code = next(phone, InputCodeActivity.class);
        // About two seconds into the countdown, the regex requires the label to read 50 to 59
        // seconds, and the resend label must not be clickable.
        idleFor(2000);
        TextView resend = code.findViewById(R.id.tv_code_btn);
        assertTrue(resend.getText().toString().matches("5\\d秒后重新获取"));
        assertFalse(resend.isClickable());
        // Types a code sure to be wrong: a stored "0000" gives "1111", and a stored "4821" gives
        // "0000".
        type(code, R.id.edit_code, "0000".equals(lastCode(mobile)) ? "1111" : "0000");
        click(code, R.id.btn_do);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(code, R.id.edit_code, lastCode(mobile));
        click(code, R.id.btn_do);
        waitFor(code::isFinishing);
        InputPasswordActivity pass = next(code, InputPasswordActivity.class);
        type(pass, R.id.edit_password, password);
        click(pass, R.id.btn_do);
        waitFor(pass::isFinishing);
        return pass;
    }

    @Test
    public void registerWithAnSmsCodeThenTheNewMobileAndPasswordLogIn() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.btn_register);
        InputPhoneActivity phone = next(login, InputPhoneActivity.class);
        click(phone, R.id.btn_agree);
        assertTrue(shadowOf(phone).getNextStartedActivity().getStringExtra("url").endsWith("html_detail_article_lm?id=02"));
        throughCodeScreens(R.id.btn_register, "13900000002", "abcd1234");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = store().where("users", r -> "13900000002".equals(Store.str(r, "zh"))).get(0);
        // The stored mm must differ from the typed password.
        assertNotEquals("abcd1234", Store.str(user, "mm"));
        assertEquals("13900000002", EMClient.getInstance().getCurrentUser());
        assertTrue(logIn("13900000002", "abcd1234").isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetSoOnlyTheNewOneLogsIn() {
        InputPasswordActivity pass = throughCodeScreens(R.id.btn_forget, "13800000001", "newpass88");
        next(pass, LoginActivity.class);
        // The old password must fail before the new one is tried, so the check covers the change
        // and not just a working login.
        assertFalse(logIn("13800000001", "123456").isFinishing());
        assertTrue(logIn("13800000001", "newpass88").isFinishing());
    }

    @Test
    public void anUnlinkedWeChatAccountLinksAPhoneAndAfterwardsSignsInDirectly() {
        System.setProperty("ncheche.oauth.uid", "wx-openid-7");
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.iv_third_wx);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        LinksActivity links = next(login, LinksActivity.class);
        type(links, R.id.edit_phone, "13900000003");
        click(links, R.id.tv_code);
        // Waits for the code button to turn unclickable before reading the code from the store.
        waitFor(() -> !links.findViewById(R.id.tv_code).isClickable());
        type(links, R.id.edit_code, lastCode("13900000003"));
        type(links, R.id.edit_password, "abcd1234");
        click(links, R.id.btn_do);
        waitFor(links::isFinishing);
        assertEquals("关联成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wx-openid-7", Store.str(store().where("users", r -> "13900000003".equals(Store.str(r, "zh"))).get(0), "wechat"));
        assertEquals(LoginHelper.getToken(), JPushInterface.getAlias(links));

        LoginActivity again = open(LoginActivity.class, null);
        // A freshly opened login screen must show no token, so the sign-in below starts logged
        // out.
        assertTrue(LoginHelper.getToken().isEmpty());
        click(again, R.id.iv_third_wx);
        waitFor(again::isFinishing);
        assertEquals("13900000003", LoginHelper.getUserInfo().getZh());
        assertEquals(LoginHelper.getToken(), JPushInterface.getAlias(again));
    }

    @Test
    public void anAnswerAskingToLogInAgainClearsTheTokenAndOpensTheLoginScreen() {
        loginAs("13800000001", "123456");
        // Replaces the token with one the server rejects, so the next request gets the
        // log-in-again answer.
        LoginHelper.setToken("expired");
        SettingFeedbackActivity feedback = open(SettingFeedbackActivity.class, null);
        type(feedback, R.id.edit_content, "很好用");
        click(feedback, R.id.btn_do);
        waitFor(feedback::isFinishing);
        next(feedback, LoginActivity.class);
        assertTrue(LoginHelper.getToken().isEmpty());
        // Nothing was saved under the rejected token.
        assertTrue(store().table("feedback").isEmpty());
    }
}
