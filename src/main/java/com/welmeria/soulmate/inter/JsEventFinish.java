/*
 * Same two callbacks as JsEvent: a tag-named call, and token, user id and sign.
 */
package com.welmeria.soulmate.inter;

public interface JsEventFinish {
    void onJsFunctionCalled(String tag);

    void sendToken(String token, String userId, String sign);

}
