/*
 * Returns the process-wide default EventBus, so every caller shares one bus.
 */
package com.telvoria.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusHolder {
    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
