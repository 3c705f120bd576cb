/*
 * Entry point for posting events: notifyEvent wraps a type and payload in a new EventMessage and
 * hands it to the shared EventSubject; the nested holder creates the single instance on first use.
 */
package com.android.lib.observer;

public class Notify {

    private Notify(){}

    public static Notify getInstance(){
        return Holder.notify;
    }

    //发送通知消息
    public void notifyEvent(String eventType, Object object){
        EventSubject eventSubject = EventSubject.getInstance();
        EventMessage eventMessage = new EventMessage();
        eventMessage.setEventType(eventType);
        eventMessage.setMsg(object);
        eventSubject.notifyObserver(eventMessage);
    }

    //持有引用单例
    private static class Holder{
        static final Notify notify = new Notify();
    }

}
