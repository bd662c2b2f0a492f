/*
 * Exposes KeyModule.provide() as a Factory<Boolean>; with no inputs, one shared instance serves
 * all callers and get() always returns true.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation;

import dagger.internal.Factory;

public final class ObjectListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ObjectListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module method, so the value seen by the key set stays in step with KeyModule
   * if that method changes.
   */
  public static boolean provide() {
    return ObjectListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ObjectListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ObjectListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
