/*
 * Supplies the key module's constant true as a Dagger factory, delegating to KeyModule.provide on
 * each get.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation;

import dagger.internal.Factory;

public final class MoonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MoonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MoonViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single shared instance until create is first called,
   * relying on JVM class initialization.
   */
  public static final class InstanceHolder {
    static final MoonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoonViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
