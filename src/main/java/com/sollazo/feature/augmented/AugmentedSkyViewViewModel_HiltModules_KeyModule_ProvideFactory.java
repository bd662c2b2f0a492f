/*
 * Factory for the view model's key-set entry. get returns KeyModule.provide, always true. create
 * returns a single shared instance from a nested holder class, built when that holder is first
 * used.
 */
package com.sollazo.feature.augmented;

import dagger.internal.Factory;

public final class AugmentedSkyViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AugmentedSkyViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AugmentedSkyViewViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AugmentedSkyViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AugmentedSkyViewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
