/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean; both get() and the static provide()
 * forward to it, so each call returns true. create() hands out the single instance kept in
 * InstanceHolder, which the JVM initializes on first access.
 */
package com.sollazo.mobileobservatorypro.presentation.timecontrol;

import dagger.internal.Factory;

public final class TimeControlViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TimeControlViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TimeControlViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final TimeControlViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeControlViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
