/*
 * Callback with a single no-argument method, onSuc.
 */
package com.welmeria.soulmate.inter;

public interface OnDataClick {

    void onSuc();
}
