/*
 * Registers TelescopeControlViewModel with Hilt under its class as a lazy key. KeyModule
 * contributes true to the key-set map marked HiltViewModelMap.KeySet, and BindsModule binds the
 * injected view model as a ViewModel into the map marked HiltViewModelMap. Both entries use the
 * same class key.
 */
package com.sollazo.feature.telescope.presentation.control;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TelescopeControlViewModel_HiltModules {
  private TelescopeControlViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TelescopeControlViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TelescopeControlViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TelescopeControlViewModel vm);
  }
}
