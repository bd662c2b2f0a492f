/*
 * Exposes KeyModule.provide as a Factory of Boolean. create hands out the one shared instance kept
 * in InstanceHolder, and get boxes the constant true that provide returns.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation;

import dagger.internal.Factory;

public final class TwilightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TwilightViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TwilightViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, so the first create() call creates it and later
     * calls reuse it.
     */
    static final TwilightViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TwilightViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
