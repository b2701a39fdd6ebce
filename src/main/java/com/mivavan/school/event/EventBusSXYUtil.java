/*
 * Wraps the default EventBus. register checks isRegistered first, because registering the same
 * subscriber twice throws. postSticky keeps the latest event of each type for subscribers that
 * register later.
 */
package com.mivavan.school.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 封装
 */
public class EventBusSXYUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }
}
