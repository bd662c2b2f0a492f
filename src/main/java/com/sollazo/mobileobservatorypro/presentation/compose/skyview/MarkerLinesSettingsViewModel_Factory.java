/*
 * Builds a MarkerLinesSettingsViewModel for injection. create captures a preferences provider and
 * a saved-state provider, and each get resolves both and forwards them in constructor order to
 * newInstance.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarkerLinesSettingsViewModel_Factory implements Factory<MarkerLinesSettingsViewModel> {
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so only create makes factories. Only references are stored here, and nothing is
   * resolved until get.
   */
  private MarkerLinesSettingsViewModel_Factory(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MarkerLinesSettingsViewModel get() {
    // Resolves both providers on every call, so two get calls give two distinct view models, each
    // with freshly fetched arguments.
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static MarkerLinesSettingsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MarkerLinesSettingsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider);
  }

  /**
   * Direct constructor route for callers that already hold the preferences and the
   * SavedStateHandle.
   */
  public static MarkerLinesSettingsViewModel newInstance(SharedPreferences defaultPreferences,
      SavedStateHandle savedStateHandle) {
    return new MarkerLinesSettingsViewModel(defaultPreferences, savedStateHandle);
  }
}
