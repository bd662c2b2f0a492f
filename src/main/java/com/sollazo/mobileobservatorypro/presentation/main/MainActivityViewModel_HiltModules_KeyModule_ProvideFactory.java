/*
 * A factory that delegates to KeyModule.provide() and hands out one shared instance through a
 * lazily initialised holder class.
 */
package com.sollazo.mobileobservatorypro.presentation.main;

import dagger.internal.Factory;

public final class MainActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    /**
     * Returns the same instance on every call. The holder class is initialised on first access.
     */
    public static MainActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return MainActivityViewModel_HiltModules.KeyModule.provide();
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public Boolean get() {
        // Boxes the true returned by provide() with Boolean.valueOf.
        return Boolean.valueOf(provide());
    }

    public static final class InstanceHolder {
        static final MainActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainActivityViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
