/*
 * Supplies the Boolean key-set entry for EarthMapViewModel: get() and provide() both return
 * KeyModule.provide(), which always returns true. One lazily created factory serves every create()
 * call.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.presentation;

import dagger.internal.Factory;

public final class EarthMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EarthMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EarthMapViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The private constructor keeps INSTANCE the only holder-built object, created when create()
   * first reads it.
   */
  public static final class InstanceHolder {
    static final EarthMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EarthMapViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
