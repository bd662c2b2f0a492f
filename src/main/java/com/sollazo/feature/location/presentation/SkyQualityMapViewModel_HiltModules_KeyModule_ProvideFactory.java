/*
 * Exposes SkyQualityMapViewModel's KeyModule.provide() as a Dagger Factory of Boolean that always
 * yields true, through one shared instance.
 */
package com.sollazo.feature.location.presentation;

import dagger.internal.Factory;

public final class SkyQualityMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SkyQualityMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SkyQualityMapViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes InstanceHolder once, on first use, so every create() call returns this
     * same object.
     */
    static final SkyQualityMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkyQualityMapViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
