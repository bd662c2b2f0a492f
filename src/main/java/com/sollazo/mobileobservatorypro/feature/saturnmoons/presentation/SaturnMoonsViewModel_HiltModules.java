/*
 * Registers SaturnMoonsViewModel in Hilt's ViewModel maps through two Dagger modules. BindsModule
 * maps the class key to the injected instance, and KeyModule adds the same class key to the key
 * set.
 */
package com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SaturnMoonsViewModel_HiltModules {
  private SaturnMoonsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SaturnMoonsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SaturnMoonsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SaturnMoonsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only marks the key as present in the set.
      return true;
    }
  }
}
