/*
 * Decides whether an epoch, in days since J2000.0, lies within 30 days of the current clock in
 * either direction.
 */
package com.sollazo.mobileobservatorypro.satellites

import kotlin.math.abs

object SatelliteCalculationReliability {
    private const val MAX_MAIN_EPOCH_AGE_DAYS: Double = 30.0

    @JvmStatic
    fun isEpochRecent(epoch: Double): Boolean {
        // Current time in days since J2000.0; JD 2440587.5 is the Unix epoch.
        val jd = (System.currentTimeMillis() / 86400000.0) + 2440587.5 - 2451545.0

        // An infinite epoch fails here. NaN passes this test but fails the final comparison, so it
        // also yields false.
        if (abs(epoch) > java.lang.Double.MAX_VALUE) return false
        if (abs(jd) > java.lang.Double.MAX_VALUE) return false

        val epochAgeInDays = abs(epoch - jd)
        return epochAgeInDays <= MAX_MAIN_EPOCH_AGE_DAYS
    }
}
