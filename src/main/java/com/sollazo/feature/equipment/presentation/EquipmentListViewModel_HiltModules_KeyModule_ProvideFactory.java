/*
 * Dagger factory for a Boolean binding. create() returns one shared instance, and get() and the
 * static provide() both forward to EquipmentListViewModel_HiltModules.KeyModule.provide() without
 * caching the result.
 */
package com.sollazo.feature.equipment.presentation;

import dagger.internal.Factory;

public final class EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EquipmentListViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The holder class defers building INSTANCE until create() first touches it, and JVM class
   * initialization keeps it to a single instance.
   */
  public static final class InstanceHolder {
    static final EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
