/*
 * Builds the data for a one-year visibility bar of one celestial object, sampled forward from the
 * first day of the given date's month. calculate normalizes that start date, then runs three
 * independent passes over one shared ephemeris object: a color gradient from the best altitude
 * every fifth day, a daily magnitude and brightness curve with its bounds, and altitude ticks at
 * month starts and mid-months. Each pass copies the start date before stepping it, so the passes
 * never move each other's dates, but they all move the same ephemeris state. The private data
 * classes only carry each pass's arrays back to calculate, which merges them into one
 * YearVisibilityBarData on Dispatchers.Default.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase

import android.content.Context
import android.graphics.Color
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.YearVisibilityBarData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeFieldType
import org.joda.time.DurationFieldType
import timber.log.Timber

/**
 * Use case for calculating year-long visibility bar data for a celestial object.
 */
class CalculateYearVisibilityBarDataUseCase @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Gradient stops: colors[i] is drawn at positions[i], both arrays have the same length, and
     * positions run evenly from 0 to 1.
     */
    private data class ObjectGradientData(
        val colors: IntArray,
        val positions: FloatArray
    )

    /**
     * Tick data: altSeparator and daySeparator hold the altitude and day of year at each month
     * start, altMonth and dayMonth the same for the 15th of each month; all four arrays have 12
     * entries.
     */
    private data class TimeTicksData(
        val altSeparator: FloatArray,
        val altMonth: FloatArray,
        val daySeparator: IntArray,
        val dayMonth: IntArray
    )

    /**
     * Daily curves: magnitudes, diameters and dataPositions are parallel arrays with one entry per
     * day, and the four bounds are the smallest and largest values of the first two arrays.
     */
    private data class ObjectMagDiamData(
        val magnitudes: FloatArray,
        val diameters: FloatArray,
        val dataPositions: FloatArray,
        val maxMag: Float,
        val minMag: Float,
        val maxDiam: Float,
        val minDiam: Float
    )

    /**
     * Returns null instead of throwing when any step fails, so callers must handle a missing bar;
     * otherwise every array comes from the one ephemeris object created here from celestialObject
     * and used by all three passes in turn.
     */
    suspend fun calculate(
        celestialObject: CelestialObject,
        t: DatePosition
    ): YearVisibilityBarData? = withContext(Dispatchers.Default) {
        try {
            // Create ephemeris with computing enabled
            val localEphem = celestialObject.createEphemerisObject(context)
            // Set once before any sampling, so all three passes run with it on.
            localEphem.computing = true

            // Create temporary DatePosition starting from day 1 of the year
            // Normalize to avoid propagating the current time-of-day
            val startOfYear = t.copy().apply {
                // Moves the copy to midnight on day 1 of t's month and leaves t unchanged; for
                // example 17 March 14:30 becomes 1 March 00:00, so every daily sample lands at the
                // same time of day.
                setDateTime(
                    t.get(DateTimeFieldType.year()),
                    t.get(DateTimeFieldType.monthOfYear()),
                    1,
                    0,
                    0,
                    0
                )
            }

            // Calculate gradient data
            val gradientData = calculateGradientData(startOfYear, localEphem)

            // Calculate mag/diam data
            val magDiamData = calculateMagDiamData(startOfYear, localEphem)

            // Calculate alt and month ticks data
            val ticksData = calculateTimeTicks(localEphem, t, startOfYear)

            YearVisibilityBarData(
                colors = gradientData.colors,
                positions = gradientData.positions,
                altSeparator = ticksData.altSeparator,
                altMonth = ticksData.altMonth,
                daySeparator = ticksData.daySeparator,
                dayMonth = ticksData.dayMonth,
                magnitudes = magDiamData.magnitudes,
                dataPositions = magDiamData.dataPositions,
                diameters = magDiamData.diameters,
                maxMag = magDiamData.maxMag,
                minMag = magDiamData.minMag,
                maxDiam = magDiamData.maxDiam,
                minDiam = magDiamData.minDiam
            )
        } catch (e: Exception) {
            // Any exception from the ephemeris or date code is logged here and turned into a null
            // result.
            Timber.tag("YearVisibilityBarCalc").e(e, "Failed to calculate year visibility bar data")
            null
        }
    }

    /**
     * Samples one value per day for as many days as the start date's year has (365 or 366), and
     * tracks the bounds in the same loop, so no second pass over the arrays is needed.
     */
    private fun calculateMagDiamData(
        startDate: DatePosition,
        localEphem: CelestialObject
    ): ObjectMagDiamData {
        // Copied because the loop advances this date one day at a time, and the caller's start
        // date is reused by the other passes.
        val processDate = startDate.copy()
        // There is one sample per unit step of DurationFieldType.days(), taken from the start date
        // onward.
        val numDataPoints = processDate.dateTime.dayOfYear().maximumValue

        val yMag = FloatArray(numDataPoints)
        val yDiam = FloatArray(numDataPoints)
        val xCurve = FloatArray(numDataPoints)

        // Starting bounds; each sample that lies inside them replaces the min or max as the loop
        // goes, so with real data the first sample already sets all four.
        var lowerMagCurve = 999.0f
        var upperDiamCurve = -999999.0f
        var lowerDiamCurve = 999999.0f
        var upperMagCurve = -999.0f

        for (i in 0 until numDataPoints) {
            // Called first for each date: the getters below take no date, so they read what this
            // call left in localEphem.
            localEphem.getCoordinatesAt(processDate)

            val apparentSize = localEphem.getSemiDiameter()

            yMag[i] = localEphem.getMagnitude()

            // For kind 1, getBrightness gets the fixed argument 1.5 instead of the semi-diameter;
            // the getBrightness result, not the semi-diameter, is what fills the diameters array.
            val diamValue = if (localEphem.getKind() == 1) {
                localEphem.getBrightness(1.5)
            } else {
                localEphem.getBrightness(apparentSize)
            }
            yDiam[i] = diamValue.toFloat()

            // Maps the day index onto 0..1: with 365 days, i = 0 gives 0, i = 182 gives 0.5 and i
            // = 364 gives 1.
            xCurve[i] = i.toFloat() / (numDataPoints - 1)

            // Stepped after the reads, so sample i is taken i days after the start date.
            processDate.add(DurationFieldType.days(), 1)

            if (yMag[i] < lowerMagCurve) lowerMagCurve = yMag[i]
            if (yMag[i] > upperMagCurve) upperMagCurve = yMag[i]
            if (yDiam[i] < lowerDiamCurve) lowerDiamCurve = yDiam[i]
            if (yDiam[i] > upperDiamCurve) upperDiamCurve = yDiam[i]
        }

        return ObjectMagDiamData(
            magnitudes = yMag,
            diameters = yDiam,
            dataPositions = xCurve,
            maxMag = upperMagCurve,
            minMag = lowerMagCurve,
            maxDiam = upperDiamCurve,
            minDiam = lowerDiamCurve
        )
    }

    /**
     * Samples every fifth day and turns the best altitude found for that date into one opaque
     * color stop: black when the peak stays below the rise/set altitude, otherwise a ramp that
     * grows brighter with altitude.
     */
    private fun calculateGradientData(
        startDate: DatePosition,
        localEphem: CelestialObject
    ): ObjectGradientData {
        val t = startDate.copy()
        val maxer = SearchBestVisibility(t)

        // Both 365 / 5 and 366 / 5 give 73 stops, which cover 360 days at 5-day steps.
        val numDataPoints = t.dateTime.dayOfYear().maximumValue / 5
        val gradientColors = IntArray(numDataPoints)
        val gradientPositions = FloatArray(numDataPoints)
        for (i in 0 until numDataPoints) {
            // The result is treated as radians and converted to degrees below; minalt from
            // getRiseSetAltitude is converted the same way.
            val alt1 = maxer.findMaxAltitude(localEphem, t, 10, true)
            val minalt = localEphem.getRiseSetAltitude()
            val maxalt = Math.toDegrees(alt1.toDouble()).toFloat()
            val lowalt = Math.toDegrees(minalt).toFloat()
            // Span in degrees from the rise/set altitude up to 90, used to scale the ramp.
            val bereich = 90 - lowalt

            gradientColors[i] = when {
                maxalt < lowalt -> Color.argb(255, 0, 0, 0)

                else -> {
                    // Red stays 255 while green goes from 50 to 255 and blue from 0 to 100 as the
                    // peak climbs from lowalt to 90; e.g. lowalt 0 and maxalt 60 give bereich 90,
                    // green 60*205/90 = 136, plus 50 = 186, and blue 60*100/90 = 66.
                    Color.argb(
                        255,
                        255,
                        ((maxalt - lowalt) * 205 / bereich).toInt() + 50,
                        ((maxalt - lowalt) * 100 / bereich).toInt()
                    )
                }
            }
            // With 73 stops the positions are i/72, so the first is 0 and the last is 1.
            gradientPositions[i] = i.toFloat() / (numDataPoints - 1)
            // Advanced after the sample, so stop i is i*5 days after the start date.
            t.add(DurationFieldType.days(), 5)
        }

        return ObjectGradientData(gradientColors, gradientPositions)
    }

    /**
     * Computes the best altitude at 12 month starts and at 12 mid-months. Each x position is the
     * day of year of its date, so positions restart at small values once the dates pass the end of
     * the year.
     */
    private fun calculateTimeTicks(
        localEphem: CelestialObject,
        originalDate: DatePosition,
        startDate: DatePosition
    ): TimeTicksData {
        // Copied because both loops move this date.
        val processDate = startDate.copy()
        val maxer = SearchBestVisibility(originalDate)

        // Monthly major ticks
        val majorTicks = FloatArray(12)
        val minorTicks = FloatArray(12)
        val majorTicksXAxisPos = IntArray(12)
        val minorTicksXAxisPos = IntArray(12)

        // Major ticks mark period boundaries: the start date, then 11 more steps of one
        // DurationFieldType.months() each, for 12 entries.
        majorTicksXAxisPos[0] = processDate.get(DateTimeFieldType.dayOfYear())
        majorTicks[0] = maxer.findMaxAltitude(localEphem, processDate, 30, false)

        // Calculating month separator ticks
        for (n in 1 until 12) {
            processDate.add(DurationFieldType.months(), 1)
            majorTicksXAxisPos[n] = processDate.get(DateTimeFieldType.dayOfYear())
            majorTicks[n] = maxer.findMaxAltitude(localEphem, processDate, 30, false)
        }

        // Calculating month ticks
        processDate[DateTimeFieldType.dayOfMonth()] = 15 //Go to the 15. of the month

        // Reset to the 15th of the start month at midnight
        processDate.setDateTime(
            originalDate.get(DateTimeFieldType.year()),
            originalDate.get(DateTimeFieldType.monthOfYear()),
            15,
            0,
            0,
            0
        )

        // Starts on the 15th of originalDate's month and steps one month per tick; from 15
        // November in a non-leap year the positions run 319, 349, then 15 for 15 January.
        for (n in 0 until 12) {
            minorTicksXAxisPos[n] = processDate.get(DateTimeFieldType.dayOfYear())
            minorTicks[n] = maxer.findMaxAltitude(localEphem, processDate, 30, false)

            processDate.add(DurationFieldType.months(), 1)
        }

        return TimeTicksData(majorTicks, minorTicks, majorTicksXAxisPos, minorTicksXAxisPos)
    }

    companion object
}
