/*
 * Registers WidgetSettingsViewModel in Hilt's view model map. BindsModule adds the view model as a
 * ViewModel under a lazy class key, and KeyModule adds that same key with the value true to the
 * key set.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WidgetSettingsViewModel_HiltModules {
  private WidgetSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * An abstract binding with no body; the map entry resolves to whatever the graph provides for
     * WidgetSettingsViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WidgetSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WidgetSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WidgetSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
