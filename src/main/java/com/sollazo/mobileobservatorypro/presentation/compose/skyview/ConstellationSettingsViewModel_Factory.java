/*
 * Creates ConstellationSettingsViewModel instances for Dagger. The two providers saved by create
 * are read on each get call, and their values go to newInstance, which invokes the constructor.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConstellationSettingsViewModel_Factory implements Factory<ConstellationSettingsViewModel> {
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The constructor is private, so callers go through create to supply the providers.
   */
  private ConstellationSettingsViewModel_Factory(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ConstellationSettingsViewModel get() {
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static ConstellationSettingsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ConstellationSettingsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider);
  }

  /**
   * Static entry point usable without a factory instance; the arguments go straight to the
   * constructor in the same order.
   */
  public static ConstellationSettingsViewModel newInstance(SharedPreferences defaultPreferences,
      SavedStateHandle savedStateHandle) {
    return new ConstellationSettingsViewModel(defaultPreferences, savedStateHandle);
  }
}
