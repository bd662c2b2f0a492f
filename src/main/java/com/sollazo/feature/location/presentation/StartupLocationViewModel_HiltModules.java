/*
 * Registers StartupLocationViewModel with Hilt's view model maps. BindsModule binds the class into
 * a map of ViewModel keyed by @LazyClassKey, and KeyModule puts true under the same key in the key
 * set. Every class here has a private constructor, so none can be instantiated from outside.
 */
package com.sollazo.feature.location.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StartupLocationViewModel_HiltModules {
  private StartupLocationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StartupLocationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StartupLocationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StartupLocationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
