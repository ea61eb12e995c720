/*
 * Receives a tag-named call plus token, user id and sign values.
 */
package com.welmeria.soulmate.inter;

public interface JsEvent {
    void onJsFunctionCalled(String tag);

    void sendToken(String token, String userId, String sign);

}
