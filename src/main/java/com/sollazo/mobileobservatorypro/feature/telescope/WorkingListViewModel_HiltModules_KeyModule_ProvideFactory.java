/*
 * Factory for WorkingListViewModel's key-set marker. get() returns KeyModule.provide(), which is
 * always true. create() returns the single instance built once in InstanceHolder, so no factory is
 * created per request.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

import dagger.internal.Factory;

public final class WorkingListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorkingListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkingListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final WorkingListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkingListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
