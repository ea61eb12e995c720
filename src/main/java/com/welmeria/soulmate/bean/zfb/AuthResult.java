/*
 * Turns the raw map from an Alipay auth call into three values. resultStatus is copied straight
 * from the map, while resultCode and authCode are parsed out of the "&"-joined result string. Each
 * getter returns null when its value was absent.
 */
package com.welmeria.soulmate.bean.zfb;

import java.util.Map;

/**
 * 支付宝授权的结果：resultStatus 为 "9000" 且 result 中 result_code 为 "200" 表示授权成功，
 * result 形如 success=true&auth_code=xxx&result_code=200
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 是否去掉值两端的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves all three fields null rather than throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // Without a result string, only resultStatus is set.
        if (result == null) {
            return;
        }
        // Each pair splits at its first '=', so "a=b=c" gives key "a" and value "b=c". Pairs with
        // no '=' are skipped.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // With removeBrackets on, "\"abc\"" becomes "abc". A lone quote is left as is, because
            // stripping needs at least two characters.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Other keys are ignored, and a repeated key keeps its last value.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
