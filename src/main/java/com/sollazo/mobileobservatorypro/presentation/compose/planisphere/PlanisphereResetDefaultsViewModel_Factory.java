/*
 * Builds PlanisphereResetDefaultsViewModel from two SharedPreferences providers, one for the
 * current preferences and one for the default preferences. On each call, get resolves both and
 * passes them through newInstance to the constructor.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlanisphereResetDefaultsViewModel_Factory implements Factory<PlanisphereResetDefaultsViewModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Both providers have the same type, so the compiler cannot catch a swap; get, create and
   * newInstance must all keep the order preferences first, defaults second.
   */
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private PlanisphereResetDefaultsViewModel_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> defaultPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.defaultPreferencesProvider = defaultPreferencesProvider;
  }

  @Override
  public PlanisphereResetDefaultsViewModel get() {
    return newInstance(sharedPreferencesProvider.get(), defaultPreferencesProvider.get());
  }

  public static PlanisphereResetDefaultsViewModel_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> defaultPreferencesProvider) {
    return new PlanisphereResetDefaultsViewModel_Factory(sharedPreferencesProvider, defaultPreferencesProvider);
  }

  public static PlanisphereResetDefaultsViewModel newInstance(
      SharedPreferences sharedPreferences, SharedPreferences defaultPreferences) {
    return new PlanisphereResetDefaultsViewModel(sharedPreferences, defaultPreferences);
  }
}
