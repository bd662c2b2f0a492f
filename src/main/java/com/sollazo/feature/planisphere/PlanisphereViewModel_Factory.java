/*
 * Builds PlanisphereViewModel instances for Dagger. create wraps the two providers, and each get()
 * call reads both providers and passes the values to newInstance, which calls the view model's
 * constructor. newInstance also lets callers build the view model straight from ready values
 * without providers.
 */
package com.sollazo.feature.planisphere;

import androidx.lifecycle.SavedStateHandle;

import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlanisphereViewModel_Factory implements Factory<PlanisphereViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MobileObservatoryPreferences> preferencesProvider;

  private PlanisphereViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PlanisphereViewModel get() {
    // The saved-state handle is fetched before the preferences, matching the constructor's
    // argument order, and each call builds a new view model.
    return newInstance(savedStateHandleProvider.get(), preferencesProvider.get());
  }

  public static PlanisphereViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider) {
    return new PlanisphereViewModel_Factory(savedStateHandleProvider, preferencesProvider);
  }

  public static PlanisphereViewModel newInstance(SavedStateHandle savedStateHandle,
      MobileObservatoryPreferences preferences) {
    return new PlanisphereViewModel(savedStateHandle, preferences);
  }
}
