/*
 * Factory for the view model's key-set entry. get delegates to KeyModule.provide, which returns
 * true. create hands out one shared instance, held in a nested holder class and built when that
 * holder is first used.
 */
package com.sollazo.feature.apparentdiameters.presentation;

import dagger.internal.Factory;

public final class ApparentDiametersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApparentDiametersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApparentDiametersViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ApparentDiametersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApparentDiametersViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
