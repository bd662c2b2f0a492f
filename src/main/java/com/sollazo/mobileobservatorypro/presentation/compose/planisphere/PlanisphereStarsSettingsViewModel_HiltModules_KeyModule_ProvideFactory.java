/*
 * Exposes the result of the stars KeyModule's provide(), which is always true, through a Boolean
 * factory with one shared instance.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import dagger.internal.Factory;

public final class PlanisphereStarsSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // provide() returns the constant true, and autoboxing turns it into Boolean.TRUE on every
    // call.
    return provide();
  }

  public static PlanisphereStarsSettingsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The singleton is created when InstanceHolder is first used, and the same object is returned
    // each time.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlanisphereStarsSettingsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final PlanisphereStarsSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlanisphereStarsSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
