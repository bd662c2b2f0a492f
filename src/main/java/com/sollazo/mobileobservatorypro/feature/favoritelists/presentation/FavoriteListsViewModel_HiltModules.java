/*
 * Registers FavoriteListsViewModel with Hilt's view-model lookup. BindsModule puts the instance
 * into the HiltViewModelMap under its class key, and KeyModule adds that same class key to the
 * map's key set.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FavoriteListsViewModel_HiltModules {
  private FavoriteListsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavoriteListsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoriteListsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FavoriteListsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is a constant marker for the key-set entry.
      return true;
    }
  }
}
