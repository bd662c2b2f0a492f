/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. The create method returns one shared
 * instance from InstanceHolder, and get boxes the static provide result, which is true.
 */
package com.sollazo.feature.augmented.presentation.settings;

import dagger.internal.Factory;

public final class AugmentedResetDefaultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AugmentedResetDefaultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AugmentedResetDefaultsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Nested holder delays building the single instance until create first reads it.
   */
  public static final class InstanceHolder {
    static final AugmentedResetDefaultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AugmentedResetDefaultsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
