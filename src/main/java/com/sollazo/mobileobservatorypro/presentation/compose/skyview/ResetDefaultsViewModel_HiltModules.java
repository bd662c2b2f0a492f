/*
 * Registers ResetDefaultsViewModel in Hilt's ViewModel maps under a lazy class key: KeyModule adds
 * the class to the key set, and BindsModule maps the same key to the ViewModel binding.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResetDefaultsViewModel_HiltModules {
  private ResetDefaultsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters for the key set; the value supplied is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ResetDefaultsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ResetDefaultsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ResetDefaultsViewModel vm);
  }
}
