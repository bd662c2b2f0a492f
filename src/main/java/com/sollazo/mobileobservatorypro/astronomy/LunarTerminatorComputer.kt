/*
 * Finds, for each lunar feature, the first time within the next 15 days that
 * MoonPhysicalEphemeris.computeAltitude changes sign at the feature's selenographic position. It
 * starts from altitudes the caller already knows and steps forward two hours at a time. Each
 * crossing is then refined by bisecting its two-hour bracket. Each feature is reported at most
 * once, keyed by name, in the order its crossing is found.
 */
package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.mobileobservatorypro.JDPosition

object LunarTerminatorComputer {

    data class TerminatorEvent(
        val daysFromNow: Double,
        val isSunrise: Boolean
    )

    /**
     * Scans forward in time to find when each feature crosses the terminator,
     * refining each crossing by bisection.
     */
    fun findTerminatorCrossings(
        currentTime: JDPosition,
        features: List<LunarFeature>,
        prevAltitudes: LinkedHashMap<String, Double>
    ): LinkedHashMap<String, TerminatorEvent> {
        val ephemeris = MoonPhysicalEphemeris()
        /**
         * 180 steps of 1/12 day cover 15 days; the loop also stops early once every feature has an
         * event.
         */
        val stepDays = 1.0 / 12.0
        val steps = 180

        val events = LinkedHashMap<String, TerminatorEvent>()

        val working = prevAltitudes.toMutableMap()
        val remaining = features.toMutableList()

        val tempTime = currentTime.copy()
        var step = 1
        while (step <= steps && remaining.isNotEmpty()) {
            tempTime.addDays(stepDays)
            ephemeris.setJulianDate(tempTime)

            val toRemove = mutableListOf<LunarFeature>()
            for (feat in remaining) {
                val lonRad = Math.toRadians(feat.selenographicLonDeg)
                val latRad = Math.toRadians(feat.selenographicLatDeg)
                val alt = ephemeris.computeAltitude(lonRad, latRad)

                val prevAlt = working[feat.name]
                // Only features with an entry in prevAltitudes are tracked; one without an entry
                // is skipped for the whole scan. Updates go to the working copy, not to the
                // caller's map.
                if (prevAlt != null) {
                    if (prevAlt < 0.0 && alt >= 0.0 || prevAlt >= 0.0 && alt < 0.0) {
                        val isSunrise = prevAlt < 0.0
                        var t0 = tempTime.jd - stepDays
                        var t1 = tempTime.jd
                        val binEphem = MoonPhysicalEphemeris()
                        val binTime = currentTime.copy()
                        binTime.jd = t0
                        binEphem.setJulianDate(binTime)
                        val wasBelow = binEphem.computeAltitude(lonRad, latRad) < 0.0
                        // Twenty halvings narrow the two-hour bracket to about 7 ms. t0 always
                        // stays on the same side of zero as the bracket start.
                        for (bin in 0 until 20) {
                            val mid = (t0 + t1) / 2.0
                            binTime.jd = mid
                            binEphem.setJulianDate(binTime)
                            val midAlt = binEphem.computeAltitude(lonRad, latRad)
                            val isBelow = midAlt < 0.0
                            if (isBelow == wasBelow) t0 = mid else t1 = mid
                        }
                        val crossingJd = (t0 + t1) / 2.0
                        val daysFromNow = crossingJd - currentTime.jd
                        events[feat.name] = TerminatorEvent(daysFromNow, isSunrise)
                        toRemove.add(feat)
                    }
                    working[feat.name] = alt
                }
            }
            remaining.removeAll(toRemove.toSet())
            step++
        }

        return events
    }
}
