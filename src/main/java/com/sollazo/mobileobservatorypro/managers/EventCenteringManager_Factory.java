/*
 * Dagger factory for EventCenteringManager, which takes no dependencies; get and newInstance each
 * construct a new manager, while create always returns one shared factory.
 */
package com.sollazo.mobileobservatorypro.managers;

import dagger.internal.Factory;

public final class EventCenteringManager_Factory implements Factory<EventCenteringManager> {
    @Override
    public EventCenteringManager get() {
        return newInstance();
    }

    public static EventCenteringManager_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EventCenteringManager newInstance() {
        return new EventCenteringManager();
    }

    /**
     * Holder class: the JVM initializes INSTANCE only when create first touches it.
     */
    public static final class InstanceHolder {
        public static final EventCenteringManager_Factory INSTANCE = new EventCenteringManager_Factory();
    }
}
