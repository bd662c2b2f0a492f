/*
 * Dagger factory that builds a new RateAppManager from the Context supplied by its provider each
 * time get() runs. newInstance lets callers build one from a Context they already hold.
 */
package com.sollazo.mobileobservatorypro.rating;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RateAppManager_Factory implements Factory<RateAppManager> {
    private final Provider<Context> contextProvider;

    private RateAppManager_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static RateAppManager_Factory create(Provider<Context> provider) {
        return new RateAppManager_Factory(provider);
    }

    public static RateAppManager newInstance(Context context) {
        return new RateAppManager(context);
    }

    @Override
    public RateAppManager get() {
        // The context is fetched from the provider on every call rather than being stored once.
        return newInstance((Context) this.contextProvider.get());
    }
}
