/*
 * Checks the Discover tab, its psychological tests, and the web screens whose pages call into the
 * app through a JavaScript bridge. Taps go through the phone helper. Bridge calls are fired with
 * phone.step("js:…"), or in one test by calling the registered JsEvent from a separate thread.
 * Link handling is tested by passing addresses to the top web view's WebViewClient through follow,
 * which also reports whether the client took over the load. Server state is read with a token from
 * a direct API login, so those checks do not depend on the app's own session.
 */
package com.welmeria.soulmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.welmeria.soulmate.activity.NewCounselorDetailActivity;
import com.welmeria.soulmate.activity.OrderDetailActivity;
import com.welmeria.soulmate.activity.load.LoadActivity;
import com.welmeria.soulmate.activity.testCommon.TestDetailActivity;
import com.welmeria.soulmate.activity.testHome.TestHomeActivity;
import com.welmeria.soulmate.activity.testHome.TestListActivity;
import com.welmeria.soulmate.activity.webview.WebSoulTestActivity;
import com.welmeria.soulmate.activity.webview.WebTest02Activity;
import com.welmeria.soulmate.activity.webview.WebViewActivity;
import com.welmeria.soulmate.activity.webview.WebViewBackTestActivity;
import com.welmeria.soulmate.activity.webview.WebViewQingSuActivity;

import com.welmeria.soulmate.inter.JsEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The Discover tab, psychological tests, and the web pages with their JavaScript bridges. */
public class DiscoverTest extends AppTest {

    private void discover() throws Exception {
        // Opens the Discover tab without logging in.
        home();
        phone.tap("发现");
        phone.waitMs(500);
    }

    @Test
    public void aFreeTestShowsTheResultTheServerComputedFromTheAnswers() throws Exception {
        discover();
        phone.tap("情绪状态自评");
        phone.waitMs(500);
        phone.tap("btn_start");
        assertTrue(phone.texts().contains("最近感到紧张或不安"));
        phone.tap("btn_next");
        // Tapping next with no option picked keeps the counter at 1/3.
        assertTrue(phone.texts().contains("1/3"));   // no answer, no next question
        phone.tap("有几天");
        phone.tap("btn_next");
        phone.tap("一半以上时间");
        phone.tap("btn_next");
        phone.tap("几乎每天");
        phone.tap("btn_next");
        phone.waitMs(500);
        // 1 + 2 + 3 = 6 falls in the server's range 6..9
        assertTrue(phone.describe(), phone.texts().contains("情绪困扰较明显，建议找疏解师聊聊。"));
    }

    @Test
    public void aPaidTestAsksForLoginThenPaymentAndStaysClosedUnpaid() throws Exception {
        discover();
        phone.tap("睡眠质量测评");
        phone.waitMs(500);
        phone.tap("btn_start");
        // Starting a paid test while logged out opens LoadActivity first.
        assertEquals(LoadActivity.class, phone.top().getClass());
        phone.tap("tv_pwd_load");
        phone.type("ed_input_phone", "13900000010");
        phone.type("ed_input_pwd", "abc123");
        phone.tap("btn_load");
        phone.waitMs(1000);
        assertEquals(TestDetailActivity.class, phone.top().getClass());
        phone.tap("btn_start");
        phone.tap("支付宝支付");
        phone.tap("确定");
        phone.waitMs(1500);
        // (?s) lets .* run across line breaks. The list must hold activity_type 5 followed later
        // by payment_status 0, so an unpaid order exists.
        assertTrue(unpaidOrders("13900000010", "abc123").matches("(?s).*\"activity_type\":5,.*\"payment_status\":0.*"));
        // The screen still asks for payment, and the first question is not shown.
        assertTrue(phone.texts().contains("支付9.9元后,开始测试"));
        assertFalse(phone.texts().contains("入睡需要很久"));
    }

    @Test
    public void moreOpensTheTestHomeAndItsList() throws Exception {
        discover();
        phone.tap("更多测试");
        phone.waitMs(500);
        assertEquals(TestHomeActivity.class, phone.top().getClass());
        phone.tap("情感");
        phone.waitMs(500);
        assertEquals(TestListActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("情绪状态自评"));
        assertFalse(phone.texts().contains("睡眠质量测评"));   // another category
    }

    @Test
    public void sendTokenFromThePageLogsTheAppIn() throws Exception {
        String token = token("13900000010", "abc123");
        discover();
        phone.tap("了解你");
        // The bridge's sendToken gets the token and two more arguments, as the page would send
        // them.
        phone.step("js:sendToken," + token + ",0,0");
        phone.waitMs(800);
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.tap("我的");
        phone.waitMs(800);
        // The My tab shows the user's name, so the app is now logged in as that account.
        assertTrue(phone.describe(), phone.texts().contains("小雨"));
    }

    @Test
    public void orderDetailAndCounselorDetailFromThePageOpenThem() throws Exception {
        String token = token("13900000010", "abc123");
        discover();
        phone.tap("了解你");
        phone.step("js:sendToken," + token + ",0,0");
        phone.tap("了解你");
        // The bridge's orderDetail is called with 1, 2 and 0 and must open OrderDetailActivity
        // with the expected name.
        phone.step("js:orderDetail,1,2,0");
        phone.waitMs(800);
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
        assertTrue(phone.describe(), phone.texts().contains("周明"));
        phone.back();
        // counselorDetail with id 3 must open NewCounselorDetailActivity for that counselor.
        phone.step("js:counselorDetail,3");
        phone.waitMs(800);
        assertEquals(NewCounselorDetailActivity.class, phone.top().getClass());
        assertTrue(phone.describe(), phone.texts().contains("陈静"));
    }

