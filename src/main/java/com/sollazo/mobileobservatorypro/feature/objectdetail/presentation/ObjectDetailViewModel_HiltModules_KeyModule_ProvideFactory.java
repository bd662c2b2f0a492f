/*
 * Exposes KeyModule's entry as a Factory of Boolean. create always returns the single shared
 * instance held in InstanceHolder. Both get and provide delegate to KeyModule.provide, so every
 * call yields true.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation;

import dagger.internal.Factory;

public final class ObjectDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ObjectDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ObjectDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder; class initialization makes it happen once, even
     * when several threads race.
     */
    static final ObjectDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ObjectDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
