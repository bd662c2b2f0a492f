/*
 * Clears cached astronomical results in one pass. It resets the dynamic icon provider's cache, the
 * ephemeris object on each given celestial object, and the Sun singleton's ephemeris together with
 * the JDs its cached values are tied to, logging each step.
 */
package com.sollazo.mobileobservatorypro.managers

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.SunSingleton
import com.sollazo.mobileobservatorypro.feature.objectlist.data.DynamicIconProvider
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class CacheInvalidationManager @Inject constructor(private val dynamicIconProvider: DynamicIconProvider) {
    fun clearAllCaches(celestialObjects: Collection<CelestialObject>, reason: String) {
        // A Timber tag applies only to the next log call, which is why the tag is set again before
        // every d() below.
        val forest = Timber.Forest
        forest.tag("CacheInvalidationManager")
        forest.d("\uD83E\uDDF9 Clearing all astronomical caches - reason: $reason")

        dynamicIconProvider.clearCache()
        forest.tag("CacheInvalidationManager")
        forest.d("  ✓ Cleared dynamic icon cache")

        // An empty collection skips only the per-object reset and its log line; the icon cache and
        // the Sun are reset either way.
        if (celestialObjects.isNotEmpty()) {
            celestialObjects.forEach { obj ->
                obj.ephemerisObject = null
            }
            forest.tag("CacheInvalidationManager")
            forest.d("  ✓ Cleared internal cache on ${celestialObjects.size} celestial objects")
        }

        // The Sun singleton's ephemeris and the JDs its cached positions are keyed on are reset
        // here regardless of the collection.
        val sun = SunSingleton.getInstance()
        sun.sunObject.ephemerisObject = null
        sun.lastJd = -1.0
        sun.lastJdForVector = -1.0
        sun.lastJdDate = -1.0
        forest.tag("CacheInvalidationManager")
        forest.d("  ✓ Cleared Sun singleton cache")

        forest.tag("CacheInvalidationManager")
        forest.d("\uD83E\uDDF9 Cache clearing complete")
    }
}
