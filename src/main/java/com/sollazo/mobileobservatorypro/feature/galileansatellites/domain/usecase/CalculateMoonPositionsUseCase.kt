/*
 * Computes the state of Jupiter's Galilean moons for one moment, plus the altitudes of Jupiter and
 * the Sun at that moment. Two parts are optional: a spiral timeline, made of 300 ephemeris samples
 * from local midnight that are expanded by linear interpolation, and an event search that also
 * starts at midnight. calculateMoonPositions is the main entry point and calls
 * calculateSpiralTimeline, which calls interpolateTimeline. Every stage catches its own exceptions
 * and falls back to empty lists or zero values, so callers never get a thrown error. The Jupiter
 * and Sun objects and their horizontal-coordinate buffers are instance fields that each call
 * overwrites.
 */
package com.sollazo.mobileobservatorypro.feature.galileansatellites.domain.usecase

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.JupiterMoonsEphemeris
import com.sollazo.mobileobservatorypro.astronomy.JupiterObject
import com.sollazo.mobileobservatorypro.astronomy.MoonDrawProperties
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions
import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.tools.MoonEvent
import com.sollazo.mobileobservatorypro.tools.MoonsEventSearcher
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DurationFieldType
import timber.log.Timber

/**
 * Use case for calculating all Galilean Moon positions, together with Jupiter's altitude, Sun altitude,
 * optional spiral timeline generation and optional event searches.
 */
