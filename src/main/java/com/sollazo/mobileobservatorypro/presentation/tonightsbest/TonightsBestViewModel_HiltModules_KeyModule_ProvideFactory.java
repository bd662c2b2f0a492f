/*
 * Wraps KeyModule.provide() in a Dagger Factory of Boolean: get() and the static provide() both
 * forward to it, so every call yields true, and create() returns the one shared instance that
 * InstanceHolder builds when first loaded.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest;

import dagger.internal.Factory;

public final class TonightsBestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TonightsBestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TonightsBestViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final TonightsBestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TonightsBestViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
