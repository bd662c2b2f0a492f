/*
 * Makes DisplaySettingsViewModel instances for Dagger. create stores providers for default
 * preferences and the SavedStateHandle. Each get resolves them and calls newInstance, which runs
 * the constructor.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DisplaySettingsViewModel_Factory implements Factory<DisplaySettingsViewModel> {
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  /**
   * Supplies the SavedStateHandle passed as the constructor's second argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private DisplaySettingsViewModel_Factory(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DisplaySettingsViewModel get() {
    // Nothing is cached, so two get calls yield two distinct view models.
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static DisplaySettingsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DisplaySettingsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider);
  }

  /**
   * Constructor arguments must stay in this order: preferences, then the state handle.
   */
  public static DisplaySettingsViewModel newInstance(SharedPreferences defaultPreferences,
      SavedStateHandle savedStateHandle) {
    return new DisplaySettingsViewModel(defaultPreferences, savedStateHandle);
  }
}
