package com.sollazo.mobileobservatorypro.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;

/**
 * Factory stub. Its get() never returns a SharedPreferences, so any lookup through it fails.
 */
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    @Override
    public final SharedPreferences get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}
