/*
 * Creates AugmentedTelradSettingsViewModel instances for Dagger by keeping two providers and, on
 * each get(), taking one SharedPreferences and one SavedStateHandle from them and passing them to
 * newInstance, which calls the view model constructor. Factories come only from create() because
 * the constructor is private. newInstance lets callers that already hold both values skip the
 * providers.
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
public final class AugmentedTelradSettingsViewModel_Factory implements Factory<AugmentedTelradSettingsViewModel> {
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AugmentedTelradSettingsViewModel_Factory(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AugmentedTelradSettingsViewModel get() {
    // Preferences are taken before saved state to match the constructor's parameter order; nothing
    // is cached between calls.
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static AugmentedTelradSettingsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AugmentedTelradSettingsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider);
  }

  public static AugmentedTelradSettingsViewModel newInstance(SharedPreferences defaultPreferences,
      SavedStateHandle savedStateHandle) {
    return new AugmentedTelradSettingsViewModel(defaultPreferences, savedStateHandle);
  }
}
