/*
 * Builds AugmentedDeepSkySettingsViewModel for Dagger. create stores two providers. Each get takes
 * the current shared preferences and saved-state handle from those providers and hands both to
 * newInstance, which calls the constructor.
 */
package com.sollazo.feature.augmented.presentation.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AugmentedDeepSkySettingsViewModel_Factory implements Factory<AugmentedDeepSkySettingsViewModel> {
  /**
   * Read on every get and never at construction, so each view model gets whatever this provider
   * returns at that moment.
   */
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private AugmentedDeepSkySettingsViewModel_Factory(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AugmentedDeepSkySettingsViewModel get() {
    // Nothing is cached: two calls return two distinct view models, each built from fresh provider
    // values.
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static AugmentedDeepSkySettingsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AugmentedDeepSkySettingsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider);
  }

  /**
   * Static and independent of providers, so code that already holds both values can build the view
   * model directly.
   */
  public static AugmentedDeepSkySettingsViewModel newInstance(SharedPreferences defaultPreferences,
      SavedStateHandle savedStateHandle) {
    return new AugmentedDeepSkySettingsViewModel(defaultPreferences, savedStateHandle);
  }
}
