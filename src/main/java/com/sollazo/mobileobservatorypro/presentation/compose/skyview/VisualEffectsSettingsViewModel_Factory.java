/*
 * Builds VisualEffectsSettingsViewModel instances for Dagger: create stores providers for
 * SharedPreferences and SavedStateHandle, and each get reads both and hands them to newInstance,
 * which calls the constructor.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VisualEffectsSettingsViewModel_Factory implements Factory<VisualEffectsSettingsViewModel> {
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private VisualEffectsSettingsViewModel_Factory(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VisualEffectsSettingsViewModel get() {
    // Both providers are queried on each call rather than at construction, so every ViewModel
    // receives the values current at that moment.
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static VisualEffectsSettingsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VisualEffectsSettingsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider);
  }

  /**
   * Static so the ViewModel can be built from plain dependencies without providers; argument order
   * follows the constructor, so the two must change together.
   */
  public static VisualEffectsSettingsViewModel newInstance(SharedPreferences defaultPreferences,
      SavedStateHandle savedStateHandle) {
    return new VisualEffectsSettingsViewModel(defaultPreferences, savedStateHandle);
  }
}
