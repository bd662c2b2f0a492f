/*
 * Holds the per-day series of the twilight diagram as time-of-day fractions, one list per event
 * and one dateX entry per day. normalized() moves every series half a day through
 * normalizeFractions and flips centerOnMidnight, switching between noon-centred and
 * midnight-centred layouts. toModel() builds the model from TwilightDiagramData and leaves the
 * local-horizon series empty.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.domain.model

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.draw.TwilightDiagramData

/**
 * Domain model representing the twilight diagram data.
 */
data class TwilightDiagramModel(
    val dateX: List<Float>,
    val sunRiseY: List<Float>,
    val sunTransitY: List<Float>,
    val sunAntitransitY: List<Float>,
    val sunSetY: List<Float>,
    val astroMoY: List<Float>,
    val astroEvY: List<Float>,
    val nauticalMoY: List<Float>,
    val nauticalEvY: List<Float>,
    val civilMoY: List<Float>,
    val civilEvY: List<Float>,
    val localHorizonRiseY: List<Float>? = null,
    val localHorizonSetY: List<Float>? = null,
    val hasLocalHorizon: Boolean = false,
    val numberOfDaysPerYear: Int,
    val centerOnMidnight: Boolean,
    val datePosition: DatePosition,
    val finished: Boolean = true
) {
    /**
     * Returns a copy with all Y values shifted by half a day and the
     * midnight centering toggled.
     */
    fun normalized(): TwilightDiagramModel {
        // dateX, counts and flags are carried over unchanged. Fractions in [0, 1) are restored by
        // a second call, as is the flag: 0.25 becomes 0.75, then 0.25 again.
        return copy(
            sunRiseY = normalizeFractions(sunRiseY),
            sunTransitY = normalizeFractions(sunTransitY),
            sunAntitransitY = normalizeFractions(sunAntitransitY),
            sunSetY = normalizeFractions(sunSetY),
            astroMoY = normalizeFractions(astroMoY),
            astroEvY = normalizeFractions(astroEvY),
            nauticalMoY = normalizeFractions(nauticalMoY),
            nauticalEvY = normalizeFractions(nauticalEvY),
            civilMoY = normalizeFractions(civilMoY),
            civilEvY = normalizeFractions(civilEvY),
            localHorizonRiseY = localHorizonRiseY?.let { normalizeFractions(it) },
            localHorizonSetY = localHorizonSetY?.let { normalizeFractions(it) },
            centerOnMidnight = !centerOnMidnight,
        )
    }

    companion object {
        /**
         * Shifts each finite fraction by half a day, wrapping at 1.
         * Non-finite values are kept as they are.
         */
        fun normalizeFractions(list: List<Float>): List<Float> {
            // Each element maps on its own, so the output keeps the input's size and order, and an
            // empty list stays empty.
            return list.map { fraction ->
                val normalized = when {
                    // Only infinities skip the shift; NaN takes the else branch and stays NaN
                    // through the arithmetic. Kotlin's % keeps the dividend's sign: 0.8 gives 0.3,
                    // while -0.7 gives -0.2.
                    fraction.isInfinite() -> fraction
                    else -> (fraction+0.5f)%1f
                }
                normalized
            }
        }
    }
}

/**
 * Extension to convert a TwilightDiagramData to the domain model.
 */
fun TwilightDiagramData.toModel(): TwilightDiagramModel {
    // Each target field takes one source field; localHorizonRiseY and localHorizonSetY stay null
    // and hasLocalHorizon stays false.
    return TwilightDiagramModel(
        dateX = longitudes,
        sunRiseY = azimuths,
        sunTransitY = altitudes,
        sunAntitransitY = rightAscensions,
        sunSetY = distances,
        astroMoY = riseTimes,
        astroEvY = moonTimes,
        nauticalMoY = setTimes,
        nauticalEvY = moonPhases,
        civilMoY = twilightAngles,
        civilEvY = moonAngles,
        localHorizonRiseY = null,
        localHorizonSetY = null,
        hasLocalHorizon = false,
        numberOfDaysPerYear = count,
        centerOnMidnight = shifted,
        datePosition = datePosition,
        finished = complete  )
}
