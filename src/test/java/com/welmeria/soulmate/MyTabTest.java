/*
 * Checks the My tab for two seeded accounts, a user and a counselor: profile fields and pickers,
 * avatar upload, wallet lists, withdrawal limits, feedback, the user's comments, settings and
 * logout. Most tests log in through myTab(), act on screen, then confirm the result by fetching
 * the profile or balance from the test server with the session token, so both the screen and the
 * stored data are checked. shows() and userInfo() are the shared readers for screen text and the
 * server's profile.
 */
package com.welmeria.soulmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import com.tencent.imsdk.v2.V2TIMManager;
import com.welmeria.soulmate.activity.CommentActivity;
import com.welmeria.soulmate.activity.DepositActivity;
import com.welmeria.soulmate.activity.DepositSuccessActivity;
import com.welmeria.soulmate.activity.FeedBackActivity;
import com.welmeria.soulmate.activity.UserNameInputActivity;
import com.welmeria.soulmate.activity.UserSetActivity;
import com.welmeria.soulmate.activity.editmsg.UserMsgEditActivity;
import com.welmeria.soulmate.activity.load.LoadActivity;
import com.welmeria.soulmate.activity.wallet.WalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The My tab, profile editing, avatar, wallet and withdrawal, feedback, my comments, settings and logout. */
public class MyTabTest extends AppTest {

    private boolean shows(String text) {
        return phone.texts().contains(text);
    }

    private String userInfo() throws Exception {
        // The profile as the server now holds it, fetched with the current session token; after
        // logout the token is empty.
        return server("", "api_name", "get_user_info", "token", Global.getToken());
    }

    private void myTab(String account, String password) throws Exception {
        home();
        login(account, password);
        phone.tap("我的");
    }

    @Test
    public void profileEditSavesNameSignatureAndPicker() throws Exception {
        myTab("13900000010", "abc123");
        waitFor(() -> shows("小雨"));
        // The seeded user's ID, zero balance and two usable coupons must all show before editing
        // begins.
        assertTrue(phone.describe(), shows("ID:10") && shows("¥0.00") && shows("有2张可用"));
        phone.tap("iv_user_head_img");
        assertEquals(UserMsgEditActivity.class, phone.top().getClass());
        waitFor(() -> shows("小雨"));
        phone.tap("ll_user_name");
        assertEquals(UserNameInputActivity.class, phone.top().getClass());
        // An empty name is refused on the input screen with a prompt, and the screen stays open.
        phone.type("ed_input", "");
        phone.tap("head_edit");
        assertTrue(shows("请输入您的真实姓名"));
        phone.type("ed_input", "小雨点");
        phone.tap("head_edit");
        // Saving returns to the edit screen asynchronously, so the test waits for it before
        // reading the name.
        waitFor(() -> phone.top() instanceof UserMsgEditActivity);
        assertTrue(shows("小雨点"));
        phone.tap("ll_user_motto");
        phone.type("ed_input", "慢慢来");
        phone.tap("head_edit");
        waitFor(() -> phone.top() instanceof UserMsgEditActivity);
        assertTrue(shows("慢慢来"));
        phone.tap("ll_user_sex");
        // turns the wheel from 女 to 男, as a swipe that stops on that row does
        phone.turn("wheel_view", 1);
        phone.tap("tv_ok");
        // The wheel choice is saved on tv_ok; the success text appears once the server has
        // accepted it.
        waitFor(() -> shows("修改成功！"));
        assertTrue(shows("男"));
        String info = userInfo();
        // The server's copy must hold the new name, the signature and the sex code 1 chosen on the
        // wheel.
        assertTrue(info, info.contains("\"user_name\":\"小雨点\"") && info.contains("\"intro\":\"慢慢来\"") && info.contains("\"sex\":1"));
        phone.back();
        waitFor(() -> shows("小雨点"));
        assertTrue(phone.describe(), shows("小雨点"));
    }

    @Test
    public void educationAndMarriagePickersSaveAndShowAgain() throws Exception {
        myTab("13900000010", "abc123");
        phone.tap("iv_user_head_img");
        // Waits for the stored education value so the picker opens on loaded data.
        waitFor(() -> shows("本科"));
        phone.tap("ll_user_education");
        // turns the wheels to 硕士 and 已婚
        phone.turn("wheel_view", 3);
        phone.tap("tv_ok");
        // The marriage row is opened by its label rather than by an id.
        phone.tap("婚姻");
        phone.turn("wheel_view", 1);
        phone.tap("tv_ok");
        // A fixed wait lets both saves reach the server before its profile is read.
        phone.waitMs(800);
        String info = userInfo();
        // The test expects the server to store education as 6 and marital status as 1 for the
        // wheel turns above.
        assertTrue(info, info.contains("\"education\":6") && info.contains("\"marital_status\":1"));
        phone.back();
        // Reopening the edit screen reloads the profile, so the chosen values must show again.
        phone.tap("iv_user_head_img");
        waitFor(() -> shows("硕士"));
        assertTrue(phone.describe(), shows("硕士") && shows("已婚"));
    }