class CalculateMoonPositionsUseCase @Inject constructor(
    @ApplicationContext context: Context
) {
    /**
     * Result data class containing all moon-related calculations.
     */
    data class Result(
        val currentPositions: MoonPositions,
        val spiralTimeline: List<MoonPositions>,
        val upcomingEvents: List<MoonEvent>,
        val jupiterAltitude: Double,
        val sunAltitude: Double
    )

    /**
     * Reused across calls: calculateMoonPositions updates its position, and searchMoonEvents
     * registers it in the draw properties.
     */
    private val jupiterObject = JupiterObject()
    private val sunObject = SunObject()
    /**
     * Output buffer for setHorizontalFromCoords. It is overwritten on every call, and only its y
     * component is read as altitude.
     */
    private val jupiterHorizontal = Coordinates3D()
    private val sunHorizontal = Coordinates3D()

    /**
     * Searches for upcoming Galilean Moon events, starting at midnight of the given day,
     * using MoonsEventSearcher.
     */
    fun searchMoonEvents(position: DatePosition): List<MoonEvent> {
        /**
         * Any exception during the search is logged and turns into an empty list, so callers
         * cannot tell a failure from a day with no events.
         */
        return try {
            // Start the search at midnight of the given day to find all events of that day
            val currentJD = position.jd
            // The copy is moved to 00:00:00.000 of the same day, so the search also covers the
            // hours before position's time of day.
            val midnightPosition = position.copy()
            midnightPosition.setTime(0, 0, 0, 0)

            // Debug logging only; none of these lines affect the search.
            Timber.tag("CalculateMoonPositionsUseCase").d("===== EVENT SEARCH DEBUG =====")
            Timber.tag("CalculateMoonPositionsUseCase").d("Original JD=$currentJD, DateTime=${position.dateTime}")
            Timber.tag("CalculateMoonPositionsUseCase").d("Adjusted to midnight JD=${midnightPosition.jd}, DateTime=${midnightPosition.dateTime}")
            Timber.tag("CalculateMoonPositionsUseCase").d("TimeZone=${midnightPosition.dateTime.zone}")
            Timber.tag("CalculateMoonPositionsUseCase").d("Millis=${midnightPosition.dateTime.millis}")

            // Create MoonDrawProperties with Jupiter
            val drawProperties = MoonDrawProperties()
            // Jupiter and the four moons are registered on a fresh MoonDrawProperties on each
            // call. The numeric arguments are passed through exactly as written.
            drawProperties.set(
                jupiterObject,
                R.string.Jupiter,
                71492.0f,
                765.9467f,
                200
            )
            drawProperties.addMoon(MoonsEphemeris.Moon.Io, 7500f)
            drawProperties.addMoon(MoonsEphemeris.Moon.Europa, 6000f)
            drawProperties.addMoon(MoonsEphemeris.Moon.Ganymede, 9000f)
            drawProperties.addMoon(MoonsEphemeris.Moon.Callisto, 6000f)

            // A new ephemeris is created for each search, so the searcher shares no state with
            // calculateMoonPositions.
            val ephemeris = JupiterMoonsEphemeris()
            val searcher = MoonsEventSearcher(ephemeris, drawProperties)
            val events = searcher.search(midnightPosition)
            
            // The event list from search is returned unchanged; the logging below only reads the
            // first five entries.
            Timber.tag("CalculateMoonPositionsUseCase").d("Found ${events.size} upcoming events in next 2 days")

            // DEBUG: Log first 5 events to check dates
            events.take(5).forEachIndexed { index, event ->
                val eventDate = event.position
                Timber.tag("CalculateMoonPositionsUseCase").d("Event $index:")
                Timber.tag("CalculateMoonPositionsUseCase").d("  Type: ${event.javaClass.simpleName}")
                Timber.tag("CalculateMoonPositionsUseCase").d("  JD: ${eventDate.jd}")
                Timber.tag("CalculateMoonPositionsUseCase").d("  DateTime: ${eventDate.dateTime}")
                Timber.tag("CalculateMoonPositionsUseCase").d("  Millis: ${eventDate.dateTime.millis}")
                Timber.tag("CalculateMoonPositionsUseCase").d("  TimeZone: ${eventDate.dateTime.zone}")
            }
            Timber.tag("CalculateMoonPositionsUseCase").d("===== END EVENT SEARCH DEBUG =====")

            events
        } catch (e: Exception) {
            Timber.tag("CalculateMoonPositionsUseCase").e(e, "Event search failed")
            emptyList()
        }
    }

    /**
     * Calculates all moon positions and returns the result.
     * Runs on Default dispatcher for CPU-intensive calculations.
     */
    suspend fun calculateMoonPositions(
        position: DatePosition,
        calculateSpiral: Boolean,
        searchEvents: Boolean,
        spiralTargetSteps: Int,
        spiralCurrentStep: Int
    ): Result = withContext(Dispatchers.Default) {
        // On any failure, the result holds MoonPositions(4), empty lists and 0.0 for both
        // altitudes.
        try {
            Timber.tag("CalculateMoonPositionsUseCase").d("Calculating moon positions for JD=${position.jd} (spiral=$calculateSpiral, events=$searchEvents)")

            // 1. Calculate current moon positions (Jupiter's moons)
            val ephemeris = JupiterMoonsEphemeris()
            // This ephemeris is local to the call, so the moons' positions depend only on
            // position, unlike the shared jupiterObject and sunObject.
            ephemeris.updatePosition(position, true)
            val positions = ephemeris.moonPositions

            // 2. Calculate Jupiter's altitude
            jupiterObject.updatePosition(position)
            // Jupiter's equatorial coordinates are converted to horizontal ones with the shared
            // refraction calculator. The y component is taken as altitude and converted from
            // radians to degrees.
            val jupiterCoords = jupiterObject.equatorialCoordinates
            Ephemeris.setHorizontalFromCoords(
                position,
                jupiterCoords,
                jupiterHorizontal,
                ObjectCoordinatesManager.altitudeRefractionCalculator
            )
            val jupiterAltitude = Math.toDegrees(jupiterHorizontal.y)

            // 3. Calculate Sun's altitude
            sunObject.updatePosition(position)
            // The Sun goes through the same steps as Jupiter, using its own buffer, so neither
            // body's altitude overwrites the other's.
            val sunCoords = sunObject.equatorialCoordinates
            Ephemeris.setHorizontalFromCoords(
                position,
                sunCoords,
                sunHorizontal,
                ObjectCoordinatesManager.altitudeRefractionCalculator
            )
            val sunAltitude = Math.toDegrees(sunHorizontal.y)

            // 4. Calculate spiral timeline if enabled
            val spiralTimeline = if (calculateSpiral) {
                // spiralCurrentStep is passed in as the canvasStepSeconds argument.
                calculateSpiralTimeline(position, spiralTargetSteps, spiralCurrentStep)
            } else {
                emptyList()
            }

            // 5. Search for events if enabled
            val events = if (searchEvents) {
                // searchMoonEvents is not a suspend function. Here it runs inside
                // withContext(Dispatchers.Default); when called directly, it runs on the caller's
                // thread.
                searchMoonEvents(position)
            } else {
                emptyList()
            }

            Timber.tag("CalculateMoonPositionsUseCase").d("Calculation complete: ${positions.positions.size} moons, ${events.size} events")

            Result(
                currentPositions = positions,
                spiralTimeline = spiralTimeline,
                upcomingEvents = events,
                jupiterAltitude = jupiterAltitude,
                sunAltitude = sunAltitude
            )
        } catch (e: Exception) {
            Timber.tag("CalculateMoonPositionsUseCase").e(e, "Calculation failed")
            // Return empty result on error
            Result(
                currentPositions = MoonPositions(4),
                spiralTimeline = emptyList(),
                upcomingEvents = emptyList(),
                jupiterAltitude = 0.0,
                sunAltitude = 0.0
            )
        }
    }

    /**
     * Calculates 300 moon position samples starting at midnight of the given day and interpolates them
     * into a timeline of at most targetSteps points.
     */
    private fun calculateSpiralTimeline(
        position: DatePosition,
        targetSteps: Int,
        canvasStepSeconds: Int
    ): List<MoonPositions> {
        // Any failure, including arithmetic on bad step values, yields an empty timeline.
        return try {
            // Validate spiral parameters
            val safeTargetSteps = if (targetSteps > 0) targetSteps else 1500
            // Zero or negative values become 0, and 0 selects the fallback sample spacing below.
            val safeCanvasStepSeconds = if (canvasStepSeconds > 0) canvasStepSeconds else 0

            // Base sample count is always 300
            // Calculate interpolation factor: (targetSteps - 300) / (300 - 1) + 1
            // Rounding up ensures the interpolated timeline reaches at least targetSteps points
            val baseSampleCount = 300
            // Example: targetSteps 1500 gives (1500 − 300) / 299 + 1 ≈ 5.013, which rounds up to
            // 6. Since 299 × 6 + 1 = 1795 is at least 1500, the trimming step below can cut the
            // result to exactly 1500. With targetSteps 300, the factor is 1, so there is no
            // interpolation.
            val interpolationFactor = ceil(((safeTargetSteps.toFloat() - baseSampleCount) / (baseSampleCount - 1.0f)) + 1.0f).toInt()

            // calculatedStepSeconds is only calculated if safeCanvasStepSeconds is valid. Otherwise a fallback value of 14.4 minutes is used.
            val calculatedStepSeconds = if (safeCanvasStepSeconds > 0 && targetSteps > 0) {
                // Samples are spaced interpolationFactor times wider than the canvas step, so
                // interpolated points fall one canvas step apart. Example: canvas 60 s × factor 6
                // gives 360 s between samples.
                safeCanvasStepSeconds * interpolationFactor
            } else {
                864 // Fallback: 14.4 minutes
            }

            // Step between interpolated points
            val finalStepSeconds = calculatedStepSeconds / interpolationFactor
            val totalDuration = (safeTargetSteps - 1) * finalStepSeconds
            val logMessage = "Calculating spiral timeline: targetSteps=$safeTargetSteps (canvas=${if (targetSteps > 0) targetSteps else "default"}), " +
                            "calculatedSteps=$baseSampleCount, interpolationFactor=$interpolationFactor, " +
                            "calculatedStepSeconds=$calculatedStepSeconds, finalStepSeconds=$finalStepSeconds (canvas expects ${if (safeCanvasStepSeconds > 0) safeCanvasStepSeconds else "auto"}), " +
                            "totalDuration=${totalDuration}s (${totalDuration/3600.0}h)"
            Timber.tag("CalculateMoonPositionsUseCase").d(logMessage)

            // Capacity is 300, matching the number of real samples taken below.
            val timeline = ArrayList<MoonPositions>(baseSampleCount)
            val jupiterMoonsEphemeris = JupiterMoonsEphemeris()
            val tmpPosition = position.copy()
            // Sampling always starts at local midnight of position's day, not at position's own
            // time.
            tmpPosition.setTime(0, 0, 0, 0)

            // Calculate all 300 points, stepping by calculatedStepSeconds
            for (i in 0 until baseSampleCount) {
                // The time is advanced after each sample, so sample 0 is exactly midnight and
                // sample i is i × calculatedStepSeconds later. With 360 s spacing, the last sample
                // is at 299 × 360 = 107640 s.
                jupiterMoonsEphemeris.updatePosition(tmpPosition, true)
                // Each sample is wrapped in a newly constructed MoonPositions, so the timeline
                // entries are separate objects from the one the ephemeris exposes.
                timeline.add(MoonPositions(jupiterMoonsEphemeris.moonPositions))
                tmpPosition.add(DurationFieldType.seconds(), calculatedStepSeconds)
            }

            Timber.tag("CalculateMoonPositionsUseCase").d("Calculated ${timeline.size} ephemeris points, now interpolating...")

            // DEBUG: Check Red Spot at start and end of timeline
            val firstRedSpotLon = timeline.firstOrNull()?.timeOffset ?: 0f
            val lastRedSpotLon = timeline.lastOrNull()?.timeOffset ?: 0f
            Timber.tag("CalculateMoonPositionsUseCase").d("Red Spot lonDiff: first=$firstRedSpotLon, last=$lastRedSpotLon")

            // Interpolate between the calculated points
            val interpolatedTimeline = interpolateTimeline(interpolationFactor, timeline)

            // Trim to exactly targetSteps
            val trimmedTimeline = if (interpolatedTimeline.size > safeTargetSteps) {
                Timber.tag("CalculateMoonPositionsUseCase").d("Trimming from ${interpolatedTimeline.size} to $safeTargetSteps steps")
                // subList returns a view backed by interpolatedTimeline, holding the first
                // safeTargetSteps points. Example: 1795 points become 1500.
                interpolatedTimeline.subList(0, safeTargetSteps)
            } else {
                interpolatedTimeline
            }

            Timber.tag("CalculateMoonPositionsUseCase").d("Spiral timeline complete: ${trimmedTimeline.size} time steps (300 calculated, ${trimmedTimeline.size - 300} interpolated)")
            trimmedTimeline
        } catch (e: Exception) {
            Timber.tag("CalculateMoonPositionsUseCase").e(e, "Spiral timeline calculation failed - returning empty list")
            emptyList()
        }
    }

    private companion object {
        /**
         * Expands n samples to (n − 1) × k + 1 points by inserting k − 1 points between each
         * neighbouring pair. Positions, velocities and timeOffset are interpolated linearly; the
         * flags and valid are copied from the nearer end.
         */
        fun interpolateTimeline(
            interpolationFactor: Int,
            timelineOrig: ArrayList<MoonPositions>
        ): List<MoonPositions> {
            if (timelineOrig.isEmpty()) return emptyList()

            // A factor of 1 or less returns the input list itself, not a copy.
            if (interpolationFactor <= 1) return timelineOrig

            // Every entry is assumed to have as many moons as the first one, because the loop
            // below indexes all four arrays with that count.
            val moonsCount = timelineOrig[0].positions.size
            // Example: 300 samples with k = 6 gives 299 × 6 + 1 = 1795 points.
            val newArrayCapacity = (timelineOrig.size - 1) * interpolationFactor + 1
            val interpolatedPoints = ArrayList<MoonPositions>(newArrayCapacity)
            var segmentBoundaryTimeOffset: Float

            var i = 0
            while (i < timelineOrig.size - 1) {
                val start = timelineOrig[i]
                val end = timelineOrig[i + 1]
                // Only the start of each segment is added here. The end is added as the start of
                // the next segment, or after the loop for the last sample, so no point is added
                // twice.
                interpolatedPoints.add(MoonPositions(start)) // Add the starting real data point.

                for (j in 1 until interpolationFactor) {
                    // With k = 6, t runs through 1/6, 2/6, 3/6, 4/6 and 5/6. It never reaches 0 or
                    // 1, which are the real samples.
                    val t = j.toFloat() / interpolationFactor
                    val newPoint = MoonPositions(moonsCount)

                    for (m in 0 until moonsCount) {
                        val startPos = start.positions[m]
                        val endPos = end.positions[m]
                        val newPos = newPoint.positions[m]
                        newPos.x = startPos.x + (endPos.x - startPos.x) * t
                        newPos.y = startPos.y + (endPos.y - startPos.y) * t
                        newPos.z = startPos.z + (endPos.z - startPos.z) * t

                        val startVel = start.velocities[m]
                        val endVel = end.velocities[m]
                        val newVel = newPoint.velocities[m]
                        newVel.x = startVel.x + (endVel.x - startVel.x) * t
                        newVel.y = startVel.y + (endVel.y - startVel.y) * t
                        newVel.z = startVel.z + (endVel.z - startVel.z) * t

                        // Flags snap to the nearer real sample. With k = 6, points at t = 1/6 and
                        // 2/6 take the start's flags, and points at 3/6, 4/6 and 5/6 take the
                        // end's flags, because t = 0.5 falls to the end side.
                        newPoint.transitFlags[m] =
                            if (t < 0.5f) start.transitFlags[m] else end.transitFlags[m]
                        newPoint.shadowFlags[m] =
                            if (t < 0.5f) start.shadowFlags[m] else end.shadowFlags[m]
                        newPoint.visibleFlags[m] =
                            if (t < 0.5f) start.visibleFlags[m] else end.visibleFlags[m]
                        newPoint.occultedFlags[m] =
                            if (t < 0.5f) start.occultedFlags[m] else end.occultedFlags[m]
                    }

                    segmentBoundaryTimeOffset = start.timeOffset
                    // timeOffset is interpolated linearly in the same way as positions, so it
                    // rises steadily within each segment.
                    newPoint.timeOffset = segmentBoundaryTimeOffset + (end.timeOffset - segmentBoundaryTimeOffset) * t
                    // The valid flag uses the same rule as the flags above, taking the start's
                    // value when t < 0.5 and the end's value otherwise.
                    newPoint.valid = if (t < 0.5f) start.valid else end.valid
                    interpolatedPoints.add(newPoint)
                }
                i++
            }

            // Add the very last real data point of the entire timeline.
            interpolatedPoints.add(MoonPositions(timelineOrig.last()))
            // The result is a new list. It is only the input list itself when the early return for
            // a factor of 1 or less was taken.
            return interpolatedPoints
        }
    }
}