    @Test
    public void testPayFromThePageCreatesAnUnpaidTestOrder() throws Exception {
        home();
        login("13900000010", "abc123");
        phone.tap("疏解");
        phone.tap("rl_search");
        phone.type("ed_input_search", "睡眠");
        phone.tap("tv_search_start");
        phone.waitMs(1000);
        phone.tap("睡眠质量测评");
        // The expected address is built from the soul.server system property and points to test id
        // 2.
        assertEquals(System.getProperty("soul.server") + "/newCube/SourceTestPage.html?id=2", webUrl());
        phone.step("js:testPay");
        phone.tap("支付宝支付");
        phone.tap("确定");
        phone.waitMs(1500);
        String order = unpaidOrders("13900000010", "abc123");
        assertTrue(order, order.matches("(?s).*\"activity_type\":5,.*\"payment_status\":0.*"));
        // After the payment dialog, WebViewBackTestActivity stays on top.
        assertEquals(WebViewBackTestActivity.class, phone.top().getClass());
    }

    @Test
    public void aLinkToAnotherSiteLeavesTheBridgedScreenForTheBrowser() throws Exception {
        discover();
        phone.tap("心理FM");
        Activity page = phone.top();
        follow(System.getProperty("soul.server") + "/advicep.html?tab=2");   // the app's own page: in the app
        assertEquals(WebViewQingSuActivity.class, phone.top().getClass());
        assertNotSame(page, phone.top());
        phone.back();
        // An outside link must leave the same activity on top, with no new screen in the app.
        follow("https://www.other-site.org/page.html");
        assertSame(page, phone.top());
        // sendQuestionId opens WebViewActivity, whose outside links must also keep it on top.
        phone.step("js:sendQuestionId,1,2,3");
        page = phone.top();
        assertEquals(WebViewActivity.class, page.getClass());
        follow("https://www.other-site.org/page.html");
        assertSame(page, phone.top());
        // Two backs return to the Discover tab before 了解你 is opened.
        phone.back();
        phone.back();
        phone.tap("了解你");
        page = phone.top();
        follow(System.getProperty("soul.server") + "/testlistone.html?tab=2");
        assertEquals(WebSoulTestActivity.class, phone.top().getClass());
        assertNotSame(page, phone.top());
        phone.back();
        follow("https://www.other-site.org/page.html");
        assertSame(page, phone.top());
        follow(System.getProperty("soul.server") + "/Psychtest/index.html");
        page = phone.top();
        assertEquals(WebViewBackTestActivity.class, page.getClass());
        // On WebViewBackTestActivity the client must also report that it took the outside link,
        // instead of loading it in its own web view.
        assertTrue(follow("https://www.other-site.org/page.html"));
        assertSame(page, phone.top());
    }

    @Test
    public void sendTokenFromTheTestPageShowsItFromTheBridgeThread() throws Exception {
        home();
        phone.step("start:" + WebTest02Activity.class.getName());
        WebView web = find(phone.top().getWindow().getDecorView());
        // The bridge object is taken from the shadow's private javascriptInterfaces map, under the
        // name Android.
        JsEvent bridge = (JsEvent) ((Map<?, ?>) ReflectionHelpers.getField(shadowOf(web), "javascriptInterfaces")).get("Android");
        Throwable[] thrown = new Throwable[1];
        Thread page = new Thread(() -> {   // the web view calls its bridge on a thread of its own
            try {
                bridge.sendToken("t0k3n", "", "");
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        page.start();
        // join waits for the bridge call, and the short wait then lets the main looper run what it
        // posted, such as the toast.
        page.join();
        phone.waitMs(100);
        assertNull(String.valueOf(thrown[0]), thrown[0]);
        assertEquals("t0k3n", ShadowToast.getTextOfLatestToast());
    }

    /** The page's link to this address is followed; true where the screen's own web view does not load it. */
    private boolean follow(String url) throws Exception {
        WebView web = find(phone.top().getWindow().getDecorView());
        // The result is whatever shouldOverrideUrlLoading returns, so true means the client
        // handled the address itself.
        boolean taken = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        // Gives an activity started by the client time to come to the top.
        phone.waitMs(300);
        return taken;
    }

    /** A token of the account, as the page gets it when it logs in itself. */
    private static String token(String mobile, String pwd) throws Exception {
        // Logs in through the API with type 4 and pulls the token from the reply; the assertion
        // fails when the reply holds no token.
        Matcher m = Pattern.compile("\"token\":\"([^\"]+)\"")
                .matcher(server("", "api_name", "login", "type", "4", "mobile", mobile, "pwd", pwd));
        assertTrue(m.find());
        return m.group(1);
    }

    /** The unpaid orders of the account, as the server keeps them. */
    private static String unpaidOrders(String mobile, String pwd) throws Exception {
        // Reads only page 1 of the list, with type 1 and role 0.
        String list = server("", "api_name", "get_order_list", "token", token(mobile, pwd), "type", "1", "role", "0", "page", "1");
        return list;
    }

    /** The address the top screen's web view was last asked to load. */
    private String webUrl() {
        WebView web = find(phone.top().getWindow().getDecorView());
        // Gives null when the top screen has no web view.
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    /**
     * Searches depth first and returns the first WebView in child order, or null when the tree
     * holds none.
     */
    private static WebView find(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
