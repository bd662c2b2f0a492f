/*
 * Builds LocalHorizonComputeService objects for Dagger from five providers: the DEM tile download
 * service, tile cache, tile reader, horizon raycast computer and Context. create stores the
 * providers, and get resolves each once in that order and hands the values to newInstance. Nothing
 * is cached here, so each get produces a separate service. Whether the tile cache or other
 * dependencies are shared depends on what each provider returns.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.local.dem.DemTileCache;
import com.sollazo.mobileobservatorypro.data.local.dem.DemTileReader;
import com.sollazo.mobileobservatorypro.data.local.dem.HorizonRaycastComputer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalHorizonComputeService_Factory implements Factory<LocalHorizonComputeService> {
  private final Provider<DemTileDownloadService> demTileDownloadServiceProvider;

  private final Provider<DemTileCache> demTileCacheProvider;

  private final Provider<DemTileReader> demTileReaderProvider;

  private final Provider<HorizonRaycastComputer> horizonRaycastComputerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private and reached only through create. The providers are kept as given with no null check,
   * so a missing binding shows up only at get.
   */
  private LocalHorizonComputeService_Factory(
      Provider<DemTileDownloadService> demTileDownloadServiceProvider,
      Provider<DemTileCache> demTileCacheProvider,
      Provider<DemTileReader> demTileReaderProvider,
      Provider<HorizonRaycastComputer> horizonRaycastComputerProvider,
      Provider<Context> contextProvider) {
    this.demTileDownloadServiceProvider = demTileDownloadServiceProvider;
    this.demTileCacheProvider = demTileCacheProvider;
    this.demTileReaderProvider = demTileReaderProvider;
    this.horizonRaycastComputerProvider = horizonRaycastComputerProvider;
    this.contextProvider = contextProvider;
  }

  public static LocalHorizonComputeService_Factory create(
      Provider<DemTileDownloadService> demTileDownloadServiceProvider,
      Provider<DemTileCache> demTileCacheProvider,
      Provider<DemTileReader> demTileReaderProvider,
      Provider<HorizonRaycastComputer> horizonRaycastComputerProvider,
      Provider<Context> contextProvider) {
    return new LocalHorizonComputeService_Factory(demTileDownloadServiceProvider, demTileCacheProvider, demTileReaderProvider, horizonRaycastComputerProvider, contextProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build the service without providers. The
   * parameter order mirrors the service constructor.
   */
  public static LocalHorizonComputeService newInstance(DemTileDownloadService demTileDownloadService,
      DemTileCache demTileCache, DemTileReader demTileReader,
      HorizonRaycastComputer horizonRaycastComputer, Context context) {
    return new LocalHorizonComputeService(demTileDownloadService, demTileCache, demTileReader, horizonRaycastComputer, context);
  }

  @Override
  public LocalHorizonComputeService get() {
    // Makes one get per provider per call, evaluated left to right. An exception from an earlier
    // provider stops the later ones from being resolved.
    return newInstance(demTileDownloadServiceProvider.get(), demTileCacheProvider.get(), demTileReaderProvider.get(), horizonRaycastComputerProvider.get(), contextProvider.get());
  }
}
