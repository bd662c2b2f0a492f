/*
 * Turns KeyModule.provide into a Factory<Boolean> for the display key set. create always returns
 * the single instance held by InstanceHolder.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import dagger.internal.Factory;

public final class DisplaySettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Delegates to the static provide, so every call yields true.
    return provide();
  }

  public static DisplaySettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DisplaySettingsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final DisplaySettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisplaySettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
