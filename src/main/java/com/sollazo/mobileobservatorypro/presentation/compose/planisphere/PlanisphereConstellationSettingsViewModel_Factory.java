/*
 * Builds a PlanisphereConstellationSettingsViewModel for Dagger. create keeps a Context provider
 * and a SharedPreferences provider, and each get call reads both and hands them to newInstance in
 * constructor order, context first. Callers that already hold both values can call newInstance
 * directly and skip the providers.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlanisphereConstellationSettingsViewModel_Factory implements Factory<PlanisphereConstellationSettingsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Private, so a factory can only be made through create.
   */
  private PlanisphereConstellationSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PlanisphereConstellationSettingsViewModel get() {
    // Both providers are read again on every call, with no caching in this factory.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static PlanisphereConstellationSettingsViewModel_Factory create(
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PlanisphereConstellationSettingsViewModel_Factory(contextProvider, sharedPreferencesProvider);
  }

  public static PlanisphereConstellationSettingsViewModel newInstance(Context context,
      SharedPreferences sharedPreferences) {
    return new PlanisphereConstellationSettingsViewModel(context, sharedPreferences);
  }
}
