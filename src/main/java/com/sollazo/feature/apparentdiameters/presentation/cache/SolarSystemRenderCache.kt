package com.sollazo.feature.apparentdiameters.presentation.cache

import android.graphics.Bitmap

import java.util.concurrent.ConcurrentHashMap

import kotlin.math.round

class SolarSystemRenderCache {

    /**
     * A ConcurrentHashMap allows reads and writes from different threads without extra locking.
     */
    val cache = ConcurrentHashMap<CacheKey, Bitmap>()

    /**
     * Here fov comes before objectId, but putBitmap takes objectId first.
     */
    fun getBitmap(fov: Double, objectId: Int): Bitmap? {
        val key = CacheKey(objectId, quantizedFov(fov))
        return cache[key]
    }

    fun putBitmap(objectId: Int, fov: Double, bitmap: Bitmap) {
        val key = CacheKey(objectId, quantizedFov(fov))
        cache[key] = bitmap
    }

    /**
     * Discretize FOV values to reduce cache size
     */
    private fun quantizedFov(fov: Double): Double {
        // This rounds to six decimals, so 0.5000004 and 0.5000001 both become 0.5 and share one
        // cached bitmap.
        return round(fov * CACHE_QUALITY) / CACHE_QUALITY
    }

    /**
     * Key for the bitmap cache
     */
    data class CacheKey(val objectId: Int, val quantizedFov: Double)

    companion object {
        /**
         * Factor for quantizing FOV values
         * Higher value = better precision, but larger cache size
         */
        private const val CACHE_QUALITY = 1_000_000.0
    }
}
