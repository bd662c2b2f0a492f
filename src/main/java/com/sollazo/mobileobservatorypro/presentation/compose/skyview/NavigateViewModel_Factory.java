/*
 * Builds a NavigateViewModel for injection. create keeps two providers, and each get resolves them
 * and passes the preferences and then the SavedStateHandle to newInstance.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NavigateViewModel_Factory implements Factory<NavigateViewModel> {
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Reached only through create, and it only stores the providers for later get calls.
   */
  private NavigateViewModel_Factory(Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public NavigateViewModel get() {
    // Both providers are queried anew on each call, and the result is a new NavigateViewModel
    // every time.
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static NavigateViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new NavigateViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider);
  }

  /**
   * Constructs the view model straight from values already in hand, with no providers involved.
   */
  public static NavigateViewModel newInstance(SharedPreferences defaultPreferences,
      SavedStateHandle savedStateHandle) {
    return new NavigateViewModel(defaultPreferences, savedStateHandle);
  }
}
