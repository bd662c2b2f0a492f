/*
 * Registers AugmentedConstellationSettingsViewModel in Hilt's view model maps through two Dagger
 * modules that share one class key. One module binds the instance as a ViewModel, and the other
 * puts the class into the key set.
 */
package com.sollazo.feature.augmented.presentation.settings;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AugmentedConstellationSettingsViewModel_HiltModules {
  private AugmentedConstellationSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds carries no body: Dagger takes the view model from its own factory and stores it under
     * the class key, typed as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AugmentedConstellationSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AugmentedConstellationSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; what matters for this entry is that the class key appears in the
     * key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AugmentedConstellationSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
