/*
 * Bridges an ActualObserver into the event system: the helper itself is registered with
 * EventSubject under each event type the observer reports, and each onChange it receives is
 * forwarded to that observer. The observer is held weakly, so registration never keeps it
 * reachable; once it has been collected, registration does nothing and deliveries are dropped.
 */
package com.android.lib.observer;

import java.lang.ref.WeakReference;

/**
 * Description 实际观察者帮助类
 */
public class ActualObserverHelper extends EventObserver{

    private WeakReference<ActualObserver> mObserver;

    public ActualObserverHelper(ActualObserver observer) {
        mObserver = new WeakReference<>(observer);
    }

    /**
     * 注册观察者对象
     */
    public void registerObserver() {

        ActualObserver actualObserver = mObserver.get();
        if(actualObserver == null){
            return;
        }

        String[] events = actualObserver.getObserverEventType();
        if (events == null||events.length<=0) {
            return;
        }
        EventSubject eventSubject = EventSubject.getInstance();
        for(String event : events){
            eventSubject.registerObserver(event, this);
        }

    }

    /**
     * getObserverEventType must return the same types as at registration, or some entries stay
     * registered; if the observer is already gone, only the reference is cleared.
     */
    public void removeObserver(){

        ActualObserver actualObserver = mObserver.get();
        if(actualObserver != null){

            String[] events = actualObserver.getObserverEventType();
            if (events != null&&events.length>0) {
                EventSubject eventSubject = EventSubject.getInstance();
                for(String event : events){
                    eventSubject.removeObserver(event, this);
                }
            }

        }

        mObserver.clear();
    }

    @Override
    public void onChange(EventMessage eventMessage) {
        super.onChange(eventMessage);

        ActualObserver actualObserver = mObserver.get();
        if(actualObserver != null){
            actualObserver.onChange(eventMessage);
        }

    }
}
