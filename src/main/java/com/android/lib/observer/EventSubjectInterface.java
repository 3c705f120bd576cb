package com.android.lib.observer;

/**
 * Observers are kept per event type; one observer may be registered under several types.
 */
public interface EventSubjectInterface {
    /**
     * 注册观察者
     * @param eventType 消息类型
     * @param observer 观察者
     */
    public void registerObserver(String eventType, EventObserver observer);

    /**
     * 删除观察者
     * @param eventType 消息类型
     * @param observer 观察者
     */
    public void removeObserver(String eventType, EventObserver observer);

    /**
     * 发送消息到观察者
     * @param eventMessage 发送的消息实体
     */
    public void notifyObserver(EventMessage eventMessage);
}
