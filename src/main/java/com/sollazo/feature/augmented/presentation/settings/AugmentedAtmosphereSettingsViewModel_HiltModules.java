/*
 * Registers AugmentedAtmosphereSettingsViewModel in Hilt's view model maps through two Dagger
 * modules that share the same class key. One module binds the instance as a ViewModel, and the
 * other adds the class to the key set.
 */
package com.sollazo.feature.augmented.presentation.settings;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AugmentedAtmosphereSettingsViewModel_HiltModules {
  private AugmentedAtmosphereSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds needs no body: Dagger supplies the view model from its own factory and stores it under
     * the class key, typed as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AugmentedAtmosphereSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AugmentedAtmosphereSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; the useful part of this entry is that the class key is present in
     * the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AugmentedAtmosphereSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
