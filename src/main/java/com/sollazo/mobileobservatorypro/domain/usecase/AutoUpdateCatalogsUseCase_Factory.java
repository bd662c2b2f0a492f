/*
 * Supplies AutoUpdateCatalogsUseCase instances to Dagger. create stores twelve providers, and each
 * get call resolves every provider in a fixed order and passes the results to newInstance, which
 * calls the use case constructor. The providers cover the context, the catalog update repository,
 * network utilities, premium status, seven download services and the auto-update event manager. No
 * instance is cached here, so whether two get calls share a dependency depends only on how each
 * provider is scoped.
 */
package com.sollazo.mobileobservatorypro.domain.usecase;

import android.content.Context;

import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.data.repository.CatalogUpdateRepository;
import com.sollazo.mobileobservatorypro.data.service.ArtificialSatellitesDownloadService;
import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService;
import com.sollazo.mobileobservatorypro.data.service.MilkywayDownloadService;
import com.sollazo.mobileobservatorypro.data.service.MinorPlanetDownloadService;
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService;
import com.sollazo.mobileobservatorypro.data.service.SoundsDownloadService;
import com.sollazo.mobileobservatorypro.data.service.StarsDownloadService;
import com.sollazo.mobileobservatorypro.data.utils.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implementing Factory lets the graph treat this class as the provider of the use case wherever it
 * is injected.
 */
public final class AutoUpdateCatalogsUseCase_Factory implements Factory<AutoUpdateCatalogsUseCase> {
  /**
   * Each provider field is set once by the constructor and never reassigned, so a factory stays
   * bound to one set of dependencies for its lifetime.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CatalogUpdateRepository> catalogUpdateRepositoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  private final Provider<ArtificialSatellitesDownloadService> satellitesServiceProvider;

  private final Provider<StarsDownloadService> starsServiceProvider;

  private final Provider<MinorPlanetDownloadService> minorPlanetServiceProvider;

  private final Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider;

  private final Provider<LandscapesDownloadService> landscapesDownloadServiceProvider;

  private final Provider<MilkywayDownloadService> milkywayDownloadServiceProvider;

  private final Provider<SoundsDownloadService> soundsDownloadServiceProvider;

  private final Provider<AutoUpdateEventManager> autoUpdateEventManagerProvider;

  /**
   * Private so that instances come only through create.
   */
  private AutoUpdateCatalogsUseCase_Factory(Provider<Context> contextProvider,
      Provider<CatalogUpdateRepository> catalogUpdateRepositoryProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PremiumStatusManager> premiumStatusManagerProvider,
      Provider<ArtificialSatellitesDownloadService> satellitesServiceProvider,
      Provider<StarsDownloadService> starsServiceProvider,
      Provider<MinorPlanetDownloadService> minorPlanetServiceProvider,
      Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider,
      Provider<LandscapesDownloadService> landscapesDownloadServiceProvider,
      Provider<MilkywayDownloadService> milkywayDownloadServiceProvider,
      Provider<SoundsDownloadService> soundsDownloadServiceProvider,
      Provider<AutoUpdateEventManager> autoUpdateEventManagerProvider) {
    this.contextProvider = contextProvider;
    this.catalogUpdateRepositoryProvider = catalogUpdateRepositoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
    this.satellitesServiceProvider = satellitesServiceProvider;
    this.starsServiceProvider = starsServiceProvider;
    this.minorPlanetServiceProvider = minorPlanetServiceProvider;
    this.objectDescriptionsServiceProvider = objectDescriptionsServiceProvider;
    this.landscapesDownloadServiceProvider = landscapesDownloadServiceProvider;
    this.milkywayDownloadServiceProvider = milkywayDownloadServiceProvider;
    this.soundsDownloadServiceProvider = soundsDownloadServiceProvider;
    this.autoUpdateEventManagerProvider = autoUpdateEventManagerProvider;
  }

  @Override
  public AutoUpdateCatalogsUseCase get() {
    // Calls get on each provider in the same order as the use case constructor's parameters. If
    // any provider throws, construction stops before newInstance runs and no use case is built. A
    // new use case results from every call, even when the providers return shared objects.
    return newInstance(contextProvider.get(), catalogUpdateRepositoryProvider.get(), networkUtilsProvider.get(), premiumStatusManagerProvider.get(), satellitesServiceProvider.get(), starsServiceProvider.get(), minorPlanetServiceProvider.get(), objectDescriptionsServiceProvider.get(), landscapesDownloadServiceProvider.get(), milkywayDownloadServiceProvider.get(), soundsDownloadServiceProvider.get(), autoUpdateEventManagerProvider.get());
  }

  /**
   * Wraps the given providers without calling any of them, so no dependency is resolved until get
   * is first invoked.
   */
  public static AutoUpdateCatalogsUseCase_Factory create(Provider<Context> contextProvider,
      Provider<CatalogUpdateRepository> catalogUpdateRepositoryProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PremiumStatusManager> premiumStatusManagerProvider,
      Provider<ArtificialSatellitesDownloadService> satellitesServiceProvider,
      Provider<StarsDownloadService> starsServiceProvider,
      Provider<MinorPlanetDownloadService> minorPlanetServiceProvider,
      Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider,
      Provider<LandscapesDownloadService> landscapesDownloadServiceProvider,
      Provider<MilkywayDownloadService> milkywayDownloadServiceProvider,
      Provider<SoundsDownloadService> soundsDownloadServiceProvider,
      Provider<AutoUpdateEventManager> autoUpdateEventManagerProvider) {
    return new AutoUpdateCatalogsUseCase_Factory(contextProvider, catalogUpdateRepositoryProvider, networkUtilsProvider, premiumStatusManagerProvider, satellitesServiceProvider, starsServiceProvider, minorPlanetServiceProvider, objectDescriptionsServiceProvider, landscapesDownloadServiceProvider, milkywayDownloadServiceProvider, soundsDownloadServiceProvider, autoUpdateEventManagerProvider);
  }

  /**
   * Builds the use case directly from values that are already resolved, skipping the providers.
   * get delegates here, so both paths construct the use case the same way.
   */
  public static AutoUpdateCatalogsUseCase newInstance(Context context,
      CatalogUpdateRepository catalogUpdateRepository, NetworkUtils networkUtils,
      PremiumStatusManager premiumStatusManager,
      ArtificialSatellitesDownloadService satellitesService, StarsDownloadService starsService,
      MinorPlanetDownloadService minorPlanetService,
      ObjectDescriptionsDownloadService objectDescriptionsService,
      LandscapesDownloadService landscapesDownloadService,
      MilkywayDownloadService milkywayDownloadService, SoundsDownloadService soundsDownloadService,
      AutoUpdateEventManager autoUpdateEventManager) {
    // Arguments follow the constructor's parameter order. All twelve types differ, so a mismatch
    // here fails to compile rather than silently swapping dependencies.
    return new AutoUpdateCatalogsUseCase(context, catalogUpdateRepository, networkUtils, premiumStatusManager, satellitesService, starsService, minorPlanetService, objectDescriptionsService, landscapesDownloadService, milkywayDownloadService, soundsDownloadService, autoUpdateEventManager);
  }
}
