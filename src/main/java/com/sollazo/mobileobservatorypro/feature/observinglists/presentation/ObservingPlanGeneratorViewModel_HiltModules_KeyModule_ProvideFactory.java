/*
 * Dagger factory for the KeyModule entry: get returns the boxed result of KeyModule.provide, which
 * is always true.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

import dagger.internal.Factory;

public final class ObservingPlanGeneratorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance, created when InstanceHolder is first initialised, since the
   * factory holds no state.
   */
  public static ObservingPlanGeneratorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ObservingPlanGeneratorViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ObservingPlanGeneratorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ObservingPlanGeneratorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
