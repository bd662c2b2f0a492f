/*
 * Produces DeepSkySettingsViewModel instances for Dagger. create captures providers for default
 * preferences and the SavedStateHandle. get resolves both and forwards them to newInstance.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeepSkySettingsViewModel_Factory implements Factory<DeepSkySettingsViewModel> {
  /**
   * Supplies the default SharedPreferences, and is queried once per get call.
   */
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private DeepSkySettingsViewModel_Factory(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DeepSkySettingsViewModel get() {
    // Preferences are resolved before the state handle, matching the constructor's parameter
    // order.
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static DeepSkySettingsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DeepSkySettingsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from ready values, bypassing the providers.
   */
  public static DeepSkySettingsViewModel newInstance(SharedPreferences defaultPreferences,
      SavedStateHandle savedStateHandle) {
    return new DeepSkySettingsViewModel(defaultPreferences, savedStateHandle);
  }
}
