/*
 * Registers SkyQualityMapViewModel with Hilt's view model maps. BindsModule binds the class into a
 * map of ViewModel keyed by @LazyClassKey, and KeyModule adds the same key with the value true to
 * the key set. Private constructors keep all three classes from being created outside.
 */
package com.sollazo.feature.location.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SkyQualityMapViewModel_HiltModules {
  private SkyQualityMapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SkyQualityMapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SkyQualityMapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SkyQualityMapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
