/*
 * Builds a PlanisphereDeepSkySettingsViewModel for Dagger from two SharedPreferences providers
 * that create stores. Each get call reads both providers and passes them to newInstance, which
 * forwards them to the constructor.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlanisphereDeepSkySettingsViewModel_Factory implements Factory<PlanisphereDeepSkySettingsViewModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * This field has the same type as sharedPreferencesProvider, so a swap compiles silently.
   */
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private PlanisphereDeepSkySettingsViewModel_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> defaultPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.defaultPreferencesProvider = defaultPreferencesProvider;
  }

  @Override
  public PlanisphereDeepSkySettingsViewModel get() {
    // The order matters: sharedPreferencesProvider feeds the first constructor argument and
    // defaultPreferencesProvider feeds the second.
    return newInstance(sharedPreferencesProvider.get(), defaultPreferencesProvider.get());
  }

  public static PlanisphereDeepSkySettingsViewModel_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> defaultPreferencesProvider) {
    return new PlanisphereDeepSkySettingsViewModel_Factory(sharedPreferencesProvider, defaultPreferencesProvider);
  }

  public static PlanisphereDeepSkySettingsViewModel newInstance(SharedPreferences sharedPreferences,
      SharedPreferences defaultPreferences) {
    return new PlanisphereDeepSkySettingsViewModel(sharedPreferences, defaultPreferences);
  }
}
