/*
 * Drives the app as a user would through `phone` (launch, tap, back, waitMs), then checks the top
 * activity, the texts on screen, the latest toast and `phone.history`, the ordered list of
 * activity class names that have been started. The tests cover the consent prompt on first start,
 * the five home tabs, exiting with two back presses, switching between user and counselor role,
 * and the update prompt. The version tests call server() before home(), so the reply is in place
 * before the app starts. The last test also runs its own HTTP server, so it can hold the package
 * download at its midpoint.
 */
package com.welmeria.soulmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.example.soul_base_library.base.Constant;
import com.sun.net.httpserver.HttpServer;
import com.welmeria.soulmate.view.dialog.UpdateActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.Semaphore;

/** The consent, the home's tabs, role switching, the update prompt. */
public class StartTest extends AppTest {

    @Test
    public void agreeingOpensTheHomeAndASecondStartSkipsTheConsent() throws Exception {
        home();
        assertEquals(MainActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("金牌疏解师"));
        phone.launch();
        // The wait runs past the start screen's delay. With consent already given, the second
        // launch must land on the home without a 同意 button.
        phone.waitMs(1100);
        assertEquals(MainActivity.class, phone.top().getClass());
        assertFalse(phone.texts().contains("同意"));
        // A start left before its delay ends opens no home.
        int homes = Collections.frequency(phone.history, MainActivity.class.getName());
        phone.launch();
        phone.back();
        phone.waitMs(1100);
        assertEquals(homes, Collections.frequency(phone.history, MainActivity.class.getName()));
    }

    @Test
    public void disagreeingClosesTheAppAndTheConsentAsksAgain() throws Exception {
        phone.launch();
        phone.waitMs(1100);
        phone.tap("不同意");
        // A null top activity means the refusal left no activity open.
        assertNull(phone.top());
        phone.launch();
        phone.waitMs(1100);
        assertTrue(phone.texts().contains("同意"));
    }

    @Test
    public void theTabsSwitchAndBackTwiceExits() throws Exception {
        home();
        // Each pair is a tab label and a text shown on that tab's page. The last pair goes back to
        // 疏解, the page that home() showed in the first test.
        String[][] tabs = {{"提问", "免费提问"}, {"发现", "心理测试"}, {"消息", "系统消息"}, {"我的", "登录/注册"}, {"疏解", "金牌疏解师"}};
        for (String[] tab : tabs) {
            phone.tap(tab[0]);
            waitFor(tab[1]);
            // The tab label is the assertion message, so a failure names the tab.
            assertTrue(tab[0], phone.texts().contains(tab[1]));
        }
        // The first back press only shows the toast and keeps the home open. The second one closes
        // it.
        phone.back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.back();
        assertNull(phone.top());
    }

    @Test
    public void aCounselorSwitchesToCounselorModeAndBack() throws Exception {
        home();
        // The test name treats this account as a counselor who is allowed into counselor mode.
        login("13800000001", "123456");
        phone.tap("我的");
        phone.tap("btn_user_switch_role");
        waitFor(CounselorMainActivity.class);
        assertEquals(CounselorMainActivity.class, phone.top().getClass());
        // The role is 1 in counselor mode and returns to 0 after switching back.
        assertEquals(1, Global.getRole());
        phone.tap("我的");
        phone.tap("btn_user_switch_role");
        waitFor(MainActivity.class);
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals(0, Global.getRole());
    }

    @Test
    public void aUserIsRefusedCounselorMode() throws Exception {
        home();
        login("13900000010", "abc123");
        phone.tap("我的");
        phone.tap("btn_user_switch_role");
        // A refused switch leaves the user on MainActivity with a message instead of opening
        // CounselorMainActivity.
        assertEquals(MainActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("请先成为疏解师吧！"));
    }

    @Test
    public void theSameVersionPromptsNoUpdateAndTheCheckSaysSo() throws Exception {
        // The test name treats 3.5.6 as the installed version, so this reply offers nothing new.
        // The 500 ms wait gives the startup check time to answer.
        server("debug/version", "ver", "3.5.6", "ver_property", "修复问题");
        home();
        phone.waitMs(500);
        assertFalse(phone.texts().contains("修复问题"));
        phone.tap("我的");
        phone.tap("设置");
        // A manual check from the settings screen reports the result in a toast instead of a
        // dialog.
        phone.tap("rl_set_version");
        phone.waitMs(500);
        assertEquals("您的版本为最新版本！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerVersionPromptsAndAcceptingDownloadsIt() throws Exception {
        server("debug/version", "ver", "3.6.0", "ver_property", "修复问题");
        home();
        waitFor("是否升级到3.6.0版本？");
        waitFor("修复问题");
        assertTrue(phone.texts().contains("是否升级到3.6.0版本？"));
        assertTrue(phone.texts().contains("修复问题"));
        phone.tap("确定");
        // Accepting the prompt must start UpdateActivity, which performs the download.
        assertTrue(phone.history.contains(UpdateActivity.class.getName()));
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update/soulmate.apk");
        // The loop polls up to 50 × 100 ms = 5 s until the file holds bytes. The extra 200 ms lets
        // the write finish before the file is read.
        for (int i = 0; i < 50 && apk.length() == 0; i++) phone.waitMs(100);
        phone.waitMs(200);
        // The file must hold exactly the body served for the package.
        assertEquals("release 3.6.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theDownloadShowsProgressBeforeThePackageIsComplete() throws Exception {
        server("debug/version", "ver", "3.6.0", "ver_property", "修复问题");
        home();
        waitFor("修复问题");
        // A slow network: half the package comes now, the rest once the test has looked.
        Semaphore rest = new Semaphore(0);
        // Port 0 lets the system pick a free port, which is read back at 144 via getAddress().
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/app.apk", ex -> {
            // Declaring 16 bytes up front lets the client compute progress: 8 of 16 bytes gives
            // 50.00%.
            ex.sendResponseHeaders(200, 16);
            ex.getResponseBody().write(new byte[8]);
            // The flush pushes the first 8 bytes to the client before the handler blocks.
            ex.getResponseBody().flush();
            rest.acquireUninterruptibly();
            ex.getResponseBody().write(new byte[8]);
            ex.close();
        });
        slow.start();
        // This points the package download at the slow server in place of the address configured
        // for the app.
        Constant.VERSION_URL = "http://127.0.0.1:" + slow.getAddress().getPort() + "/app.apk";
        phone.tap("确定");
        waitFor("下载进度 50.00%");
        // The result is saved first and asserted only after the server is released and stopped. A
        // failed check then still unblocks the handler and shuts the server down.
        boolean halfway = phone.texts().contains("下载进度 50.00%");
        rest.release();
        // stop(1) waits up to one second for open exchanges to end.
        slow.stop(1);
        assertTrue(halfway);
    }
}
