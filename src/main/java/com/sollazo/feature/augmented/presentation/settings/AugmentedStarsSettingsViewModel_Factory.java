/*
 * Produces AugmentedStarsSettingsViewModel objects for Dagger. The factory keeps a
 * SharedPreferences provider and a SavedStateHandle provider, and get() asks each for a fresh
 * value before handing both to newInstance, which runs the view model constructor. Because the
 * constructor is private, factories are obtained through create(). Code that already has both
 * dependencies can call newInstance directly.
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
public final class AugmentedStarsSettingsViewModel_Factory implements Factory<AugmentedStarsSettingsViewModel> {
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AugmentedStarsSettingsViewModel_Factory(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AugmentedStarsSettingsViewModel get() {
    // Both providers are queried on each call, so no view model shares a SavedStateHandle unless
    // the provider itself returns the same one.
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static AugmentedStarsSettingsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AugmentedStarsSettingsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider);
  }

  public static AugmentedStarsSettingsViewModel newInstance(SharedPreferences defaultPreferences,
      SavedStateHandle savedStateHandle) {
    return new AugmentedStarsSettingsViewModel(defaultPreferences, savedStateHandle);
  }
}
