/*
 * Dagger factory for the KeyModule entry: get boxes the value of KeyModule.provide, which is
 * always true, and create returns one shared instance from InstanceHolder.
 */
package com.sollazo.feature.solarsystem3d.presentation;

import dagger.internal.Factory;

public final class SolarSystem3DViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SolarSystem3DViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SolarSystem3DViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialized.
     */
    static final SolarSystem3DViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SolarSystem3DViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
