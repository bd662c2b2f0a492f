package com.sollazo.feature.augmented.presentation.settings;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds {@link AugmentedStarsSettingsViewModel} into the {@link ViewModel} map
 * and provides the map key used for that binding.
 */
@SuppressWarnings("deprecation")
public final class AugmentedStarsSettingsViewModel_HiltModules {
  private AugmentedStarsSettingsViewModel_HiltModules() {
  }

  /**
   * No method body is needed. Dagger adds the view model to the ViewModel map under the class key
   * given below.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Use binds to contribute an implementation provider to ViewModelProviders
    @Binds
    @IntoMap
    @LazyClassKey(AugmentedStarsSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AugmentedStarsSettingsViewModel vm);
  }

  /**
   * Contributes true under the same class key as BindsModule, so both must name the same view
   * model class.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Use @Provides to produce key to use in BindsModule
    @Provides
    @IntoMap
    @LazyClassKey(AugmentedStarsSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
