/*
 * Builds AugmentedResetDefaultsViewModel instances for injection. The private constructor means
 * instances come only from create, which stores two providers. Each get call pulls a
 * SharedPreferences and a SavedStateHandle from those providers and hands both to newInstance,
 * which calls the view model constructor.
 */
package com.sollazo.feature.augmented.presentation.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AugmentedResetDefaultsViewModel_Factory implements Factory<AugmentedResetDefaultsViewModel> {
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AugmentedResetDefaultsViewModel_Factory(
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
  public AugmentedResetDefaultsViewModel get() {
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static AugmentedResetDefaultsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AugmentedResetDefaultsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider);
  }

  /**
   * Static path that skips the providers; argument order must match the constructor, preferences
   * first and saved state second.
   */
  public static AugmentedResetDefaultsViewModel newInstance(SharedPreferences defaultPreferences,
      SavedStateHandle savedStateHandle) {
    return new AugmentedResetDefaultsViewModel(defaultPreferences, savedStateHandle);
  }
}
