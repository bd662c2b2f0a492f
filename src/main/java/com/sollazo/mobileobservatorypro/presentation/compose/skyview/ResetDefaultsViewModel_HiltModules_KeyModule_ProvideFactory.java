/*
 * Supplies the key-set Boolean for ResetDefaultsViewModel: create returns one shared instance, and
 * get delegates to KeyModule.provide, which returns true.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import dagger.internal.Factory;

public final class ResetDefaultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResetDefaultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResetDefaultsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class means INSTANCE is built only when create first touches it, through
   * ordinary class initialization.
   */
  public static final class InstanceHolder {
    static final ResetDefaultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetDefaultsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
