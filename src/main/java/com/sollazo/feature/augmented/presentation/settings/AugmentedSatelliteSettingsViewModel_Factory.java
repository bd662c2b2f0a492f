/*
 * Builds AugmentedSatelliteSettingsViewModel instances for Dagger by holding two providers and
 * drawing one SharedPreferences and one SavedStateHandle from them each time get() runs, then
 * passing both to newInstance, which calls the view model constructor. The constructor is private,
 * so a factory comes only from create(). newInstance also serves callers that already hold both
 * dependencies and need no providers.
 */
package com.sollazo.feature.augmented.presentation.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AugmentedSatelliteSettingsViewModel_Factory implements Factory<AugmentedSatelliteSettingsViewModel> {
  // Read on every get() call and never stored, so each new view model gets whatever this provider
  // returns at that moment.
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AugmentedSatelliteSettingsViewModel_Factory(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AugmentedSatelliteSettingsViewModel get() {
    // Dependencies are fetched in the view model constructor's parameter order: preferences first,
    // then saved state.
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static AugmentedSatelliteSettingsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AugmentedSatelliteSettingsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider);
  }

  public static AugmentedSatelliteSettingsViewModel newInstance(
      SharedPreferences defaultPreferences, SavedStateHandle savedStateHandle) {
    return new AugmentedSatelliteSettingsViewModel(defaultPreferences, savedStateHandle);
  }
}