    @Test
    public void choosingAPictureUploadsTheAvatar() throws Exception {
        // An 8x8 PNG is written to a temp file, a real image for the pick to return.
        File png = File.createTempFile("avatar", ".png");
        png.deleteOnExit();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // The soul.pick system property carries the file path for the picture pick; it is cleared
        // in finally, so later tests in the same JVM do not pick the file.
        System.setProperty("soul.pick", png.getPath());
        try {
            myTab("13900000010", "abc123");
            phone.tap("iv_user_head_img");
            phone.tap("iv_head_img");
            waitFor(() -> shows("修改成功！"));
        } finally {
            System.clearProperty("soul.pick");
        }
        // Extracts the logo URL from the JSON; with no logo field, replaceAll returns the whole
        // reply and the pattern below fails.
        String logo = userInfo().replaceAll(".*\"logo\":\"([^\"]*)\".*", "$1");
        assertTrue(logo, logo.matches("http.*/files/.+\\.png"));
        // The app's cached user info must hold the same URL the server stored.
        assertEquals(logo, Global.getUserInfoBeanX().getLogo());
    }

    @Test
    public void walletShowsTheBalanceAndTheRecordLists() throws Exception {
        myTab("13800000001", "123456");
        // The counselor account's seeded balance is 20.93.
        waitFor(() -> shows("¥20.93"));
        phone.tap("ll_user_money_wallet");
        assertEquals(WalletActivity.class, phone.top().getClass());
        waitFor(() -> shows("立即通话疏解-小雨") && shows("没有更多了"));
        assertTrue(phone.describe(), shows("20.93") && shows("29.90") && shows("+20.93"));
        // the first list ends after its one record; the other two are empty and say so
        assertTrue(phone.describe(), shows("没有更多了"));
        // Two lists are empty and each shows the empty text once, so exactly two copies appear.
        assertEquals(phone.describe(), 2, phone.texts().stream().filter("您还没有疏解记录"::equals).count());
    }

    @Test
    public void withdrawalIsCheckedAgainstTheBalance() throws Exception {
        myTab("13800000001", "123456");
        phone.tap("ll_user_money_wallet");
        waitFor(() -> shows("20.93"));
        phone.tap("tv_deposit");
        assertEquals(DepositActivity.class, phone.top().getClass());
        assertTrue(shows("20.93"));
        phone.type("ed_input_zfb", "linxiao@example.com");
        phone.type("ed_input_name", "林晓");
        phone.tap("tv_deposit_now");
        // With no amount entered, the app refuses at once with a toast.
        assertEquals("请输入提款金额", ShadowToast.getTextOfLatestToast());
        phone.type("ed_input_money", "30");
        phone.tap("tv_deposit_now");
        // 30 is more than the 20.93 balance; the refusal comes back asynchronously, so the test
        // waits for the toast.
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(DepositActivity.class, phone.top().getClass());
        // 10 is accepted, leaving 20.93 - 10 = 10.93 on the server.
        phone.type("ed_input_money", "10");
        phone.tap("tv_deposit_now");
        waitFor(() -> phone.top() instanceof DepositSuccessActivity);
        assertTrue(phone.describe(), shows("linxiao@example.com") && shows("¥10"));
        assertTrue(server("Wallet/balance", "token", Global.getToken()).contains("\"balance\":\"10.93\""));
    }

    @Test
    public void feedbackSendsTextAndRefusesEmpty() throws Exception {
        myTab("13900000010", "abc123");
        phone.tap("ll_user_feedback");
        assertEquals(FeedBackActivity.class, phone.top().getClass());
        phone.tap("btn_commit");
        assertTrue(shows("请输入您的意见！"));
        phone.type("ed_input", "希望能增加夜间的疏解师，晚上更需要有人聊聊。");
        phone.tap("btn_commit");
        // the screen closes only on the server's 002
        waitFor(() -> phone.top() instanceof MainActivity);
        // Returning to MainActivity shows that the feedback screen closed after the server
        // accepted the text.
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void myCommentsListsTheUsersComments() throws Exception {
        myTab("13900000010", "abc123");
        phone.tap("ll_user_comment");
        assertEquals(CommentActivity.class, phone.top().getClass());
        waitFor(() -> shows("很耐心，听完心里轻松多了。"));
        assertTrue(phone.describe(), shows("很耐心，听完心里轻松多了。") && shows("林晓"));
        // Only this user's comments are listed, so a comment text outside that list must be
        // absent.
        assertFalse(shows("还可以。"));
    }

    @Test
    public void settingsTogglesNoticeChecksVersionAndLogsOut() throws Exception {
        myTab("13900000010", "abc123");
        phone.tap("rl_user_set");
        assertEquals(UserSetActivity.class, phone.top().getClass());
        assertTrue(shows("通知打开"));
        phone.tap("switch_notification");
        // The label follows the switch state on each tap.
        assertTrue(shows("通知关闭"));
        phone.tap("rl_set_version");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您的版本为最新版本！", ShadowToast.getTextOfLatestToast());
        // The IM SDK is logged in as user "10", the same ID the My tab shows.
        assertEquals("10", V2TIMManager.getInstance().getLoginUser());
        phone.tap("btn_log_out");
        // After logout, the tab shows the login prompt and a zero balance, the token is empty, the
        // user id resets to 0, and the IM login user is no longer "10".
        waitFor(() -> phone.top() instanceof MainActivity && shows("登录/注册"));
        assertTrue(phone.describe(), shows("登录/注册") && shows("¥0.0"));
        assertTrue(Global.getToken().isEmpty());
        assertEquals(0, Global.getUserInfoBean().getUserId());
        assertNotEquals("10", V2TIMManager.getInstance().getLoginUser());
        // With no session left, the wallet is gated again and opens the login screen.
        phone.tap("ll_user_money_wallet");
        assertEquals(LoadActivity.class, phone.top().getClass());
    }
}
