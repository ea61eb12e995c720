package com.welmeria.soulmate.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * MD5 与请求签名
 */
public class UtilsMd5 {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of text.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 签名：the parameters, already in key order, are joined as "k1=v1&k2=v2..." (the secret "key"
     * of Global's base map included, any old "sign" left out) and the MD5 of that string is added
     * as "sign". The returned map is what gets posted: every parameter plus sign.
     */
    public static Map<String, String> createSign(SortedMap<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if ("sign".equals(entry.getKey())) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        Map<String, String> signed = new TreeMap<>(params);
        signed.put("sign", md5(text.toString()));
        return signed;
    }
}
