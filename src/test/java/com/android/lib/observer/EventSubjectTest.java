/*
 * Registers observers on the EventSubject singleton under event type strings, fires events through
 * Notify, and checks that each observer gets only the types it is registered for and nothing after
 * it is removed.
 */
package com.android.lib.observer;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventSubjectTest {

    @Test
    public void deliversToTheObserversOfTheMessageTypeOnly() {
        final List<String> cart = new ArrayList<>();
        final List<String> login = new ArrayList<>();
        EventObserver cartObserver = new EventObserver() {
            @Override
            public void onChange(EventMessage eventMessage) {
                cart.add(eventMessage.getEventType());
            }
        };
        EventObserver loginObserver = new EventObserver() {
            @Override
            public void onChange(EventMessage eventMessage) {
                login.add(eventMessage.getEventType());
            }
        };
        EventSubject.getInstance().registerObserver("add_cart", cartObserver);
        // One observer can be registered under several types.
        EventSubject.getInstance().registerObserver("delete_cart", cartObserver);
        EventSubject.getInstance().registerObserver("login_succeed", loginObserver);

        Notify.getInstance().notifyEvent("add_cart", null);
        Notify.getInstance().notifyEvent("delete_cart", null);
        // Removed before the third event, which must therefore not reach cartObserver.
        EventSubject.getInstance().removeObserver("delete_cart", cartObserver);
        Notify.getInstance().notifyEvent("delete_cart", null);
        // Runs anything notifyEvent posted to the main looper before the lists are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Only add_cart and the first delete_cart arrive, in order, and loginObserver hears
        // nothing.
        assertEquals("[add_cart, delete_cart]", cart.toString());
        assertEquals(0, login.size());
    }
}
