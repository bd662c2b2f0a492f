/*
 * Hilt modules that register SatelliteDatabaseOverviewViewModel for ViewModel injection.
 * BindsModule places the ViewModel into the Hilt ViewModel map under its class key. KeyModule adds
 * the same key to the key-set map, so Hilt treats the class as injectable. Both entries use a lazy
 * class key, so the map key is the class name rather than a loaded class literal.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SatelliteDatabaseOverviewViewModel_HiltModules {
  private SatelliteDatabaseOverviewViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete ViewModel as a ViewModel entry; the key must match the one in KeyModule
     * for the lookup to succeed.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SatelliteDatabaseOverviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SatelliteDatabaseOverviewViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean value only marks the key's presence in the key set; the key itself is what Hilt
     * reads.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SatelliteDatabaseOverviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
