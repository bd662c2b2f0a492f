/*
 * Exposes KeyModule.provide to Dagger as a Factory of Boolean, using one shared instance. The
 * holder class creates that instance on the first call to create, and get boxes the primitive
 * result.
 */
package com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation;

import dagger.internal.Factory;

public final class SaturnMoonsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SaturnMoonsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegating, rather than copying the constant, means a change in KeyModule.provide carries
    // through to this factory.
    return SaturnMoonsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SaturnMoonsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SaturnMoonsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
