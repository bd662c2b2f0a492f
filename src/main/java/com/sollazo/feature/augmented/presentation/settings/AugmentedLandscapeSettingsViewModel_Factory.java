/*
 * Builds AugmentedLandscapeSettingsViewModel instances for injection. The private constructor
 * means instances come only from create, which stores two providers. Each get call pulls a
 * SharedPreferences and a SavedStateHandle from those providers and hands both to newInstance,
 * which calls the view model constructor.
 */
package com.sollazo.feature.augmented.presentation.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AugmentedLandscapeSettingsViewModel_Factory implements Factory<AugmentedLandscapeSettingsViewModel> {
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AugmentedLandscapeSettingsViewModel_Factory(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Queries both providers on every call, so each get yields a new view model; nothing is cached
   * here.
   */
  @Override
  public AugmentedLandscapeSettingsViewModel get() {
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static AugmentedLandscapeSettingsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AugmentedLandscapeSettingsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider);
  }

  /**
   * Static path that skips the providers; argument order must match the constructor, preferences
   * first and saved state second.
   */
  public static AugmentedLandscapeSettingsViewModel newInstance(
      SharedPreferences defaultPreferences, SavedStateHandle savedStateHandle) {
    return new AugmentedLandscapeSettingsViewModel(defaultPreferences, savedStateHandle);
  }
}
