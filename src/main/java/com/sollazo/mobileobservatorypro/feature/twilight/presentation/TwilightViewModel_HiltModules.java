/*
 * Registers TwilightViewModel in Hilt's view model map. BindsModule binds the view model as a
 * ViewModel under a lazily resolved class key, and KeyModule adds that same key with the value
 * true to the key set.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TwilightViewModel_HiltModules {
  /**
   * Only a holder for the two nested modules; the private constructor blocks instances.
   */
  private TwilightViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TwilightViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TwilightViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TwilightViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
