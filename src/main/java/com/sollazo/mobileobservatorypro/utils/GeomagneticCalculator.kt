package com.sollazo.mobileobservatorypro.utils

import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin

/**
 * Calculates geomagnetic latitude from geographic coordinates using the
 * centered dipole approximation.
 */
object GeomagneticCalculator {

    // Geomagnetic dipole pole position
    private const val POLE_LAT = 80.7
    private const val POLE_LON = -72.7

    // Minimum Kp for aurora visibility by geomagnetic latitude
    private val L1_KP_BY_LATITUDE = mapOf(
        70 to 3, 67 to 4, 65 to 5, 60 to 6, 55 to 7, 50 to 8, 45 to 8, 40 to 9
    )

    /**
     * Takes degrees and returns 0 to 90 degrees. The absolute value drops the hemisphere, so north
     * and south give the same latitude.
     */
    fun geomagneticLatitude(latitude: Double, longitude: Double): Double {
        val lat = Math.toRadians(latitude)
        val lon = Math.toRadians(longitude)
        val pLat = Math.toRadians(POLE_LAT)
        val pLon = Math.toRadians(POLE_LON)
        val sinGlat = sin(lat) * sin(pLat) +
                cos(lat) * cos(pLat) * cos(lon - pLon)
        // Rounding can push the value just past ±1, which would make asin return NaN.
        return abs(Math.toDegrees(asin(sinGlat.coerceIn(-1.0, 1.0))))
    }

    /**
     * Returns the visibility topic for the given magnetic latitude.
     * Checks if the observer's magnetic latitude is at or north of the
     * required visibility boundary. Processes highest latitudes first.
     */
    fun getAuroraVisibilityTopic(magneticLatitude: Double): String? {
        val magLat = abs(magneticLatitude)
        // Sorting by key keeps the highest-first scan correct whatever order the map entries are
        // in. For example, 62 gives "aurora_geomag_60".
        for (lat in L1_KP_BY_LATITUDE.keys.sortedDescending()) {
            if (magLat >= lat) return "aurora_geomag_$lat"
        }
        // Latitudes below 40 get no topic.
        return null
    }

    /**
     * Returns the minimum Kp needed to see aurora at this magnetic latitude,
     * using the visibility boundaries. Checks if the observer's magnetic
     * latitude is at or north of each boundary (highest first).
     */
    fun getMinKpForAuroraVisibility(magneticLatitude: Double): Int? {
        val magLat = abs(magneticLatitude)
        // Same boundaries as the topic lookup: 62 gives Kp 6. The 50 and 45 boundaries both need
        // Kp 8.
        for ((lat, kp) in L1_KP_BY_LATITUDE.entries.sortedByDescending { it.key }) {
            if (magLat >= lat) return kp
        }
        return null
    }

    /**
     * Returns a short band label for the observer's magnetic latitude band
     * (e.g., "65-67°") for notification text.
     */
    fun getLatitudeBandLabel(magneticLatitude: Double): String? {
        val magLat = abs(magneticLatitude)
        // These bands mirror the map keys, so a label always matches the topic boundary picked for
        // the same latitude.
        return when {
            magLat >= 70.0 -> "70°+"
            magLat >= 67.0 -> "67-70°"
            magLat >= 65.0 -> "65-67°"
            magLat >= 60.0 -> "60-65°"
            magLat >= 55.0 -> "55-60°"
            magLat >= 50.0 -> "50-55°"
            magLat >= 45.0 -> "45-50°"
            magLat >= 40.0 -> "40-45°"
            else -> null
        }
    }
}
