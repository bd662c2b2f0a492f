/*
 * Registers MoonViewModel in Hilt's view model map through two Dagger modules keyed by its class.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MoonViewModel_HiltModules {
  private MoonViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected MoonViewModel as a ViewModel entry that is looked up by its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MoonViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MoonViewModel moonViewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks the key as present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MoonViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
