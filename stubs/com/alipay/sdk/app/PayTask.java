// Stand-in for the Alipay SDK (not served; a billing service, not rebuilt): every payment answers unpaid, as a user who cancelled (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /**
     * Set by tests only, to make payV2 answer this result (e.g. resultStatus 9000). Nothing in the
     * app, its start or its settings sets it.
     */
    public static volatile Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /** Blocks like the real payment; call it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = testResult;
        if (answer != null) {
            if ("9000".equals(answer.get("resultStatus"))) notifyPaid(orderInfo);
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }

    /**
     * Only for a test's paid answer: the pay service's notice to the order string's notify_url
     * (out_trade_no, total_amount, trade_status), its host pointed at -Dsoul.server.
     */
    private static void notifyPaid(String orderInfo) {
        try {
            Map<String, String> order = new HashMap<>();
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            JsonObject biz = JsonParser.parseString(order.get("biz_content")).getAsJsonObject();
            URL url = new URL(order.get("notify_url"));
            if (System.getProperty("soul.server") != null) url = new URL(System.getProperty("soul.server") + url.getFile());
            String body = "out_trade_no=" + URLEncoder.encode(biz.get("out_trade_no").getAsString(), "UTF-8")
                    + "&total_amount=" + URLEncoder.encode(biz.get("total_amount").getAsString(), "UTF-8")
                    + "&trade_status=TRADE_SUCCESS&trade_no=" + System.currentTimeMillis();
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
            c.getInputStream().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
