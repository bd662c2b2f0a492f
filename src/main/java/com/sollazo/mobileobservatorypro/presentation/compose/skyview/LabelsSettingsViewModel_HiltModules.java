/*
 * Registers LabelsSettingsViewModel with Hilt through two Dagger modules that share one
 * LazyClassKey for this class.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LabelsSettingsViewModel_HiltModules {
  private LabelsSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected view model as a ViewModel into the HiltViewModelMap under this class key,
     * so a lookup by the class yields this view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LabelsSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LabelsSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes this class to the HiltViewModelMap key set. The returned true is only a
     * placeholder value; the entry's key is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LabelsSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
