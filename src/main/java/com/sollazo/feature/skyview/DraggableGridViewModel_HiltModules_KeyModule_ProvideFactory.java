/*
 * Dagger factory for KeyModule's boolean entry; get delegates to KeyModule.provide, which always
 * returns true, and create hands out one shared instance.
 */
package com.sollazo.feature.skyview;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DraggableGridViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DraggableGridViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DraggableGridViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when the first create call loads InstanceHolder.
     */
    static final DraggableGridViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DraggableGridViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
