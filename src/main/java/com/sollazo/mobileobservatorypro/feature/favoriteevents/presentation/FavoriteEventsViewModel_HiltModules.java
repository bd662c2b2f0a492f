/*
 * Registers FavoriteEventsViewModel with Hilt's view-model maps through two Dagger modules that
 * share one lazy class key. KeyModule contributes a true entry to the key set, and BindsModule
 * maps the same key to the injected view model typed as ViewModel. Neither holder class can be
 * instantiated.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FavoriteEventsViewModel_HiltModules {
  private FavoriteEventsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FavoriteEventsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavoriteEventsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoriteEventsViewModel vm);
  }
}
