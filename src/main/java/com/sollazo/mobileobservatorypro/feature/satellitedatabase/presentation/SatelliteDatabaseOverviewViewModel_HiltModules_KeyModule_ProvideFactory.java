/*
 * Dagger factory for the key-set entry that KeyModule contributes. get() and provide() both return
 * true from KeyModule.provide, and create hands out a single shared instance held in
 * InstanceHolder.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import dagger.internal.Factory;

public final class SatelliteDatabaseOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SatelliteDatabaseOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The instance is created once, when InstanceHolder is first loaded, and reused by every
    // caller.
    return SatelliteDatabaseOverviewViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SatelliteDatabaseOverviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: the JVM initializes this class, and with it INSTANCE, on first access,
   * with thread-safe class initialization.
   */
  public static final class InstanceHolder {
    static final SatelliteDatabaseOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SatelliteDatabaseOverviewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
