/*
 * Dagger factory that builds FirstLaunchDownloadsUseCaseImpl from six providers. create wraps the
 * providers without resolving any of them, get() asks each provider for a value at call time and
 * hands the results to newInstance, and newInstance calls the constructor directly. The
 * constructor is private, so create is the only way to obtain a factory. Because every get()
 * queries the providers again, whether two calls share dependencies depends on how those providers
 * are scoped.
 */
package com.sollazo.mobileobservatorypro.domain.usecase;

import android.content.Context;

import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.mobileobservatorypro.data.service.ArtificialSatellitesDownloadService;
import com.sollazo.mobileobservatorypro.data.service.MinorPlanetDownloadService;
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FirstLaunchDownloadsUseCaseImpl_Factory implements Factory<FirstLaunchDownloadsUseCaseImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider;

  private final Provider<MinorPlanetDownloadService> minorPlanetServiceProvider;

  private final Provider<ArtificialSatellitesDownloadService> satellitesServiceProvider;

  private final Provider<AutoUpdateEventManager> autoUpdateEventManagerProvider;

  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  private FirstLaunchDownloadsUseCaseImpl_Factory(Provider<Context> contextProvider,
      Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider,
      Provider<MinorPlanetDownloadService> minorPlanetServiceProvider,
      Provider<ArtificialSatellitesDownloadService> satellitesServiceProvider,
      Provider<AutoUpdateEventManager> autoUpdateEventManagerProvider,
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    this.contextProvider = contextProvider;
    this.objectDescriptionsServiceProvider = objectDescriptionsServiceProvider;
    this.minorPlanetServiceProvider = minorPlanetServiceProvider;
    this.satellitesServiceProvider = satellitesServiceProvider;
    this.autoUpdateEventManagerProvider = autoUpdateEventManagerProvider;
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
  }

  @Override
  public FirstLaunchDownloadsUseCaseImpl get() {
    // Providers are read in the constructor's parameter order; since all six types differ, a
    // mismatch fails to compile, and a new dependency has to be added at the same position in the
    // fields, create, get and newInstance.
    return newInstance(contextProvider.get(), objectDescriptionsServiceProvider.get(), minorPlanetServiceProvider.get(), satellitesServiceProvider.get(), autoUpdateEventManagerProvider.get(), premiumStatusManagerProvider.get());
  }

  public static FirstLaunchDownloadsUseCaseImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider,
      Provider<MinorPlanetDownloadService> minorPlanetServiceProvider,
      Provider<ArtificialSatellitesDownloadService> satellitesServiceProvider,
      Provider<AutoUpdateEventManager> autoUpdateEventManagerProvider,
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    return new FirstLaunchDownloadsUseCaseImpl_Factory(contextProvider, objectDescriptionsServiceProvider, minorPlanetServiceProvider, satellitesServiceProvider, autoUpdateEventManagerProvider, premiumStatusManagerProvider);
  }

  /**
   * Takes already-built dependencies and skips the providers, so the use case can be constructed
   * without going through the factory's providers.
   */
  public static FirstLaunchDownloadsUseCaseImpl newInstance(Context context,
      ObjectDescriptionsDownloadService objectDescriptionsService,
      MinorPlanetDownloadService minorPlanetService,
      ArtificialSatellitesDownloadService satellitesService,
      AutoUpdateEventManager autoUpdateEventManager, PremiumStatusManager premiumStatusManager) {
    return new FirstLaunchDownloadsUseCaseImpl(context, objectDescriptionsService, minorPlanetService, satellitesService, autoUpdateEventManager, premiumStatusManager);
  }
}
