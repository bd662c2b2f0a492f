/*
 * Serves the reset-defaults key-set value as a Factory<Boolean>. Both get and the static provide
 * end in KeyModule.provide, and create always returns the one cached instance.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import dagger.internal.Factory;

public final class PlanisphereResetDefaultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlanisphereResetDefaultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlanisphereResetDefaultsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class delays building that instance until create is first called.
   */
  public static final class InstanceHolder {
    static final PlanisphereResetDefaultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlanisphereResetDefaultsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
