/*
 * One visible radiant sample with its altitude and Moon interference.
 */
package com.sollazo.mobileobservatorypro.events

import com.sollazo.mobileobservatorypro.DatePosition

data class MeteorShowerCandidate(
    val datePosition: DatePosition,
    val radiantAltitudeDeg: Double,
    val moonContext: MeteorShowerMoonContext
) {
    /**
     * Each full point of Moon score costs 35°; score 0.4 subtracts 14°.
     */
    val moonAdjustedAltitude: Double
        get() = radiantAltitudeDeg - moonContext.score * 35.0
}
