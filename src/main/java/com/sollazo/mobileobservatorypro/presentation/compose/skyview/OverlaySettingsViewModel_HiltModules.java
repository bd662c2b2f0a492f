/*
 * Registers OverlaySettingsViewModel with Hilt through two Dagger modules that share this class's
 * LazyClassKey.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OverlaySettingsViewModel_HiltModules {
  private OverlaySettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model, typed as ViewModel, into the HiltViewModelMap, so lookup by this class
     * key returns it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OverlaySettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OverlaySettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes this class's key to the key set. The constant true carries no meaning beyond
     * marking the entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OverlaySettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
