/*
 * Supplies TerrainPanoramaGenerator instances through Dagger's Factory interface. create() stores
 * providers for the Android Context, the DEM tile reader and the DEM tile cache. Each get() pulls
 * one value from each provider and hands them to newInstance(), which constructs the generator.
 * newInstance() can also be called directly when the three dependencies are already available.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.local.dem.DemTileCache;
import com.sollazo.mobileobservatorypro.data.local.dem.DemTileReader;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TerrainPanoramaGenerator_Factory implements Factory<TerrainPanoramaGenerator> {
    private final Provider<Context> contextProvider;

    private final Provider<DemTileReader> demTileReaderProvider;

    private final Provider<DemTileCache> demTileCacheProvider;

    /**
     * Private, so the only way to obtain this factory is the static create() method.
     */
    private TerrainPanoramaGenerator_Factory(Provider<Context> contextProvider,
                                             Provider<DemTileReader> demTileReaderProvider,
                                             Provider<DemTileCache> demTileCacheProvider) {
        this.contextProvider = contextProvider;
        this.demTileReaderProvider = demTileReaderProvider;
        this.demTileCacheProvider = demTileCacheProvider;
    }

    @Override
    public TerrainPanoramaGenerator get() {
        // Providers are read in the order context, tile reader, tile cache, matching newInstance's
        // parameters. Every call builds a new generator, and nothing here caches it.
        return newInstance(contextProvider.get(), demTileReaderProvider.get(), demTileCacheProvider.get());
    }

    public static TerrainPanoramaGenerator_Factory create(Provider<Context> contextProvider,
                                                          Provider<DemTileReader> demTileReaderProvider,
                                                          Provider<DemTileCache> demTileCacheProvider) {
        return new TerrainPanoramaGenerator_Factory(contextProvider, demTileReaderProvider, demTileCacheProvider);
    }

    public static TerrainPanoramaGenerator newInstance(Context context, DemTileReader demTileReader,
                                                       DemTileCache demTileCache) {
        return new TerrainPanoramaGenerator(context, demTileReader, demTileCache);
    }
}
