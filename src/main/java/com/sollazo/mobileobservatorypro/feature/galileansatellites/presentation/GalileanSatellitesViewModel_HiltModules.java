/*
 * Registers GalileanSatellitesViewModel with Hilt through two Dagger modules under the same lazy
 * class key. BindsModule maps that key to the view model, typed as ViewModel, in the
 * HiltViewModelMap. KeyModule puts true under the key in the matching key set.
 */
package com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GalileanSatellitesViewModel_HiltModules {
  /**
   * Private, so the outer class only groups the two modules and is never instantiated.
   */
  private GalileanSatellitesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GalileanSatellitesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GalileanSatellitesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GalileanSatellitesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
