/*
 * Dagger factory for the key-set entry: get and provide both delegate to KeyModule.provide and so
 * yield true, and create hands out one shared instance.
 */
package com.sollazo.mobileobservatorypro.planisphere;

import dagger.internal.Factory;

public final class PlanispherePopupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlanispherePopupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlanispherePopupViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first loaded; the factory holds no state.
     */
    static final PlanispherePopupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlanispherePopupViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
