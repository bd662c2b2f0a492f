/*
 * Supplies AlignmentViewModel's key-set entry as a Dagger factory. get() returns
 * KeyModule.provide(), which is always true. create() returns the one instance stored in
 * InstanceHolder, so no new factory is made per request.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

import dagger.internal.Factory;

public final class AlignmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AlignmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AlignmentViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AlignmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlignmentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
