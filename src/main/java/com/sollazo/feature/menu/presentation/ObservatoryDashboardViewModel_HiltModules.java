/*
 * Registers ObservatoryDashboardViewModel with Hilt's view-model map through two modules: one
 * binds the instance into the map, and the other adds its class key to the key set.
 */
package com.sollazo.feature.menu.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ObservatoryDashboardViewModel_HiltModules {
  /**
   * Private, so the outer class serves only as a holder for the nested modules.
   */
  private ObservatoryDashboardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ObservatoryDashboardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ObservatoryDashboardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ObservatoryDashboardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
