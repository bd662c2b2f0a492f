/*
 * Registers SatelliteSettingsViewModel in Hilt's ViewModel maps under a lazy class key: KeyModule
 * puts the class into the key set, and BindsModule binds the same key to the ViewModel.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SatelliteSettingsViewModel_HiltModules {
  private SatelliteSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key marks the class as a Hilt ViewModel; the Boolean value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SatelliteSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SatelliteSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SatelliteSettingsViewModel vm);
  }
}
