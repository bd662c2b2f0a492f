/*
 * A Factory<Boolean> that hands back the key-set entry from KeyModule.provide, which is always
 * true, through one shared instance.
 */
package com.sollazo.mobileobservatorypro.skyview;

import dagger.internal.Factory;

public final class CelestialObjectPopupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CelestialObjectPopupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same object, which the holder class creates when it is first used.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module method, so this factory and the module give the same value.
   */
  public static boolean provide() {
    return CelestialObjectPopupViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final CelestialObjectPopupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CelestialObjectPopupViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
