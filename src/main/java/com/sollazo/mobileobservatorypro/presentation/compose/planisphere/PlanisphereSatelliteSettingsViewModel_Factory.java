/*
 * Creates PlanisphereSatelliteSettingsViewModel from a Context provider and a SharedPreferences
 * provider. create stores them, get resolves both on each call, and newInstance passes them to the
 * constructor, so every get returns a new view model.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlanisphereSatelliteSettingsViewModel_Factory implements Factory<PlanisphereSatelliteSettingsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private PlanisphereSatelliteSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PlanisphereSatelliteSettingsViewModel get() {
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * This is the only way to build the factory, since its constructor is private; callers supply
   * providers rather than values.
   */
  public static PlanisphereSatelliteSettingsViewModel_Factory create(
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PlanisphereSatelliteSettingsViewModel_Factory(contextProvider, sharedPreferencesProvider);
  }

  /**
   * Takes values already resolved, so a view model can be built without any providers.
   */
  public static PlanisphereSatelliteSettingsViewModel newInstance(Context context,
      SharedPreferences sharedPreferences) {
    return new PlanisphereSatelliteSettingsViewModel(context, sharedPreferences);
  }
}
