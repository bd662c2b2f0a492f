/*
 * Factory form of NavigateViewModel's key-set flag. get boxes provide's result, provide delegates
 * to KeyModule.provide, and create returns the shared instance.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import dagger.internal.Factory;

public final class NavigateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NavigateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NavigateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created once, on first access through create.
   */
  public static final class InstanceHolder {
    static final NavigateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NavigateViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
