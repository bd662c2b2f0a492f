/*
 * Hilt modules that register AddToListViewModel with the Hilt view model machinery. BindsModule
 * binds the view model into the map marked with HiltViewModelMap, and KeyModule adds a true entry
 * to the matching key set; both entries are keyed by @LazyClassKey on AddToListViewModel, so the
 * two maps agree on the key.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddToListViewModel_HiltModules {
    @dagger.Module
    public static abstract class BindsModule {
        /**
         * Private, since Dagger only uses the abstract binds declaration.
         */
        private BindsModule() {
        }

        @LazyClassKey(AddToListViewModel.class)
        @HiltViewModelMap
        @Binds
        @IntoMap
        public abstract ViewModel binds(AddToListViewModel addToListViewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @LazyClassKey(AddToListViewModel.class)
        @HiltViewModelMap.KeySet
        @Provides
        @IntoMap
        public static boolean provide() {
            // The value is always true; the entry's presence in the key set is what counts.
            return true;
        }
    }

    /**
     * Private, as this outer class only groups the two modules.
     */
    private AddToListViewModel_HiltModules() {
    }
}
