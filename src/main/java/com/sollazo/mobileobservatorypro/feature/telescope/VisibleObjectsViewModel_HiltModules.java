/*
 * Registers VisibleObjectsViewModel in Hilt's view-model map. BindsModule binds the view model as
 * a ViewModel under its lazy class key, and KeyModule adds that key to the key set with true as
 * its value.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VisibleObjectsViewModel_HiltModules {
  /**
   * The private constructor makes this holder impossible to create; it only nests the modules.
   */
  private VisibleObjectsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VisibleObjectsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VisibleObjectsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VisibleObjectsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
