/*
 * Dagger factory for the KeyModule set entry: get boxes the true returned by KeyModule.provide,
 * and create hands out one shared instance.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation;

import dagger.internal.Factory;

public final class CreateObservationLogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateObservationLogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateObservationLogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when InstanceHolder initializes, which happens no later than the first
   * create call.
   */
  public static final class InstanceHolder {
    static final CreateObservationLogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateObservationLogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
