/*
 * Loads the artificial-satellite orbit catalog in a suspending background step, then applies it to
 * the view on the main thread. Only a call whose requestId still equals the view's
 * artificialSatelliteRequestId writes the catalog and cacheKey and queues them, so overlapping
 * reloads leave the latest one in place.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context
import android.content.SharedPreferences

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteSettings
import com.sollazo.mobileobservatorypro.rendercatalog.GpuOrbitCatalogRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import timber.log.Timber

internal suspend fun NewSolarSystemOpenGLView.reloadArtificialSatellites(
    delayFirst: Boolean,
    context: Context,
    preferences: SharedPreferences,
    useCache: Boolean,
    satelliteGroups: Set<String>,
    settings: SolarSystem3DSatelliteSettings?,
    requestId: Int,
    view: NewSolarSystemOpenGLView,
    cacheKey: String,
) {
    if (delayFirst) {
        delay(200)
    }
    val catalog = try {
        // With no settings, showEarthSatellites is passed as null.
        GpuOrbitCatalogRepository.getSatelliteCatalog(
            context = context,
            preferences = preferences,
            useCache = useCache,
            groups = satelliteGroups,
            showEarthSatellites = settings?.showEarthSatellites,
        )
    } catch (e: Exception) {
        Timber.tag("NewSolarSystemOpenGLView")
            .e(e, "Failed to load Solar System 3D satellites")
        // A failed load yields null, which is still stored and queued below, replacing any earlier
        // catalog.
        null
    }
    withContext(Dispatchers.Main) {
        // A newer reload was scheduled meanwhile; drop this result
        if (requestId != view.artificialSatelliteRequestId) return@withContext
        view.artificialSatelliteCatalog = catalog
        view.artificialSatelliteCacheKey = cacheKey
        view.queueArtificialSatelliteCatalog(
            catalog,
            cacheKey
        )
    }
}
