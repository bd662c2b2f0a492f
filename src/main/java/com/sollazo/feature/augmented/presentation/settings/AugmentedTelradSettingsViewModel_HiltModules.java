package com.sollazo.feature.augmented.presentation.settings;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds {@link AugmentedTelradSettingsViewModel} into the {@link ViewModel} map
 * and provides the map key used for that binding.
 */
@SuppressWarnings("deprecation")
public final class AugmentedTelradSettingsViewModel_HiltModules {
  private AugmentedTelradSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Use binds to contribute an implementation provider to ViewModelProviders
    @Binds
    @IntoMap
    @LazyClassKey(AugmentedTelradSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AugmentedTelradSettingsViewModel vm);
  }

  /**
   * Supplies true under the same class key used by BindsModule. Both keys must change together.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Use @Provides to produce key to use in BindsModule
    @Provides
    @IntoMap
    @LazyClassKey(AugmentedTelradSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
