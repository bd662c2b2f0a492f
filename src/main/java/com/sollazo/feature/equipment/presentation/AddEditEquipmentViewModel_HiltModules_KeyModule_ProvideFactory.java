/*
 * Exposes KeyModule.provide as a Factory<Boolean>; get boxes its true result, and create always
 * hands out one instance kept in InstanceHolder.
 */
package com.sollazo.feature.equipment.presentation;

import dagger.internal.Factory;

public final class AddEditEquipmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddEditEquipmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return AddEditEquipmentViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddEditEquipmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this class on first access, so the shared factory is built on the first
   * create call.
   */
  public static final class InstanceHolder {
    static final AddEditEquipmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEditEquipmentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
