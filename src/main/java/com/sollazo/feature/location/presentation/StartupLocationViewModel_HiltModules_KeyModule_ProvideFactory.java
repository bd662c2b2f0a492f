/*
 * Presents StartupLocationViewModel's KeyModule.provide() as a Dagger Factory of Boolean; get()
 * boxes the constant true on each call.
 */
package com.sollazo.feature.location.presentation;

import dagger.internal.Factory;

public final class StartupLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StartupLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StartupLocationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, which the JVM does exactly once, so create()
     * always hands back this same factory.
     */
    static final StartupLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartupLocationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
