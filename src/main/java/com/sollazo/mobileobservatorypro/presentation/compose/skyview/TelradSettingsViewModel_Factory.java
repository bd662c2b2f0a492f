/*
 * Builds TelradSettingsViewModel instances for Dagger: create stores two providers, and each get
 * reads a SharedPreferences and a SavedStateHandle from them and passes both to newInstance, which
 * calls the constructor.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TelradSettingsViewModel_Factory implements Factory<TelradSettingsViewModel> {
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private TelradSettingsViewModel_Factory(Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TelradSettingsViewModel get() {
    // Providers are read on every get, not once in the constructor, so each ViewModel gets
    // whatever they yield at that moment.
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static TelradSettingsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TelradSettingsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider);
  }

  /**
   * Static, so code holding both dependencies can build the ViewModel directly; argument order
   * must match the constructor.
   */
  public static TelradSettingsViewModel newInstance(SharedPreferences defaultPreferences,
      SavedStateHandle savedStateHandle) {
    return new TelradSettingsViewModel(defaultPreferences, savedStateHandle);
  }
}
