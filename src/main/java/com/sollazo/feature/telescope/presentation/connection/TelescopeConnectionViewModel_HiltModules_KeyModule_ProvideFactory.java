/*
 * Exposes KeyModule's always-true key-set entry as a Dagger factory; create hands out one shared
 * instance, and get boxes the result of provide.
 */
package com.sollazo.feature.telescope.presentation.connection;

import dagger.internal.Factory;

public final class TelescopeConnectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TelescopeConnectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TelescopeConnectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the single factory instance, built the first time create reads this class.
   */
  public static final class InstanceHolder {
    static final TelescopeConnectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TelescopeConnectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
