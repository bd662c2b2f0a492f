/*
 * Builds AugmentedLabelsSettingsViewModel for Dagger. create stores two providers. Each get pulls
 * the current shared preferences and saved-state handle from those providers and passes both to
 * newInstance, which calls the constructor.
 */
package com.sollazo.feature.augmented.presentation.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AugmentedLabelsSettingsViewModel_Factory implements Factory<AugmentedLabelsSettingsViewModel> {
  /**
   * Read on every get and never at construction, so each view model gets whatever this provider
   * returns at that moment.
   */
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private AugmentedLabelsSettingsViewModel_Factory(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AugmentedLabelsSettingsViewModel get() {
    // Nothing is cached: two calls return two distinct view models, each built from fresh provider
    // values.
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static AugmentedLabelsSettingsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AugmentedLabelsSettingsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider);
  }

  /**
   * Static and provider-free, so code that already holds both values can build the view model
   * directly.
   */
  public static AugmentedLabelsSettingsViewModel newInstance(SharedPreferences defaultPreferences,
      SavedStateHandle savedStateHandle) {
    return new AugmentedLabelsSettingsViewModel(defaultPreferences, savedStateHandle);
  }
}
