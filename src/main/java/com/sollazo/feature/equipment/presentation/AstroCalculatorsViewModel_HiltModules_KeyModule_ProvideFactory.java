/*
 * Wraps KeyModule.provide as a Factory<Boolean>: get boxes the true result, and create returns the
 * single factory held in InstanceHolder.
 */
package com.sollazo.feature.equipment.presentation;

import dagger.internal.Factory;

public final class AstroCalculatorsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AstroCalculatorsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return AstroCalculatorsViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AstroCalculatorsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on first access by the JVM, so INSTANCE is created once, when create is first called.
   */
  public static final class InstanceHolder {
    static final AstroCalculatorsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AstroCalculatorsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
