/*
 * Builds AugmentedConstellationSettingsViewModel for Dagger. create stores two providers. Each get
 * asks those providers for the current shared preferences and saved-state handle and forwards both
 * to newInstance, which runs the view model constructor.
 */
package com.sollazo.feature.augmented.presentation.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AugmentedConstellationSettingsViewModel_Factory implements Factory<AugmentedConstellationSettingsViewModel> {
  /**
   * Queried on each get and not at construction, so every view model receives the value the
   * provider returns at that call.
   */
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private AugmentedConstellationSettingsViewModel_Factory(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AugmentedConstellationSettingsViewModel get() {
    // Nothing is cached: repeated calls produce separate view models, each built from fresh
    // provider values.
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static AugmentedConstellationSettingsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AugmentedConstellationSettingsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider);
  }

  /**
   * Static and free of providers, so callers that already hold both values can construct the view
   * model directly.
   */
  public static AugmentedConstellationSettingsViewModel newInstance(
      SharedPreferences defaultPreferences, SavedStateHandle savedStateHandle) {
    return new AugmentedConstellationSettingsViewModel(defaultPreferences, savedStateHandle);
  }
}
