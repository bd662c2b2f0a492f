/*
 * Factory for TelescopeObjectDetailViewModel's key-set value. get() returns KeyModule.provide(),
 * always true. create() hands back the one instance that InstanceHolder's static field creates
 * when the class is first used, instead of allocating a new factory.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

import dagger.internal.Factory;

public final class TelescopeObjectDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TelescopeObjectDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TelescopeObjectDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final TelescopeObjectDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TelescopeObjectDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
