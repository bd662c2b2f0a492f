/*
 * Registers SunViewModel with Hilt's view model maps through two Dagger modules. BindsModule puts
 * the view model, typed as ViewModel, into the HiltViewModelMap under a lazy class key. KeyModule
 * adds an entry with the same key to the HiltViewModelMap.KeySet map. Private constructors prevent
 * instantiation.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SunViewModel_HiltModules {
  private SunViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SunViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SunViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SunViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
