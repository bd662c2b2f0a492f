/*
 * Registers DownloadsViewModel with Hilt's view model lookup through two Dagger modules:
 * BindsModule puts the view model into the ViewModel map under its class key, and KeyModule adds
 * that same class key to the key set with the value true.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DownloadsViewModel_HiltModules {
    private DownloadsViewModel_HiltModules() {
    }

    @Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * Both modules must key on the same class, so that the map entry and the key set entry
         * line up.
         */
        @Binds
        @IntoMap
        @LazyClassKey(DownloadsViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(DownloadsViewModel downloadsViewModel);
    }

    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(DownloadsViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
