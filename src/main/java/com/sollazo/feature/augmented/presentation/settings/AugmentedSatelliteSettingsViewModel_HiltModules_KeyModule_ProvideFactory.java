/*
 * Exposes the value of KeyModule.provide() through Dagger's Factory interface, so get() always
 * yields true. Every create() call returns the one InstanceHolder.INSTANCE, which Java builds when
 * InstanceHolder is first touched.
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
public final class AugmentedSatelliteSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AugmentedSatelliteSettingsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  // The static form lets callers read the key value without obtaining a factory instance.
  public static boolean provide() {
    return AugmentedSatelliteSettingsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AugmentedSatelliteSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AugmentedSatelliteSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
