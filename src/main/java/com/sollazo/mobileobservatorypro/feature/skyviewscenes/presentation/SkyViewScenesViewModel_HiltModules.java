/*
 * Registers SkyViewScenesViewModel in Hilt's view-model maps. BindsModule puts the view model into
 * the HiltViewModelMap keyed by its class, and KeyModule adds the same class key to the key set.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SkyViewScenesViewModel_HiltModules {
  private SkyViewScenesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SkyViewScenesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SkyViewScenesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SkyViewScenesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always the constant true.
      return true;
    }
  }
}
