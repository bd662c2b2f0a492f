/*
 * Registers SolarEclipsesViewModel with Hilt's view model maps using two Dagger modules. KeyModule
 * adds the class to the key set, and BindsModule maps the same lazy class key to the view model,
 * upcast to ViewModel.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SolarEclipsesViewModel_HiltModules {
  private SolarEclipsesViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SolarEclipsesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned value is constant; what counts is that the class key appears in the key set.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SolarEclipsesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SolarEclipsesViewModel viewModel);
  }
}
