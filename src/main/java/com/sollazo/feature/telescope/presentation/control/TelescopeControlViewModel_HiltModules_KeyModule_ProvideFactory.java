/*
 * Exposes KeyModule.provide through Dagger's Factory interface: get and the static provide both
 * forward to it, so every call yields true. create returns one shared instance from
 * InstanceHolder, built when that holder class is first initialised.
 */
package com.sollazo.feature.telescope.presentation.control;

import dagger.internal.Factory;

public final class TelescopeControlViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TelescopeControlViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TelescopeControlViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final TelescopeControlViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TelescopeControlViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
