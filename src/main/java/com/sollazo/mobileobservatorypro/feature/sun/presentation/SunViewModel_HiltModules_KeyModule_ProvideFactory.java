/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance
 * held by InstanceHolder, built when that class first initializes. get boxes the true value that
 * provide forwards from KeyModule.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation;

import dagger.internal.Factory;

public final class SunViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SunViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SunViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SunViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SunViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
