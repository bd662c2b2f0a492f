/*
 * Decides whether an object is observable by testing its dawn and dusk altitudes against
 * thresholds. Objects of kind 1 must also pass an elongation and illuminated-fraction test.
 */
package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.mobileobservatorypro.DatePosition
import kotlin.math.abs
import kotlin.math.cos

/**
 * einige der Methoden muessten vermutlich in das Objekt selbst gehen
 */

object CelestialVisibilityPolicy {
    @JvmStatic
    fun isVisibleInWindow(
        obj: CelestialObject,
        datePosition: DatePosition,
        altitudeAtDawn: Double,
        altitudeAtDusk: Double,
        dawnAltitudeThreshold: Double,
        duskAltitudeThreshold: Double
    ): Boolean =
        altitudeAtDawn < dawnAltitudeThreshold &&
            altitudeAtDusk > duskAltitudeThreshold
                    && (obj.kind != 1 || run {
                // The returned coordinates are discarded; the call is made before getElongation is
                // read.
                obj.getCoordinates(datePosition)
                // Both limits apply, and the fraction limit is the stricter one. At 10° the
                // fraction is (1 − cos 10°)/2 ≈ 0.0076, below 0.01, so reaching 1 % needs about
                // 11.5°.
                val elongation = abs(obj.getElongation())
                // Minimum angle of 10° and minimum illuminated fraction of 1 %
                Math.toDegrees(elongation) >= 10.0 &&
                    (1.0 - cos(elongation)) / 2.0 >= 0.01
            })

    /**
     * Uses the y components of the dawn and dusk coordinates as the altitudes. The dusk threshold
     * is the horizon altitude converted from degrees to radians.
     */
    @JvmStatic
    fun isVisibleNow(
        obj: CelestialObject,
        datePosition: DatePosition,
        dawnLocation: Coordinates3D,
        duskLocation: Coordinates3D,
    ): Boolean =
        isVisibleInWindow(
            obj,
            datePosition,
            dawnLocation.y,
            duskLocation.y,
            obj.altitudeThreshold,
            Math.toRadians(obj.getHorizonAltitude())
        )
}
