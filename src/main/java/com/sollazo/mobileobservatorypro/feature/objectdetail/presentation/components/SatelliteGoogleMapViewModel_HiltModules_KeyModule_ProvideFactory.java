/*
 * A singleton Boolean factory whose get returns KeyModule.provide(), which is true. create always
 * returns the single shared instance from InstanceHolder rather than a new object.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components;

import dagger.internal.Factory;

public final class SatelliteGoogleMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SatelliteGoogleMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SatelliteGoogleMapViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created when InstanceHolder is first initialized, which the JVM performs once,
   * on the first call to create.
   */
  public static final class InstanceHolder {
    static final SatelliteGoogleMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SatelliteGoogleMapViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
