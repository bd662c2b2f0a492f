/*
 * Dagger factory for the key-set entry. get boxes the boolean returned by KeyModule.provide, which
 * is always true. create always returns the same shared instance.
 */
package com.sollazo.feature.augmented.presentation.settings;

import dagger.internal.Factory;

public final class AugmentedAtmosphereSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AugmentedAtmosphereSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The single instance comes into being when InstanceHolder is first initialized, and Java runs
    // that initialization only once per class loader.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AugmentedAtmosphereSettingsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AugmentedAtmosphereSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AugmentedAtmosphereSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
