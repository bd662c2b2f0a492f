/*
 * Dagger factory for KeyModule's constant true entry. create returns one shared stateless
 * instance, which the holder class builds on first use; the JVM runs that class initialization
 * once and thread-safely. get() boxes the boolean into a Boolean.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses;

import dagger.internal.Factory;

public final class LunarEclipsesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LunarEclipsesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LunarEclipsesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final LunarEclipsesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LunarEclipsesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
