/*
 * Exercises the paid flows against the test server: booking a session, tipping, a paid question
 * and the package page. Each pay test goes through payWithAlipay, which taps the page's pay
 * button, picks Alipay and confirms. Without a shadow the SDK call ends in the failure message and
 * the order stays unpaid. The PaidAlipay shadow, turned on for a single test with @Config,
 * notifies the server and reports success. Results are checked on screen and in the newest order
 * returned by the server's get_order_list.
 */
package com.welmeria.soulmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmeria.soulmate.activity.AdmireActivity;
import com.welmeria.soulmate.activity.AdmireSuccessActivity;
import com.welmeria.soulmate.activity.NewOrderActivity;
import com.welmeria.soulmate.activity.QuestionActivity;
import com.welmeria.soulmate.activity.QuestionPayActivity;
import com.welmeria.soulmate.activity.boundless.BoundlessIntroduceActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Booking a session, tipping, a paid question, the package page, and what paying shows. */
public class BookingTest extends AppTest {

    @Test
    public void aTextSessionWithACouponIsCreatedUnpaidAndPayingAgainStaysUnpaid() throws Exception {
        book();
        phone.tap("tv_shujie_txt_type");
        phone.tap("tv_coupon_show");
        phone.tap("新人券");
        phone.tap("tv_aggrement");
        assertTrue(phone.texts().contains("服务协议"));
        phone.back();
        // 189.9 is the 199.9 price less the coupon's 10. The stored order below repeats this as
        // total 199.90 and payment 189.90.
        assertTrue(phone.texts().contains("189.9"));
        payWithAlipay();
        assertTrue(phone.texts().contains("支付宝支付失败！"));
        JsonObject order = newest();
        // In these tests type "10" is a session, "12" a tip and "3" a question, and status 0 is
        // unpaid.
        assertEquals("10", order.get("type").getAsString());
        assertEquals(5, order.get("talent_id").getAsInt());
        assertEquals(1, order.get("coupon_id").getAsInt());
        assertEquals("199.90", order.get("total_fee").getAsString());
        assertEquals("189.90", order.get("payment_fee").getAsString());
        assertEquals(0, order.get("status").getAsInt());

        payWithAlipay();
        assertTrue(phone.texts().contains("支付宝支付失败！"));
        JsonObject again = newest();
        // Paying again creates a new order with the next id instead of reusing the unpaid one, and
        // it keeps the coupon price.
        assertEquals(order.get("id").getAsInt() + 1, again.get("id").getAsInt());
        assertEquals("189.90", again.get("payment_fee").getAsString());
        assertEquals(0, again.get("payment_status").getAsInt());
    }

    @Test
    public void weChatWithoutItsAppIsMissing() throws Exception {
        book();
        phone.tap("tv_pay_now");
        phone.tap("btn_pay_wx");
        phone.tap("btn_ok");
        // The WeChat path stops at this message on the test device, before any order or pay call
        // is checked.
        assertTrue(phone.texts().contains("您未安装微信！"));
    }

    @Test
    public void aTipOfTenCreatesAnUnpaidTipOrder() throws Exception {
        tip();
        payWithAlipay();
        // After the failure the tip page stays on top. Compare the shadowed test below, which
        // reaches the success screen.
        assertEquals(AdmireActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("支付宝支付失败！"));
        JsonObject order = newest();
        assertEquals("12", order.get("type").getAsString());
        assertEquals("10.00", order.get("payment_fee").getAsString());
        assertEquals(0, order.get("status").getAsInt());
    }

    /**
     * instrumentedPackages adds the Alipay SDK package to Robolectric's instrumentation, so
     * PaidAlipay can replace PayTask's payV2.
     */
    @Test
    @Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.sdk.app")
    public void aTipAlipayPaysShowsTheSuccessScreenAndIsPaid() throws Exception {
        tip();
        payWithAlipay();
        assertEquals(AdmireSuccessActivity.class, phone.top().getClass());
        JsonObject order = newest();
        assertEquals("12", order.get("type").getAsString());
        // payment_status becomes 1 only because the shadow posted the pay notification before
        // returning.
        assertEquals(1, order.get("payment_status").getAsInt());
    }

