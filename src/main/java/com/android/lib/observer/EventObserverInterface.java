package com.android.lib.observer;

/**
 * Implementations hand a message over for delivery on the main thread.
 */
public interface EventObserverInterface {
    /**
     * 发送消息到主线程
     * @param eventMessage 发送的消息实体
     */
    public void dispatchChange(EventMessage eventMessage);
}
