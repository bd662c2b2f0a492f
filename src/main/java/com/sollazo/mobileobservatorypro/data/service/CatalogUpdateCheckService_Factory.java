/*
 * Builds CatalogUpdateCheckService objects, each receiving seven download services (artificial
 * satellites, stars, minor planets, object descriptions, landscapes, Milky Way and sounds) plus an
 * Android Context. create stores one provider per dependency, get resolves all eight on each call,
 * and newInstance passes them to the constructor by position. Four of these download service types
 * are also injected into DownloadManagerService, so whether both consumers share instances is
 * decided by those providers, not here.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CatalogUpdateCheckService_Factory implements Factory<CatalogUpdateCheckService> {
  /**
   * Eight provider fields, one per constructor parameter, declared in the same order as the
   * parameters of create and newInstance.
   */
  private final Provider<ArtificialSatellitesDownloadService> satellitesServiceProvider;

  private final Provider<StarsDownloadService> starsServiceProvider;

  private final Provider<MinorPlanetDownloadService> minorPlanetServiceProvider;

  private final Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider;

  private final Provider<LandscapesDownloadService> landscapesDownloadServiceProvider;

  private final Provider<MilkywayDownloadService> milkywayDownloadServiceProvider;

  private final Provider<SoundsDownloadService> soundsDownloadServiceProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so factories come only from create. Each provider has a different generic type, so
   * passing two different services in swapped positions fails at compile time rather than wiring
   * the wrong service.
   */
  private CatalogUpdateCheckService_Factory(
      Provider<ArtificialSatellitesDownloadService> satellitesServiceProvider,
      Provider<StarsDownloadService> starsServiceProvider,
      Provider<MinorPlanetDownloadService> minorPlanetServiceProvider,
      Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider,
      Provider<LandscapesDownloadService> landscapesDownloadServiceProvider,
      Provider<MilkywayDownloadService> milkywayDownloadServiceProvider,
      Provider<SoundsDownloadService> soundsDownloadServiceProvider,
      Provider<Context> contextProvider) {
    this.satellitesServiceProvider = satellitesServiceProvider;
    this.starsServiceProvider = starsServiceProvider;
    this.minorPlanetServiceProvider = minorPlanetServiceProvider;
    this.objectDescriptionsServiceProvider = objectDescriptionsServiceProvider;
    this.landscapesDownloadServiceProvider = landscapesDownloadServiceProvider;
    this.milkywayDownloadServiceProvider = milkywayDownloadServiceProvider;
    this.soundsDownloadServiceProvider = soundsDownloadServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CatalogUpdateCheckService get() {
    // Providers are asked in parameter order, satellites first and Context last. If any one
    // throws, the remaining providers are skipped and no service is built; each successful call
    // constructs a new service.
    return newInstance(satellitesServiceProvider.get(), starsServiceProvider.get(), minorPlanetServiceProvider.get(), objectDescriptionsServiceProvider.get(), landscapesDownloadServiceProvider.get(), milkywayDownloadServiceProvider.get(), soundsDownloadServiceProvider.get(), contextProvider.get());
  }

  public static CatalogUpdateCheckService_Factory create(
      Provider<ArtificialSatellitesDownloadService> satellitesServiceProvider,
      Provider<StarsDownloadService> starsServiceProvider,
      Provider<MinorPlanetDownloadService> minorPlanetServiceProvider,
      Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider,
      Provider<LandscapesDownloadService> landscapesDownloadServiceProvider,
      Provider<MilkywayDownloadService> milkywayDownloadServiceProvider,
      Provider<SoundsDownloadService> soundsDownloadServiceProvider,
      Provider<Context> contextProvider) {
    return new CatalogUpdateCheckService_Factory(satellitesServiceProvider, starsServiceProvider, minorPlanetServiceProvider, objectDescriptionsServiceProvider, landscapesDownloadServiceProvider, milkywayDownloadServiceProvider, soundsDownloadServiceProvider, contextProvider);
  }

  /**
   * Lets callers build the service directly from values they already hold, bypassing the
   * providers; the argument order must match the constructor's.
   */
  public static CatalogUpdateCheckService newInstance(
      ArtificialSatellitesDownloadService satellitesService, StarsDownloadService starsService,
      MinorPlanetDownloadService minorPlanetService,
      ObjectDescriptionsDownloadService objectDescriptionsService,
      LandscapesDownloadService landscapesDownloadService,
      MilkywayDownloadService milkywayDownloadService,
      SoundsDownloadService soundsDownloadService, Context context) {
    return new CatalogUpdateCheckService(satellitesService, starsService, minorPlanetService, objectDescriptionsService, landscapesDownloadService, milkywayDownloadService, soundsDownloadService, context);
  }
}
