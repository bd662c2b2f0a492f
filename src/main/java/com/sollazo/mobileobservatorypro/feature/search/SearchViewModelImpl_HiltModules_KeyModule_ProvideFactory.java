/*
 * Exposes KeyModule.provide to Dagger as a Factory of Boolean, using one shared instance that the
 * holder class creates on the first call to create.
 */
package com.sollazo.mobileobservatorypro.feature.search;

import dagger.internal.Factory;

public final class SearchViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to KeyModule, so the boxed value that get returns always matches the module's own
    // answer.
    return SearchViewModelImpl_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SearchViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchViewModelImpl_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
