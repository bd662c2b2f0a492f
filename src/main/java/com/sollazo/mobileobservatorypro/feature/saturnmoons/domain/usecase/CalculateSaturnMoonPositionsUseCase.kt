package com.sollazo.mobileobservatorypro.feature.saturnmoons.domain.usecase

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.MoonDrawProperties
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions
import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris
import com.sollazo.mobileobservatorypro.astronomy.SaturnMoonsEphemeris
import com.sollazo.mobileobservatorypro.astronomy.SaturnObject
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.tools.MoonEvent
import com.sollazo.mobileobservatorypro.tools.MoonsEventSearcher
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DurationFieldType
import timber.log.Timber

/**
 * Use case for calculating Saturn moon positions with optional spiral timeline and event prediction.
 * 
 * Calculates:
 * 1. Current moon positions (always calculated)
 * 2. Spiral timeline with interpolation (optional, CPU-intensive)
 * 3. Event prediction (optional)
 * 4. Saturn altitude
 * 5. Sun altitude for day/night mode
 */
class CalculateSaturnMoonPositionsUseCase @Inject constructor() {
    
    companion object {
        // Tag name for Timber logging
        private const val ORIGIN = "CalculateSaturnMoonPositionsUseCase"
    }
    
    /**
     * Result of moon calculation containing all computed data.
     */
    data class Result(
        val currentPositions: MoonPositions,
        val spiralTimeline: List<MoonPositions>,
        val upcomingEvents: List<MoonEvent>,
        val saturnAltitude: Double,
        val sunAltitude: Double
    )
    
    // Reusable objects to reduce allocations
    private val saturnObject = SaturnObject()
    /**
     * These shared objects are overwritten on every invoke. Calls on one instance therefore must
     * not overlap, and searchEvents depends on saturnObject still holding dp's position.
     */
    private val sunObject = SunObject()
    private val saturnCoordinates = Coordinates3D()
    private val sunCoordinates = Coordinates3D()
    
    /**
     * Main calculation method, run on a background dispatcher.
     * 
     * @param dp DatePosition for time calculation
     * @param spiralTimelineMode whether to calculate spiral timeline (expensive)
     * @param showEvents whether to predict upcoming events
     * @param canvasStepCount total steps from canvas for interpolation
     * @param canvasStepSeconds seconds per step from canvas
     * @return Result containing all calculated data
     */
    suspend operator fun invoke(
        dp: DatePosition,
        spiralTimelineMode: Boolean,
        showEvents: Boolean,
        canvasStepCount: Int,
        canvasStepSeconds: Int
    ): Result = withContext(Dispatchers.Default) {
        try {
            Timber.tag(ORIGIN).d("Calculating moon positions for JD=${dp.jd} (spiral=$spiralTimelineMode, events=$showEvents)")
            
            // 1. Get current positions
            val saturnMoonsEphemeris = SaturnMoonsEphemeris()
            saturnMoonsEphemeris.updatePosition(dp, true)
            val positions = saturnMoonsEphemeris.moonPositions
            
            // 2. Get current Saturn altitude for day/night mode
            saturnObject.updatePosition(dp)
            val saturnRA = saturnObject.equatorialCoordinates
            val altitudeRefractionCalculator = ObjectCoordinatesManager.altitudeRefractionCalculator
            Ephemeris.setHorizontalFromCoords(dp, saturnRA, saturnCoordinates, altitudeRefractionCalculator)
            // Converts the y component of the horizontal coordinates from radians to degrees.
            // Day/night mode reads this as Saturn's altitude.
            val aAz = (saturnCoordinates.y * (180.0 / Math.PI))
            // A NaN or infinite altitude becomes 0.0, so callers always receive a finite number.
            val saturnAltitude = if (aAz.isFinite()) aAz else 0.0
            
            // 3. Get Sun altitude for day/night mode
            sunObject.updatePosition(dp)
            val sunRA = sunObject.equatorialCoordinates
            Ephemeris.setHorizontalFromCoords(dp, sunRA, sunCoordinates, altitudeRefractionCalculator)
            val sAz = (sunCoordinates.y * (180.0 / Math.PI))
            // Same as for Saturn: a non-finite Sun altitude is reported as 0.0.
            val sunAltitude = if (sAz.isFinite()) sAz else 0.0
            
            // 4. Calculate spiral timeline (expensive, only if requested)
            val spiralTimeline = if (spiralTimelineMode) {
                // buildSpiralTimeline catches its own failures and returns an empty list, so a
                // spiral error never discards the current positions.
                buildSpiralTimeline(dp, canvasStepCount, canvasStepSeconds)
            } else {
                emptyList()
            }
            
            // 5. Search upcoming events (only if requested)
            val upcomingEvents = if (showEvents) {
                // searchEvents also returns an empty list on failure, so event errors stay
                // contained.
                searchEvents(dp)
            } else {
                emptyList()
            }
            
            Timber.tag(ORIGIN).d("Calculation complete: ${positions.positions.size} moons, ${upcomingEvents.size} events")
            
            Result(
                currentPositions = positions,
                spiralTimeline = spiralTimeline,
                upcomingEvents = upcomingEvents,
                saturnAltitude = saturnAltitude,
                sunAltitude = sunAltitude
            )
        } catch (e: Exception) {
            // Only failures in steps 1–3 reach this point. The caller then gets zero altitudes and
            // empty lists instead of an exception.
            Timber.tag(ORIGIN).e(e, "Calculation failed")
            
            // Return a minimal valid result
            Result(
                currentPositions = MoonPositions(5),
                spiralTimeline = emptyList(),
                upcomingEvents = emptyList(),
                saturnAltitude = 0.0,
                sunAltitude = 0.0
            )
        }
    }
    
