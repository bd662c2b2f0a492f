/*
 * Wraps KeyModule.provide() in Dagger's Factory interface, so get() boxes its value of true.
 * create() hands back the shared InstanceHolder.INSTANCE, which Java initializes the first time
 * InstanceHolder is used.
 */
package com.sollazo.feature.augmented.presentation.settings;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AugmentedTelradSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AugmentedTelradSettingsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AugmentedTelradSettingsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AugmentedTelradSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AugmentedTelradSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
