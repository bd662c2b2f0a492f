/*
 * Produces PlanisphereMilkyWaySettingsViewModel from four providers: Context, SharedPreferences,
 * MilkywayDownloadService and PremiumNavigationGate. create captures the providers, get resolves
 * all four on each call and forwards them to newInstance, and newInstance is the only place the
 * constructor is invoked. Every get therefore returns a new view model, built from whatever the
 * providers return at that moment.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.mobileobservatorypro.data.service.MilkywayDownloadService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlanisphereMilkyWaySettingsViewModel_Factory implements Factory<PlanisphereMilkyWaySettingsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MilkywayDownloadService> milkywayDownloadServiceProvider;

  /**
   * Adding a dependency means adding a provider field, a parameter to both the constructor and
   * create, and matching arguments in get and newInstance.
   */
  private final Provider<PremiumNavigationGate> premiumNavigationGateProvider;

  private PlanisphereMilkyWaySettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MilkywayDownloadService> milkywayDownloadServiceProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.milkywayDownloadServiceProvider = milkywayDownloadServiceProvider;
    this.premiumNavigationGateProvider = premiumNavigationGateProvider;
  }

  @Override
  public PlanisphereMilkyWaySettingsViewModel get() {
    // Arguments go in constructor order; since all four types differ, a reordering would fail to
    // compile rather than wire the wrong values.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), milkywayDownloadServiceProvider.get(), premiumNavigationGateProvider.get());
  }

  public static PlanisphereMilkyWaySettingsViewModel_Factory create(
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MilkywayDownloadService> milkywayDownloadServiceProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
    return new PlanisphereMilkyWaySettingsViewModel_Factory(contextProvider, sharedPreferencesProvider, milkywayDownloadServiceProvider, premiumNavigationGateProvider);
  }

  public static PlanisphereMilkyWaySettingsViewModel newInstance(Context context,
      SharedPreferences sharedPreferences, MilkywayDownloadService milkywayDownloadService,
      PremiumNavigationGate premiumNavigationGate) {
    return new PlanisphereMilkyWaySettingsViewModel(context, sharedPreferences, milkywayDownloadService, premiumNavigationGate);
  }
}
