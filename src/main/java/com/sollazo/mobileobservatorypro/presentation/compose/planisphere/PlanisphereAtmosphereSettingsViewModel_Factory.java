/*
 * Builds a PlanisphereAtmosphereSettingsViewModel for Dagger. create stores one provider for each
 * constructor argument, and every get call reads both providers and passes the shared preferences
 * first and the premium gate second to newInstance, which runs the constructor. newInstance can
 * also be called directly with ready values, which skips the providers.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import android.content.SharedPreferences;

import com.sollazo.billing.gate.PremiumNavigationGate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlanisphereAtmosphereSettingsViewModel_Factory implements Factory<PlanisphereAtmosphereSettingsViewModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PremiumNavigationGate> premiumNavigationGateProvider;

  /**
   * Private, so a factory can only be made through create.
   */
  private PlanisphereAtmosphereSettingsViewModel_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.premiumNavigationGateProvider = premiumNavigationGateProvider;
  }

  @Override
  public PlanisphereAtmosphereSettingsViewModel get() {
    // Both providers are read on each call, so whether objects are reused depends on the bindings
    // behind them.
    return newInstance(sharedPreferencesProvider.get(), premiumNavigationGateProvider.get());
  }

  public static PlanisphereAtmosphereSettingsViewModel_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
    return new PlanisphereAtmosphereSettingsViewModel_Factory(sharedPreferencesProvider, premiumNavigationGateProvider);
  }

  public static PlanisphereAtmosphereSettingsViewModel newInstance(
      SharedPreferences sharedPreferences, PremiumNavigationGate premiumNavigationGate) {
    return new PlanisphereAtmosphereSettingsViewModel(sharedPreferences, premiumNavigationGate);
  }
}
