/*
 * Builds the small-body catalog of minor planets and comets in a suspending background step and
 * delivers it to the view on the main thread. The population and brightness settings go straight
 * to the repository. The view's smallBodyRequestId then decides whether this result is still
 * wanted before the catalog, its cache key and a queued upload are written to the view.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context

import com.sollazo.mobileobservatorypro.rendercatalog.GpuOrbitCatalogRepository
import com.sollazo.mobileobservatorypro.skyviewopengl.CometBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.CometPopulationMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetPopulationMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import timber.log.Timber

internal suspend fun NewSolarSystemOpenGLView.reloadSmallBodies(
    delayFirst: Boolean,
    context: Context,
    useMinorPlanetCache: Boolean,
    useCometCache: Boolean,
    minorPlanetPopulation: MinorPlanetPopulationMode,
    minorPlanetBrightness: MinorPlanetBrightnessMode,
    minorPlanetBrightnessLow: Float,
    minorPlanetBrightnessHigh: Float,
    cometPopulation: CometPopulationMode,
    requestId: Int,
    view: NewSolarSystemOpenGLView,
    cacheKey: String,
) {
    if (delayFirst) {
        delay(200)
    }
    val catalog = try {
        GpuOrbitCatalogRepository.getSmallBodyCatalog(
            context = context,
            includeMinorPlanets = useMinorPlanetCache,
            includeComets = useCometCache,
            minorPlanetMode = minorPlanetPopulation,
            minorPlanetBrightnessMode = minorPlanetBrightness,
            minorPlanetBrightnessLow = minorPlanetBrightnessLow,
            minorPlanetBrightnessHigh = minorPlanetBrightnessHigh,
            cometMode = cometPopulation,
            cometBrightnessMode = CometBrightnessMode.TRUE,
        )
    } catch (e: Exception) {
        Timber.tag("NewSolarSystemOpenGLView")
            .e(e, "Failed to load Solar System 3D small bodies")
        // Any exception becomes a null catalog, which is still applied below when the request id
        // matches.
        null
    }
    withContext(Dispatchers.Main) {
        // A newer reload was scheduled meanwhile; drop this result
        if (requestId != view.smallBodyRequestId) return@withContext
        view.smallBodyCatalog = catalog
        view.smallBodyCacheKey = cacheKey
        view.queueSmallBodyCatalog(catalog, cacheKey)
    }
}
