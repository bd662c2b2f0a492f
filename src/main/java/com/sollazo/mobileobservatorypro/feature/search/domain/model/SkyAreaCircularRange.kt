/*
 * Tests whether an angle lies in a range on a circle of the given period, handling ranges that
 * cross zero.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.model

data class SkyAreaCircularRange(
    val min: Double,
    val max: Double,
    val period: Double,
) {
    fun contains(angle: Double): Boolean {
        // A span of a whole period or more covers every angle.
        val isFullPeriod = kotlin.math.abs(max - min) >= period
        if (isFullPeriod) return true

        // Normalize into [0, period) by adding the period to negative remainders
        val normalized = (angle % period).let { if (it < 0.0) it + period else it }
        val start = (min % period).let { if (it < 0.0) it + period else it }
        val end = (max % period).let { if (it < 0.0) it + period else it }

        // Example with period 360, min 350 and max 10: start is 350 and end is 10, so 5 and 355
        // match but 180 does not.
        return if (end >= start) {
            normalized in start..end
        } else {
            normalized >= start || normalized <= end
        }
    }

    companion object {
    }
}
