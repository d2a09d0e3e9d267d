/*
 * Wraps the default EventBus so register and unregister can be called more than once: each checks
 * isRegistered first, which avoids the error EventBus raises on a repeated register.
 */
package com.cyreto.compass.znzlibray.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册管理
 */
public class EventManager {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
