/*
 * Supplies the key module's marker through Dagger's Factory interface: get boxes provide, which
 * delegates to KeyModule.provide and so returns true.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import dagger.internal.Factory;

public final class PlanisphereDeepSkySettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance on every call.
   */
  public static PlanisphereDeepSkySettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlanisphereDeepSkySettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder on first access to INSTANCE, so the single factory is built
   * when create is first called.
   */
  public static final class InstanceHolder {
    static final PlanisphereDeepSkySettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlanisphereDeepSkySettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
