/*
 * Checks messages, notices, pushes and customer service through the simulated phone. Tests log in
 * with seeded accounts where messages belong to a user, then compare the top activity's class
 * after each tap. Pushes go in through phone.step() as JSON text; the call dialog is checked by
 * capturing what the phone helper prints to standard output.
 */
package com.welmeria.soulmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sobot.chat.activity.SobotChatActivity;
import com.welmeria.soulmate.activity.CouponListActivity;
import com.welmeria.soulmate.activity.MsgSystemActivity;
import com.welmeria.soulmate.activity.OrderCenterActivity;
import com.welmeria.soulmate.activity.OrderDetailActivity;
import com.welmeria.soulmate.activity.PublicNoticeActivity;
import com.welmeria.soulmate.activity.PublicNoticeDetailActivity;
import com.welmeria.soulmate.activity.mindsocial.NewWenDaDetailActivity;
import com.welmeria.soulmate.activity.webview.WebViewBackTestActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** System messages, notices and their tickers, pushes, customer service. */
public class MessagesTest extends AppTest {

    @Test
    public void systemMessagesListTheUsersMessagesAndOpenTheirTargets() throws Exception {
        home();
        login("13900000010", "abc123");
        phone.tap("消息");
        waitFor("系统消息");
        phone.tap("系统消息");
        waitFor("新回答");
        assertEquals(MsgSystemActivity.class, phone.top().getClass());
        // Each pair holds a message's visible text and the activity that tapping it must open.
        Object[][] targets = {{"支付成功", OrderDetailActivity.class}, {"优惠券到账", CouponListActivity.class},
                {"新回答", NewWenDaDetailActivity.class}};
        for (Object[] target : targets) {
            phone.tap((String) target[0]);
            assertEquals(target[1], phone.top().getClass());
            // Waits until one window remains before going back, so back acts on the opened
            // activity and returns to the message list for the next pair.
            waitFor(() -> phone.windows().size() == 1);
            phone.back();
        }
    }

    @Test
    public void aCounselorReadsTheNoticesFromTheTicker() throws Exception {
        home();
        login("13800000001", "123456");
        phone.tap("我的");
        // Switching role replaces the user main screen with CounselorMainActivity, whose My tab
        // carries the notice ticker.
        phone.tap("btn_user_switch_role");
        waitFor(CounselorMainActivity.class);
        phone.tap("我的");
        // The ticker text is loaded asynchronously, so the test waits for it before asserting.
        waitFor("端午节值班安排");
        assertTrue(phone.texts().contains("端午节值班安排"));
        phone.tap("公告");
        waitFor("平台服务规范更新");
        assertEquals(PublicNoticeActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("平台服务规范更新"));
        phone.tap("平台服务规范更新");
        assertEquals(PublicNoticeDetailActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("请各位疏解师及时阅读最新的服务规范。"));
    }

    @Test
    public void aPushShowsItsDialogAndOpensTheScreenOfItsType() throws Exception {
        home();
        // Each row holds a msg_id, extra JSON fields and the expected screen. The first row builds
        // push:{"msg_id":1,"msg_content":"推送1"}. The content text is shown in a dialog, and
        // tapping it opens the screen chosen by the id.
        Object[][] pushes = {{1, "", CouponListActivity.class}, {100, "", OrderCenterActivity.class},
                {600002, ",\"type_id\":\"1\"", NewWenDaDetailActivity.class},
                {8, ",\"msg_url\":\"https://www.test.example/t.html\"", WebViewBackTestActivity.class}};
        for (Object[] push : pushes) {
            phone.step("push:{\"msg_id\":" + push[0] + ",\"msg_content\":\"推送" + push[0] + "\"" + push[1] + "}");
            assertTrue(phone.texts().contains("推送" + push[0]));
            phone.tap("推送" + push[0]);
            assertEquals(push[2], phone.top().getClass());
            waitFor(() -> phone.windows().size() == 1);
            phone.back();
            // Each push must return to MainActivity, so the next push starts from the same screen.
            assertEquals(MainActivity.class, phone.top().getClass());
        }
    }

    @Test
    public void customerServiceOpensTheServiceChatAndThePhoneTheDialer() throws Exception {
        home();
        phone.tap("消息");
        waitFor("在线客服");
        phone.tap("在线客服");
        assertEquals(SobotChatActivity.class, phone.top().getClass());
        phone.back();
        phone.tap("我的");
        phone.tap("联系客服");
        assertEquals(SobotChatActivity.class, phone.top().getClass());
        phone.back();
        phone.tap("消息");
        phone.tap("tv_report");
        // The dialog shows the number taken from the app's service_phone string resource.
        assertTrue(phone.texts().contains(RuntimeEnvironment.getApplication().getString(R.string.service_phone)));
        // Standard output is swapped for a UTF-8 buffer so the line the phone helper prints for a
        // started intent can be read. The finally block restores it even when the tap throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            phone.tap("确定拨打");
        } finally {
            System.setOut(out);
        }
        // The captured line must show a CALL intent with a tel: URI; the buffer is included in the
        // failure message.
        assertTrue(printed.toString("UTF-8"), printed.toString("UTF-8").contains("phone: hands on android.intent.action.CALL tel:"));
    }
}
