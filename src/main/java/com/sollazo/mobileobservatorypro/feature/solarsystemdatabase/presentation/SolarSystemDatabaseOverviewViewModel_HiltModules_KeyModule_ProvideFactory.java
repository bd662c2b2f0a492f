/*
 * Dagger factory for the KeyModule Boolean. get boxes the result of provide, which forwards to
 * KeyModule.provide and so is always true. create returns one shared instance held in
 * InstanceHolder, which the JVM initializes on first use of that holder class.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import dagger.internal.Factory;

public final class SolarSystemDatabaseOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SolarSystemDatabaseOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SolarSystemDatabaseOverviewViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SolarSystemDatabaseOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SolarSystemDatabaseOverviewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
