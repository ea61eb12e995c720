package com.welmeria.soulmate;

import org.junit.Test;

public class CounselorWorkTest extends AppTest {

    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void explore() throws Exception {
        String steps = System.getProperty("steps");
        if (steps == null) return;
        System.out.println("VM=" + System.getProperty("java.vm.name") + " " + retrofit2.Retrofit.class.getClassLoader());
        home();
        login("13800000001", "123456");
        for (String s : steps.split(" ")) {
            System.out.println("== " + s);
            phone.step(s);
            System.out.println(phone.describe());
        }
    }
}
