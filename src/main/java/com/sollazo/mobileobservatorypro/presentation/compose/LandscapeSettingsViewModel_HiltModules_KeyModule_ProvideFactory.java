/*
 * Dagger factory for the key-set entry: get and provide both delegate to KeyModule.provide and so
 * yield true, and create hands out one shared instance.
 */
package com.sollazo.mobileobservatorypro.presentation.compose;

import dagger.internal.Factory;

public final class LandscapeSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LandscapeSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LandscapeSettingsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first loaded; the factory holds no state.
     */
    static final LandscapeSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LandscapeSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
