/*
 * Checks the login paths through the simulated phone: an SMS code with its countdown, a wrong
 * code, phone validation before any request, a password behind a gated screen, and third-party
 * buttons that lead to binding a phone number. enterPhone() reaches the code screen,
 * bindFromThePasswordScreen() binds a number after a third-party button, and myTabShows() waits
 * for the main screen and checks that the user's name has replaced the login prompt. Results are
 * checked on screen and against the test server through server(), using the session token the app
 * keeps in Global.
 */
package com.welmeria.soulmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welmeria.soulmate.activity.load.BindPhoneActivity;
import com.welmeria.soulmate.activity.load.LoadAccountActivity;
import com.welmeria.soulmate.activity.load.LoadActivity;
import com.welmeria.soulmate.activity.load.LoadIdentifyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Logging in with a phone and SMS code, a password, WeChat with phone binding; the gate. */
public class LoginTest extends AppTest {

    /** My tab → log in (the gate) → agree → the phone number → next. */
    private void enterPhone(String mobile) throws Exception {
        home();
        phone.tap("我的");
        phone.tap("tv_user_load");
        assertEquals(LoadActivity.class, phone.top().getClass());
        phone.tap("iv_radio");
        // The agreement radio is tapped before the number is typed, so the next button acts on a
        // number that has been agreed to.
        phone.type("ed_input", mobile);
        phone.tap("btn_next");
    }

    private void myTabShows(String name) throws Exception {
        // Login finishes asynchronously, so the helper polls until the main screen is on top
        // before switching tabs.
        waitFor(() -> phone.top() instanceof MainActivity);
        phone.tap("我的");
        waitFor(() -> phone.texts().contains(name));
        // describe() prints the screen when this fails; the missing login prompt confirms that the
        // app treats the user as signed in.
        assertTrue(phone.describe(), phone.texts().contains(name));
        assertFalse(phone.texts().contains("登录/注册"));
    }

    /** My tab → log in → password login → WeChat or QQ → bind the number with its SMS code. */
    private void bindFromThePasswordScreen(String button, String mobile) throws Exception {
        home();
        phone.tap("我的");
        phone.tap("tv_user_load");
        phone.tap("tv_pwd_load");
        phone.tap(button);
        waitFor(() -> phone.top() instanceof BindPhoneActivity);
        phone.type("ed_input_phone", mobile);
        phone.tap("btn_next");
        // A countdown text such as "(59S)" means the code request went out; only then does
        // phone.sms() have a code to return for this number.
        waitFor(() -> phone.texts().stream().anyMatch(t -> t.matches("\\(\\d+S\\)")));
        // phone.sms() returns the code the test server sent to this number, so the typed code is
        // always the valid one.
        phone.type("input_identify", phone.sms(mobile));
        phone.tap("btn_load");
    }

    @Test
    public void codeLogsIn() throws Exception {
        enterPhone("13800000001");
        assertEquals(LoadIdentifyActivity.class, phone.top().getClass());
        // the send-code button counts down
        waitFor(() -> phone.texts().stream().anyMatch(t -> t.matches("\\(5\\dS\\)")));
        assertTrue(phone.describe(), phone.texts().stream().anyMatch(t -> t.matches("\\(5\\dS\\)")));
        phone.type("input_identify", phone.sms("13800000001"));
        phone.tap("btn_load");
        myTabShows("林晓");
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        enterPhone("13800000001");
        // "0000" is used as a code the server rejects.
        phone.type("input_identify", "0000");
        phone.tap("btn_load");
        // The message comes from the server's reply, so the test waits until any toast exists
        // before comparing its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(LoadIdentifyActivity.class, phone.top().getClass());
        // Either null or empty counts as no session saved.
        assertTrue(Global.getToken() == null || Global.getToken().isEmpty());
    }

    @Test
    public void emptyOrShortPhoneIsRefusedWithoutARequest() throws Exception {
        // An empty number is refused on screen, and the test stays on LoadActivity to retry with a
        // short one.
        enterPhone("");
        assertTrue(phone.texts().contains("请输入手机号！"));
        phone.type("ed_input", "1390000");
        phone.tap("btn_next");
        assertTrue(phone.texts().contains("请输入正确的手机号！"));
        assertEquals(LoadActivity.class, phone.top().getClass());
        // The test server's debug endpoint lists codes sent to the number; no sms_code value there
        // shows that the short number never reached the server.
        assertFalse(server("debug/sms", "phone", "1390000").contains("sms_code\":\""));
    }

