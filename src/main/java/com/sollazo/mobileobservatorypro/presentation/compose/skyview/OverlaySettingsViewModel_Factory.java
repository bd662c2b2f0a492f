/*
 * Builds an OverlaySettingsViewModel for injection. create stores a preferences provider and a
 * SavedStateHandle provider, and get resolves both per call and passes them, in constructor order,
 * to newInstance.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OverlaySettingsViewModel_Factory implements Factory<OverlaySettingsViewModel> {
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private constructor used only by create. It stores the providers and resolves neither.
   */
  private OverlaySettingsViewModel_Factory(Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public OverlaySettingsViewModel get() {
    // Fetches both dependencies each time it runs, so every call yields a new, separately built
    // view model.
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static OverlaySettingsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new OverlaySettingsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from given values, for callers that have no providers.
   */
  public static OverlaySettingsViewModel newInstance(SharedPreferences defaultPreferences,
      SavedStateHandle savedStateHandle) {
    return new OverlaySettingsViewModel(defaultPreferences, savedStateHandle);
  }
}
