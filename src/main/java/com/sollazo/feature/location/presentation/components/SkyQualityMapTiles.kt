/*
 * Builds the osmdroid overlay that shows sky-quality tiles, after pointing osmdroid's tile cache
 * at a folder in the app cache.
 */
package com.sollazo.feature.location.presentation.components

import android.content.Context
import java.io.File
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.views.overlay.TilesOverlay

internal fun createTilesOverlay(context: Context): TilesOverlay {
    val cacheRoot = File(context.cacheDir, "osmdroid_sky_quality")
    val tileCache = File(cacheRoot, "tiles")
    cacheRoot.mkdirs()
    tileCache.mkdirs()
    // Configuration is osmdroid's process-wide singleton, so every call overwrites these paths and
    // limits for all maps in the app.
    Configuration.getInstance().apply {
        osmdroidBasePath = cacheRoot
        osmdroidTileCache = tileCache
        tileFileSystemCacheMaxBytes = 32L * 1024 * 1024
        // This trim target is 80% of the 32 MiB maximum (33554432 × 0.8, rounded down).
        tileFileSystemCacheTrimBytes = 26843545L
    }

    return TilesOverlay(
        MapTileProviderBasic(
            context,
            SkyQualityOsmTileSource.defaultSource,
        ),
        context,
    )
}
