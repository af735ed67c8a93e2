/*
 * Wraps the default EventBus: subscribers register and unregister, and each post sends a new
 * EventMessage.
 */
package com.beltetix.common.utils;

import com.beltetix.common.bean.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 事件，订阅者收到 EventMessage
 */
public class EventUtils {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(String type) {
        // The message part is null for an event that has only a type.
        post(type, null);
    }

    public static void post(String type, String msg) {
        EventBus.getDefault().post(new EventMessage(type, msg));
    }
}
