/*
 * Enters ConstellationSettingsViewModel into Hilt's view model map. KeyModule marks its class key
 * in the key set by returning true. BindsModule binds the view model instance under that same key
 * as a ViewModel.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConstellationSettingsViewModel_HiltModules {
  private ConstellationSettingsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value is a constant marker; the presence of the key is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ConstellationSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConstellationSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConstellationSettingsViewModel vm);
  }
}
