/*
 * Registers AugmentedMilkyWaySettingsViewModel in Hilt's view model maps under one class key.
 * BindsModule binds the concrete type as a ViewModel, and KeyModule puts a key-set entry for the
 * same class.
 */
package com.sollazo.feature.augmented.presentation.settings;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AugmentedMilkyWaySettingsViewModel_HiltModules {
  private AugmentedMilkyWaySettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AugmentedMilkyWaySettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AugmentedMilkyWaySettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AugmentedMilkyWaySettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks membership in the key set; the class key carries the meaning.
      return true;
    }
  }
}