    /**
     * Builds a spiral timeline of Saturn moon positions for visualization.
     * 
     * 1. Calculate 300 real ephemeris points (864s apart by default)
     * 2. Interpolate to get denser temporal resolution (interpolationFactor = 6 by default)
     * 3. Use linear interpolation for smooth spiral visualization
     * 4. Trim to exact timeSteps count if needed
     * 
     * @param basePosition Starting DatePosition
     * @param timeSteps Total number of time steps from canvas
     * @param secondsPerStep Seconds per time step from canvas
     * @return List of MoonPositions for spiral visualization
     */
    private fun buildSpiralTimeline(basePosition: DatePosition, timeSteps: Int, secondsPerStep: Int): List<MoonPositions> {
        // Validate input parameters
        val validTimeSteps = if (timeSteps <= 0) 1500 else timeSteps
        
        try {
            
            // Calculate number of interpolated points
            val calculatedSteps = 300  // Base spiral calculation points
            // The Int numerator is divided by a Float, so the fraction is not truncated before
            // ceil. With the default 1500 steps, (1500-300)/299 + 1 ≈ 5.01, which rounds up to 6.
            // That gives 299*6+1 = 1795 interpolated entries, which are then trimmed to 1500. For
            // 2 to 300 steps the factor comes out as 1.
            val interpolationFactor = Math.ceil(((validTimeSteps - calculatedSteps) / (calculatedSteps - 1.0f) + 1.0f).toDouble()).toFloat().toInt()
            
            // Adjust step seconds to match actual calculated steps
            // This ensures the time step matches what the canvas expects
            val calculatedStepSeconds = if (secondsPerStep > 0 && timeSteps > 0) secondsPerStep * interpolationFactor else 864
            // Integer division. actualStepSeconds and totalDurationSeconds feed only the log
            // message, not the timeline.
            val actualStepSeconds = calculatedStepSeconds / interpolationFactor
            val totalDurationSeconds = (validTimeSteps - 1) * actualStepSeconds
            
            Timber.tag(ORIGIN).d(
                "Calculating spiral timeline: targetSteps=%s (canvas=%s), calculatedSteps=%s, interpolationFactor=%s, calculatedStepSeconds=%s, finalStepSeconds=%s (canvas expects %s), totalDuration=%ss (%sh)",
                validTimeSteps,
                if (timeSteps > 0) timeSteps else "default",
                calculatedSteps,
                interpolationFactor,
                calculatedStepSeconds,
                actualStepSeconds,
                if (secondsPerStep > 0) secondsPerStep else "auto",
                totalDurationSeconds,
                totalDurationSeconds / 3600.0
            )
            
            // Create DateTime for spiral calculation
            val timelineDateTime = basePosition.copy()
            // The timeline is anchored at time 0,0,0,0 of the copied position, not at dp's own
            // time. The spiral therefore starts from the same point for every call made on that
            // date.
            timelineDateTime.setTime(0, 0, 0, 0)
            
            val spiralEphemeris = SaturnMoonsEphemeris()
            val basePositions = ArrayList<MoonPositions>(calculatedSteps)
            
            // Calculate base positions (300 real ephemeris points)
            // Each position is a snapshot of all moons' state
            for (i in 0 until calculatedSteps) {
                // A new MoonPositions is built from each snapshot before the ephemeris is moved to
                // the next time.
                spiralEphemeris.updatePosition(timelineDateTime, true)
                val snapshot = spiralEphemeris.moonPositions
                basePositions.add(MoonPositions(snapshot))
                // Advances the sampling time by calculatedStepSeconds after each sample. This is
                // why the 300 samples cover (300-1) spacings of ephemeris time.
                timelineDateTime.add(DurationFieldType.seconds(), calculatedStepSeconds)
            }
            
            Timber.tag(ORIGIN).d("Calculated ${basePositions.size} ephemeris points, now interpolating...")
            
            // Interpolate positions using linear interpolation
            // For spiral visualization, we need smooth transitions between ephemeris points
            var interpolatedPositions = interpolateTimeline(interpolationFactor, basePositions)
            
            // Trim to requested timeSteps if we have too many
            if (interpolatedPositions.size > validTimeSteps) {
                Timber.tag(ORIGIN).d("Trimming from ${interpolatedPositions.size} to $validTimeSteps steps")
                // subList returns a view of the interpolated list. Trimming drops the latest
                // entries and keeps the start of the timeline.
                interpolatedPositions = interpolatedPositions.subList(0, validTimeSteps)
            }
            
            // The interpolated count here is after trimming, so it can be smaller than the number
            // actually generated.
            Timber.tag(ORIGIN).d("Spiral timeline complete: ${interpolatedPositions.size} time steps (${calculatedSteps} calculated, ${interpolatedPositions.size - calculatedSteps} interpolated)")
            return interpolatedPositions
            
        } catch (e: Exception) {
            // Return empty list on error - spiral visualization is optional feature
            Timber.tag(ORIGIN).e(e, "Spiral timeline calculation failed - returning empty list")
            return emptyList()
        }
    }
    
