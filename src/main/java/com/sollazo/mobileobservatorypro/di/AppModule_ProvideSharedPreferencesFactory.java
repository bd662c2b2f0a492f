/*
 * Supplies the app's general SharedPreferences binding. The factory keeps the Context provider
 * passed to create. get hands a freshly obtained Context to the static provideSharedPreferences,
 * which delegates to AppModule.INSTANCE.
 */
package com.sollazo.mobileobservatorypro.di;

import android.content.SharedPreferences;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory of the module's SharedPreferences binding, in Dagger's generated shape.
 */
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;

    private AppModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final SharedPreferences get() {
        // The provider is asked again on each get, and this factory caches nothing itself.
        return provideSharedPreferences(contextProvider.get());
    }

    public static AppModule_ProvideSharedPreferencesFactory create(Provider<Context> contextProvider) {
        return new AppModule_ProvideSharedPreferencesFactory(contextProvider);
    }

    public static SharedPreferences provideSharedPreferences(Context context) {
        // A null from the module becomes a NullPointerException here instead of a null binding.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPreferences(context));
    }
}
