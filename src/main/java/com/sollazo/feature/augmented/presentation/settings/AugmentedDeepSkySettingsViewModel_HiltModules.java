/*
 * Registers AugmentedDeepSkySettingsViewModel in Hilt's view model maps through two Dagger modules
 * that share one class key. One module binds the instance as a ViewModel, and the other adds the
 * class to the key set.
 */
package com.sollazo.feature.augmented.presentation.settings;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AugmentedDeepSkySettingsViewModel_HiltModules {
  private AugmentedDeepSkySettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds needs no body: Dagger supplies the view model from its own factory and files it under
     * the class key as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AugmentedDeepSkySettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AugmentedDeepSkySettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; what this entry contributes is the presence of the class key in
     * the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AugmentedDeepSkySettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
