/*
 * Dagger factory for ObservingListPickerViewModel's key-set marker. get() returns
 * KeyModule.provide(), which is always true. create() returns the single instance that
 * InstanceHolder initializes the first time it is used, so repeated requests share one factory
 * object.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

import dagger.internal.Factory;

public final class ObservingListPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ObservingListPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ObservingListPickerViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ObservingListPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ObservingListPickerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
