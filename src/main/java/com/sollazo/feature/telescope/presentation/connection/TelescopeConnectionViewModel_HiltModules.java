/*
 * Registers TelescopeConnectionViewModel with Hilt's view model map. BindsModule binds the class
 * to the ViewModel type under a lazy class key, and KeyModule adds the same key to the key set
 * with a true value, so the view model is listed as injectable.
 */
package com.sollazo.feature.telescope.presentation.connection;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TelescopeConnectionViewModel_HiltModules {
  private TelescopeConnectionViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TelescopeConnectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TelescopeConnectionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TelescopeConnectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