    /**
     * Performs linear interpolation between ephemeris points to create smooth temporal progression.
     * 
     * - Positions and velocities are interpolated linearly between consecutive ephemeris points
     * - Flags and validity are taken from the nearer of the two snapshots
     * - Time steps are synthetic - they don't represent real ephemeris calculation times
     * 
     * @param interpolationFactor Number of output steps per base interval
     * @param basePositions List of base ephemeris snapshots
     * @return Interpolated list with increased temporal resolution
     */
    private fun interpolateTimeline(
        interpolationFactor: Int, 
        basePositions: ArrayList<MoonPositions>
    ): List<MoonPositions> {
        // An empty input yields an empty output. The caller always passes 300 points, so this is
        // only a guard.
        if (basePositions.isEmpty()) return emptyList()
        // With a factor of 1 or less, the input list itself is returned without interpolation.
        if (interpolationFactor <= 1) return basePositions
        
        // Every snapshot is read with the first snapshot's moon count, so all snapshots must hold
        // at least that many moons.
        val moonCount = basePositions[0].positions.size
        // Each base interval contributes one copied snapshot plus factor-1 interpolated ones, and
        // the last snapshot is added once at the end. For example, 300 points with factor 6 gives
        // 299*6+1 = 1795 entries.
        val outputSize = (basePositions.size - 1) * interpolationFactor + 1
        val outputList = ArrayList<MoonPositions>(outputSize)
        
        // Iterate through original timeline (excluding last element)
        for (originIdx in 0 until basePositions.size - 1) {
            val currentSnapshot = basePositions[originIdx]
            val nextSnapshot = basePositions[originIdx + 1]
            
            // Add current snapshot as-is
            outputList.add(MoonPositions(currentSnapshot))
            
            // Generate interpolated steps between current and next
            for (step in 1 until interpolationFactor) {
                // The fraction runs over 1/f to (f-1)/f and never reaches 0 or 1, because the
                // endpoints are the real snapshots added before and after this loop.
                val timelineFraction = step.toFloat() / interpolationFactor
                val interpolated = MoonPositions(moonCount)
                
                // Interpolate each moon independently
                for (moonIdx in 0 until moonCount) {
                    val sourceMoon = currentSnapshot.positions[moonIdx]
                    val targetMoon = nextSnapshot.positions[moonIdx]
                    
                    // Interpolate position components
                    interpolated.positions[moonIdx].x = 
                        sourceMoon.x + (targetMoon.x - sourceMoon.x) * timelineFraction
                    interpolated.positions[moonIdx].y = 
                        sourceMoon.y + (targetMoon.y - sourceMoon.y) * timelineFraction
                    interpolated.positions[moonIdx].z = 
                        sourceMoon.z + (targetMoon.z - sourceMoon.z) * timelineFraction
                    
                    // Interpolate velocity components
                    interpolated.velocities[moonIdx].x = 
                        currentSnapshot.velocities[moonIdx].x + (nextSnapshot.velocities[moonIdx].x - currentSnapshot.velocities[moonIdx].x) * timelineFraction
                    interpolated.velocities[moonIdx].y = 
                        currentSnapshot.velocities[moonIdx].y + (nextSnapshot.velocities[moonIdx].y - currentSnapshot.velocities[moonIdx].y) * timelineFraction
                    interpolated.velocities[moonIdx].z = 
                        currentSnapshot.velocities[moonIdx].z + (nextSnapshot.velocities[moonIdx].z - currentSnapshot.velocities[moonIdx].z) * timelineFraction
                    
                    // Copy flags based on timeline position (first half uses source, second half uses target)
                    interpolated.transitFlags[moonIdx] = if (timelineFraction < 0.5f) currentSnapshot.transitFlags[moonIdx] else nextSnapshot.transitFlags[moonIdx]
                    interpolated.shadowFlags[moonIdx] = if (timelineFraction < 0.5f) currentSnapshot.shadowFlags[moonIdx] else nextSnapshot.shadowFlags[moonIdx]
                    interpolated.visibleFlags[moonIdx] = if (timelineFraction < 0.5f) currentSnapshot.visibleFlags[moonIdx] else nextSnapshot.visibleFlags[moonIdx]
                    interpolated.occultedFlags[moonIdx] = if (timelineFraction < 0.5f) currentSnapshot.occultedFlags[moonIdx] else nextSnapshot.occultedFlags[moonIdx]
                }
                
                // Take validity from source/target
                interpolated.valid = if (timelineFraction < 0.5f) currentSnapshot.valid else nextSnapshot.valid
                
                outputList.add(interpolated)
            }
        }
        
        // Add final entry
        val lastSnapshot = basePositions.last()
        outputList.add(MoonPositions(lastSnapshot))
        
        return outputList
    }
    
