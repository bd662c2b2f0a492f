/*
 * Registers EarthMapViewModel in Hilt's view model map in two parts: BindsModule maps the class
 * key to the injected instance typed as ViewModel, and KeyModule adds the same key to the key set
 * with the value true. Both use LazyClassKey, which keys by class name.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EarthMapViewModel_HiltModules {
  /**
   * Private and never instantiated; the class only groups the two modules.
   */
  private EarthMapViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EarthMapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EarthMapViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EarthMapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
