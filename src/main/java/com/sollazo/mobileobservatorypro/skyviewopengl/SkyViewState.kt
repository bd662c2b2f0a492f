/*
 * Keeps the sky view's per-frame astronomical state and refreshes it from a JDPosition each time
 * update is called. update copies the position into its own jdPosition, posts it to the view model
 * at most every 120 ms, recomputes sidereal time and the precession vector, then decides for each
 * object family (solar system, meteor showers, minor planets, comets, artificial satellites)
 * whether to recompute. That decision uses either a named UpdateCycle or a wall-clock interval
 * while the drawer reports motion. Coordinate arrays come from a lazily fetched
 * ObjectCoordinatesManager. Timestamps and last-seen values are unguarded fields carried between
 * calls; only the satellite array is locked, while its selection is rebuilt.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.os.SystemClock

import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.PrecessionSingleton
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager
import com.sollazo.mobileobservatorypro.database.ArtificialSatellitesOrbitalData
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import com.sollazo.mobileobservatorypro.satellites.SatelliteRenderSelection
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

import org.joda.time.DateTimeFieldType

import timber.log.Timber

class SkyViewState(private val context: Context, private val viewModel: JDPositionViewModel) : CoroutineScope {
    private val scope = MainScope()
    /**
     * The object update fills each call; a caller passing this same instance skips the copy.
     */
    val jdPosition = JDPosition()
    /**
     * Only reordered in this class (by descending phaseAngle), never filled here.
     */
    var sortedObjects: MutableList<OpenGLPlanetNew> = mutableListOf()
    private val satelliteGroups: Set<SatelliteDisplayGroup> = emptySet()

    /**
     * Fetched on first use rather than at construction; SYNCHRONIZED makes concurrent first calls
     * share one initialisation.
     */
    private val coordinatesManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ObjectCoordinatesManager.getInstance(context)
    }

    class DatePositionUpdateMetrics

    /**
     * Looked up by string key with !! in update, so the keys registered in init must match those
     * lookups exactly or update throws.
     */
    private val updateCycles = HashMap<String, UpdateCycle>()

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Holds three floats, the x, y and z of the PrecessionSingleton result for lastPrecessionJd.
     */
    val precessionMatrix = FloatArray(3)
    /**
     * NaN means never computed, so the first update always computes the precession and the
     * solar-system places.
     */
    private var lastPrecessionJd = Double.NaN
    /**
     * These two store the observer latitude and longitude in radians from the last solar-system
     * refresh, and are compared against the current ones to detect a moved observer.
     */
    private var lastSolarJd = Double.NaN
    private var lastPlanetJd = Double.NaN

    private val updateMetrics = DatePositionUpdateMetrics()

    var localSiderealTime = 0.0f
    
    private var positionZ = 0.0f

    private var minorPlanetDataAvailable = false
    private var satelliteRangeWarningShown = false

    /**
     * Zero means never, which isIntervalElapsed treats as elapsed; the check and sync stamps use
     * System.currentTimeMillis while the meteor, minor-planet and comet stamps use
     * SystemClock.elapsedRealtime, so values from the two clocks must not be compared.
     */
    private var lastMinorPlanetCheckMillis = 0L
    private var lastPositionSyncMillis = 0L
    private var lastMeteorUpdateMillis = 0L
    private var lastMinorPlanetUpdateMillis = 0L
    private var lastCometUpdateMillis = 0L
    /**
     * Read once at construction; data that arrives later is not seen by this instance.
     */
    private val orbitalDataLoaded = ArtificialSatellitesOrbitalData.isDataAvailable(context)

    /**
     * Registers every cycle name that update reads, passing each float to UpdateCycle unchanged,
     * and forces the first database check so the flag is real before the first frame.
     */
    init {
        updateCycles["SolarSystemObjects"] = UpdateCycle(0.12f)
        updateCycles["InnerSolarSystem"]   = UpdateCycle(0.0f)
        updateCycles["MinorPlanets"]       = UpdateCycle(0.5f)
        updateCycles["Comets"]             = UpdateCycle(0.5f)
        updateCycles["ArtificialSatellites"] = UpdateCycle(0.1f)

        refreshMinorPlanetAvailability(force = true)
    }

    /**
     * For example now 1000, last 800, interval 300 gives 200 < 300, so false; last 0 gives true
     * regardless of now.
     */
    private fun isIntervalElapsed(now: Long, last: Long, intervalMillis: Long): Boolean {
        return last == 0L || now - last >= intervalMillis
    }

    /**
     * Azimuths in (-2π, 0] are shifted by 2π, for example -1.57 becomes about 4.71; an azimuth of
     * exactly 0 becomes 2π.
     */
    fun getNormalizedAngle(): Float {
        val angle = getCoordinatesManager().solarSystemArray.getAzimuth(0)
        return if (angle > 0) angle else angle + 2 * PI.toFloat()
    }

    fun getCoordinatesManager(): ObjectCoordinatesManager {
        return coordinatesManagerLazy.value
    }

    /**
     * Must be called once per frame; each step below reads fields written by earlier calls, and
     * the ordering matters because the sort at the end depends on the solar-system flag set
     * earlier.
     */
    fun update(position: JDPosition, instance: SkyViewOpenGLDrawer) {
        if (position !== jdPosition) {
            position.copyTo(jdPosition)
        }
        val nowMillis = System.currentTimeMillis()
        // At most one post per 120 ms of wall-clock time, however often frames arrive.
        if (nowMillis - lastPositionSyncMillis >= 120L) {
            viewModel.positionLiveData.value.postValue(jdPosition)
            lastPositionSyncMillis = nowMillis
        }
        localSiderealTime = jdPosition.siderealTime.toFloat()
        // 10 / 86400 days is 10 seconds, so a jump of 0.0001 day (8.64 s) keeps the cached vector
        // while 0.0002 day recomputes it.
        if (lastPrecessionJd.isNaN() || abs(position.jd - lastPrecessionJd) >= 10.0 / 86400.0) {
            PrecessionSingleton.getPrecession(position).let { precessionMatrix[0] = it.x.toFloat(); precessionMatrix[1] = it.y.toFloat(); precessionMatrix[2] = it.z.toFloat() }
            lastPrecessionJd = position.jd
        }
        positionZ = position.yearsSince2000.toFloat()
        val cycles = updateCycles
        // Monotonic clock, unaffected by the user changing the wall-clock time, used for the
        // animation intervals below.
        val frameTimeMillis = SystemClock.elapsedRealtime()
        var solarSystemFaceChanged = false

        // Update solar system objects when the observer moved or the update cycle is due
        if (lastSolarJd.isNaN() ||
            kotlin.math.abs(jdPosition.latitudeRad - lastSolarJd) > 1e-12 ||
            kotlin.math.abs(jdPosition.longitudeRad - lastPlanetJd) > 1e-12 ||
            cycles["SolarSystemObjects"]!!.shouldUpdate(jdPosition)) {
            // Positions must be updated before transformCoordinates, which converts them with this
            // frame's sidereal time and latitude.
            getCoordinatesManager().solarSystemArray.updatePositions(jdPosition)
            // ... and their horizontal places (the Sun's altitude and azimuth are read from them)
            getCoordinatesManager().solarSystemArray.transformCoordinates(instance.showLandscape, localSiderealTime,
                jdPosition.sinLat.toFloat(), jdPosition.cosLat.toFloat())
            lastSolarJd = jdPosition.latitudeRad
            lastPlanetJd = jdPosition.longitudeRad
            // Triggers the phase-angle sort at the end of update.
            solarSystemFaceChanged = true
        }

        // Meteor shower activity is recomputed only when the Julian day changes
        val shouldUpdateMeteors = !instance.isMoving || isIntervalElapsed(frameTimeMillis, lastMeteorUpdateMillis, 300L)
        if (shouldUpdateMeteors) {
            val meteorArray = getCoordinatesManager().meteorShowerArray
            // floor(jd) changes once per Julian day, for example 2460000.7 and 2460000.2 both give
            // 2460000, so all showers are re-evaluated only when this integer changes.
            val newPeriod = floor(jdPosition.jd)
            if (newPeriod != meteorArray.period) {
                meteorArray.period = newPeriod
                for (i in 0 until meteorArray.size) {
                    meteorArray.isActive[i] = meteorArray.meteorShowers[i]?.let { meteorShower ->
                        val jd = jdPosition.yearsSince2000
                        // n is yearsSince2000 rounded down, so d is the day within the
                        // year. For example, 24.5 years gives n = 24 and d = (0.5 *
                        // 365.25).toInt() = 182.
                        val n = if (jd.isNaN() || jd.isInfinite()) jd else floor(jd)
                        var d = ((jd - n) * 365.25).toInt()
                        var begin = meteorShower.startDate[DateTimeFieldType.dayOfYear()]
                        val end = meteorShower.endDate[DateTimeFieldType.dayOfYear()]
                        // Handles showers that span the new year: with begin 355 and end 10, begin
                        // becomes -10, day 360 becomes -5 and is active, day 5 is active, and day
                        // 200 is not.
                        if (begin > 300 && end < 100) {
                            begin -= 365
                            if (d > 300) {
                                d -= 365
                            }
                        }
                        // Both ends inclusive; a null shower entry yields false.
                        begin <= d && d <= end
                    }
                        ?: false
                }
            }
            // The stamp is only written while moving, so the first moving frame after an idle
            // stretch usually finds the interval already elapsed.
            if (instance.isMoving) {
                lastMeteorUpdateMillis = frameTimeMillis
            }
        }

        // Update minor planets
        // During animation: fixed interval; when idle: JD-based interval
        if (instance.minorPlanetsEnabled && instance.skyVisible) {
            // While moving, updates at most every 750 ms; when idle, the MinorPlanets cycle
            // decides.
            val shouldUpdateMinorPlanets = if (instance.isMoving) {
                isIntervalElapsed(frameTimeMillis, lastMinorPlanetUpdateMillis, 750L)
            } else {
                cycles["MinorPlanets"]!!.shouldUpdate(jdPosition)
            }

            if (shouldUpdateMinorPlanets) {
                // Rechecks the database at most every 5 s, so a database that appears mid-session
                // is picked up within that time.
                refreshMinorPlanetAvailability()
                if (minorPlanetDataAvailable) {
                    val minorPlanetArray = getCoordinatesManager().minorPlanetArray
                    if (minorPlanetArray.valid) {
                        minorPlanetArray.updatePositions(jdPosition, 70)
                        // The stamp is written only after an update actually ran, so an invalid
                        // array is retried on the next frame.
                        if (instance.isMoving) {
                            lastMinorPlanetUpdateMillis = frameTimeMillis
                        }
                    }
                }
            }
        }

        // Update comets
        // During animation: fixed interval; when idle: JD-based interval
        if (instance.cometsEnabled && instance.skyVisible) {
            // Same gating as minor planets, including the shared minor-planet database flag.
            val shouldUpdateComets = if (instance.isMoving) {
                isIntervalElapsed(frameTimeMillis, lastCometUpdateMillis, 750L)
            } else {
                cycles["Comets"]!!.shouldUpdate(jdPosition)
            }

            if (shouldUpdateComets) {
                refreshMinorPlanetAvailability()
                if (minorPlanetDataAvailable) {
                    val cometArray = getCoordinatesManager().cometArray
                    if (cometArray.valid) {
                        if (instance.isMoving) {
                            lastCometUpdateMillis = frameTimeMillis
                        }
                    }
                }
            }
        }

        // Update artificial satellites only while the shown date is close to the current time
        val currentJd = System.currentTimeMillis() / 86400000.0 + 2440587.5 // Convert current time to Julian date
        // For example, a shown date 30 days from now gives 30 > 21 and hides satellites; 20 days
        // keeps them.
        val jdDifference = abs(jdPosition.jd - currentJd)
        val inValidRange = jdDifference <= 21.0
        
        // Store range status in the drawer
        instance.satellitesInRange = inValidRange
        
        if (instance.showSatellites && inValidRange) {
            val cycle = cycles["ArtificialSatellites"]!!
            cycle.shouldUpdate(jdPosition)
            
            if (orbitalDataLoaded) {
                val satelliteArray = getCoordinatesManager().satelliteArray
                // The array may be null, so this branch only logs it.
                if (satelliteArray == null) {
                    Timber.d("❌ Artificial satellite array is null")
                } else if (satelliteArray.valid) {
                    if (satelliteArray.size <= 0) {
                        // No data loaded into satellite array
                    } else if (satelliteArray.selectedObjects.isEmpty() && satelliteArray.orbits.isEmpty()) {
                        // Select the satellites to render while no selection exists yet
                        synchronized(satelliteArray) {
                            // Group satellites by display group
                            val categorizedObjects = SatelliteDisplayGroup.entries.associateWith {
                                mutableListOf<CelestialObject>()
                            }
                            satelliteArray.objects?.copyOf()?.forEach { celestialObject ->
                                if (celestialObject != null) {
                                    try {
                                        // Cast to ArtificialSatelliteObject to check displayGroup
                                        val satelliteObject = celestialObject as? com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
                                        // Objects that are not ArtificialSatelliteObject, or have
                                        // no displayGroup, fall into OTHER.
                                        val group = satelliteObject?.displayGroup ?: SatelliteDisplayGroup.OTHER
                                        categorizedObjects[group]?.add(celestialObject)
                                    } catch (e: Exception) {
                                        // Skip this satellite if we can't process it
                                        timber.log.Timber.tag("ArtificialSatelliteOnlyArray").e(e, "Failed to categorize satellite")
                                    }
                                }
                            }

                            // Int.MAX_VALUE is passed as the cap, and Starlink entries are ordered
                            // by name.
                            val selectedObjects = SatelliteRenderSelection.select(
                                grouped = categorizedObjects,
                                renderCap = Int.MAX_VALUE,
                                starlinkSorter = { celestialObject: CelestialObject ->
                                    celestialObject.name
                                }
                            ).toMutableList()

                            val totalSelected = selectedObjects.size
                            
                            // Provide names for the selected objects
                            satelliteArray.updateNames(context, selectedObjects)
                            
                            satelliteArray.selectedObjects.clear()
                            satelliteArray.selectedObjects = selectedObjects
                            
                            // The revision is bumped and the signature cleared so anything
                            // comparing these against stored values sees a changed selection.
                            satelliteArray.revision++
                            
                            satelliteArray.lastSignature = null 

                            // For each group, counts the selected objects whose displayGroup
                            // equals that group, for the log line below.
                            val selectedCounts = categorizedObjects.mapValues { selectedObjects.count { celestialObject -> (celestialObject as? com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject)?.displayGroup == it.key } }
                            Timber.tag("ArtificialSatelliteOnlyArray").d(
                                "🛰️ Satellite filter results: ISS=%s(%s) | HST=%s(%s) | Starlink=%s(%s) | GEO=%s(%s) | Visual=%s(%s) | Other=%s(%s) | Total=%s",
                                categorizedObjects[SatelliteDisplayGroup.ISS]?.size ?: 0,
                                selectedCounts[SatelliteDisplayGroup.ISS] ?: 0,
                                categorizedObjects[SatelliteDisplayGroup.HST]?.size ?: 0,
                                selectedCounts[SatelliteDisplayGroup.HST] ?: 0,
                                categorizedObjects[SatelliteDisplayGroup.STARLINK]?.size ?: 0,
                                selectedCounts[SatelliteDisplayGroup.STARLINK] ?: 0,
                                categorizedObjects[SatelliteDisplayGroup.GEO]?.size ?: 0,
                                selectedCounts[SatelliteDisplayGroup.GEO] ?: 0,
                                categorizedObjects[SatelliteDisplayGroup.VISUAL]?.size ?: 0,
                                selectedCounts[SatelliteDisplayGroup.VISUAL] ?: 0,
                                categorizedObjects[SatelliteDisplayGroup.OTHER]?.size ?: 0,
                                selectedCounts[SatelliteDisplayGroup.OTHER] ?: 0,
                                totalSelected
                            )
                        }
                    }
                }
            }
        } else if (instance.showSatellites && !inValidRange) {
            // Log only once until the date is back in range
            if (!satelliteRangeWarningShown) {
                Timber.d("🛰️ Hiding satellites: %.1f days from current time (valid range: ±%.0f days)", jdDifference, 21.0)
                // Keeps the message from repeating on every frame while the date stays out of
                // range.
                satelliteRangeWarningShown = true
            }
        } else if (satelliteRangeWarningShown && inValidRange) {
             Timber.d("🛰️ Back in valid satellite range")
             satelliteRangeWarningShown = false
        }

        // Sort the solar system objects after they were updated
        if (solarSystemFaceChanged || sortedObjects.isEmpty()) {
            if (sortedObjects.size > 1) {
                sortedObjects.sortBy { -it.phaseAngle }
            }
        }
    }

    /**
     * For example, checks at t = 0 and t = 3000 ms mean the second returns early, while t = 5000
     * queries again; force skips the wait.
     */
    private fun refreshMinorPlanetAvailability(force: Boolean = false) {
        val currentTime = System.currentTimeMillis()
        if (!force && currentTime - lastMinorPlanetCheckMillis < 5_000L) {
            return
        }
        minorPlanetDataAvailable = MinorPlanetDatabaseManager.isDatabaseAvailable(context)
        lastMinorPlanetCheckMillis = currentTime
    }

    /**
     * Delegates to its own MainScope, so coroutines launched on this object run on the main
     * dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
