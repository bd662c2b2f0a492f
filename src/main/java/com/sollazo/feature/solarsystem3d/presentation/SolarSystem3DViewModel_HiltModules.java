/*
 * Registers SolarSystem3DViewModel with Hilt's view model maps: BindsModule binds the view model
 * into the @HiltViewModelMap map as a ViewModel, and KeyModule adds true under the same class key
 * to the key-set map.
 */
package com.sollazo.feature.solarsystem3d.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SolarSystem3DViewModel_HiltModules {
  /**
   * The constructor is private because the outer class only serves as a container for the two
   * modules.
   */
  private SolarSystem3DViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SolarSystem3DViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SolarSystem3DViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SolarSystem3DViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
