/*
 * Plays both sides of a chat on one phone. The user logs in and messages a seeded counselor, then
 * logs out. The counselor logs in and switches to counselor mode to read, reply or propose an
 * order, and then the user logs back in to see the result. Server state is read straight from the
 * server's private static table(name) by reflection, as text or parsed as JSON. The call test
 * reads what the phone printed while the tap ran.
 */
package com.welmeria.soulmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomOrderMessage;
import com.welmeria.soulmate.activity.ChatActivity;

import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

/** Chat: the messages tab, the chat with its menu, the call button and the order a counselor proposes. */
public class ChatTest extends AppTest {

    /**
     * Runs after every test, pass or fail, and ends the chat kit's login; null means no callback.
     */
    @After
    public void imLogout() {
        TUILogin.logout(null);
    }

    /** From the user's home: taps its way to a counselor's profile, then its chat button. */
    private void openChat(String... taps) throws Exception {
        phone.tap("疏解");
        for (String tap : taps) {
            phone.tap(tap);
            phone.waitMs(800);
        }
        // rl_chat_new is the chat button on the profile that the taps lead to.
        phone.tap("rl_chat_new");
        phone.waitMs(800);
        assertEquals(ChatActivity.class, phone.top().getClass());
    }

    private void send(String text) throws Exception {
        phone.type("chat_message_input", text);
        phone.tap("chat_send_btn");
        phone.waitMs(300);
    }

    /** Back to the home, then logs out through the settings of the My tab. */
    private void logout() throws Exception {
        while (!(phone.top() instanceof MainActivity)) phone.back();
        // The back presses above stop only once MainActivity is on top, where the My tab and its
        // settings are tapped.
        phone.tap("我的");
        phone.tap("设置");
        phone.tap("btn_log_out");
        phone.waitMs(800);
    }

    /** Logs in as the seeded counselor and switches to counselor mode. */
    private void counselorMode() throws Exception {
        login("13800000001", "123456");
        phone.tap("我的");
        // After about 1.5 s, switching role must leave CounselorMainActivity on top.
        phone.tap("切换为咨询师");
        phone.waitMs(1500);
        assertEquals(CounselorMainActivity.class, phone.top().getClass());
    }

