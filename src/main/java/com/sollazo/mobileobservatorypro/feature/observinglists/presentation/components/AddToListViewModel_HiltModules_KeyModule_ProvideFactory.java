/*
 * Dagger factory for KeyModule's key-set entry. A single instance lives in a holder class and get
 * boxes the value from KeyModule.provide, which is always true.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components;

import dagger.internal.Factory;

public final class AddToListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
        /**
         * The holder class is initialized only on first access to create, so the shared instance
         * is built once and lazily by JVM class loading.
         */
        static final AddToListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddToListViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static AddToListViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return AddToListViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boolean.valueOf returns the cached Boolean.TRUE, so no new object is made per call.
        return Boolean.valueOf(provide());
    }
}
