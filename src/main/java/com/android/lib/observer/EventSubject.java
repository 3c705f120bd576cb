/*
 * Keeps an in-process map from event type to observers, and the holder class builds the single
 * shared instance on first use. registerObserver and removeObserver change the map under the
 * instance lock. notifyObserver copies the list for the message's type under that same lock, then
 * calls dispatchChange on each copied observer outside the lock, on the caller's thread.
 */
package com.android.lib.observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description 被观察者: 进程内按消息类型保存观察者
 */
public class EventSubject implements EventSubjectInterface {

    /**
     * A type's list is created on its first registration and kept even after removeObserver
     * empties it; registering an equal observer twice for one type adds it once.
     */
    private final Map<String, List<EventObserver>> observers = new HashMap<>();

    private EventSubject() {}

    public static EventSubject getInstance() {
        return Holder.subject;
    }

    @Override
    public synchronized void registerObserver(String eventType, EventObserver observer) {
        List<EventObserver> list = observers.get(eventType);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(eventType, list);
        }
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    @Override
    public synchronized void removeObserver(String eventType, EventObserver observer) {
        List<EventObserver> list = observers.get(eventType);
        if (list != null) {
            list.remove(observer);
        }
    }

    @Override
    public void notifyObserver(EventMessage eventMessage) {
        List<EventObserver> list;
        // A copy, so observers may register or leave while the message is dispatched.
        synchronized (this) {
            List<EventObserver> registered = observers.get(eventMessage.getEventType());
            if (registered == null) {
                return;
            }
            list = new ArrayList<>(registered);
        }
        for (EventObserver observer : list) {
            observer.dispatchChange(eventMessage);
        }
    }

    private static class Holder {
        static final EventSubject subject = new EventSubject();
    }
}
