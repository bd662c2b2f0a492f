/*
 * Dagger factory for KeyModule.provide. get boxes the boolean that provide returns, which is
 * always true, and create returns the one instance held in InstanceHolder, a holder with a private
 * constructor.
 */
package com.sollazo.feature.webpages.presentation;

import dagger.internal.Factory;

public final class WebPagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WebPagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide(
      ) {
    return WebPagesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final WebPagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebPagesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
