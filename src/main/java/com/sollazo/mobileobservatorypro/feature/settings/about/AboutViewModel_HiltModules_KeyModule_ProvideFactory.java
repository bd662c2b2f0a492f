/*
 * Dagger factory for KeyModule's boolean entry, shared as a single instance; get() boxes the
 * result of KeyModule.provide(), which is always true.
 */
package com.sollazo.mobileobservatorypro.feature.settings.about;

import dagger.internal.Factory;

public final class AboutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AboutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static so that callers can obtain the value without a factory instance; it forwards to the
   * module method.
   */
  public static boolean provide() {
    return AboutViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Private constructor and lazily initialized INSTANCE, so create() always returns this one
   * object.
   */
  public static final class InstanceHolder {
    static final AboutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
