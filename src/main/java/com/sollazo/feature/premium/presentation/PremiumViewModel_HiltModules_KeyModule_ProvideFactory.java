/*
 * Supplies KeyModule's boolean marker through one shared factory, held in a nested holder class
 * and handed out by create.
 */
package com.sollazo.feature.premium.presentation;

import dagger.internal.Factory;

public final class PremiumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PremiumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PremiumViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE only when this class is first used, which happens
   * at the first create call.
   */
  public static final class InstanceHolder {
    static final PremiumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PremiumViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
