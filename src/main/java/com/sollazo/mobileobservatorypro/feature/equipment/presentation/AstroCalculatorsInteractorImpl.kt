/*
 * Connects the astro-calculator screens to the shared observation time and place held by
 * JDPositionManager, and to the field-of-view render services. At construction, three LiveData
 * streams from the manager are mirrored into StateFlows, while the setters and the time-step input
 * write straight back into the manager. Each size and render call reads the manager's current
 * position when it is called. It converts the target's equatorial coordinates to azimuth and
 * altitude and wraps the bitmap and those angles in a result. Until the manager holds a position,
 * render calls return results with a null bitmap and the size lookup returns null.
 */
package com.sollazo.mobileobservatorypro.feature.equipment.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.asFlow
import androidx.preference.PreferenceManager
import com.sollazo.domain.model.TimeStep
import com.sollazo.feature.equipment.domain.model.FramingObject
import com.sollazo.feature.equipment.domain.model.SelectedFramingObject
import com.sollazo.feature.equipment.presentation.AstroCalculatorsInteractor
import com.sollazo.feature.equipment.presentation.FovRenderObservationKey
import com.sollazo.feature.equipment.presentation.FovRenderResult
import com.sollazo.feature.equipment.presentation.FramingObjectSize
import com.sollazo.feature.equipment.presentation.RenderedFramingObject
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.ConstellationObject
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.DeepSkyObject
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.PrecessionSingleton
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.StarObject
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService
import com.sollazo.mobileobservatorypro.data.service.FovPreviewRenderService
import com.sollazo.mobileobservatorypro.feature.apparentdiameters.domain.usecase.LoadSunImageUseCase
import com.sollazo.mobileobservatorypro.feature.apparentdiameters.domain.usecase.RenderPlanetBitmapUseCase
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

/**
 * Constructing an instance starts its collectors at once on the main dispatcher, so the flows
 * below fill in as soon as the manager publishes values.
 */
