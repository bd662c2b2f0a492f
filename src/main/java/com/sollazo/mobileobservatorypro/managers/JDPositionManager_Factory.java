/*
 * Dagger factory that turns a DateFormats provider into JDPositionManager instances: create
 * captures the provider, and get pulls a DateFormats from it on each call before constructing a
 * new manager through newInstance.
 */
package com.sollazo.mobileobservatorypro.managers;

import com.sollazo.mobileobservatorypro.format.DateFormats;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JDPositionManager_Factory implements Factory<JDPositionManager> {
    private final Provider<DateFormats> dateFormatsProvider;

    private JDPositionManager_Factory(Provider<DateFormats> dateFormatsProvider) {
        this.dateFormatsProvider = dateFormatsProvider;
    }

    @Override
    public JDPositionManager get() {
        return newInstance(dateFormatsProvider.get());
    }

    public static JDPositionManager_Factory create(Provider<DateFormats> dateFormatsProvider) {
        return new JDPositionManager_Factory(dateFormatsProvider);
    }

    /**
     * Usable without the Provider: takes a ready DateFormats and returns a new manager.
     */
    public static JDPositionManager newInstance(DateFormats dateFormats) {
        return new JDPositionManager(dateFormats);
    }
}
