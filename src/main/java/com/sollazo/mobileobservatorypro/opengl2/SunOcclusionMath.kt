/*
 * Estimates what fraction of the Sun's projected disk is covered by other projected circles.
 * Occluder centers are given relative to the Sun's center, which sits at the origin. The function
 * returns early when there are no occluders, when one occluder covers the whole disk, or when
 * there is a single occluder. Otherwise it integrates covered chord length across the disk with
 * Simpson's rule, merging overlapping chords so shared areas count only once.
 */
package com.sollazo.mobileobservatorypro.opengl2

import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

internal object SunOcclusionMath {
    /**
     * A circle in the same units as sunRadius, with its center relative to the Sun's center.
     */
    data class ProjectedCircle(
        val centerX: Double,
        val centerY: Double,
        val radius: Double,
    )

    internal fun computeOccultedFraction(
        sunRadius: Double,
        occluders: List<ProjectedCircle>,
    ): Double {
        if (sunRadius <= 0.0 || occluders.isEmpty()) return 0.0

        /**
         * Any occluder that contains the whole disk (center distance plus sunRadius within its
         * radius) ends the search with 1.0.
         */
        occluders.forEach { occluder ->
            if (hypot(occluder.centerX, occluder.centerY) + sunRadius <= occluder.radius) {
                return 1.0
            }
        }

        if (occluders.size == 1) {
            val occluder = occluders.first()
            val centerDistance = hypot(occluder.centerX, occluder.centerY)
            // A single occluder passes the center distance and both radii to
            // SphericalMath.circleOverlapArea, and the result is divided by the disk area.
            val overlap =
                SphericalMath.circleOverlapArea(
                    centerDistance,
                    sunRadius,
                    occluder.radius,
                )
            return (overlap / (sunRadius * sunRadius * Math.PI)).coerceIn(0.0, 1.0)
        }

        // Simpson-Integration über 128 Streifen; je Streifen werden die überdeckten Sehnenintervalle vereinigt.
        val sampleCount = 128
        /**
         * The strip spans the diameter in 128 steps, giving 129 sample columns and the even number
         * of intervals that Simpson's rule needs.
         */
        val bandwidth = sunRadius * 2.0
        val step = bandwidth / sampleCount
        /**
         * Reused for every column and sized to the occluder count, since each occluder adds at
         * most one interval per column.
         */
        val winningIntervalStarts = DoubleArray(occluders.size)
        val winningIntervalEnds = DoubleArray(occluders.size)
        var coveredArea = 0.0

        for (index in 0..sampleCount) {
            val templateX = -sunRadius + index * step
            val weight =
                when {
                    // Simpson weights run 1, 4, 2, 4, ..., 2, 4, 1.
                    index == 0 || index == sampleCount -> 1.0
                    index % 2 == 0 -> 2.0
                    else -> 4.0
                }
            val absoluteX = abs(templateX)
            // Rim columns have zero chord and are skipped; both guards cover rounding at the
            // edges.
            if (absoluteX >= sunRadius) continue

            val sunHalfChordSquared = sunRadius * sunRadius - templateX * templateX
            if (sunHalfChordSquared <= 0.0) continue
            val sunHalfChord = sqrt(sunHalfChordSquared)

            var intervalCount = 0

            occluders.forEach { occluder ->
                val dx = templateX - occluder.centerX
                val radiusSquared = occluder.radius * occluder.radius - dx * dx
                if (radiusSquared <= 0.0) return@forEach

                val radialExtent = sqrt(radiusSquared)
                // The occluder's chord at this x, clipped to the Sun's chord; empty clips are
                // dropped.
                val start = max(-sunHalfChord, occluder.centerY - radialExtent)
                val end = min(sunHalfChord, occluder.centerY + radialExtent)
                if (!(end <= start)) {
                    winningIntervalStarts[intervalCount] = start
                    winningIntervalEnds[intervalCount] = end
                    intervalCount++
                }
            }

            if (intervalCount == 0) continue

            // Insertion sort by start, moving each end with its start, so the merge can sweep left
            // to right.
            for (i in 1 until intervalCount) {
                val start = winningIntervalStarts[i]
                val end = winningIntervalEnds[i]
                var j = i - 1
                while (j >= 0 && winningIntervalStarts[j] > start) {
                    winningIntervalStarts[j + 1] = winningIntervalStarts[j]
                    winningIntervalEnds[j + 1] = winningIntervalEnds[j]
                    j--
                }
                winningIntervalStarts[j + 1] = start
                winningIntervalEnds[j + 1] = end
            }

            // Touching or overlapping intervals merge; for example, [0,2] and [1,3] give length 3,
            // not 4.
            var mergedStart = winningIntervalStarts[0]
            var mergedEnd = winningIntervalEnds[0]
            var coveredLength = 0.0
            for (i in 1 until intervalCount) {
                val start = winningIntervalStarts[i]
                val end = winningIntervalEnds[i]
                if (start <= mergedEnd) {
                    mergedEnd = max(mergedEnd, end)
                } else {
                    coveredLength += (mergedEnd - mergedStart)
                    mergedStart = start
                    mergedEnd = end
                }
            }
            coveredLength += (mergedEnd - mergedStart)
            coveredArea += weight * coveredLength
        }

        val totalArea = Math.PI * sunRadius * sunRadius
        /**
         * The Simpson sum times step/3 approximates the covered area, which is divided by πR² and
         * clamped to [0, 1].
         */
        return (coveredArea * step / 3.0 / totalArea).coerceIn(0.0, 1.0)
    }
}
