package com.welmeria.soulmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void agreeingOpensTheHomeAndLogsIn() throws Exception {
        home();
        assertEquals(MainActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("金牌疏解师"));
        login("13900000010", "abc123");
        phone.tap("我的");
        System.out.println(phone.describe());
    }
}
