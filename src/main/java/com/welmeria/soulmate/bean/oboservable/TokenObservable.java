/*
 * Holds a token string that starts empty and notifies observers only when setToken receives a
 * value not equal to the current one.
 */
package com.welmeria.soulmate.bean.oboservable;

import java.util.Observable;

public class TokenObservable extends Observable {
    private String token = "";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        if (!this.token.equals(token)) {
            setChanged();
            notifyObservers();
        }
        this.token = token;
    }
}
