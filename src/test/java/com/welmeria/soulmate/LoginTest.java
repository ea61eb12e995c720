package com.welmeria.soulmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welmeria.soulmate.activity.load.LoadIdentifyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    /** My tab → log in → the phone number → next: the code screen asks the server for a code. */
    private void toCodeScreen(String mobile) throws Exception {
        home();
        phone.tap("我的");
        phone.tap("tv_user_load");
        phone.tap("iv_radio");
        phone.type("ed_input", mobile);
        phone.tap("btn_next");
        phone.waitMs(1200);
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        toCodeScreen("13800000001");
        phone.type("input_identify", "0000");
        phone.tap("btn_load");
        phone.waitMs(1000);
        System.out.println(phone.describe() + " toast " + ShadowToast.getTextOfLatestToast());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(LoadIdentifyActivity.class, phone.top().getClass());
    }
}
