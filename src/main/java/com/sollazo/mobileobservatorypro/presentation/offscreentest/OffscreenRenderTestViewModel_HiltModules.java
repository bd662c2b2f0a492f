/*
 * Declares two Dagger modules that register OffscreenRenderTestViewModel with Hilt's view model
 * support. One binds the instance into a class-keyed ViewModel map, and the other adds the same
 * class key to a key set.
 */
package com.sollazo.mobileobservatorypro.presentation.offscreentest;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OffscreenRenderTestViewModel_HiltModules {
    private OffscreenRenderTestViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(OffscreenRenderTestViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(OffscreenRenderTestViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Always returns true. The entry exists only so that the class key appears in the key set.
         */
        @Provides
        @IntoMap
        @LazyClassKey(OffscreenRenderTestViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
