package com.sollazo.feature.augmented.presentation.settings;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds {@link AugmentedSatelliteSettingsViewModel} into the {@link ViewModel} map
 * and provides the map key used for that binding.
 */
@SuppressWarnings("deprecation")
public final class AugmentedSatelliteSettingsViewModel_HiltModules {
  private AugmentedSatelliteSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Use binds to contribute an implementation provider to ViewModelProviders
    @Binds
    @IntoMap
    @LazyClassKey(AugmentedSatelliteSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AugmentedSatelliteSettingsViewModel vm);
  }

  /**
   * Puts true under the same class key as BindsModule. The two keys must stay identical or the
   * entries no longer pair up.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Use @Provides to produce key to use in BindsModule
    @Provides
    @IntoMap
    @LazyClassKey(AugmentedSatelliteSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
