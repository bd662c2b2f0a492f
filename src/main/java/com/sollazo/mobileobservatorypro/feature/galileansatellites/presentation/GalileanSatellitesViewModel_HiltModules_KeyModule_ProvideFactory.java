/*
 * Dagger factory for KeyModule's key-set entry, kept as one shared instance. get boxes the value
 * from provide, which calls KeyModule.provide and so returns true.
 */
package com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation;

import dagger.internal.Factory;

public final class GalileanSatellitesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GalileanSatellitesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GalileanSatellitesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, which is on the first create call, so
     * every create returns this one object.
     */
    static final GalileanSatellitesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GalileanSatellitesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
