/*
 * Two Dagger modules register ObservationLogsViewModel under its class key. BindsModule binds the
 * instance into the @HiltViewModelMap ViewModel map, and KeyModule adds true under the same key to
 * the @HiltViewModelMap.KeySet map.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ObservationLogsViewModel_HiltModules {
  private ObservationLogsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body: Dagger uses the vm argument itself as the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ObservationLogsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ObservationLogsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ObservationLogsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
