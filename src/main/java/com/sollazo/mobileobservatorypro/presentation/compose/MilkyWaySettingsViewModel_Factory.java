/*
 * Creates MilkyWaySettingsViewModel objects for Dagger from four providers: context, Milky Way
 * download service, premium navigation gate and premium status manager. create stores them, get
 * reads each one and forwards the results to newInstance, and newInstance calls the constructor
 * directly for callers that already hold the dependencies.
 */
package com.sollazo.mobileobservatorypro.presentation.compose;

import android.content.Context;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.mobileobservatorypro.data.service.MilkywayDownloadService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MilkyWaySettingsViewModel_Factory implements Factory<MilkyWaySettingsViewModel> {
  /**
   * Providers stay unread until get runs; there is one per constructor parameter.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MilkywayDownloadService> milkywayDownloadServiceProvider;

  private final Provider<PremiumNavigationGate> premiumNavigationGateProvider;

  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  /**
   * Private; create is the only entry point.
   */
  private MilkyWaySettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MilkywayDownloadService> milkywayDownloadServiceProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider,
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    this.contextProvider = contextProvider;
    this.milkywayDownloadServiceProvider = milkywayDownloadServiceProvider;
    this.premiumNavigationGateProvider = premiumNavigationGateProvider;
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
  }

  @Override
  public MilkyWaySettingsViewModel get() {
    // Every call reads all four providers again and builds a new view model.
    return newInstance(contextProvider.get(), milkywayDownloadServiceProvider.get(), premiumNavigationGateProvider.get(), premiumStatusManagerProvider.get());
  }

  public static MilkyWaySettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MilkywayDownloadService> milkywayDownloadServiceProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider,
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    return new MilkyWaySettingsViewModel_Factory(contextProvider, milkywayDownloadServiceProvider, premiumNavigationGateProvider, premiumStatusManagerProvider);
  }

  /**
   * Arguments are positional; any change to the view model's dependencies needs matching edits to
   * the fields, constructor, create, get and this method.
   */
  public static MilkyWaySettingsViewModel newInstance(Context context,
      MilkywayDownloadService milkywayDownloadService, PremiumNavigationGate premiumNavigationGate,
      PremiumStatusManager premiumStatusManager) {
    return new MilkyWaySettingsViewModel(context, milkywayDownloadService, premiumNavigationGate, premiumStatusManager);
  }
}
