/*
 * Registers TimeControlViewModel with Hilt's view model multibindings under a lazy class key:
 * BindsModule maps that key to the injected view model instance, and KeyModule enters the same key
 * into the key set with a constant true value.
 */
package com.sollazo.mobileobservatorypro.presentation.timecontrol;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TimeControlViewModel_HiltModules {
  /**
   * Private constructor, since the outer class only groups the two nested modules.
   */
  private TimeControlViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TimeControlViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TimeControlViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TimeControlViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
