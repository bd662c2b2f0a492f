/*
 * Supplies the planisphere SharedPreferences to the dependency graph. create stores a Context
 * provider. Each get pulls a Context from that provider and passes it to the static
 * providePlanisphereSharedPreferences, which asks AppModule.INSTANCE for the preferences.
 */
package com.sollazo.mobileobservatorypro.di;

import android.content.SharedPreferences;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory of the module's planisphere SharedPreferences binding, in Dagger's generated shape.
 */
public final class AppModule_ProvidePlanisphereSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;

    private AppModule_ProvidePlanisphereSharedPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final SharedPreferences get() {
        // A Context is fetched on every call rather than kept here, so any reuse comes from the
        // provider given to create.
        return providePlanisphereSharedPreferences(contextProvider.get());
    }

    public static AppModule_ProvidePlanisphereSharedPreferencesFactory create(Provider<Context> contextProvider) {
        return new AppModule_ProvidePlanisphereSharedPreferencesFactory(contextProvider);
    }

    public static SharedPreferences providePlanisphereSharedPreferences(Context context) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlanisphereSharedPreferences(context));
    }
}
