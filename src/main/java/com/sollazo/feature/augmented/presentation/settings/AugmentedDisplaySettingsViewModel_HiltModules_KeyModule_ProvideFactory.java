/*
 * Dagger factory for the key-set entry. get boxes the boolean from KeyModule.provide, which is
 * always true. create always returns one shared instance.
 */
package com.sollazo.feature.augmented.presentation.settings;

import dagger.internal.Factory;

public final class AugmentedDisplaySettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AugmentedDisplaySettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The instance is created once, when InstanceHolder is first initialized, and Java runs that
    // initialization once per class loader.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AugmentedDisplaySettingsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AugmentedDisplaySettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AugmentedDisplaySettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
