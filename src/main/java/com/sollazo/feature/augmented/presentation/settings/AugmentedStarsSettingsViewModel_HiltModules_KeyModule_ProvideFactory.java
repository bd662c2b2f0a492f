package com.sollazo.feature.augmented.presentation.settings;

import dagger.internal.Factory;

/**
 * Stateless, so every create() call returns the single instance kept in InstanceHolder.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AugmentedStarsSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AugmentedStarsSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Forwards to KeyModule.provide(). get() boxes that result into a Boolean.
  public static boolean provide() {
    return AugmentedStarsSettingsViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder defers building INSTANCE until first access, and class loading makes this
  // thread-safe.
  public static final class InstanceHolder {
    static final AugmentedStarsSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AugmentedStarsSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