    /** Logs in with a code the server sends (the account has no password). */
    private void loginByCode(String mobile) throws Exception {
        phone.tap("我的");
        phone.tap("tv_user_load");
        phone.type("ed_input", mobile);
        phone.tap("iv_radio");
        phone.tap("btn_next");
        phone.waitMs(800);
        // phone.sms returns the code the server sent to that number, which is typed in as the
        // login code.
        phone.type("input_identify", phone.sms(mobile));
        phone.tap("btn_load");
        phone.waitMs(1500);
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    /** Taps and returns what the phone printed meanwhile (it prints the intents it hands on). */
    private String tapPrinting(String target) throws Exception {
        // System.out is swapped for a copy while the tap runs and restored in finally, even if the
        // tap throws. The copy is then written to the real output, so the log still shows it.
        PrintStream out = System.out;
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        System.setOut(new PrintStream(copy, true, "UTF-8"));
        try {
            phone.tap(target);
            phone.waitMs(800);
        } finally {
            System.setOut(out);
        }
        out.print(copy.toString("UTF-8"));
        return copy.toString("UTF-8");
    }

    /** A server table, as its rows print. */
    @SuppressWarnings("unchecked")
    private static String table(String name) throws Exception {
        // table is a private static method of the server class, so it is looked up by name and
        // opened with setAccessible. String.valueOf turns its List of rows into text that tests
        // search as text or parse as a JSON array.
        java.lang.reflect.Method m = Class.forName("server.BackendServer").getDeclaredMethod("table", String.class);
        m.setAccessible(true);
        return String.valueOf((List<Object>) m.invoke(null, name));
    }

    private static JsonObject lastOrder() throws Exception {
        JsonArray orders = JsonParser.parseString(table("orders")).getAsJsonArray();
        // The last row of orders is taken as the order just created.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    @Test
    public void userSendsTwoTextsAndTheMessagesTabListsTheConversation() throws Exception {
        home();
        login("13900000010", "abc123");
        openChat("林晓");
        // Passing texts as the message prints every visible text when the assertion fails.
        assertTrue(phone.texts().toString(), phone.texts().contains("你好，我是林晓，有什么可以帮你的吗？"));
        send("你好，我最近睡不好");
        send("想约一次通话");
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.contains("你好，我最近睡不好") && texts.contains("想约一次通话"));
        phone.back();
        phone.back();
        phone.tap("消息");
        phone.waitMs(800);
        texts = phone.texts();
        int row = texts.indexOf("林晓");
        // In the messages tab the counselor's name is followed by the last message, so the entry
        // right after the name must be the second text sent.
        assertTrue(texts.toString(), row > 0 && texts.get(row + 1).equals("想约一次通话"));
    }

    @Test
    public void counselorSeesTheConversationUnreadAndTheReplyReachesTheUser() throws Exception {
        home();
        login("13900000010", "abc123");
        openChat("林晓");
        send("在吗？");
        logout();
        counselorMode();
        phone.tap("消息");
        phone.waitMs(800);
        List<String> texts = phone.texts();
        int row = texts.indexOf("小雨");
        // For the counselor the row reads name, then unread count 1, then the message, so the
        // message arrived and is still unread.
        assertTrue(texts.toString(), row > 0 && texts.get(row + 1).equals("1") && texts.get(row + 2).equals("在吗？"));
        phone.tap("小雨");
        phone.waitMs(800);
        // The chat opened in counselor mode shows the 邀请下单 option, which the order test below
        // uses.
        assertTrue(phone.texts().contains("邀请下单"));
        send("在的，请说");
        phone.back();
        phone.tap("我的");
        // The counselor switches back to the user side before logging out.
        phone.tap("btn_user_switch_role");
        phone.waitMs(1000);
        logout();
        login("13900000010", "abc123");
        phone.tap("消息");
        phone.waitMs(800);
        texts = phone.texts();
        row = texts.indexOf("林晓");
        assertTrue(texts.toString(), row > 0 && texts.get(row + 1).equals("1") && texts.get(row + 2).equals("在的，请说"));
    }

    @Test
    public void counselorProposesAnOrderAndTheUserPaysWithAlipayUnpaid() throws Exception {
        home();
        login("13900000010", "abc123");
        openChat("林晓");
        send("想预约一次");
        logout();
        counselorMode();
        phone.tap("消息");
        phone.waitMs(800);
        phone.tap("小雨");
        phone.waitMs(800);
        phone.tap("ll_please_order");
        // The order form opens with 120 prefilled in ed_input.
        assertEquals("120", ((android.widget.TextView) phone.find("ed_input")).getText().toString());
        phone.tap("tv_create_order");
        phone.waitMs(800);
        assertTrue(phone.texts().toString(), phone.texts().contains("等待用户接受中"));
        JsonObject order = lastOrder();
        // The order belongs to user 10 and counselor 1, the same pair of ids the blacklist test
        // finds for this user and counselor.
        assertEquals(order.toString(), 10, order.get("user_id").getAsInt());
        assertEquals(order.toString(), 1, order.get("talent_id").getAsInt());
        phone.back();
        phone.tap("我的");
        phone.tap("btn_user_switch_role");
        phone.waitMs(1000);
        logout();
        login("13900000010", "abc123");
        phone.tap("消息");
        phone.waitMs(800);
        phone.tap("林晓");
        phone.waitMs(800);
        phone.tap("接受");
        phone.tap("btn_pay_zfb");
        phone.tap("btn_ok");
        phone.waitMs(1000);
        assertTrue(phone.texts().toString(), phone.texts().contains("支付宝支付失败！"));
        // The Alipay call fails here, so the proposed order stays at status 0.
        assertEquals(0, lastOrder().get("status").getAsInt());
    }

    @Test
    public void blacklistingFromTheChatMenuAndRemovingItChangesTheServerRecord() throws Exception {
        home();
        login("13900000010", "abc123");
        openChat("林晓");
        phone.tap("rl_head_right");
        phone.tap("拉入黑名单");
        phone.tap("dialog_confirm");
        phone.waitMs(500);
        // Blacklisting writes two records: a blacklist row for the app server and an im_black pair
        // with owner 10 and peer 1 for the chat side.
        assertTrue(table("blacklist"), table("blacklist").contains("\"user_id\":10,\"black_id\":1"));
        assertTrue(table("im_black"), table("im_black").contains("{\"owner\":\"10\",\"peer\":\"1\"}"));
        phone.tap("rl_head_right");
        phone.tap("移除黑名单");
        phone.tap("dialog_confirm");
        phone.waitMs(500);
        assertFalse(table("blacklist"), table("blacklist").contains("\"black_id\":1"));
        // Removal clears the blacklist row and leaves im_black empty.
        assertEquals("[]", table("im_black"));
    }

    @Test
    public void callButtonWithNoCallTimeLeftSaysSo() throws Exception {
        home();
        login("13900000010", "abc123");
        openChat("林晓");
        phone.tap("ll_call");
        // With no call time left, the call button only shows a hint to order first.
        assertTrue(phone.texts().toString(), phone.texts().contains("下单后即可拥有电话连线时间"));
    }

    @Test
    public void callButtonWithCallTimeLeftAsksForTheNumberAndDialsIt() throws Exception {
        home();
        loginByCode("13900000011");
        // This account logs in by code, reaches the counselor through the 19元 entry, and its chat
        // shows 15:00 of call time left.
        openChat("19元", "陈静");
        assertTrue(phone.texts().toString(), phone.texts().contains("剩余通话时间15:00"));
        String printed = tapPrinting("ic_call_phone");
        // The printed DIAL intent carries the tel: number, and the calls table gains a row with
        // caller 11.
        assertTrue(printed, printed.contains("phone: hands on android.intent.action.DIAL tel:17000000004"));
        assertTrue(table("calls"), table("calls").contains("\"caller\":11"));
    }

    @Test
    public void anOrderInvitationReadFromItsModelKeepsQuotesAndLineBreaks() throws Exception {
        CustomOrderMessage.CusModel model = new CustomOrderMessage.CusModel();
        model.setCus_txt("咨询师说：\"先聊聊\"\n点击接受");
        model.setCus_order_id("7");
        CustomOrderMessage sent = new CustomOrderMessage();
        sent.setCus_model(new Gson().toJson(model));
        // Gson runs over the message twice, first turning the model into the cus_model string and
        // then the whole message, so the quote and the newline must survive double escaping. The
        // getters read them back out of cus_model.
        CustomOrderMessage got = new Gson().fromJson(new Gson().toJson(sent), CustomOrderMessage.class);
        assertEquals(model.getCus_txt(), got.getCus_txt());
        assertEquals("7", got.getCus_order_id());
    }
}
