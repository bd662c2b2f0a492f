/*
 * Supplies the KeyModule marker value as a Dagger Factory<Boolean>. Both get and the static
 * provide defer to KeyModule.provide, so they always yield true.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import dagger.internal.Factory;

public final class PlanisphereLandscapeSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlanisphereLandscapeSettingsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlanisphereLandscapeSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder means the single shared instance is created only when create first touches
   * it, under the JVM's class-initialization rules.
   */
  public static final class InstanceHolder {
    static final PlanisphereLandscapeSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlanisphereLandscapeSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
