/*
 * Finds the celestial object nearest the sky view's center and reports it through a callback,
 * checking every 500 ms while running. start launches a loop on scope that calls checkCenter.
 * checkCenter reads a SkyState snapshot from the renderer, skips the search when a rounded
 * SkyDetectionSignature matches the previous one, and runs findCenterObject off the main thread.
 * findCenterObject scores each catalogue by a flux that shrinks as an entry gets brighter and
 * closer to the center, then may replace the winner with the constellation at the center.
 * Lifecycle callbacks and setSuspended drive start and stop, and stop clears the cached signature
 * and name so the next start reports again.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import com.sollazo.mobileobservatorypro.astronomy.Star
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Holds the polling state shared by the loop and the lifecycle callbacks. starData, starIndex,
 * renderer and callback are set from outside and read on every tick. A null renderer makes each
 * tick return early, and a null star array or index skips only the star search.
 */
class CenterObjectDetector(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val lifecycleOwner: LifecycleOwner? = null,
    private val preferenceKey: String,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
) : DefaultLifecycleObserver {
    private val starsDatabase = DataBaseStarsHelper.getInstance(context)
    /**
     * Flat records of eight floats per star. findCenterObject reads offset 0 as the id number, 1
     * and 2 as position, 3 and 4 as their yearly motion and 6 as magnitude.
     */
    var starData: FloatArray? = null
    /**
     * Its starOrder turns a rank from declinationRange into a record number, which is multiplied
     * by eight to index starData.
     */
    var starIndex: StarDeclinationIndex? = null
    var renderer: SkyViewOpenGLRenderer? = null
    /**
     * Receives the new center object, or null when the selection is cleared. checkCenter invokes
     * it on the main dispatcher, and only when the reported name changes.
     */
    var callback: ((CelestialObject?) -> Unit)? = null

    private var checkJob: Job? = null
    /**
     * Checked at the start of every tick. While true, ticks return at once but the loop keeps
     * running, unlike after stop.
     */
    var paused = false
    private val runningState = MutableStateFlow(false)
    /**
     * The loop reads this on every pass and exits once stop sets it to false.
     */
    val running: StateFlow<Boolean> = runningState
    /**
     * Set by setSuspended. While it is true, start refuses to launch the loop.
     */
    private val suspendedState = MutableStateFlow(false)

    /**
     * The signature is stored before the search runs, so an unchanged view is searched only once,
     * even if that search found nothing.
     */
    private var lastSignature: SkyDetectionSignature? = null

    /**
     * The name last passed to callback. It is compared with each new result so that repeats are
     * not reported.
     */
    private var lastCenterName: String? = null
    /**
     * elapsedRealtime of the last non-null report. It starts the 2000 ms hold before a switch to
     * null is reported.
     */
    private var lastSelectionTime = 0L

    init {
        // Registering here ties start to onResume, stop to onPause and scope cancellation to
        // onDestroy. Without an owner, start and stop must be called directly.
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    /**
     * Runs one tick. Each guard returns before any search, so the last report stays in place when
     * the detector is paused, the auto popup is paused, the view is not a SkyViewOpenGL, touch
     * panning is active, or fovShiftPerS is 20 or more.
     */
    private suspend fun checkCenter() {
        if (paused) return
        val r = renderer ?: return
        if (r.drawer.autoPopupPaused) return
        val state = (r.skyViewOpenGL as? SkyViewOpenGL)?.getSkyState()
        if (state == null || state.isTouchPanningActive || state.fovShiftPerS >= 20f) return

        val signature = buildDetectionSignature(state)
        // Equal signatures mean no input changed beyond the rounding done in
        // buildDetectionSignature, so the previous result still holds.
        if (signature == lastSignature) {
            return
        }
        lastSignature = signature

        // The catalogue scan runs on the Default dispatcher because scope defaults to Main.
        val centerObject = withContext(Dispatchers.Default) {
            findCenterObject(state)
        }

        // The state is read again after the search because panning may have started meanwhile. A
        // result found during panning is dropped without touching lastCenterName.
        val latestState = (renderer?.skyViewOpenGL as? SkyViewOpenGL)?.getSkyState()
        if (latestState?.isTouchPanningActive == true) return

        val newCenterName = centerObject?.name

        if (newCenterName != lastCenterName) {
            val now = SystemClock.elapsedRealtime()
            // A new non-null object is always reported. A switch to null is reported only once
            // 2000 ms have passed since the last non-null report. For example, with a selection at
            // t=10000 ms, losing it at t=11000 is held back, while losing it at t=12500 calls
            // callback(null). The lastCenterName == null term can only be true together with a
            // non-null new name, because the two names differ here.
            val shouldUpdate =
                newCenterName != null ||
                lastCenterName == null ||
                now - lastSelectionTime >= 2000L

            if (shouldUpdate) {
                lastCenterName = newCenterName
                if (newCenterName != null) {
                    // Only non-null reports reset the time, so the hold counts from the last real
                    // selection.
                    lastSelectionTime = now
                }
                withContext(Dispatchers.Main) {
                    callback?.invoke(centerObject)
                }
            }
        }
    }

    /**
     * Scans the catalogues in turn and keeps the lowest flux so far in fluxLimit and
     * centerObjectId. A later catalogue replaces an earlier winner only with a strictly smaller
     * flux, so ties keep the earlier entry. Returns null when nothing lies within the search
     * radius, when the object cannot be built, or when it is below the horizon while the landscape
     * is shown.
     */
    private fun findCenterObject(state: SkyState): CelestialObject? {
        val centerRA = state.centerRA
        val centerDec = state.centerDec
        val pixelScaleCenter = state.pixelScaleCenter
        val fovMaxRad = state.fovMaxRad
        val dp = state.datePosition

        val isDarkSky = state.isDarkSky

        // The radius is capped at MAX_SEARCH_RADIUS and shrinks as pixelScaleCenter grows. For
        // example, 2000 gives min(0.1745, 100 / 2000) = 0.05 rad, while 500 gives 0.2, so the cap
        // of 0.1745 applies. A zero or negative scale leaves the cap.
        var searchRadius = MAX_SEARCH_RADIUS
        if (pixelScaleCenter > 0f) {
            searchRadius = kotlin.math.min(searchRadius, 100f / pixelScaleCenter)
        }
        val fovDegs = fovMaxRad * (180f / PI.toFloat())

        var fluxLimit = Float.MAX_VALUE
        var centerObjectId: String? = null

        // Takes the lower of a limit based on the field of view and the state's own limit. At a 45
        // degree field, stars fainter than 3.0 are skipped even if state.magLimitStars is 6.
        val magLimitStars = kotlin.math.min(
            when {
                fovDegs > 60f -> 1.5f
                fovDegs > 30f -> 3.0f
                fovDegs > 10f -> 5.0f
                fovDegs > 3f -> 7.0f
                else -> 30.0f
            },
            state.magLimitStars,
        )
        // If the field or the state's deep-sky limit is not finite, the limit becomes -30, so only
        // deep-sky entries of magnitude -30 or brighter pass.
        val magLimitDeepSky =
            if (fovMaxRad.isFinite() && state.magLimitDeepSky.isFinite()) {
                kotlin.math.min(
                    when {
                        fovDegs > 60f -> 5.0f
                        fovDegs > 20f -> 7.0f
                        else -> 30.0f
                    },
                    state.magLimitDeepSky,
                )
            } else {
                -30.0f
            }

        // This manager, fetched for dp, supplies every catalogue array scanned below.
        val objectsDb = ObjectCoordinatesManager.getInstance(context, dp)

        val planetArray = objectsDb.solarSystemArray
        var limit = planetArray.size
        for (i in 0 until limit) {
            val id = planetArray.getObjectIdAt(i) ?: continue
            // The clamp caps planet magnitude at 2, so a planet fainter than 2 is weighted as if
            // it were magnitude 2.
            val magnitude = planetArray.getMagnitude(i).coerceIn(-40f, 2f)
            // magnitudes[] of the solar-system array holds the semi-diameter in arcseconds.
            // Arcsecond diameter to radius in radians: 3600″ gives 1°, a radius of about 0.00873
            // rad.
            val angularRadius = planetArray.magnitudes[i] * 2f / 3600f * (PI / 180.0).toFloat() / 2f
            val flux = computeCenterFlux(
                centerRA = centerRA,
                centerDec = centerDec,
                rightAscension = planetArray.getRightAscension(i),
                declination = planetArray.getDeclination(i),
                angularRadius = angularRadius,
                magnitude = magnitude,
                searchRadius = searchRadius,
            )
            if (flux != null && flux < fluxLimit) {
                fluxLimit = flux
                centerObjectId = id
            }
        }

        val data = starData
        val index = starIndex
        if (data != null && index != null) {
            // Star positions are compared without conversion, so the center is converted instead,
            // through the coordinates that setPrecessionBackward fills for dp.jd. The star loop
            // then uses precessedRA and decRad in place of centerRA and centerDec.
            val precessedRA: Float
            val decRad: Float
            run {
                val precessed = Coordinates3D()
                Ephemeris.setPrecessionBackward(dp.jd, precessed)

                val ephCoordinates = FloatArray(3)
                precessed.copyToFloats(ephCoordinates)

                val result = FloatArray(2)
                Ephemeris.convertEclipticArray(centerRA, centerDec, ephCoordinates, result)
                precessedRA = result[0]
                decRad = result[1]
            }

            // Only ranks in the declination band of twice the search radius around the converted
            // center are visited. A star outside the band cannot be within searchRadius, since
            // angular separation is never less than the difference in declination.
            val range = index.declinationRange(decRad - searchRadius, decRad + searchRadius)
            var bestFlux = Float.MAX_VALUE
            var bestStar: String? = null

            for (rank in range) {
                val offset = index.starOrder[rank] * 8
                val rMag = data[offset + 6]
                // The magnitude filter runs before any position math, so faint stars cost only one
                // read.
                if (rMag > magLimitStars) continue

                val starRA = data[offset + 1]
                val pmRA = data[offset + 3]
                val years = state.yearsSince2000
                // Proper motion is applied linearly: the stored position plus the yearly motion
                // times yearsSince2000, for both coordinates.
                val currentRA = starRA + pmRA * years

                val starDec = data[offset + 2]
                val pmDec = data[offset + 4]
                val currentDec = starDec + pmDec * years

                val distance = SphericalMath.centralAngle(precessedRA, decRad, currentRA, currentDec)
                if (distance >= searchRadius) continue

                // Uses the same flux formula as computeCenterFlux, with no angular radius, so the
                // cutoff uses the plain distance.
                val tempFlux = 10.0.pow((0.2f * rMag).toDouble()).toFloat() * distance * distance
                if (tempFlux < bestFlux) {
                    bestFlux = tempFlux
                    bestStar = Star.buildId(data[offset].toInt())
                }
            }

            // The best star displaces the planet winner only with a strictly lower flux.
            if (bestStar != null && bestFlux < fluxLimit) {
                fluxLimit = bestFlux
                centerObjectId = bestStar
            }
        }

        // 3. Satellites
        val satelliteArray = objectsDb.satelliteArray
        // Satellites are searched only while satelliteSunAltitudeRad is null or negative.
        if (satelliteArray != null && state.satelliteSunAltitudeRad.isNullOrNegativeRadians()) {
            val satelliteSearchRadius = fovMaxRad * 2f
            limit = satelliteArray.size
            for (i in 0 until limit) {
                val id = satelliteArray.getObjectIdAt(i) ?: continue
                var displayMagnitude = satelliteArray.getMagnitude(i)
                val isVisible =
                    if (!state.satelliteSunAltitudeRad.isNullOrNegativeRadians()) {
                        false
                    } else {
                        // Magnitudes of 90 or more are left unchanged
                        if (!(displayMagnitude >= 90f)) {
                            // A uniform magnitude, when enabled, replaces the catalogue value;
                            // otherwise the offset is subtracted. For example, magnitude 4 with an
                            // offset of 1.5 becomes 2.5, which passes a render limit of 3.
                            if (state.satelliteUniformMagnitudeEnabled) {
                                displayMagnitude = state.satelliteUniformMagnitudeValue
                            } else {
                                displayMagnitude -= state.satelliteMagnitudeOffset
                            }
                        }
                        isSatelliteMagnitudeVisible(displayMagnitude, state.satelliteRenderMagnitudeLimit)
                    }
                if (!isVisible) {
                    continue
                }
                val satRA = satelliteArray.getRightAscension(i)
                val satDec = satelliteArray.getDeclination(i)
                val distToCenter = SphericalMath.centralAngle(centerRA, centerDec, satRA, satDec)
                // This pre-filter uses twice the largest field angle; computeCenterFlux still
                // applies searchRadius afterwards.
                if (distToCenter > satelliteSearchRadius) continue

                // The flux uses the unadjusted catalogue magnitude; the adjusted value only
                // decided visibility above.
                val flux = computeCenterFlux(
                    centerRA = centerRA,
                    centerDec = centerDec,
                    rightAscension = satRA,
                    declination = satDec,
                    angularRadius = 0f,
                    magnitude = satelliteArray.getMagnitude(i),
                    searchRadius = searchRadius,
                )
                if (flux != null && flux < fluxLimit) {
                    fluxLimit = flux
                    centerObjectId = id
                }
            }
        }

        // Deep-sky objects, comets, meteor showers and minor planets are searched only when
        // isDarkSky is true.
        if (isDarkSky) {
            val deepSkyArray = objectsDb.deepSkyArray
            val ephemerisCoordinates = FloatArray(2)
            limit = deepSkyArray.size
            for (i in 0 until limit) {
                val id = deepSkyArray.getObjectIdAt(i) ?: continue
                val type = deepSkyArray.types[i]
                var magnitude = deepSkyArray.getMagnitude(i)
                // Entries of type 7 take a fixed magnitude of 8, both for the limit test and for
                // the flux.
                if (type == 7.toShort()) magnitude = 8f

                if (magnitude > magLimitDeepSky) continue

                val ephConstArray = state.zetaZThetaRad
                val ra = deepSkyArray.getRightAscension(i)
                val dec = deepSkyArray.getDeclination(i)
                // Deep-sky positions are converted with state.zetaZThetaRad into a reused
                // two-element buffer, which holds only the current entry.
                Ephemeris.convertEclipticArray(ra, dec, ephConstArray, ephemerisCoordinates)
                // With half of angularRadiusMaxRad as its extent, an object qualifies once its
                // edge is inside searchRadius, though its flux still uses the distance to its
                // center.
                val angularRadius = deepSkyArray.angularRadiusMaxRad[i] / 2f
                val flux = computeCenterFlux(
                    centerRA = centerRA,
                    centerDec = centerDec,
                    rightAscension = ephemerisCoordinates[0],
                    declination = ephemerisCoordinates[1],
                    angularRadius = angularRadius,
                    magnitude = magnitude,
                    searchRadius = searchRadius,
                )
                if (flux != null && flux < fluxLimit) {
                    fluxLimit = flux
                    centerObjectId = id
                }
            }

            val cometArray = objectsDb.cometArray
            limit = cometArray.size
            for (i in 0 until limit) {
                val id = cometArray.getObjectIdAt(i) ?: continue
                // The fixed magnitude of -3 gives a factor of 10^(-0.6), about 0.251, so at equal
                // distance a comet beats a magnitude 0 entry.
                val flux = computeCenterFlux(
                    centerRA = centerRA,
                    centerDec = centerDec,
                    rightAscension = cometArray.getRightAscension(i),
                    declination = cometArray.getDeclination(i),
                    angularRadius = 0f,
                    magnitude = -3f,
                    searchRadius = searchRadius,
                )
                if (flux != null && flux < fluxLimit) {
                    fluxLimit = flux
                    centerObjectId = id
                }
            }

            val meteorShowerArray = objectsDb.meteorShowerArray
            limit = meteorShowerArray.size
            for (i in 0 until limit) {
                // Inactive showers are skipped before their id is even read.
                if (!meteorShowerArray.isActive[i]) continue
                val id = meteorShowerArray.getObjectIdAt(i) ?: continue
                val flux = computeCenterFlux(
                    centerRA = centerRA,
                    centerDec = centerDec,
                    rightAscension = meteorShowerArray.getRightAscension(i),
                    declination = meteorShowerArray.getDeclination(i),
                    angularRadius = 0.02617994f,
                    magnitude = 0f,
                    searchRadius = searchRadius,
                )
                if (flux != null && flux < fluxLimit) {
                    fluxLimit = flux
                    centerObjectId = id
                }
            }

            // Same pre-filter as for satellites: twice the largest field angle, then searchRadius
            // inside computeCenterFlux.
            val minorPlanetSearchRadius = fovMaxRad * 2f
            val minorPlanetArray = objectsDb.minorPlanetArray
            limit = minorPlanetArray.size
            for (i in 0 until limit) {
                val id = minorPlanetArray.getObjectIdAt(i) ?: continue
                val ra = minorPlanetArray.getRightAscension(i)
                val dec = minorPlanetArray.getDeclination(i)
                val distToCenter = SphericalMath.centralAngle(centerRA, centerDec, ra, dec)
                if (distToCenter > minorPlanetSearchRadius) continue

                val flux = computeCenterFlux(
                    centerRA = centerRA,
                    centerDec = centerDec,
                    rightAscension = ra,
                    declination = dec,
                    angularRadius = 0f,
                    magnitude = minorPlanetArray.getMagnitude(i),
                    searchRadius = searchRadius,
                )
                if (flux != null && flux < fluxLimit) {
                    fluxLimit = flux
                    centerObjectId = id
                }
            }
        }

        // Without a dark sky, or with a non-finite field or a smallest field below 20 degrees, the
        // found object is used as is. Otherwise the constellation under the center may replace it.
        val constellationBorder = run {
            if (!isDarkSky) {
                centerObjectId ?: return@run null
            } else {
                val fovMinRad = state.fovMinRad
                // 0.34906584 rad is 20 degrees
                if (!fovMinRad.isFinite() || fovMinRad < 0.34906584f) {
                    centerObjectId ?: return@run null
                } else {
                    // The threshold depends on the largest field angle. For example, at 45 degrees
                    // it is 0.05, so an object with flux 0.08 loses to the constellation, while
                    // one with flux 0.03 keeps the selection.
                    val proximityThreshold = when {
                        fovDegs > 60f -> 0.1f
                        fovDegs > 30f -> 0.05f
                        else -> 0.01f
                    }

                    val constAbbr = starsDatabase.findConstellationAt(centerRA.toDouble(), centerDec.toDouble()).abbreviation
                    // A null or "-" abbreviation means no constellation. Otherwise the first entry
                    // in constellationNames whose id starts with the abbreviation is taken,
                    // falling back to a built id when none matches.
                    val constellationId = if (constAbbr != null && constAbbr != "-") {
                        val constArray = objectsDb.constellationNames
                        var foundId: String? = null
                        limit = constArray.size
                        for (i in 0 until limit) {
                            val id = constArray.getObjectIdAt(i)
                            if (id != null && id.startsWith(constAbbr)) {
                                foundId = id
                                break
                            }
                        }
                        foundId ?: ("ID70Constellation$constAbbr")
                    } else {
                        null
                    }

                    // The constellation wins when nothing was found or when the best flux exceeds
                    // the threshold.
                    if (constellationId != null &&
                        (centerObjectId == null || fluxLimit > proximityThreshold)
                    ) {
                        constellationId
                    } else {
                        centerObjectId
                    }
                }
            }
        } ?: return null

        // Any failure to build the object is logged and treated as no result.
        val obj = try {
            CelestialObjectFactory.createCelestialObjectAtDate(
                context,
                constellationBorder,
                dp,
            )
        } catch (e: Exception) {
            Timber.tag("CenterObjectDetector").e(e, "Error loading: $constellationBorder")
            null
        }

        // With the landscape shown, an object whose horizontal y component is negative is
        // rejected, so the result becomes null.
        if (obj != null && state.isShowLandscape) {
            val temp = Coordinates3D()
            Ephemeris.setHorizontalFromCoords(
                dp,
                obj.getCoordinatesAt(dp),
                temp,
                ObjectCoordinatesManager.altitudeRefractionCalculator,
            )
            if (temp.y < 0.0) return null
        }

        return obj
    }

    /**
     * Suspending stops the loop. Resuming restarts it only if the preference, which defaults to
     * true, is enabled; start checks it again.
     */
    fun setSuspended(value: Boolean) {
        suspendedState.value = value
        if (value) {
            this.stop()
        } else if (preferences.getBoolean(preferenceKey, true)) {
            start()
        }
    }

    /**
     * After the scope is cancelled it can no longer run the loop, so later start calls have no
     * lasting effect.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        stop()
        scope.cancel()
    }

    override fun onPause(owner: LifecycleOwner) {
        this.stop()
    }

    override fun onResume(owner: LifecycleOwner) {
        start()
    }

    /**
     * Does nothing if already running, if the preference is off, or while suspended. Otherwise it
     * launches a single loop that checks, then waits 500 ms, so each period is 500 ms plus the
     * check's own time.
     */
    fun start() {
        if (!runningState.value) {
            if (!preferences.getBoolean(preferenceKey, true)) return
            if (suspendedState.value) return
            runningState.value = true
            checkJob =
                scope.launch {
                    while (isActive) {
                        // Checking running as well as isActive lets stop end the loop at the next
                        // pass even if cancellation has not yet reached it.
                        if (!running.value) break
                        try {
                            // A failing tick is logged and the loop continues with the next one.
                            checkCenter()
                        } catch (e: Exception) {
                            Timber.tag("CenterObjectDetector")
                                .e(e, "Error in periodic check")
                        }
                        delay(500)
                    }
                }
        }
    }

    /**
     * Does nothing unless running. Otherwise it cancels the loop and clears the cached state.
     */
    fun stop() {
        if (!runningState.value) return
        runningState.value = false
        checkJob?.cancel()
        checkJob = null
        // Clearing both means that after a restart even an unchanged view is searched and reported
        // again.
        lastCenterName = null
        lastSignature = null
    }

    companion object {
        // 10 degrees in radians
        private val MAX_SEARCH_RADIUS = 0.17453292f

        /**
         * Scales and rounds a value for the signature. Non-finite input, or a product that
         * overflows to infinity, becomes Int.MIN_VALUE, so all such values compare equal. For
         * example, 1.2345678 × 1e6 rounds to 1234568.
         */
        private fun multiplyToInt(
            a: Float,
            b: Float,
        ): Int {
            if (!a.isFinite() || !b.isFinite()) return Int.MIN_VALUE
            val result = a * b
            return if (result.isInfinite()) {
                Int.MIN_VALUE
            } else {
                result.roundToInt()
            }
        }

        /**
         * Same scheme as multiplyToInt in Long precision, with Long.MIN_VALUE marking non-finite
         * or overflowing results.
         */
        private fun multiplyToLong(
            a: Double,
            b: Double,
        ): Long {
            if (!a.isFinite() || !b.isFinite()) return Long.MIN_VALUE
            val result = a * b
            return if (result.isInfinite()) Long.MIN_VALUE else result.roundToLong()
        }

        /**
         * Returns null when the nearest edge, at the distance minus angularRadius and never below
         * zero, lies at or beyond searchRadius. Otherwise it returns 10^(0.2·magnitude)·distance²,
         * where smaller means a better match. For example, magnitude 0 at 0.01 rad gives 0.0001,
         * and magnitude 5 at the same distance gives 0.001. An entry exactly at the center gets 0
         * whatever its brightness.
         */
        private fun computeCenterFlux(
            centerRA: Float,
            centerDec: Float,
            rightAscension: Float,
            declination: Float,
            angularRadius: Float,
            magnitude: Float,
            searchRadius: Float,
        ): Float? {
            val distance = SphericalMath.centralAngle(centerRA, centerDec, rightAscension, declination)
            if (max(0f, distance - angularRadius) >= searchRadius) return null
            val flux = 10.0.pow((0.2f * magnitude).toDouble()).toFloat() * distance * distance
            return flux
        }
    }
    /**
     * A snapshot of the view read by checkCenter. Only this copy is used during a search, so the
     * view can change meanwhile without affecting it.
     */
    data class SkyState(
        val centerRA: Float,
        val centerDec: Float,
        val pixelScaleCenter: Float,
        val fovShiftPerS: Float,
        val fovMinRad: Float,
        val fovMaxRad: Float,
        val isTouchPanningActive: Boolean,
        val isShowLandscape: Boolean,
        val isDarkSky: Boolean,
        val datePosition: DatePosition,
        val zetaZThetaRad: FloatArray,
        val yearsSince2000: Float,
        val magLimitStars: Float,
        val magLimitDeepSky: Float,
        val satelliteSunAltitudeRad: Float?,
        val satelliteRenderMagnitudeLimit: Float,
        val satelliteUniformMagnitudeEnabled: Boolean,
        val satelliteUniformMagnitudeValue: Float,
        val satelliteMagnitudeOffset: Float,
    )

    /**
     * The rounded form of SkyState whose equality decides whether a new search is needed. It
     * leaves out zetaZThetaRad, fovShiftPerS and isTouchPanningActive.
     */
    private data class SkyDetectionSignature(
        val centerRA: Int,
        val centerDec: Int,
        val pixelScaleCenter: Int,
        val fovMinRad: Int,
        val fovMaxRad: Int,
        val isShowLandscape: Boolean,
        val isDarkSky: Boolean,
        val jd: Long,
        val latitude: Long,
        val longitude: Long,
        val yearsSince2000: Int,
        val magLimitStars: Int,
        val magLimitDeepSky: Int,
        val satelliteSunAltitudeRad: Int?,
        val satelliteRenderMagnitudeLimit: Int,
        val satelliteUniformMagnitudeEnabled: Boolean,
        val satelliteUniformMagnitudeValue: Int,
        val satelliteMagnitudeOffset: Int,
    )

    /**
     * Positions and fields are kept to 1e-6 rad, pixel scale to 1e-4, and magnitudes and offsets
     * to 0.01. The Julian day is turned into seconds by multiplying by 86400, so a time change
     * under half a second leaves the signature unchanged. Latitude and longitude are kept to 1e-9
     * degrees.
     */
    private fun buildDetectionSignature(state: SkyState): SkyDetectionSignature {
        return SkyDetectionSignature(
            centerRA = multiplyToInt(state.centerRA, 1.0e6f),
            centerDec = multiplyToInt(state.centerDec, 1.0e6f),
            pixelScaleCenter = multiplyToInt(state.pixelScaleCenter, 1.0e4f),
            fovMinRad = multiplyToInt(state.fovMinRad, 1.0e6f),
            fovMaxRad = multiplyToInt(state.fovMaxRad, 1.0e6f),
            isShowLandscape = state.isShowLandscape,
            isDarkSky = state.isDarkSky,
            jd = multiplyToLong(state.datePosition.jd, 24.0 * 3600.0),
            latitude = multiplyToLong(state.datePosition.latitudeDeg.toDouble(), 1.0e9),
            longitude = multiplyToLong(state.datePosition.longitudeDeg.toDouble(), 1.0e9),
            yearsSince2000 = multiplyToInt(state.yearsSince2000, 1.0e3f),
            magLimitStars = multiplyToInt(state.magLimitStars, 1.0e2f),
            magLimitDeepSky = multiplyToInt(state.magLimitDeepSky, 1.0e2f),
            satelliteSunAltitudeRad = state.satelliteSunAltitudeRad?.let { multiplyToInt(it, 1.0e6f) },
            satelliteRenderMagnitudeLimit = multiplyToInt(state.satelliteRenderMagnitudeLimit, 1.0e2f),
            satelliteUniformMagnitudeEnabled = state.satelliteUniformMagnitudeEnabled,
            satelliteUniformMagnitudeValue = multiplyToInt(state.satelliteUniformMagnitudeValue, 1.0e2f),
            satelliteMagnitudeOffset = multiplyToInt(state.satelliteMagnitudeOffset, 1.0e2f),
        )
    }
}

/** Satellites count only while the Sun's altitude is unknown or below the horizon. */
private fun Float?.isNullOrNegativeRadians(): Boolean = this == null || this < 0f

/** Magnitudes of 90 or more mark satellites without a magnitude; they are never visible. */
private fun isSatelliteMagnitudeVisible(magnitude: Float, limit: Float): Boolean = magnitude < 90f && magnitude <= limit
