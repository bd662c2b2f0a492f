/*
 * Creates LandscapeSettingsViewModel objects for Dagger from six dependency providers. create
 * stores the providers in a new factory, get reads each provider once and passes the results to
 * newInstance, and newInstance calls the view-model constructor directly, so code that already
 * holds the dependencies can build one without providers. Nothing is shared between get calls
 * beyond the stored providers.
 */
package com.sollazo.mobileobservatorypro.presentation.compose;

import android.content.Context;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LandscapeSettingsViewModel_Factory implements Factory<LandscapeSettingsViewModel> {
  /**
   * Each provider matches one constructor parameter and stays unread until get is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LandscapesDownloadService> landscapesDownloadServiceProvider;

  private final Provider<HorizonCoordinator> horizonCoordinatorProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<PremiumNavigationGate> premiumNavigationGateProvider;

  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private LandscapeSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<LandscapesDownloadService> landscapesDownloadServiceProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider,
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    this.contextProvider = contextProvider;
    this.landscapesDownloadServiceProvider = landscapesDownloadServiceProvider;
    this.horizonCoordinatorProvider = horizonCoordinatorProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.premiumNavigationGateProvider = premiumNavigationGateProvider;
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
  }

  @Override
  public LandscapeSettingsViewModel get() {
    // All six providers are read on every call, in the constructor's parameter order, so each call
    // yields a new view model built from whatever the providers return at that moment.
    return newInstance(contextProvider.get(), landscapesDownloadServiceProvider.get(), horizonCoordinatorProvider.get(), locationRepositoryProvider.get(), premiumNavigationGateProvider.get(), premiumStatusManagerProvider.get());
  }

  public static LandscapeSettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LandscapesDownloadService> landscapesDownloadServiceProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider,
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    return new LandscapeSettingsViewModel_Factory(contextProvider, landscapesDownloadServiceProvider, horizonCoordinatorProvider, locationRepositoryProvider, premiumNavigationGateProvider, premiumStatusManagerProvider);
  }

  /**
   * Arguments are passed by position; adding, removing or reordering a view-model dependency needs
   * matching edits to the fields, constructor, create, get and this method.
   */
  public static LandscapeSettingsViewModel newInstance(Context context,
      LandscapesDownloadService landscapesDownloadService, HorizonCoordinator horizonCoordinator,
      LocationRepository locationRepository, PremiumNavigationGate premiumNavigationGate,
      PremiumStatusManager premiumStatusManager) {
    return new LandscapeSettingsViewModel(context, landscapesDownloadService, horizonCoordinator, locationRepository, premiumNavigationGate, premiumStatusManager);
  }
}
