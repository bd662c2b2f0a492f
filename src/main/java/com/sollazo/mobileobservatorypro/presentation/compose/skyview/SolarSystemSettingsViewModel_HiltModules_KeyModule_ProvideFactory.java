/*
 * Supplies the key-set Boolean for SolarSystemSettingsViewModel: create always returns the same
 * instance, and get delegates to KeyModule.provide, which returns true.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import dagger.internal.Factory;

public final class SolarSystemSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SolarSystemSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SolarSystemSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Nested holder so INSTANCE is created only when create first accesses it, through ordinary
   * class initialization.
   */
  public static final class InstanceHolder {
    static final SolarSystemSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SolarSystemSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
