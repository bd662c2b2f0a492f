/*
 * Builds MinorPlanetDownloadService objects for Dagger from three providers: the remote
 * MinorPlanetDatabaseService, the local MinorPlanetDatabaseManager and a Context. create stores
 * them, and every get resolves each in that order and passes the values to newInstance, which
 * calls the service constructor. No instance is kept, so each get yields a separate service.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager;
import com.sollazo.mobileobservatorypro.data.remote.api.MinorPlanetDatabaseService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MinorPlanetDownloadService_Factory implements Factory<MinorPlanetDownloadService> {
  private final Provider<MinorPlanetDatabaseService> minorPlanetDatabaseServiceProvider;

  private final Provider<MinorPlanetDatabaseManager> databaseManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so entry is through create only. The providers are not checked for null until get
   * dereferences them.
   */
  private MinorPlanetDownloadService_Factory(
      Provider<MinorPlanetDatabaseService> minorPlanetDatabaseServiceProvider,
      Provider<MinorPlanetDatabaseManager> databaseManagerProvider,
      Provider<Context> contextProvider) {
    this.minorPlanetDatabaseServiceProvider = minorPlanetDatabaseServiceProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.contextProvider = contextProvider;
  }

  public static MinorPlanetDownloadService_Factory create(
      Provider<MinorPlanetDatabaseService> minorPlanetDatabaseServiceProvider,
      Provider<MinorPlanetDatabaseManager> databaseManagerProvider,
      Provider<Context> contextProvider) {
    return new MinorPlanetDownloadService_Factory(minorPlanetDatabaseServiceProvider, databaseManagerProvider, contextProvider);
  }

  /**
   * Constructs from already-resolved dependencies in constructor order: remote service, database
   * manager, then Context.
   */
  public static MinorPlanetDownloadService newInstance(
      MinorPlanetDatabaseService minorPlanetDatabaseService,
      MinorPlanetDatabaseManager databaseManager, Context context) {
    return new MinorPlanetDownloadService(minorPlanetDatabaseService, databaseManager, context);
  }

  @Override
  public MinorPlanetDownloadService get() {
    return newInstance(minorPlanetDatabaseServiceProvider.get(), databaseManagerProvider.get(), contextProvider.get());
  }
}
