/*
 * Registers AlignmentViewModel in Hilt's view-model map using two Dagger modules that share one
 * lazy class key. BindsModule maps the key to the view model, exposed as a ViewModel. KeyModule
 * puts the same key into the key set, with true as its value.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AlignmentViewModel_HiltModules {
  /**
   * The private constructor means nothing can create this holder; only its nested modules are
   * used.
   */
  private AlignmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AlignmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AlignmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AlignmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
