package com.welmeria.soulmate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Runs the app on the phone, each test in a new process, against a fresh server stand-in. Seeded accounts: user 13900000010 /
 * abc123, counselor 13800000001 / 123456.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    private static int port;
    protected Phone phone;

    @Before
    public void freshServer() throws Exception {
        if (port == 0) {
            port = BackendServer.start(0);
            System.setProperty("soul.server", "http://127.0.0.1:" + port);
        }
        BackendServer.load();
        phone = new Phone();
    }

    /** Starts the app, agrees to the consent dialog and lands on the home of the role. */
    protected Activity home() throws Exception {
        phone.launch();
        phone.waitMs(1100);
        phone.tap("同意");
        phone.waitMs(500);
        return phone.top();
    }

    /** Logs in through the app's own password login, from the My tab of the user's home. */
    protected void login(String account, String password) throws Exception {
        phone.tap("我的");
        phone.tap("tv_user_load");
        phone.tap("tv_pwd_load");
        phone.type("ed_input_phone", account);
        phone.type("ed_input_pwd", password);
        phone.tap("btn_load");
        phone.waitMs(1500);
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    /** Lets the looper and the network run until the condition holds (at most 5 s). */
    protected void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) phone.waitMs(100);
    }

    /** Waits until the text shows. */
    protected void waitFor(String text) throws Exception {
        waitFor(() -> phone.texts().contains(text));
    }

    /** Waits until this screen is on top. */
    protected void waitFor(Class<?> screen) throws Exception {
        waitFor(() -> screen.isInstance(phone.top()));
    }

    /** Posts form fields (name, value, name, value ...) to the server stand-in; returns its reply. */
    protected static String server(String path, String... form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + path).openConnection();
        c.setDoOutput(true);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < form.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(form[i], "UTF-8")).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }
}
