/*
 * Supplies, as a Boolean, whatever the satellite settings KeyModule's provide() returns. It offers
 * this through one shared factory instance and through a static method.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import dagger.internal.Factory;

public final class PlanisphereSatelliteSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Each call autoboxes the boolean from provide().
    return provide();
  }

  public static PlanisphereSatelliteSettingsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The holder's static field is initialised on first use of InstanceHolder, so every call
    // returns that same instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlanisphereSatelliteSettingsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final PlanisphereSatelliteSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlanisphereSatelliteSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
