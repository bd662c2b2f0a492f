/*
 * Factory that serves the KeyModule boolean through Dagger. get and provide both delegate to
 * KeyModule.provide, and create returns the one shared instance from InstanceHolder.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation;

import dagger.internal.Factory;

public final class SkyViewScenesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static SkyViewScenesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SkyViewScenesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SkyViewScenesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkyViewScenesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
