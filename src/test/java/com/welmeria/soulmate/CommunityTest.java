package com.welmeria.soulmate;

import org.junit.Test;

public class CommunityTest extends AppTest {

    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void explore() throws Exception {
        String steps = System.getProperty("steps");
        if (steps == null) return;
        home();
        String acc = System.getProperty("acc", "13900000010");
        login(acc, acc.startsWith("138") ? "123456" : "abc123");
        for (String s : steps.split(" ")) {
            System.out.println("== " + s);
            phone.step(s);
            System.out.println(phone.describe());
        }
    }
}
