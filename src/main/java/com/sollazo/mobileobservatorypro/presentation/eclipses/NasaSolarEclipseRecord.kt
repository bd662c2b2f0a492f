/*
 * Holds one solar eclipse's tabulated values and coefficient lists, and derives global contact
 * times from them. computeGlobalContactTimes runs findContactTimes three times with
 * BesselianRadiusFunction callbacks built with indices 0, 1 and 2. It keeps the first and last
 * root of each search and converts them with hoursToJulianDate. besselianStateAt samples the
 * coefficient lists at a single time. The record has no mutable state, so every call recomputes
 * from the stored values.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses

import kotlin.math.abs
import kotlin.math.max
import timber.log.Timber
import unnamed.BesselianRadiusFunction

internal data class NasaSolarEclipseRecord(
    val year: Int,
    val month: Int,
    val day: Int,
    val greatestEclipseTdHours: Double,
    val deltaTSeconds: Double,
    val lunationOffset: Int,
    val sarosSeries: Int,
    val eclipseTypeCode: String,
    val gamma: Double,
    val magnitude: Double,
    val greatestEclipseLatitudeText: String,
    val greatestEclipseLongitudeText: String,
    val greatestEclipseLatitude: Double,
    val greatestEclipseLongitude: Double,
    val sunAltitudeAtGreatest: Double,
    val sunAzimuthAtGreatest: Double,
    val pathWidthKm: Double,
    val centralDurationText: String,
    val durationSeconds: Double,
    val julianDateTd: Double,
    val t0Hours: Double,
    val xCoefficients: List<Double>,
    val yCoefficients: List<Double>,
    val dCoefficients: List<Double>,
    val muCoefficients: List<Double>,
    val l1Coefficients: List<Double>,
    val l2Coefficients: List<Double>,
    val tanF1: Double,
    val tanF2: Double,
    val tMinHours: Double,
    val tMaxHours: Double,
    val sarosMembers: Int,
    val sarosMemberIndex: Int,
    val julianLunarEclipseNumber: Int
) {
    /**
     * Converts ΔT from seconds to days before subtracting it; for example, 69 s moves the date
     * back by about 0.000799 days.
     */
    val julianDateUt: Double
        get() = julianDateTd - deltaTSeconds / 86400.0

    /**
     * Each root list comes back sorted, so first and last are the earliest and latest crossings,
     * and an empty list leaves both times of that pair null. Only the partial search may widen its
     * time range.
     */
    fun computeGlobalContactTimes(): SolarGlobalContactTimes {
        val partial = findContactTimes("partial", true, BesselianRadiusFunction(this, 0))
        val centralExternal = findContactTimes("central-external", false, BesselianRadiusFunction(this, 1))
        val centralInternal = findContactTimes("central-internal", false, BesselianRadiusFunction(this, 2))

        return SolarGlobalContactTimes(
            p1Jd = partial.firstOrNull()?.let(::hoursToJulianDate),
            p4Jd = partial.lastOrNull()?.let(::hoursToJulianDate),
            u1Jd = centralExternal.firstOrNull()?.let(::hoursToJulianDate),
            u4Jd = centralExternal.lastOrNull()?.let(::hoursToJulianDate),
            u2Jd = centralInternal.firstOrNull()?.let(::hoursToJulianDate),
            u3Jd = centralInternal.lastOrNull()?.let(::hoursToJulianDate)
        )
    }

    /**
     * Only x and y also get time derivatives here.
     */
    fun besselianStateAt(t: Double): BesselianState {
        val x = evaluatePolynomial(t, xCoefficients)
        val y = evaluatePolynomial(t, yCoefficients)
        val d = evaluatePolynomial(t, dCoefficients)
        val mu = evaluatePolynomial(t, muCoefficients)
        val l1 = evaluatePolynomial(t, l1Coefficients)
        val l2 = evaluatePolynomial(t, l2Coefficients)

        val xDot = evaluateDerivative(t, xCoefficients)
        val yDot = evaluateDerivative(t, yCoefficients)

        return BesselianState(
            t = t,
            x = x,
            y = y,
            dDegrees = d,
            muDegrees = mu,
            l1 = l1,
            l2 = l2,
            xPrime = xDot,
            yPrime = yDot
        )
    }

    // Scans the time range for sign changes of the function and refines each by bisection.
    // With expandRange, the range is widened while the ends are still inside the eclipse (value <= 0).
    fun findContactTimes(
        contactKind: String,
        expandRange: Boolean,
        function: (Double) -> Double
    ): List<Double> {
        // Roots are added through addDistinctValue, so crossings that nearly coincide at adjacent
        // segment ends are stored once.
        val roots = ArrayList<Double>()
        val baseTMin = tMinHours
        val baseTMax = tMaxHours
        // The range is floored at 0.5 hours so that equal or inverted limits still give a usable
        // step; for example, tMin = tMax gives 0.5.
        val safeBaseRange = (baseTMax - baseTMin).coerceAtLeast(0.5)
        val tMin: Double
        val tMax: Double
        if (expandRange) {
            // The step is one sixth of the range, clamped to 0.25–1 hour, and the margin is at
            // least 2 hours; a 3-hour range gives a 0.5-hour step and a 6-hour margin.
            val searchStep = (safeBaseRange / 6.0).coerceIn(0.25, 1.0)
            val searchMargin = max(2.0, safeBaseRange * 2.0)
            var lowerValue = function(baseTMin)
            var upperValue = function(baseTMax)
            var expandedTMin = baseTMin
            var expanded = false

            // Widening stops at a non-finite value, at a positive value, or once the margin is
            // reached; because the check comes before each step, the overshoot past the margin is
            // less than one step.
            while (lowerValue.isFinite() && lowerValue <= 0.0 && baseTMin - expandedTMin < searchMargin) {
                expandedTMin -= searchStep
                lowerValue = function(expandedTMin)
                expanded = true
            }

            var expandedTMax = baseTMax

            while (upperValue.isFinite() && upperValue <= 0.0 && expandedTMax - baseTMax < searchMargin) {
                expandedTMax += searchStep
                upperValue = function(expandedTMax)
                expanded = true
            }
            if (expanded) {
                Timber.tag("SolarEclipseShadow")
                Timber.d(
                    "Expanded %s root search for %d-%d-%d from [%s, %s] to [%s, %s]",
                    contactKind, year, month, day, baseTMin, baseTMax, expandedTMin, expandedTMax
                )
            }
            tMin = expandedTMin
            tMax = expandedTMax
        } else {
            tMin = baseTMin
            tMax = baseTMax
        }

        // The scan uses 180 segments per hour, clamped to 180–1440. A 3-hour range gives 540
        // segments of 20 s each, and a 10-hour range is capped at 1440 segments of 25 s each.
        val range = (tMax - tMin).coerceAtLeast(0.5)
        val segments = (range * 180.0).toInt().coerceIn(180, 1440)
        var previousT = tMin
        var previousValue = function(tMin)

        // The loop below tests only segment ends after tMin, so a near-zero value at the start is
        // recorded here.
        if (previousValue.isFinite() && abs(previousValue) < 1e-8) {
            addDistinctValue(roots, previousT)
        }

        for (index in 1..segments) {
            val currentT = tMin + range * index / segments
            val currentValue = function(currentT)
            // A segment with a non-finite value at either end produces no root.
            if (previousValue.isFinite() && currentValue.isFinite()) {
                if (abs(currentValue) < 1e-8) {
                    addDistinctValue(roots, currentT)
                } else if (previousValue == 0.0 || previousValue * currentValue < 0.0) {
                    var left = previousT
                    var right = currentT
                    var leftValue = function(left)
                    var rightValue = function(right)
                    // Sixty halvings shrink a 20 s bracket far below double precision while the
                    // ends keep opposite signs.
                    repeat(60) {
                        val mid = 0.5 * (left + right)
                        val midValue = function(mid)
                        if (!midValue.isFinite()) {
                            return@repeat
                        }
                        // Collapsing both ends onto mid makes the remaining iterations and the
                        // final average return that point.
                        if (abs(midValue) < 1e-10) {
                            left = mid
                            right = mid
                            leftValue = midValue
                            rightValue = midValue
                            return@repeat
                        }
                        if (leftValue * midValue <= 0.0) {
                            right = mid
                            rightValue = midValue
                        } else {
                            left = mid
                            leftValue = midValue
                        }
                    }

                    // The midpoint of the final bracket is taken as the root.
                    addDistinctValue(roots, 0.5 * (left + right))
                }
            }

            previousT = currentT
            previousValue = currentValue
        }

        return roots.sorted()
    }

    /**
     * Subtracts greatestEclipseTdHours − t0Hours, converts the result to days, adds julianDateTd
     * and then applies ΔT; with both hour values at 18.0, an input of 1.5 h gives julianDateTd +
     * 0.0625 − ΔT/86400.
     */
    fun hoursToJulianDate(hours: Double): Double {
        return julianDateTd + (hours - (greatestEclipseTdHours - t0Hours)) / 24.0 - deltaTSeconds / 86400.0
    }

    companion object {
        /**
         * The tolerance is 1e-4 hours, about 0.36 s, and each check scans the whole list.
         */
        fun addDistinctValue(values: ArrayList<Double>, candidate: Double) {
            if (values.none { abs(it - candidate) < 1e-4 }) {
                values.add(candidate)
            }
        }
    }
}
