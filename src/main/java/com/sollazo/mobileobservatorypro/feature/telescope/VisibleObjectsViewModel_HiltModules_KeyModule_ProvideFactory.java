/*
 * Dagger factory for VisibleObjectsViewModel's key-set entry. get() returns KeyModule.provide(),
 * which is always true. create() returns the shared instance held by InstanceHolder, so every
 * caller gets the same factory.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

import dagger.internal.Factory;

public final class VisibleObjectsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VisibleObjectsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VisibleObjectsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final VisibleObjectsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisibleObjectsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
