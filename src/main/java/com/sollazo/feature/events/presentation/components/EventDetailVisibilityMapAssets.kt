/*
 * Fills the lunar eclipse visibility map caches. The map_earth_2048 drawable is decoded once into
 * a shared ImageBitmap, and while it stays unset each call tries again. Static overlay geometry
 * for the given data is stored under a key built from that data with isAnimated false.
 */
package com.sollazo.feature.events.presentation.components

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.AndroidImageBitmap
import com.sollazo.common.extensions.detachForCompose
import com.sollazo.feature.events.presentation.LunarEclipseVisibilityMapData
import com.sollazo.mobileobservatorypro.core.resources.R

internal fun loadVisibilityMapAssets(context: Context, data: LunarEclipseVisibilityMapData) {
    if (LunarEclipseVisibilityMapAssetCache.mapImage == null) {
        val bitmap =
            BitmapFactory
                .decodeResource(context.resources, R.drawable.map_earth_2048)
                ?.detachForCompose()
                ?.let { AndroidImageBitmap(it) }
        LunarEclipseVisibilityMapAssetCache.mapImage = bitmap
    }

    val cacheKey = VisibilityOverlayCacheKey(data = data, isAnimated = false)
    // Geometry is built only when nothing is cached under the key, so an existing entry is reused
    // and never rebuilt.
    if (LunarEclipseVisibilityMapAssetCache.mapCache[cacheKey] == null) {
        LunarEclipseVisibilityMapAssetCache.mapCache[cacheKey] =
            buildVisibilityOverlayGeometry(data, isAnimated = false)
    }
}
