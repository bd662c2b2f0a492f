/*
 * Supplies the KeyModule map value through Dagger's Factory interface. get() and provide() both
 * delegate to KeyModule.provide(), and create() returns a single shared instance.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

import dagger.internal.Factory;

public final class ObservingListsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ObservingListsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ObservingListsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when create() first touches this holder class. JVM class initialization
   * guarantees that this happens only once.
   */
  public static final class InstanceHolder {
    static final ObservingListsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ObservingListsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
