/*
 * Declares the two Hilt modules that register SolarSystemDatabaseOverviewViewModel. BindsModule
 * binds the concrete view model as a ViewModel into a map under a lazy class key. KeyModule
 * contributes true for the same key to the HiltViewModelMap key set, so both LazyClassKey
 * annotations must name the same class.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SolarSystemDatabaseOverviewViewModel_HiltModules {
  private SolarSystemDatabaseOverviewViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SolarSystemDatabaseOverviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SolarSystemDatabaseOverviewViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SolarSystemDatabaseOverviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
