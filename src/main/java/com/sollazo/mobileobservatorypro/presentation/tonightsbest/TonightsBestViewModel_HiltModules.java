/*
 * Registers TonightsBestViewModel in Hilt's view model multibindings: BindsModule binds the
 * injected instance as a ViewModel under a lazy class key, and KeyModule enters that same key into
 * the key set with a constant true value.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TonightsBestViewModel_HiltModules {
  /**
   * Private constructor, as the outer class only groups the two nested modules.
   */
  private TonightsBestViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TonightsBestViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TonightsBestViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TonightsBestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
