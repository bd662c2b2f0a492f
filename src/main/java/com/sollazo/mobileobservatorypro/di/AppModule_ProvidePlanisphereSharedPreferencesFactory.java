package com.sollazo.mobileobservatorypro.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;

/**
 * Factory stub whose get() supplies no SharedPreferences, so resolving through it fails.
 */
public final class AppModule_ProvidePlanisphereSharedPreferencesFactory implements Factory<SharedPreferences> {
    @Override
    public final SharedPreferences get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}
