/*
 * Supplies TerrainMeshGenerator instances through Dagger's Factory interface. create() stores
 * providers for the Android Context, the DEM tile reader and the DEM tile cache. Each get() pulls
 * one value from each provider and passes them to newInstance(), which builds the generator.
 * newInstance() can also be called directly when the three dependencies are already at hand.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.local.dem.DemTileCache;
import com.sollazo.mobileobservatorypro.data.local.dem.DemTileReader;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TerrainMeshGenerator_Factory implements Factory<TerrainMeshGenerator> {
    private final Provider<Context> contextProvider;

    private final Provider<DemTileReader> demTileReaderProvider;

    private final Provider<DemTileCache> demTileCacheProvider;

    /**
     * The constructor is private, so instances of this class come only from create().
     */
    private TerrainMeshGenerator_Factory(Provider<Context> contextProvider,
                                         Provider<DemTileReader> demTileReaderProvider,
                                         Provider<DemTileCache> demTileCacheProvider) {
        this.contextProvider = contextProvider;
        this.demTileReaderProvider = demTileReaderProvider;
        this.demTileCacheProvider = demTileCacheProvider;
    }

    @Override
    public TerrainMeshGenerator get() {
        // The providers are read in the order context, tile reader, tile cache, matching
        // newInstance's parameter order. Each call builds a fresh generator, and nothing here
        // reuses an earlier one.
        return newInstance(contextProvider.get(), demTileReaderProvider.get(), demTileCacheProvider.get());
    }

    public static TerrainMeshGenerator_Factory create(Provider<Context> contextProvider,
                                                      Provider<DemTileReader> demTileReaderProvider,
                                                      Provider<DemTileCache> demTileCacheProvider) {
        return new TerrainMeshGenerator_Factory(contextProvider, demTileReaderProvider, demTileCacheProvider);
    }

    public static TerrainMeshGenerator newInstance(Context context, DemTileReader demTileReader,
                                                   DemTileCache demTileCache) {
        return new TerrainMeshGenerator(context, demTileReader, demTileCache);
    }
}
