/*
 * Registers SearchViewModelImpl with Hilt through two Dagger modules. BindsModule puts the
 * injected instance into the ViewModel map under its class key, and KeyModule records that same
 * key in the key set.
 */
package com.sollazo.mobileobservatorypro.feature.search;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchViewModelImpl_HiltModules {
  private SearchViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchViewModelImpl.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchViewModelImpl.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returning true only signals that the class key belongs in the set.
      return true;
    }
  }
}
