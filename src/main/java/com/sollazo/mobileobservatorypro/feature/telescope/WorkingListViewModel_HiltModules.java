/*
 * Registers WorkingListViewModel in Hilt's view-model map. BindsModule binds it as a ViewModel
 * under its lazy class key, and KeyModule puts that same key into the key set with true as its
 * value.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WorkingListViewModel_HiltModules {
  /**
   * The private constructor blocks creating this holder; only the nested modules are used.
   */
  private WorkingListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WorkingListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WorkingListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WorkingListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