    @Test
    public void aPaidQuestionNeedsItsTextAndIsCreatedUnpaid() throws Exception {
        home();
        login("13900000010", "abc123");
        phone.tap("发现");
        phone.waitMs(500);
        // Banner page 1 is the paid question; tapBanner waits 5 s for it to turn.
        tapBanner(1);
        phone.tap("tv_question");
        assertEquals(QuestionActivity.class, phone.top().getClass());
        phone.tap("心理健康");
        phone.type("ed_title_input", "最近总是睡不好怎么办呢");
        phone.tap("tv_question_start");
        // A title with no description is refused with a prompt, and the page stays until the
        // description is typed.
        assertTrue(phone.texts().contains("请输入您的问题描述！"));
        phone.type("ed_content_input", "每天两三点才睡着，白天没有精神");
        phone.tap("tv_question_start");
        assertEquals(QuestionPayActivity.class, phone.top().getClass());
        phone.tap("加急");
        payWithAlipay();
        assertTrue(phone.texts().contains("支付宝支付失败！"));
        JsonObject order = newest();
        assertEquals("3", order.get("type").getAsString());
        // Choosing the urgent option sets the stored reward_money to 19.90.
        assertEquals("19.90", order.get("reward_money").getAsString());
        assertEquals(0, order.get("status").getAsInt());
    }

    @Test
    public void thePackagePageListsCounselorsAndSendsTheDiagnosisRequest() throws Exception {
        home();
        login("13900000010", "abc123");
        phone.tap("发现");
        phone.waitMs(500);
        tapBanner(0);
        assertEquals(BoundlessIntroduceActivity.class, phone.top().getClass());
        phone.waitMs(500);
        assertTrue(phone.texts().contains("林晓"));
        phone.tap("iv_time_limit_diagnose");
        phone.waitMs(500);
        assertNotNull(phone.find("btn_know"));
        // The diagnosis request is checked as an entry in the server's message list for the token
        // the app holds in Global.
        assertTrue(server("", "api_name", "get_message_list", "token", Global.getToken()).contains("诊断申请"));
    }

    /** Logs in as the seeded user and opens the booking page of 赵琳 (199.9 per 15 minutes). */
    private void book() throws Exception {
        // The 1 s waits let the profile and the booking page load their data before the taps.
        home();
        login("13900000010", "abc123");
        phone.tap("疏解");
        phone.tap("赵琳");
        phone.waitMs(1000);
        phone.tap("tv_shujie_now");
        phone.waitMs(1000);
        assertEquals(NewOrderActivity.class, phone.top().getClass());
    }

    /** Opens 赵琳's tip page and picks 10. */
    private void tip() throws Exception {
        home();
        login("13900000010", "abc123");
        phone.tap("疏解");
        phone.tap("赵琳");
        phone.waitMs(1000);
        phone.tap("赞赏");
        phone.waitMs(500);
        assertEquals(AdmireActivity.class, phone.top().getClass());
        // This option is the 10 tip, as the tip test's payment_fee of 10.00 shows.
        phone.tap("古道热肠");
    }

    private void payWithAlipay() throws Exception {
        phone.tap(payButton());
        phone.tap("btn_pay_zfb");
        phone.tap("btn_ok");
        // The 1.5 s wait covers the order request and the pay result before the checks read the
        // screen.
        phone.waitMs(1500);
    }

    private String payButton() {
        // Session and question pages have tv_pay_now. When find returns null for it, as on the tip
        // page, btn_admire is tapped instead.
        return phone.find("tv_pay_now") != null ? "tv_pay_now" : "btn_admire";
    }

    /** Taps the Discover banner once it turned to this page (0 the package page, 1 the paid question; a page each 5 s). */
    private void tapBanner(int position) throws Exception {
        // Waits 5 s per position, so position 0 taps at once and 1 taps after 5 s. This relies on
        // the banner turning every 5 s from the moment Discover opened.
        phone.waitMs(5000L * position);
        phone.tap("banner_top");
    }

    /** Test only: Alipay as a user who pays; the pay service then notifies the server stand-in, as the real one would. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) throws Exception {
            Map<String, String> order = new HashMap<>();
            for (String pair : orderInfo.split("&")) {
                // orderInfo is a URL-encoded query string. Each pair is split at its first '=' and
                // only the value is decoded, so biz_content comes out as plain JSON text.
                order.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
            }
            JsonObject biz = JsonParser.parseString(order.get("biz_content")).getAsJsonObject();
            // Sends pay/notify with the order's own trade number and amount and TRADE_SUCCESS, so
            // the server marks the order paid before the app hears the result.
            server("pay/notify", "out_trade_no", biz.get("out_trade_no").getAsString(), "total_amount",
                    biz.get("total_amount").getAsString(), "trade_status", "TRADE_SUCCESS", "trade_no", "1");
            // resultStatus 9000 is Alipay's success code, and the app answers it by opening the
            // success screen.
            return Collections.singletonMap("resultStatus", "9000");
        }
    }

    /** The user's newest order, as the server keeps it. */
    private static JsonObject newest() throws Exception {
        JsonObject list = JsonParser.parseString(server("", "api_name", "get_order_list", "token", Global.getToken(), "type", "0"))
                .getAsJsonObject();
        // The first entry of order_list is taken as the newest, which the id check in the coupon
        // test relies on.
        return list.getAsJsonObject("data").getAsJsonArray("order_list").get(0).getAsJsonObject();
    }
}
