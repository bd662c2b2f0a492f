/*
 * Builds DownloadManagerService objects from an Android Context, a NetworkStatusService and four
 * download services (object descriptions, landscapes, Milky Way and minor planets). create stores
 * one provider per dependency, get resolves all six on every call, and newInstance hands them to
 * the constructor in parameter order. The same four download service types also feed
 * CatalogUpdateCheckService, so any sharing between the two depends on how those providers are
 * scoped.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DownloadManagerService_Factory implements Factory<DownloadManagerService> {
  /**
   * Six final provider fields, declared in the same order as the constructor parameters they feed.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  private final Provider<ObjectDescriptionsDownloadService> objectDescriptionsDownloadServiceProvider;

  private final Provider<LandscapesDownloadService> landscapesDownloadServiceProvider;

  private final Provider<MilkywayDownloadService> milkywayDownloadServiceProvider;

  private final Provider<MinorPlanetDownloadService> minorPlanetDownloadServiceProvider;

  /**
   * Private, so create is the only way in. No provider is checked for null here, so a missing one
   * surfaces as a NullPointerException on the first get.
   */
  private DownloadManagerService_Factory(Provider<Context> contextProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<ObjectDescriptionsDownloadService> objectDescriptionsDownloadServiceProvider,
      Provider<LandscapesDownloadService> landscapesDownloadServiceProvider,
      Provider<MilkywayDownloadService> milkywayDownloadServiceProvider,
      Provider<MinorPlanetDownloadService> minorPlanetDownloadServiceProvider) {
    this.contextProvider = contextProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.objectDescriptionsDownloadServiceProvider = objectDescriptionsDownloadServiceProvider;
    this.landscapesDownloadServiceProvider = landscapesDownloadServiceProvider;
    this.milkywayDownloadServiceProvider = milkywayDownloadServiceProvider;
    this.minorPlanetDownloadServiceProvider = minorPlanetDownloadServiceProvider;
  }

  @Override
  public DownloadManagerService get() {
    // Context is resolved first and the minor planet service last. A throwing provider stops
    // evaluation at that point, and no manager is built.
    return newInstance(contextProvider.get(), networkStatusServiceProvider.get(), objectDescriptionsDownloadServiceProvider.get(), landscapesDownloadServiceProvider.get(), milkywayDownloadServiceProvider.get(), minorPlanetDownloadServiceProvider.get());
  }

  public static DownloadManagerService_Factory create(Provider<Context> contextProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<ObjectDescriptionsDownloadService> objectDescriptionsDownloadServiceProvider,
      Provider<LandscapesDownloadService> landscapesDownloadServiceProvider,
      Provider<MilkywayDownloadService> milkywayDownloadServiceProvider,
      Provider<MinorPlanetDownloadService> minorPlanetDownloadServiceProvider) {
    return new DownloadManagerService_Factory(contextProvider, networkStatusServiceProvider, objectDescriptionsDownloadServiceProvider, landscapesDownloadServiceProvider, milkywayDownloadServiceProvider, minorPlanetDownloadServiceProvider);
  }

  /**
   * Static route for constructing the manager from values that are already resolved, without any
   * provider.
   */
  public static DownloadManagerService newInstance(Context context,
      NetworkStatusService networkStatusService,
      ObjectDescriptionsDownloadService objectDescriptionsDownloadService,
      LandscapesDownloadService landscapesDownloadService,
      MilkywayDownloadService milkywayDownloadService,
      MinorPlanetDownloadService minorPlanetDownloadService) {
    return new DownloadManagerService(context, networkStatusService, objectDescriptionsDownloadService, landscapesDownloadService, milkywayDownloadService, minorPlanetDownloadService);
  }
}
