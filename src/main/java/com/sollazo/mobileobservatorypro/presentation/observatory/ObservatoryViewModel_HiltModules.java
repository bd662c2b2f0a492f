/*
 * Declares two Dagger modules that register ObservatoryViewModel with Hilt's view model support.
 * One binds the instance into a class-keyed ViewModel map, and the other adds the same class key
 * to a key set.
 */
package com.sollazo.mobileobservatorypro.presentation.observatory;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ObservatoryViewModel_HiltModules {
    private ObservatoryViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(ObservatoryViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(ObservatoryViewModel vm);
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
        @LazyClassKey(ObservatoryViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
