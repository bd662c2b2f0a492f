/*
 * Exposes the KeyModule's true key-set entry as a Dagger Factory<Boolean>; get and the static
 * provide both delegate to KeyModule.provide.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HelpCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HelpCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HelpCenterViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is initialized on first access, so create returns one shared instance created
  // lazily.
  public static final class InstanceHolder {
    static final HelpCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpCenterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
