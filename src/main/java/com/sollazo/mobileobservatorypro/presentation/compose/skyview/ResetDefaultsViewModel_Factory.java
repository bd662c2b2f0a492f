/*
 * Builds ResetDefaultsViewModel instances for Dagger: create stores two providers, and each get
 * call reads a SharedPreferences and a SavedStateHandle from them and passes both to newInstance,
 * which calls the constructor.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResetDefaultsViewModel_Factory implements Factory<ResetDefaultsViewModel> {
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ResetDefaultsViewModel_Factory(Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ResetDefaultsViewModel get() {
    // Providers are read on every get, not in the constructor, so each ViewModel receives whatever
    // the providers yield at that moment.
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static ResetDefaultsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ResetDefaultsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the ViewModel without a
   * factory; the argument order must match the constructor.
   */
  public static ResetDefaultsViewModel newInstance(SharedPreferences defaultPreferences,
      SavedStateHandle savedStateHandle) {
    return new ResetDefaultsViewModel(defaultPreferences, savedStateHandle);
  }
}
