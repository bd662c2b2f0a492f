/*
 * Declares two Dagger modules for PlanisphereStarsSettingsViewModel. KeyModule contributes true to
 * a map keyed lazily by the class and marked as the HiltViewModelMap key set. BindsModule binds
 * the view model as a ViewModel into a map under the same lazy class key.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlanisphereStarsSettingsViewModel_HiltModules {
  /**
   * The private constructor means the outer class only acts as a container and cannot be
   * instantiated.
   */
  private PlanisphereStarsSettingsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlanisphereStarsSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlanisphereStarsSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlanisphereStarsSettingsViewModel viewModel);
  }
}
