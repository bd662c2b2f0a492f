/*
 * Factory for the components-package KeyModule marker. get and the static provide both return
 * AddToFavoriteListViewModel_HiltModules.KeyModule.provide, and create hands out the one instance
 * held by InstanceHolder.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components;

import dagger.internal.Factory;

public final class AddToFavoriteListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddToFavoriteListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddToFavoriteListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, so repeated create calls return the same object.
     */
    static final AddToFavoriteListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddToFavoriteListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
