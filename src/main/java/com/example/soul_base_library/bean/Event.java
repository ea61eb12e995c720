package com.example.soul_base_library.bean;

/**
 * EventBus 传递的事件：code 区分事件，data 为附带的数据
 */
public class Event {
    private int code;
    private Object data;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
