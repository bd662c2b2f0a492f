/*
 * Builds a PlanisphereLabelsSettingsViewModel for Dagger from a single SharedPreferences provider
 * stored by create. Each get call reads the provider once and passes the value through newInstance
 * to the constructor.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlanisphereLabelsSettingsViewModel_Factory implements Factory<PlanisphereLabelsSettingsViewModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Private, so a factory can only be made through create.
   */
  private PlanisphereLabelsSettingsViewModel_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PlanisphereLabelsSettingsViewModel get() {
    // The provider is read on every call, with no caching in this factory.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PlanisphereLabelsSettingsViewModel_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PlanisphereLabelsSettingsViewModel_Factory(sharedPreferencesProvider);
  }

  public static PlanisphereLabelsSettingsViewModel newInstance(
      SharedPreferences sharedPreferences) {
    return new PlanisphereLabelsSettingsViewModel(sharedPreferences);
  }
}
