/*
 * Builds ArtificialSatellitesSettingsViewModel instances for Dagger. create wraps the two
 * dependency providers in a factory. Each get call pulls a value from both providers and hands
 * them to newInstance, which calls the view model constructor.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArtificialSatellitesSettingsViewModel_Factory implements Factory<ArtificialSatellitesSettingsViewModel> {
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ArtificialSatellitesSettingsViewModel_Factory(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ArtificialSatellitesSettingsViewModel get() {
    // The providers are queried here rather than in the constructor, so the dependencies are
    // fetched only when a view model is actually requested.
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static ArtificialSatellitesSettingsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ArtificialSatellitesSettingsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider);
  }

  /**
   * Argument order must match the view model constructor: preferences first, then the saved state
   * handle.
   */
  public static ArtificialSatellitesSettingsViewModel newInstance(SharedPreferences defaultPreferences,
      SavedStateHandle savedStateHandle) {
    return new ArtificialSatellitesSettingsViewModel(defaultPreferences, savedStateHandle);
  }
}
