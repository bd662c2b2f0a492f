/*
 * Builds SolarSystemSettingsViewModel instances for Dagger: create stores providers for
 * SharedPreferences and SavedStateHandle, and each get reads both and hands them to newInstance,
 * which calls the constructor.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SolarSystemSettingsViewModel_Factory implements Factory<SolarSystemSettingsViewModel> {
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private SolarSystemSettingsViewModel_Factory(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SolarSystemSettingsViewModel get() {
    // Both providers are read on every call rather than once at construction, so each ViewModel
    // gets the values current at that moment.
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static SolarSystemSettingsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SolarSystemSettingsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider);
  }

  /**
   * Static so the ViewModel can be built from plain dependencies; argument order follows the
   * constructor.
   */
  public static SolarSystemSettingsViewModel newInstance(SharedPreferences defaultPreferences,
      SavedStateHandle savedStateHandle) {
    return new SolarSystemSettingsViewModel(defaultPreferences, savedStateHandle);
  }
}
