/*
 * Factory<Boolean> for the milky-way KeyModule entry. It holds no state, get boxes the constant
 * true from KeyModule.provide, and create returns the holder's single instance.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import dagger.internal.Factory;

public final class PlanisphereMilkyWaySettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlanisphereMilkyWaySettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlanisphereMilkyWaySettingsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialized when InstanceHolder is first used, which happens on the first call to create.
     */
    static final PlanisphereMilkyWaySettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlanisphereMilkyWaySettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
