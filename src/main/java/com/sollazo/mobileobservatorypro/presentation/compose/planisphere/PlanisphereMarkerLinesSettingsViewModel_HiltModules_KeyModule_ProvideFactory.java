/*
 * Wraps KeyModule.provide as a Factory<Boolean> for the marker-lines key set. get boxes the
 * primitive result, and create hands back one shared instance rather than allocating a new one.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import dagger.internal.Factory;

public final class PlanisphereMarkerLinesSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlanisphereMarkerLinesSettingsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The factory holds no state, so every caller can share this one object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlanisphereMarkerLinesSettingsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final PlanisphereMarkerLinesSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlanisphereMarkerLinesSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
