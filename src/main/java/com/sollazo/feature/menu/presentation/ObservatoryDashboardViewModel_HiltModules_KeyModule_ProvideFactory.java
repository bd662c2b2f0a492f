/*
 * Supplies the Boolean key-set value from KeyModule.provide() as a Dagger factory, using one
 * shared instance.
 */
package com.sollazo.feature.menu.presentation;

import dagger.internal.Factory;

public final class ObservatoryDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide() into a Boolean for the Factory contract.
    return provide();
  }

  public static ObservatoryDashboardViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ObservatoryDashboardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when InstanceHolder is first initialized, which the JVM does once, so
   * create() returns the same object every time.
   */
  public static final class InstanceHolder {
    static final ObservatoryDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ObservatoryDashboardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
