/*
 * Copies resultStatus and result out of the raw payment map, leaving both null when the map is
 * null or lacks those keys.
 */
package com.welmeria.soulmate.bean.zfb;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回的结果：resultStatus 为 "9000" 表示支付成功，result 为同步返回的信息
 */
public class PayZfbResult {
    private String resultStatus;
    private String result;

    public PayZfbResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