    /**
     * Searches for upcoming Saturn moon events (transits, shadows, occultations).
     * 
     * 1. Start searching from noon of current day
     * 2. If before noon, start from the previous day's noon
     * 3. Seconds and milliseconds are set to zero
     * 4. Searches ahead for events
     * 
     * @param basePosition Current DatePosition
     * @return List of upcoming MoonEvent objects
     */
    private fun searchEvents(basePosition: DatePosition): List<MoonEvent> {
        try {
            val searchDateTime = basePosition.copy()
            
            // Start searching from noon
            val hourOfDay = searchDateTime.dateTime.hourOfDay
            searchDateTime.setTime(12, 0, 0, 0)
            
            // If current time is before noon, start from the previous day's noon
            if (hourOfDay < 12) {
                // Before noon, the search steps back one unit so that it starts at the preceding
                // noon instead of a noon that is still ahead.
                searchDateTime.add(DurationFieldType.days(), -1)
            }
            
            // DEBUG: Log search start DatePosition before calling searcher
            Timber.tag(ORIGIN).d("===== SATURN EVENT SEARCH DEBUG =====")
            Timber.tag(ORIGIN).d("Original JD=${basePosition.jd}, DateTime=${basePosition.dateTime}")
            Timber.tag(ORIGIN).d("Adjusted to previous noon JD=${searchDateTime.jd}, DateTime=${searchDateTime.dateTime}")
            Timber.tag(ORIGIN).d("TimeZone=${searchDateTime.dateTime.zone}")
            Timber.tag(ORIGIN).d("Millis=${searchDateTime.dateTime.millis}")
            
            // Create event properties for Saturn moons
            val moonEventProperties = MoonDrawProperties()
            // saturnObject was already updated to dp in invoke's step 2, so searchEvents must run
            // after that step.
            moonEventProperties.set(saturnObject, R.string.Saturn, 60268.0f, 1004.4667f, 300)
            
            // Register the moons to search events for
            moonEventProperties.addMoon(MoonsEphemeris.Moon.Enceladus, 5000f)
            moonEventProperties.addMoon(MoonsEphemeris.Moon.Tethys, 720f)
            moonEventProperties.addMoon(MoonsEphemeris.Moon.Dione, 7000f)
            moonEventProperties.addMoon(MoonsEphemeris.Moon.Rhea, 8000f)
            moonEventProperties.addMoon(MoonsEphemeris.Moon.Titan, 10000f)
            
            val saturnMoonsEphemeris = SaturnMoonsEphemeris()
            
            // Search for Saturn's moon events
            val eventSearcher = MoonsEventSearcher(saturnMoonsEphemeris, moonEventProperties)
            val events = eventSearcher.search(searchDateTime)
            
            // DEBUG: Log found events
            Timber.tag(ORIGIN).d("Found ${events.size} upcoming events in next 2 days")
            events.take(5).forEachIndexed { i, event ->
                Timber.tag(ORIGIN).d("Event $i:")
                Timber.tag(ORIGIN).d("  Type: ${event.javaClass.simpleName}")
                Timber.tag(ORIGIN).d("  JD: ${event.position.jd}")
                Timber.tag(ORIGIN).d("  DateTime: ${event.position.dateTime}")
                Timber.tag(ORIGIN).d("  Millis: ${event.position.dateTime.millis}")
                Timber.tag(ORIGIN).d("  TimeZone: ${event.position.dateTime.zone}")
            }
            Timber.tag(ORIGIN).d("===== END SATURN EVENT SEARCH DEBUG =====")
            
            return events
        } catch (e: Exception) {
            // Return empty list on error - event prediction is optional feature
            Timber.tag(ORIGIN).e(e, "Event search failed")
            return emptyList()
        }
    }
}
