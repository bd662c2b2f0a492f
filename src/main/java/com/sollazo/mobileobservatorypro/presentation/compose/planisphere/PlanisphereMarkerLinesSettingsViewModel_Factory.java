/*
 * Creates PlanisphereMarkerLinesSettingsViewModel from a single SharedPreferences provider. create
 * stores the provider, and each get reads it and passes the value through newInstance to the
 * constructor, giving a fresh view model on every call.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlanisphereMarkerLinesSettingsViewModel_Factory implements Factory<PlanisphereMarkerLinesSettingsViewModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private PlanisphereMarkerLinesSettingsViewModel_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PlanisphereMarkerLinesSettingsViewModel get() {
    // The provider is read on every call rather than cached when the factory is built.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PlanisphereMarkerLinesSettingsViewModel_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PlanisphereMarkerLinesSettingsViewModel_Factory(sharedPreferencesProvider);
  }

  /**
   * Can be called directly with an existing SharedPreferences when no provider is at hand.
   */
  public static PlanisphereMarkerLinesSettingsViewModel newInstance(
      SharedPreferences sharedPreferences) {
    return new PlanisphereMarkerLinesSettingsViewModel(sharedPreferences);
  }
}
