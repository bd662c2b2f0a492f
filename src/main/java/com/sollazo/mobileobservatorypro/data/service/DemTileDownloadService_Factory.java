/*
 * Builds DemTileDownloadService objects from an OkHttpClient, a DemTileCache and an Android
 * Context: create keeps a provider for each, get resolves them per call, and newInstance passes
 * them to the constructor.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.local.dem.DemTileCache;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class DemTileDownloadService_Factory implements Factory<DemTileDownloadService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DemTileCache> demTileCacheProvider;

  private final Provider<Context> contextProvider;

  private DemTileDownloadService_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<DemTileCache> demTileCacheProvider, Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.demTileCacheProvider = demTileCacheProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DemTileDownloadService get() {
    // Each call constructs a new service. Whether it shares a tile cache with other consumers
    // depends on the cache provider, which is read once per call.
    return newInstance(okHttpClientProvider.get(), demTileCacheProvider.get(), contextProvider.get());
  }

  public static DemTileDownloadService_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<DemTileCache> demTileCacheProvider, Provider<Context> contextProvider) {
    return new DemTileDownloadService_Factory(okHttpClientProvider, demTileCacheProvider, contextProvider);
  }

  /**
   * Lets callers build the service straight from values, passed in client, cache, Context order.
   */
  public static DemTileDownloadService newInstance(OkHttpClient okHttpClient,
      DemTileCache demTileCache, Context context) {
    return new DemTileDownloadService(okHttpClient, demTileCache, context);
  }
}
