/*
 * Immutable pair of an int code and an optional payload posted through EventBus; the one-argument
 * constructor leaves data null.
 */
package com.example.soul_base_library.bean;

/**
 * EventBus 传递的事件：code 区分事件，data 为附带的数据
 */
public class Event<T> {
    private int code;
    private T data;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
