/*
 * Dagger factory for LauncherAliasManager: create keeps a Context provider, and each get call
 * obtains a Context from it and builds a new manager around that Context via newInstance.
 */
package com.sollazo.mobileobservatorypro.managers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LauncherAliasManager_Factory implements Factory<LauncherAliasManager> {
    private final Provider<Context> contextProvider;

    private LauncherAliasManager_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LauncherAliasManager get() {
        // The Context is resolved at get time, not in create, so each manager gets whatever the
        // provider yields at that moment.
        return newInstance(contextProvider.get());
    }

    public static LauncherAliasManager_Factory create(Provider<Context> contextProvider) {
        return new LauncherAliasManager_Factory(contextProvider);
    }

    public static LauncherAliasManager newInstance(Context context) {
        return new LauncherAliasManager(context);
    }
}
