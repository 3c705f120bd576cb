/*
 * Base observer that moves messages onto the main thread: dispatchChange posts a runnable on a
 * main-looper Handler, and that runnable later calls the overridable onChange there.
 */
package com.android.lib.observer;

import android.os.Handler;
import android.os.Looper;

/**
 * Description 观察者
 */
public class EventObserver implements EventObserverInterface{
    private Handler mHandler;

    public EventObserver(){
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void dispatchChange(EventMessage eventMessage){
        mHandler.post(new NotificationRunnable(eventMessage));
    }

    /**
     * When reached through dispatchChange, this runs on the main thread; subclasses override it to
     * handle messages.
     */
    public void onChange(EventMessage eventMessage){}

    private final class NotificationRunnable implements Runnable{

        private EventMessage eventMessage;

        public NotificationRunnable(EventMessage eventMessage){
            this.eventMessage = eventMessage;
        }

        @Override
        public void run(){
            onChange(eventMessage);
        }
    }

}
