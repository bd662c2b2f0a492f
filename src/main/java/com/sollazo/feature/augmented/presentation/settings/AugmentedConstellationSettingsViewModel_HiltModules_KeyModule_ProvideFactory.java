/*
 * Dagger factory for the key-set entry. get boxes the boolean from KeyModule.provide, which is
 * always true. create always returns one shared instance.
 */
package com.sollazo.feature.augmented.presentation.settings;

import dagger.internal.Factory;

public final class AugmentedConstellationSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AugmentedConstellationSettingsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The instance is built once, when InstanceHolder is first initialized, and Java class
    // initialization runs at most once per class loader.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AugmentedConstellationSettingsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AugmentedConstellationSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AugmentedConstellationSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
