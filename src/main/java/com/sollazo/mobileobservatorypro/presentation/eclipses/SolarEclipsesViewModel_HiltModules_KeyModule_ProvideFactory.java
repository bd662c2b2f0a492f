/*
 * Dagger factory for KeyModule's constant true entry. create hands out a single shared, stateless
 * instance, which the holder class creates on first use under the JVM's once-only, thread-safe
 * class initialization. get() boxes the result into a Boolean.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses;

import dagger.internal.Factory;

public final class SolarEclipsesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SolarEclipsesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SolarEclipsesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SolarEclipsesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SolarEclipsesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
