/*
 * Registers SplashScreenViewModel with Hilt's view model maps through two Dagger modules.
 * BindsModule puts the view model, typed as ViewModel, into the HiltViewModelMap under a lazy
 * class key. KeyModule adds an entry with the same key to the HiltViewModelMap.KeySet map. Private
 * constructors keep all three classes from being instantiated.
 */
package com.sollazo.mobileobservatorypro.feature.splash.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SplashScreenViewModel_HiltModules {
  private SplashScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SplashScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SplashScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SplashScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
