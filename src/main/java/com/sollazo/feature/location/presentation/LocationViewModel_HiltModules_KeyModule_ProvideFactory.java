/*
 * Wraps KeyModule.provide() as a Dagger Factory that always yields true, shared through a single
 * lazily created instance.
 */
package com.sollazo.feature.location.presentation;

import dagger.internal.Factory;

public final class LocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created on first access of InstanceHolder, which the JVM's class initialization runs exactly
     * once, so create() returns the same object every time.
     */
    static final LocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