class AstroCalculatorsInteractorImpl
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        private val jdPositionManager: JDPositionManager,
        private val loadSunImageUseCase: LoadSunImageUseCase,
        private val renderPlanetBitmapUseCase: RenderPlanetBitmapUseCase,
        eventSkyViewRenderService: EventSkyViewRenderService,
        private val fovPreviewRenderService: FovPreviewRenderService,
    ) : AstroCalculatorsInteractor {
        // Receives the manager's formatted date text; it starts empty and is exposed as
        // previewState.
        private val _locationNameFlow = MutableStateFlow("")
        // Receives the manager's location text and is exposed as selectionState; it stays empty
        // until the first emission.
        private val _timeTextFlow = MutableStateFlow("")
        // Starts true before any position arrives and is changed only by updateNowFlag; it is
        // exposed as calculationState.
        private val _isNowFlow = MutableStateFlow(true)
        // Starts as the key's default value and is replaced on every position the manager
        // publishes; it is exposed as sizeState.
        private val _observationKeyFlow = MutableStateFlow(FovRenderObservationKey())
        // Input units not yet turned into a time move by steps 2 to 5. All four steps share this
        // one value, so a remainder built up under one step carries over when the step changes,
        // until clear or refresh sets it to zero.
        private var accumulatedDelta = 0.0
        // Length of a sidereal day in solar days, about 23 h 56 min 4 s.
        private val siderealDayFraction = 0.9972695717592592

        init {
            // Launch a coroutine in a repository scope to observe manager changes
            val repositoryScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
            // Each formatted-date emission also rechecks the now flag against the manager's
            // current position value, which may be null; a null position leaves the flag as it
            // was.
            repositoryScope.launch {
                jdPositionManager.formattedDateView.asFlow().collectLatest { text ->
                    _locationNameFlow.value = text
                    // Determine "Now" status from JDPosition
                    val currentPosition = jdPositionManager.jdPositionView.value
                    updateNowFlag(currentPosition?.jd)
                }
            }
            repositoryScope.launch {
                jdPositionManager.locationTextView.asFlow().collectLatest { text ->
                    _timeTextFlow.value = text
                }
            }
            repositoryScope.launch {
                // Example key: a jd of 2460000.5 gives minuteBucket 3542400720 (truncated, not
                // rounded), and a latitude of 45.1234567° gives latitudeE6 45123457. Millionths of
                // a degree stay within Int, since 180° becomes 180000000.
                jdPositionManager.jdPositionView.asFlow().collectLatest { position ->
                    _observationKeyFlow.value =
                        FovRenderObservationKey(
                            minuteBucket = (position.jd * 1440.0).toLong(),
                            latitudeE6 = (Math.toDegrees(position.latitudeRad) * 1e6).roundToInt(),
                            longitudeE6 = (Math.toDegrees(position.longitudeRad) * 1e6).roundToInt(),
                        )
                    // The flag is refreshed on every position change, so a position at least one
                    // minute from the wall clock turns it false.
                    updateNowFlag(position.jd)
                }
            }
        }

        // previewState and selectionState only expose the mirrored text; they never write back to
        // the manager.
        override val previewState: StateFlow<String> = _locationNameFlow.asStateFlow()

        // Latitude and longitude go straight to the manager and no copy is kept here; sizeState
        // changes only if the manager then publishes a new position through jdPositionView.
        override fun setLatitude(lat: Double) {
            jdPositionManager.latitude = lat
        }

        override fun setLongitude(lon: Double) {
            jdPositionManager.longitude = lon
        }

        // Only the step remainder is dropped; the manager's time stays where it is, unlike in
        // refresh.
        override fun clear() {
            accumulatedDelta = 0.0
        }

        override val selectionState: StateFlow<String> = _timeTextFlow.asStateFlow()

        override fun setFieldOfView(fov: Double) {
            jdPositionManager.elevation = fov
        }

        // The branch is chosen by TimeStep's ordinal, so reordering that enum's constants changes
        // what each step does. Steps 0 and 1 move the time at once (two units a minute, four an
        // hour), and any ordinal above 5 throws.
        override fun updateExposure(
            value: Float,
            step: TimeStep,
        ) {
            // Steps 2 to 5 only move once four units of input have accumulated.
            when (step.ordinal) {
                // Here value counts half-minutes: 3.0 moves 3 / 2 / 1440 ≈ 0.00104 days, which is
                // 1.5 minutes. The remainder is not touched on this step.
                0 -> jdPositionManager.addJD(value / 2.0 / 1440.0)
                // Here value counts quarter-hours: 2.0 moves 2 / 4 / 24 ≈ 0.0208 days, which is 30
                // minutes.
                1 -> jdPositionManager.addJD(value / 4.0 / 24.0)
                2 -> {
                    accumulatedDelta += value
                    // Truncation toward zero turns every four units into one move and keeps the
                    // rest. Starting from 0, inputs of 2.5 and then 2.0 give 2.5 (no move) and
                    // then 4.5 (one move, 0.5 left). Negative input works the same way: -5 gives
                    // -1 move and leaves -1.
                    val moves = (accumulatedDelta / 4).toInt()
                    if (moves != 0) {
                        // Each move is a day; steps 3 and 4 move 7 and 30 days.
                        jdPositionManager.addJD(moves.toDouble())
                        // Only the whole moves are subtracted, so the fraction survives and slow
                        // input still adds up to a move.
                        accumulatedDelta -= moves * 4
                    }
                }
                3 -> {
                    accumulatedDelta += value
                    val moves = (accumulatedDelta / 4).toInt()
                    if (moves != 0) {
                        jdPositionManager.addJD(moves.toDouble() * 7.0)
                        accumulatedDelta -= moves * 4
                    }
                }
                4 -> {
                    accumulatedDelta += value
                    val moves = (accumulatedDelta / 4).toInt()
                    if (moves != 0) {
                        jdPositionManager.addJD(moves.toDouble() * 30.0)
                        accumulatedDelta -= moves * 4
                    }
                }
                5 -> {
                    accumulatedDelta += value
                    val moves = (accumulatedDelta / 4).toInt()
                    if (moves != 0) {
                        // Each move is one sidereal day, so every move forward or back brings the
                        // stars back to about the same place in the sky.
                        jdPositionManager.addJD(moves.toDouble() * siderealDayFraction)
                        accumulatedDelta -= moves * 4
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // sizeState exposes the observation key built in the position collector, not a size.
        override val sizeState: StateFlow<FovRenderObservationKey> = _observationKeyFlow.asStateFlow()

        // Returns null in any of these cases: the manager lacks its date position copy or its JD
        // position, the object cannot be created, the diameter is not a positive finite number, or
        // anything throws. The return null statements inside let return from this method, not only
        // from the lambda.
        override fun findObjectSize(objectId: String): FramingObjectSize? {
            return try {
                val datePosition = jdPositionManager.datePositionCopy ?: return null
                val jdPosition = jdPositionManager.jdPositionView.value ?: return null

                val celestialObject = CelestialObjectFactory.createCelestialObjectAtJD(context, objectId, jdPosition)
                celestialObject?.let {
                    // Solar system objects are updated to the date position before the diameter is
                    // read, so the diameter matches that moment; other kinds are used as created.
                    if (it is SolarSystemObject) {
                        it.update(datePosition)
                    }

                    // The angular diameter (radians) in arc minutes, so 30 arcmin becomes 0.5°.
                    val diameterArcMins = Math.toDegrees(it.angularDiameter) * 60.0
                    // Zero, negative, NaN and infinite diameters all give null instead of a
                    // zero-sized or broken frame.
                    if (diameterArcMins <= 0.0 || !diameterArcMins.isFinite()) return null
                    val nominalDiameterDegrees = diameterArcMins / 60.0

                    // Solar system object kind 6 gets a frame 2.5 times as wide.
                    val widthDegrees =
                        if (it is SolarSystemObject && it.kind == 6) {
                            // Example: a 0.01° diameter with kind 6 gives a frame 0.025° wide and
                            // 0.01° high; for every other object, both sides equal the diameter.
                            nominalDiameterDegrees * 2.5
                        } else {
                            nominalDiameterDegrees
                        }

                    FramingObjectSize(
                        widthDegrees = widthDegrees,
                        heightDegrees = nominalDiameterDegrees,
                    )
                }
            } catch (e: Exception) {
                // Any exception, including one from object creation, is logged with the ID and
                // turned into null, so the caller sees the same result as for a missing position.
                Timber.tag(TAG).e(e, "Error calculating object size for ID: $objectId")
                null
            }
        }

        // Resets both the manager's time to now and the step remainder, so a partly built move
        // from before does not fire after the jump.
        override fun refresh() {
            jdPositionManager.goToNow()
            accumulatedDelta = 0.0
        }

        // Resolves the target to azimuth and altitude at the manager's current position, then
        // hands them to the star-trail renderer with the exposure and the field of view.
        // dispatchLayout is passed through untouched. It logs and returns null when there is no
        // position, when the target cannot be placed, or when anything throws.
        override suspend fun calculateStarTrails(
            selectedFramingObject: SelectedFramingObject,
            exposureSeconds: Float,
            fov: Double,
            width: Int,
            height: Int,
            dispatchLayout: (() -> Unit) -> Unit,
        ): Bitmap? {
            return try {
                // The return inside run exits the whole method from within try, so the catch below
                // plays no part here.
                val jdPosition = jdPositionManager.jdPositionView.value
                    ?: run {
                        Timber.tag(TAG).w("No JDPosition available for star trails")
                        return null
                    }

                // Resolve object az/alt from the selected framing object.
                val objectAltAz = computeSelectedObjectAltAz(
                    selectedFramingObject,
                    jdPosition,
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("astro_calc_show_landscape_atmosphere", false),
                ) ?: run {
                    Timber.tag(TAG).w("Could not resolve object position for star trails")
                    return null
                }

                // The pair holds azimuth first and altitude second, both in degrees, as built by
                // toAltAzPair.
                val (objectAzimuth, objectAltitude) = objectAltAz

                Timber.tag(TAG).d("Star trails: object at Az=%.1f°, Alt=%.1f°, exposure=%.0fs, FOV=%.2f°", objectAzimuth, objectAltitude, exposureSeconds, fov)

                // Render the star trails
                fovPreviewRenderService.renderStarTrails(
                    objectAzimuth,
                    objectAltitude,
                    jdPosition,
                    exposureSeconds,
                    fov.toFloat(),
                    width,
                    height,
                    dispatchLayout,
                )
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Error rendering star trails")
                null
            }
        }

        // rightAscension and declination arrive in radians as Float and are widened to Double
        // before use. The same angles feed the render call (converted to hours and degrees) and
        // the horizontal conversion (kept in radians), and they are echoed back in the result.
        override suspend fun calculateFraming(
            rightAscension: Float, // RA in radians
            declination: Float, // Dec in radians
            selectedObjectWidth: Double,
            selectedObjectHeight: Double,
            width: Int,
            height: Int,
            rotation: Double,
        ): FovRenderResult {
            return try {
                // Example: an RA of π radians is 180°, which at 15° per hour is 12 h; a
                // declination of −π/6 radians is −30°.
                val raHours = Math.toDegrees(rightAscension.toDouble()) / 15.0
                val decDegrees = Math.toDegrees(declination.toDouble())

                Timber.tag(TAG).d(
                    "Rendering sky view for coordinates: RA=${raHours}h, Dec=${decDegrees}°, FOV: ${selectedObjectWidth}° × ${selectedObjectHeight}°",
                )

                // Check if we have a valid JDPosition
                val jdPosition = jdPositionManager.jdPositionView.value
                if (jdPosition == null) {
                    Timber.tag(TAG).w("No JDPosition available")
                    return FovRenderResult(null)
                }

                // The same preference key chooses refraction in every render path here except the
                // RA/Dec branch of calculateForObject, which always uses the refraction
                // calculator.
                val atmosphereEnabled =
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("astro_calc_show_landscape_atmosphere", false)
                val calculator =
                    if (atmosphereEnabled) {
                        ObjectCoordinatesManager.altitudeRefractionCalculator
                    } else {
                        ObjectCoordinatesManager.altitudeCalculator
                    }
                val pos = Coordinates3D(rightAscension.toDouble(), declination.toDouble(), 0.0)
                val posOut = Coordinates3D()
                // setHorizontalFromJD fills posOut; its x is used as azimuth and its y as
                // altitude, both in radians, and both are converted to degrees below and in the
                // result.
                Ephemeris.setHorizontalFromJD(jdPosition, pos, posOut, calculator)
                val altitude = Math.toDegrees(posOut.y)

                // Render the sky view with the specified RA/Dec coordinates
                val bitmap =
                    fovPreviewRenderService.renderFovSkyViewByRaDec(
                        raHours = raHours,
                        decDegrees = decDegrees,
                        datePosition = jdPosition,
                        fovWidth = selectedObjectWidth,
                        fovHeight = selectedObjectHeight,
                        contentWidthPx = width,
                        contentHeightPx = height,
                        rotationDegrees = rotation,
                        customMode = true,
                    )

                // Horizon shading is requested only when the preference is on and the target is
                // below the horizon. The altitude is reported twice, as the object altitude and as
                // the hint altitude. customMode is true here and false for framing objects with
                // coordinates.
                FovRenderResult(
                    bitmap,
                    horizonShadingEnabled = atmosphereEnabled && altitude < 0.0,
                    objectAltitudeDegrees = altitude,
                    objectRaRadians = rightAscension.toDouble(),
                    objectDecRadians = declination.toDouble(),
                    objectAzimuthDegrees = Math.toDegrees(posOut.x),
                    hintAltitudeDegrees = altitude,
                )
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Error rendering sky view for coordinates")
                FovRenderResult(null)
            }
        }

        // name is passed directly to the factory as the celestial object ID, so it must be an ID
        // the factory recognises; otherwise the result holds a null bitmap.
        override suspend fun calculateForName(
            name: String,
            selectedObjectWidth: Double,
            selectedObjectHeight: Double,
            width: Int,
            height: Int,
            rotation: Double,
        ): FovRenderResult {
            return try {
                Timber.tag(TAG).d("Rendering sky view for celestial object: $name, FOV: $selectedObjectWidth° × $selectedObjectHeight°")

                // Check if we have a valid JDPosition
                val jdPosition = jdPositionManager.jdPositionView.value
                if (jdPosition == null) {
                    Timber.tag(TAG).w("No JDPosition available")
                    return FovRenderResult(null)
                }

                val atmosphereEnabled =
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("astro_calc_show_landscape_atmosphere", false)
                // Try to get the celestial object
                val celestialObject = CelestialObjectFactory.createCelestialObjectAtJD(context, name, jdPosition)

                // The x and y from getHorizontalPosition are treated as RA and Dec here: they are
                // logged as such, fed as the equatorial input of the horizontal conversion, and
                // returned as the object's RA and Dec in radians.
                celestialObject?.let { obj ->
                    val center = obj.getHorizontalPosition(jdPosition)
                    Timber.tag(TAG).d("Rendering sky centered on ${obj.getDisplayName(context)} (RA: ${center.x}, Dec: ${center.y})")
                    val calculator =
                        if (atmosphereEnabled) {
                            ObjectCoordinatesManager.altitudeRefractionCalculator
                        } else {
                            ObjectCoordinatesManager.altitudeCalculator
                        }
                    val posOut = Coordinates3D()
                    Ephemeris.setHorizontalFromJD(jdPosition, center, posOut, calculator)
                    val altitude = Math.toDegrees(posOut.y)

                    // Render the sky view for the found object
                    val bitmap =
                        fovPreviewRenderService.renderFovSkyView(
                            celestialObject = obj,
                            datePosition = jdPosition,
                            fovWidth = selectedObjectWidth,
                            fovHeight = selectedObjectHeight,
                            contentWidthPx = width,
                            contentHeightPx = height,
                            rotationDegrees = rotation,
                        )

                    // Unlike calculateFraming, this path renders through renderFovSkyView, which
                    // receives the object itself instead of coordinates.
                    FovRenderResult(
                        bitmap,
                        horizonShadingEnabled = atmosphereEnabled && altitude < 0.0,
                        objectAltitudeDegrees = altitude,
                        objectRaRadians = center.x,
                        objectDecRadians = center.y,
                        objectAzimuthDegrees = Math.toDegrees(posOut.x),
                        hintAltitudeDegrees = altitude,
                    )
                } ?: run {
                    // Fallback
                    Timber.tag(TAG).w("Could not get celestial object for ID: $name")
                    // Reached when the factory returns null for the name; a thrown exception goes
                    // to the catch below instead.
                    FovRenderResult(null)
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Error rendering sky view for celestial object")
                FovRenderResult(null)
            }
        }

        override val calculationState: StateFlow<Boolean> = _isNowFlow.asStateFlow()

        // Three cases, checked in order. A framing object with both RA and Dec renders by
        // coordinates. One without them but with a solar system ID renders that object. One with
        // neither gives a null bitmap. A missing position or any exception also gives a
        // null-bitmap result.
        override suspend fun calculateForObject(
            framingObject: FramingObject,
            selectedObjectWidth: Double,
            selectedObjectHeight: Double,
            width: Int,
            height: Int,
            rotation: Double,
        ): FovRenderResult {
            return try {
                Timber.tag(TAG).d("Rendering sky view for framing: ${framingObject.name}, FOV: $selectedObjectWidth° × $selectedObjectHeight°")

                val jdPosition = jdPositionManager.jdPositionView.value
                if (jdPosition == null) {
                    Timber.tag(TAG).w("No JDPosition available")
                    return FovRenderResult(null)
                }

                val atmosphereEnabled =
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("astro_calc_show_landscape_atmosphere", false)

                val raHours = framingObject.raHours
                val decDegrees = framingObject.decDegrees

                // Both coordinates must be present; an object with only one of them falls through
                // to the solar system ID path.
                if (raHours != null && decDegrees != null) {
                    Timber.tag(TAG).d("Using RA/Dec rendering for ${framingObject.name}: RA=${raHours}h, Dec=${decDegrees}°")

                    // Example: 6 h times 15 is 90°, which is π/2 radians; a declination of 45°
                    // becomes π/4.
                    val ra = Math.toRadians(raHours * 15.0)
                    val dec = Math.toRadians(decDegrees)
                    val posOut = Coordinates3D()
                    // This altitude always uses the refraction calculator, whatever the preference
                    // says; the preference only gates horizon shading in the result.
                    Ephemeris.setHorizontalFromJD(
                        jdPosition,
                        Coordinates3D(ra, dec, 0.0),
                        posOut,
                        ObjectCoordinatesManager.altitudeRefractionCalculator,
                    )
                    val altitude = Math.toDegrees(posOut.y)

                    val renderResult =
                        fovPreviewRenderService.renderFovSkyViewByRaDec(
                            raHours = raHours,
                            decDegrees = decDegrees,
                            datePosition = jdPosition,
                            fovWidth = selectedObjectWidth,
                            fovHeight = selectedObjectHeight,
                            contentWidthPx = width,
                            contentHeightPx = height,
                            rotationDegrees = rotation,
                            customMode = false,
                        )

                    FovRenderResult(
                        renderResult,
                        horizonShadingEnabled = atmosphereEnabled && altitude < 0.0,
                        objectAltitudeDegrees = altitude,
                        objectRaRadians = ra,
                        objectDecRadians = dec,
                        objectAzimuthDegrees = Math.toDegrees(posOut.x),
                        hintAltitudeDegrees = altitude,
                    )
                } else {
                    val solarSystemId = framingObject.solarSystemId
                    if (solarSystemId != null) {
                        // The ID is built with the same prefix that computeSelectedObjectAltAz
                        // uses, so both paths look up the same factory object.
                        val objectId = "ID10SolarSystem$solarSystemId"
                        Timber.tag(TAG).d("Mapped ${framingObject.name} to celestial ID: $objectId")

                        // Fallback to SolarSystemObject rendering if no RA/Dec
                        val celestialObject = CelestialObjectFactory.createCelestialObjectAtJD(context, objectId, jdPosition)

                        celestialObject?.let { obj ->
                            val center = obj.getHorizontalPosition(jdPosition)
                            val posOut = Coordinates3D()
                            Ephemeris.setHorizontalFromJD(jdPosition, center, posOut, ObjectCoordinatesManager.altitudeRefractionCalculator)
                            val altitude = Math.toDegrees(posOut.y)

                            val renderResult =
                                fovPreviewRenderService.renderFovSkyView(
                                    celestialObject = obj,
                                    datePosition = jdPosition,
                                    fovWidth = selectedObjectWidth,
                                    fovHeight = selectedObjectHeight,
                                    contentWidthPx = width,
                                    contentHeightPx = height,
                                    rotationDegrees = rotation,
                                )

                            FovRenderResult(
                                renderResult,
                                horizonShadingEnabled = atmosphereEnabled && altitude < 0.0,
                                objectAltitudeDegrees = altitude,
                                objectRaRadians = center.x,
                                objectDecRadians = center.y,
                                objectAzimuthDegrees = Math.toDegrees(posOut.x),
                                hintAltitudeDegrees = altitude,
                            )
                        } ?: run {
                            Timber.tag(TAG).w("Could not get celestial object for ID: $objectId")
                            FovRenderResult(null)
                        }
                    } else {
                        // With neither coordinates nor a solar system ID, nothing can be placed,
                        // so no render is attempted.
                        Timber.tag(TAG).w("No coordinates available for ${framingObject.name}")
                        FovRenderResult(null)
                    }
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Error rendering sky view for framing")
                FovRenderResult(null)
            }
        }

        // Produces a bitmap and an angular size for a framing object. The drawable-and-stored-size
        // path is taken for objects without a solar system ID, and for any object while the
        // manager lacks a date position copy. Solar system objects get a size computed for the
        // current date and a bitmap chosen by ID.
        override suspend fun fetchObjectSize(framingObject: FramingObject): RenderedFramingObject {
            val solarSystemId = framingObject.solarSystemId
            val datePosition = jdPositionManager.datePositionCopy

            if (solarSystemId == null || datePosition == null) {
                val bitmap =
                    withContext(Dispatchers.Default) {
                        try {
                            // getIdentifier returns 0 when no drawable has that name, which gives
                            // a null bitmap instead of an exception; decoding runs on the default
                            // dispatcher.
                            val resId =
                                context.resources.getIdentifier(
                                    framingObject.drawableName,
                                    "drawable",
                                    context.packageName,
                                )
                            if (resId != 0) BitmapFactory.decodeResource(context.resources, resId) else null
                        } catch (e: Exception) {
                            null
                        }
                    }
                return RenderedFramingObject(
                    bitmap = bitmap,
                    size =
                        FramingObjectSize(
                            widthDegrees = framingObject.widthDegrees,
                            heightDegrees = framingObject.heightDegrees,
                        ),
                )
            }

            val solarSystemDiameterArcMins =
                try {
                    // A missing entry, or an entry of another type, yields null through the safe
                    // cast and then a diameter of 0.0. Any exception from getting the manager
                    // instance or indexing the array goes to the catalogue fallback instead.
                    val solarSystemObject =
                        ObjectCoordinatesManager
                            .getInstance(context, datePosition)
                            .solarSystemArray.objects[solarSystemId] as? SolarSystemObject
                    // The update must come before reading the apparent diameter (arcseconds) so
                    // the diameter matches the date position.
                    solarSystemObject?.update(datePosition)
                    // Dividing the arcsecond diameter by 60 gives arc minutes; for example, 45
                    // arcsec becomes 0.75 arcmin.
                    solarSystemObject?.getApparentDiameter()?.div(60.0) ?: 0.0
                } catch (_: Exception) {
                    // Catalogue fallback: the first entry with the same solar system ID supplies
                    // its width in degrees, and times 60 that becomes arc minutes. If there is no
                    // such entry, the diameter is 0.0.
                    FramingObject.catalog.firstOrNull { it.solarSystemId == solarSystemId }?.widthDegrees?.times(60.0) ?: 0.0
                }

            val objectSize = run {
                // There is no zero check here, so a 0.0 diameter yields a 0° by 0° size rather
                // than the null that findObjectSize returns. Example: 0.75 arcmin is 0.0125°, and
                // ID 6 widens that to 0.03125° while the height stays 0.0125°.
                val nominalDiameterDegrees = solarSystemDiameterArcMins / 60.0
                val widthDegrees =
                    if (solarSystemId == 6) {
                        nominalDiameterDegrees * 2.5
                    } else {
                        nominalDiameterDegrees
                    }
                FramingObjectSize(
                    widthDegrees = widthDegrees,
                    heightDegrees = nominalDiameterDegrees,
                )
            }

            val bitmap =
                when {
                    // ID 0 ignores the computed diameter for its bitmap, but the size above still
                    // uses it.
                    solarSystemId == 0 -> {
                        loadSunImageUseCase.load()
                    }

                    solarSystemId >= 1 && solarSystemId <= 8 -> {
                        // The arc-minute diameter divided by 3600 goes to the planet renderer,
                        // widened by 2.5 for ID 6 like the frame, and never below 1/3600. Example:
                        // 0.6 arcmin with ID 6 gives 1.5/3600, which is above the floor; 0.6
                        // arcmin with ID 3 gives 0.6/3600, which is raised to 1/3600. So a zero
                        // diameter still renders.
                        val diameter = solarSystemDiameterArcMins / 3600.0
                        val adjustedDiameter =
                            if (solarSystemId == 6) {
                                (diameter * 2.5).coerceAtLeast(1.0 / 3600.0)
                            } else {
                                diameter.coerceAtLeast(1.0 / 3600.0)
                            }
                        renderPlanetBitmapUseCase.render(adjustedDiameter, solarSystemId, datePosition)
                    }

                    else -> {
                        // Any other ID, negative or above 8, falls back to the named drawable,
                        // paired with the computed size.
                        withContext(Dispatchers.Default) {
                            try {
                                val resId =
                                    context.resources.getIdentifier(
                                        framingObject.drawableName,
                                        "drawable",
                                        context.packageName,
                                    )
                                if (resId != 0) BitmapFactory.decodeResource(context.resources, resId) else null
                            } catch (e: Exception) {
                                null
                            }
                        }
                    }
                }

            return RenderedFramingObject(bitmap = bitmap, size = objectSize)
        }

        // Gives azimuth and altitude in degrees for each kind of selection. It returns null when a
        // preset has neither coordinates nor a solar system ID, or when the factory cannot create
        // the object. The kind of selection decides whether the position goes through the
        // precession step first.
        private fun computeSelectedObjectAltAz(
            selectedFramingObject: SelectedFramingObject,
            jdPosition: JDPosition,
            applyAtmosphericRefraction: Boolean,
        ): Pair<Float, Float>? {
            return when (selectedFramingObject) {
                is SelectedFramingObject.Preset -> {
                    val fo = selectedFramingObject.framingObject
                    val raHours = fo.raHours
                    val decDegrees = fo.decDegrees
                    if (raHours != null && decDegrees != null) {
                        // The catalogue RA in hours is converted to radians via degrees, then
                        // narrowed to Float for the ecliptic call, which keeps only Float
                        // precision.
                        val raRad = Math.toRadians(raHours * 15.0)
                        val decRad = Math.toRadians(decDegrees)
                        // The precession instance for this JD supplies the x, y and z passed along
                        // with the catalogue angles; setPositionFromEcliptic writes the converted
                        // RA and Dec into radec.
                        val precessed = PrecessionSingleton.getInstance(jdPosition)
                        val radec = Coordinates3D()
                        Ephemeris.setPositionFromEcliptic(
                            precessed.x,
                            precessed.y,
                            precessed.z,
                            raRad.toFloat(),
                            decRad.toFloat(),
                            radec,
                        )
                        toAltAzPair(radec.x, radec.y, jdPosition, applyAtmosphericRefraction)
                    } else {
                        // Solar system presets skip the precession step and use the position of
                        // the factory object created at this JD.
                        val solarSystemId = fo.solarSystemId
                        if (solarSystemId != null) {
                            val cObj = CelestialObjectFactory.createCelestialObjectAtJD(
                                context,
                                "ID10SolarSystem$solarSystemId",
                                jdPosition,
                            ) ?: return null
                            val pos = cObj.getHorizontalPosition(jdPosition)
                            toAltAzPair(pos.x, pos.y, jdPosition, applyAtmosphericRefraction)
                        } else {
                            null
                        }
                    }
                }

                is SelectedFramingObject.SearchResult -> {
                    // Search results are created from their stored ID at this JD; if the factory
                    // returns null, the whole lookup returns null.
                    val cObj = CelestialObjectFactory.createCelestialObjectAtJD(context, selectedFramingObject.celestialObjectId, jdPosition)
                    if (cObj != null) {
                        val pos = cObj.getHorizontalPosition(jdPosition)
                        var eqX = pos.x
                        var eqY = pos.y
                        // Deep-sky, star and constellation positions go through the precession transform first.
                        if (cObj is DeepSkyObject || cObj is StarObject || cObj is ConstellationObject) {
                            val precessed = PrecessionSingleton.getInstance(jdPosition)
                            val radec = Coordinates3D()
                            Ephemeris.setPositionFromEcliptic(precessed.x, precessed.y, precessed.z, eqX.toFloat(), eqY.toFloat(), radec)
                            eqX = radec.x
                            eqY = radec.y
                        }
                        // Solar system objects, and any other kind not listed above, use the
                        // factory position as it comes.
                        toAltAzPair(eqX, eqY, jdPosition, applyAtmosphericRefraction)
                    } else {
                        null
                    }
                }

                is SelectedFramingObject.CustomCoordinates -> {
                    // Custom coordinates are used as given, in radians, with no precession step.
                    toAltAzPair(selectedFramingObject.raRadians, selectedFramingObject.decRadians, jdPosition, applyAtmosphericRefraction)
                }
            }
        }

        // Converts RA and Dec in radians to a Float pair of azimuth, then altitude, in degrees,
        // with or without refraction. Example: an output y of π/4 radians gives an altitude of
        // 45f.
        private fun toAltAzPair(
            raRadians: Double,
            decRadians: Double,
            jdPosition: JDPosition,
            applyAtmosphericRefraction: Boolean,
        ): Pair<Float, Float> {
            val eq = Coordinates3D(raRadians, decRadians, 0.0)
            val alt = Coordinates3D()
            val horizontalCalculator =
                if (applyAtmosphericRefraction) {
                    ObjectCoordinatesManager.altitudeRefractionCalculator
                } else {
                    ObjectCoordinatesManager.altitudeCalculator
                }
            Ephemeris.setHorizontalFromJD(jdPosition, eq, alt, horizontalCalculator)
            val az = Math.toDegrees(alt.x).toFloat()
            val elev = Math.toDegrees(alt.y).toFloat()
            return Pair(az, elev)
        }

        // A null JD leaves the flag unchanged. Otherwise the flag is true only while jd lies
        // strictly within one minute of the wall clock, ahead or behind.
        private fun updateNowFlag(jd: Double?) {
            if (jd != null) {
                val current = System.currentTimeMillis()
                // Milliseconds since the Unix epoch divided by the 86400000 ms in a day give days,
                // and 2440587.5 is the Julian date of that epoch; for example, 0 ms gives
                // 2440587.5.
                val jdNow = current / 86400000.0 + 2440587.5
                // One minute in days
                val oneMinute = 0.0006944444444444445
                // Example: a jd 30 s ahead differs by about 0.000347 days, which is under the
                // limit, so the flag is true; 90 s ahead differs by about 0.00104 days, so the
                // flag is false.
                _isNowFlow.value = abs(jd - jdNow) < oneMinute
            }
        }

        // TAG labels every Timber log line written by this class.
        companion object {
            private const val TAG = "AstroCalculatorsInteractorImpl"
        }
    }