    @Test
    public void passwordLogsInFromTheGateAndRefusesAWrongOne() throws Exception {
        home();
        phone.tap("我的");
        // Tapping the wallet while logged out opens the login screen instead; this is the gate.
        phone.tap("ll_user_money_wallet");
        assertEquals(LoadActivity.class, phone.top().getClass());
        phone.tap("tv_pwd_load");
        phone.type("ed_input_phone", "13900000010");
        phone.type("ed_input_pwd", "wrong1");
        phone.tap("btn_load");
        // A fixed wait covers the failed request, after which the password screen must still be on
        // top with no token saved.
        phone.waitMs(1500);
        assertEquals(LoadAccountActivity.class, phone.top().getClass());
        assertTrue(Global.getToken() == null || Global.getToken().isEmpty());
        phone.type("ed_input_pwd", "abc123");
        phone.tap("btn_load");
        myTabShows("小雨");
    }

    @Test
    public void weChatFromThePasswordScreenBindsAPhoneAndLogsIn() throws Exception {
        bindFromThePasswordScreen("rl_weixin_load", "13912345678");
        // Waits until neither the code screen nor the password screen is on top, then fails with
        // the screen description if the password screen remains.
        waitFor(() -> !(phone.top() instanceof LoadIdentifyActivity || phone.top() instanceof LoadAccountActivity));
        assertFalse(phone.describe(), phone.top() instanceof LoadAccountActivity);
        // The server, asked with the new token, must report the bound number as the account's
        // mobile.
        String info = server("", "api_name", "get_user_info", "token", Global.getToken());
        assertTrue(info, info.contains("\"mobile\":\"13912345678\""));
    }

    @Test
    public void bindingANumberAnotherAccountHoldsLogsInAsTheSignedInAccount() throws Exception {
        // The number already belongs to the password account, yet the session stays with the
        // third-party account, which now holds that number.
        bindFromThePasswordScreen("rl_qq_load", "13900000010");
        waitFor(() -> phone.top() instanceof LoadActivity);
        phone.back();
        String info = server("", "api_name", "get_user_info", "token", Global.getToken());
        assertTrue(info, info.contains("\"mobile\":\"13900000010\""));
        // The regex pulls the generated user name out of the JSON: a reply holding
        // "user_name":"QQ用户ab1" yields "QQ用户ab1". With no match, replaceAll returns the whole
        // reply, and the name check fails.
        myTabShows(info.replaceAll(".*\"user_name\":\"(QQ用户\\w+)\".*", "$1"));
        // The password account's name must not appear, so the session is not that account.
        assertFalse(phone.texts().contains("小雨"));
    }

    @Test
    public void weChatAsksForAPhoneAndBindingLogsIn() throws Exception {
        home();
        phone.tap("我的");
        phone.tap("tv_user_load");
        // Here the agreement is given on the first login screen, unlike the bind helper, which
        // goes through the password screen.
        phone.tap("iv_radio");
        phone.tap("rl_weixin_load");
        waitFor(() -> phone.top() instanceof BindPhoneActivity);
        assertEquals(BindPhoneActivity.class, phone.top().getClass());
        phone.type("ed_input_phone", "13912345678");
        phone.tap("btn_next");
        // After the number is entered, binding continues on the same code screen that SMS login
        // uses.
        assertEquals(LoadIdentifyActivity.class, phone.top().getClass());
        waitFor(() -> phone.texts().stream().anyMatch(t -> t.matches("\\(\\d+S\\)")));
        phone.type("input_identify", phone.sms("13912345678"));
        phone.tap("btn_load");
        waitFor(() -> phone.top() instanceof MainActivity);
        String info = server("", "api_name", "get_user_info", "token", Global.getToken());
        assertTrue(info, info.contains("\"mobile\":\"13912345678\""));
        myTabShows(info.replaceAll(".*\"user_name\":\"(微信用户\\w+)\".*", "$1"));
    }
}
