/*
 * Factory for KeyModule's Boolean marker. get and the static provide both delegate to
 * KeyModule.provide, and create returns one shared instance from InstanceHolder.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation;

import dagger.internal.Factory;

public final class FavoriteListsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoriteListsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavoriteListsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, on the first create call; later calls return
     * the same object.
     */
    static final FavoriteListsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteListsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
