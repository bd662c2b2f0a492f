/*
 * Builds PlanisphereStarsSettingsViewModel instances from a SharedPreferences provider. create
 * wraps the provider, and each get asks the provider for a value and passes it to newInstance.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlanisphereStarsSettingsViewModel_Factory implements Factory<PlanisphereStarsSettingsViewModel> {
  /**
   * The provider is queried on every get call, not when the factory is created.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private PlanisphereStarsSettingsViewModel_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PlanisphereStarsSettingsViewModel get() {
    // Each call constructs a new view model; this factory caches nothing.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PlanisphereStarsSettingsViewModel_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PlanisphereStarsSettingsViewModel_Factory(sharedPreferencesProvider);
  }

  public static PlanisphereStarsSettingsViewModel newInstance(
      SharedPreferences sharedPreferences) {
    return new PlanisphereStarsSettingsViewModel(sharedPreferences);
  }
}
