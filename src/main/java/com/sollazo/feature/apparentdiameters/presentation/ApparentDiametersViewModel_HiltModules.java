/*
 * Two Dagger modules register ApparentDiametersViewModel with Hilt's view model maps. BindsModule
 * puts the injected instance under the view model's class key, and KeyModule adds the same class
 * key to the key set with the value true. Private constructors keep the holder and the modules
 * from being instantiated.
 */
package com.sollazo.feature.apparentdiameters.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ApparentDiametersViewModel_HiltModules {
  private ApparentDiametersViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ApparentDiametersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ApparentDiametersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ApparentDiametersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
