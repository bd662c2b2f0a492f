/*
 * Registers TelescopeObjectDetailViewModel in Hilt's view-model map. BindsModule maps the lazy
 * class key to the view model as a ViewModel, and KeyModule contributes true under that same key
 * to the key set Hilt checks.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TelescopeObjectDetailViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being created; only its nested module classes
   * matter.
   */
  private TelescopeObjectDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TelescopeObjectDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TelescopeObjectDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TelescopeObjectDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
