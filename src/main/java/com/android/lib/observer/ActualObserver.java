/*
 * Callback contract for anything that receives event messages, declaring which event types it
 * wants.
 */
package com.android.lib.observer;

/**
 * Description 实际处理观察者的回调接口
 */
public interface ActualObserver{

    String[] getObserverEventType();

    void onChange(EventMessage eventMessage);

}
