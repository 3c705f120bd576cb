/*
 * Carries one event for EventSubject, which picks observers by eventType and hands each of them
 * this same object, with msg left untyped.
 */
package com.android.lib.observer;

/**
 * Description 消息实体: 消息类型和附带的内容
 */
public class EventMessage {

    private String eventType;

    private Object msg;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }
}
