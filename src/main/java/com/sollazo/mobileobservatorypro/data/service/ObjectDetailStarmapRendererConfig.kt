/*
 * Prepares the object-detail starmap for one target: it works out the camera center, fills in the
 * OpenGL drawer settings, sets up the sky path and the selection marker, and copies the observer's
 * date and place into the renderer state. The camera center is either an equatorial pair (renderer
 * RA, which is 360 minus RA, and Dec) or an altitude/azimuth pair, both in degrees.
 * toGlCameraRadians turns only the equatorial form back into radians. The drawer, sky-path, marker
 * and position functions all write into shared SkyViewOpenGLDrawer or SkyViewOpenGLRenderer state
 * instead of returning values. Marker setup returns false while its layers are missing, so it can
 * be called again.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.ConstellationObject
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.DeepSkyObject
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.PrecessionSingleton
import com.sollazo.mobileobservatorypro.astronomy.StarObject
import com.sollazo.mobileobservatorypro.astronomy.computeSkyFrame
import com.sollazo.mobileobservatorypro.astronomy.findGeometry
import com.sollazo.mobileobservatorypro.skyviewopengl.CometRenderMode
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyPathSettings
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStarLabelProfile
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.skyview.SkyPathType
import kotlin.math.abs
import timber.log.Timber

/**
 * Returns null when no center can be found: either the alt-az lookup gives null, or in equatorial
 * mode there is no sky frame and computePosition throws. cameraCenterDegrees holds (renderer RA,
 * Dec) in equatorial mode and (altitude, azimuth) otherwise.
 */
internal fun buildObjectDetailCamera(
    context: Context,
    celestialObject: CelestialObject,
    jdPosition: JDPosition,
    options: StarmapRenderOptions
): ObjectDetailStarmapCamera? {
    val cameraCenter = if (options.useEquatorialOrientation) {
        val geometry = celestialObject.findGeometry()
        val skyFrame = geometry?.computeSkyFrame()
        // The preferred center is the sky frame of the object's geometry, used when both
        // findGeometry and computeSkyFrame return one. Its RA/Dec in radians go into
        // setPositionFromEcliptic together with this JD's precession vector, and the resulting x
        // and y become the center.
        val frameCenter = skyFrame?.let { frame ->
            val precession = PrecessionSingleton.precessionVector(jdPosition)
            val celestial = Coordinates3D()
            Ephemeris.setPositionFromEcliptic(
                precession.x,
                precession.y,
                precession.z,
                frame.centerRightAscensionRad,
                frame.centerDeclinationRad,
                celestial
            )
            celestial.x to celestial.y
        } ?: run {
            // Fallback when there is no sky frame. Any exception is logged and gives null, which
            // makes the whole function return null.
            try {
                val computedPosition = celestialObject.computePosition(jdPosition)
                // Only deep-sky, star and constellation positions pass through precession here.
                // Every other type uses the x and y from computePosition unchanged.
                if (
                    celestialObject is DeepSkyObject ||
                    celestialObject is StarObject ||
                    celestialObject is ConstellationObject
                ) {
                    val precession = PrecessionSingleton.precessionVector(jdPosition)
                    val celestial = Coordinates3D()
                    Ephemeris.setPositionFromEcliptic(
                        precession.x,
                        precession.y,
                        precession.z,
                        computedPosition.x.toFloat(),
                        computedPosition.y.toFloat(),
                        celestial
                    )
                    // The converted values are written back into computedPosition, so the pair
                    // built below reads the precessed coordinates.
                    computedPosition.x = celestial.x.toDouble()
                    computedPosition.y = celestial.y.toDouble()
                }
                computedPosition.x to computedPosition.y
            } catch (error: Exception) {
                timber.log.Timber.tag("ObjectDetailStarmap").e(error, "Error computing object RA/Dec")
                null
            }
        } ?: return null

        val centerRadians = frameCenter
        val raDegrees = Math.toDegrees(centerRadians.first).toFloat()
        val decDegrees = Math.toDegrees(centerRadians.second).toFloat()
        // Mirrors RA for the renderer: an RA of 30° becomes 330°. toGlCameraRadians reverses this
        // step.
        val rendererRaDegrees = 360f - raDegrees
        rendererRaDegrees to decDegrees
    } else {
        // The returned values are treated as radians and converted to degrees, keeping the
        // (altitude, azimuth) order.
        val (altDegrees, azDegrees) = computeObjectAltAz(context, celestialObject, jdPosition, false) ?: return null
        Math.toDegrees(altDegrees).toFloat() to Math.toDegrees(azDegrees).toFloat()
    }

    return ObjectDetailStarmapCamera(
        targetObject = celestialObject,
        cameraCenterDegrees = cameraCenter,
        fovDegrees = options.fovDegrees,
        useEquatorialOrientation = options.useEquatorialOrientation
    )
}

/**
 * Sets every drawer field needed for a detail view of the target from the options, then finishes
 * with applyRenderSettings. Nothing is returned.
 */
internal fun configureObjectDetailDrawer(
    drawer: SkyViewOpenGLDrawer,
    target: CelestialObject,
    options: StarmapRenderOptions
) {
    val fovDegrees = options.fovDegrees
    // A scale below 1 is raised to 1, so options can enlarge the scaled sizes but never shrink
    // them. icPointSize, dsoPointMinimumPx and the fixed sizes below ignore the scale.
    val appearanceScale = options.appearanceScale.coerceAtLeast(1f)
    drawer.skyViewPresentationMode = SkyViewPresentationMode.DETAILED
    drawer.pointSizeScale = SkyViewStylePreferences.pointSizeScale(SkyViewPresentationMode.DETAILED)
    // Called right after pointSizeScale is assigned, so the drawer works from the DETAILED scale.
    drawer.applyPointSizeScale()
    drawer.blindTestMode = false
    drawer.selectionHighlightEnabled = false
    val showMarkerLines = options.showMarkerLines
    drawer.horizonLinesEnabled = showMarkerLines
    drawer.meridianLinesEnabled = showMarkerLines
    drawer.polarLinesEnabled = showMarkerLines
    drawer.equatorLinesEnabled = showMarkerLines
    drawer.cameraZoom = 0.35f
    drawer.messierPointSize = 0.48f * appearanceScale
    drawer.ngcPointSize = 0.50f * appearanceScale
    drawer.icPointSize = 160f
    drawer.showOrientationMarkers = true
    drawer.skyViewObjectInfoOverlayEligible = false
    drawer.specialMeteorsActive = true
    drawer.gridEnabled = true
    drawer.enableOrbitingPlanet = true
    drawer.earthFixedFrameEnabled = !options.useEquatorialOrientation
    drawer.stationaryCamera = false
    drawer.enableAnimation = false
    drawer.divideConstellationLines = true
    drawer.splitReligiousConstellationLabels = true
    drawer.symbolPointSize = 1f
    drawer.showStars3D = false

    // The type comes from the target's name, not its class, and every type flag below is derived
    // from it.
    val objectType = CelestialObjectFactory.getObjectType(target.name)
    val isComet = objectType == CelestialObjectFactory.Type.Comet
    val isBlob = (target as? DeepSkyObject)?.isSpecialType() == true
    val showOrbitPath =
        objectType == CelestialObjectFactory.Type.Asterism ||
            isBlob
    // isAsterism is true for minor planets and artificial satellites. For those two types
    // showLabels is false, which later switches off the grid and the orbiting planet that were
    // turned on above.
    val isAsterism =
        objectType == CelestialObjectFactory.Type.MinorPlanet ||
            objectType == CelestialObjectFactory.Type.ArtificialSatellite
    val showLabels = !isAsterism
    drawer.showEphemerisPaths = true
    drawer.cometModeEnabled = isComet
    drawer.showCometEphemerisPath = isComet
    drawer.showAsteroidEphemerisPath = objectType == CelestialObjectFactory.Type.MinorPlanet
    drawer.showSatelliteEphemerisPath = objectType == CelestialObjectFactory.Type.ArtificialSatellite
    drawer.enableOrbitPathRendering = showOrbitPath
    // Both ids are cleared first so that an id set for an earlier target is not kept. After that,
    // at most one of them is set from the name.
    drawer.cometId = null
    drawer.minorPlanetIds = null
    if (isComet) {
        drawer.cometId = target.name
    } else if (objectType == CelestialObjectFactory.Type.MinorPlanet) {
        // The id is the name with every occurrence of ID20MinorPlanet removed.
        drawer.minorPlanetIds = target.name.replace("ID20MinorPlanet", "")
    }
    drawer.renderSatellites = objectType == CelestialObjectFactory.Type.ArtificialSatellite
    drawer.gridEnabled = showLabels
    drawer.enableOrbitingPlanet = showLabels
    drawer.planetSize = 70f
    drawer.satelliteSize = 130f
    drawer.asteroidSize = 100f
    drawer.cometPointSize = 100f
    drawer.dsoSize = 150f
    drawer.majorStarSize = 130f
    drawer.starSize = drawer.asteroidSize
    drawer.zenithPointSize = appearanceScale * 6f
    drawer.lineWidth = 1f
    drawer.starLineAlpha = 0.0f
    drawer.constellationLineAlpha = 0.6f
    drawer.additionalMarkerLineAlpha = 1.0f
    drawer.cometRenderMode =
        if (objectType == CelestialObjectFactory.Type.Comet) {
            CometRenderMode.REALISTIC_BOOSTED
        } else {
            CometRenderMode.DEFAULT
        }
    drawer.indexPlanMode = false
    drawer.indexPlanLabels = false
    drawer.adaptivePointBubbleSizeFactor = 0.35f * appearanceScale
    drawer.selectionPointMinimumPx = 0.4f * appearanceScale
    drawer.starPointMinimumPx = 0.45f * appearanceScale
    drawer.dsoPointMinimumPx = 0.9f
    drawer.starLabelSurface = SkyViewStarLabelProfile.Surface.OBJECT_DETAIL
    drawer.starLabelScale = appearanceScale
    // Wider fields cap the magnitude limit. With a limit of 8, a fov of 30 gives 6.2, a fov of 12
    // gives 7.4 and a fov of 5 keeps 8. A non-finite, zero or negative fov applies no cap. The
    // capped value feeds star selection, label generation, the quality tier and the star-label
    // limit.
    val cappedLimitingMagnitude =
        if (fovDegrees.isFinite() && fovDegrees > 0f) {
            when {
                fovDegrees >= 25f -> options.limitingMagnitude.coerceAtMost(6.2f)
                fovDegrees >= 10f -> options.limitingMagnitude.coerceAtMost(7.4f)
                else -> options.limitingMagnitude
            }
        } else {
            options.limitingMagnitude
        }
    drawer.starSelectionLimit = cappedLimitingMagnitude
    drawer.labelGenerationLimit = cappedLimitingMagnitude
    drawer.planetArtisticBoost = 0f

    val starLabelProfile = SkyViewStarLabelProfile.resolve(
        SkyViewStarLabelProfile.Surface.OBJECT_DETAIL,
        drawer.skyViewPresentationMode,
        fovDegrees,
        0,
        0,
        drawer.starPointMinimumPx,
        appearanceScale
    )
    // Takes the smaller of the capped limit and the profile's limit, or the capped limit alone
    // when the profile has none. For example, a capped 7.4 with a profile value of 6.0 gives 6.0.
    drawer.starLabelMagnitudeLimit =
        starLabelProfile.starLabelMagnitudeLimit?.toFloat()?.let { cappedLimitingMagnitude.coerceAtMost(it) }
            ?: cappedLimitingMagnitude
    drawer.templatePhotometricLabelMagnitudeLimit = starLabelProfile.templatePhotometricLabelMagnitudeLimit
    drawer.dsoLabelMagnitudeLimit = starLabelProfile.dsoLabelMagnitudeLimit
    drawer.maxStarLabels = starLabelProfile.maxStarLabels
    drawer.maxDsoLabels = starLabelProfile.maxDsoLabels
    // Label scale and alpha both rise as the field narrows. An invalid fov uses the values for the
    // 10–25° band.
    drawer.constellationLabelScale =
        if (fovDegrees.isFinite() && fovDegrees > 0f) {
            when {
                fovDegrees >= 25f -> 0.58f
                fovDegrees >= 10f -> 0.66f
                else -> 0.74f
            }
        } else {
            0.66f
        }
    drawer.constellationLabelCameraAlpha =
        if (fovDegrees.isFinite() && fovDegrees > 0f) {
            when {
                fovDegrees >= 25f -> 0.66f
                fovDegrees >= 10f -> 0.78f
                else -> 0.88f
            }
        } else {
            0.78f
        }
    // Deep-sky and asterism targets take the raw option limit whatever the fov. Other types get
    // 5.7, 6.4 or 8.0 as the field narrows, or 6.4 for an invalid fov.
    drawer.satelliteMagnitudeLimit =
        when {
            objectType == CelestialObjectFactory.Type.DeepSky ||
                objectType == CelestialObjectFactory.Type.Asterism ->
                options.limitingMagnitude
            !(fovDegrees.isFinite() && fovDegrees > 0f) -> 6.4f
            fovDegrees >= 25f -> 5.7f
            fovDegrees >= 10f -> 6.4f
            else -> 8.0f
        }
    drawer.applyQualityTierForCameraDistance(cappedLimitingMagnitude, cappedLimitingMagnitude, 8.0f)
    drawer.ephemerisTimelineEnabled = false
    drawer.ephemerisDetailSamplesEnabled = false
    // Runs after every assignment above, so anything it reads from the drawer already reflects
    // this target.
    drawer.applyRenderSettings()
}

/**
 * Either configures and applies the object's sky path or, when showObjectPath is off, deactivates
 * the path computer. The early return keeps the two branches apart.
 */
internal fun updateObjectDetailSkyPath(
    context: Context,
    artifactRenderer: SkyViewOpenGLRenderer,
    target: CelestialObject,
    jdPosition: JDPosition,
    options: StarmapRenderOptions
) {
    if (options.showObjectPath) {
        // When objectSkyPath is null these steps are skipped, but skyPathSettings on the renderer
        // is still replaced.
        artifactRenderer.objectSkyPath?.apply {
            alpha = options.pathAlpha
            maxLabels = options.pathLabelDensityMultiplier
        }
        // Artificial satellites, recognised by their id, get an AzAlt path; every other target
        // gets RADec.
        val pathType = if (CelestialObjectFactory.isArtificialSatelliteId(target.name)) {
            SkyPathType.AzAlt
        } else {
            SkyPathType.RADec
        }
        val settings = SkyPathSettings(
            target,
            jdPosition,
            true,
            pathType,
            false,
            false,
            options.pathDurationDays
        )
        artifactRenderer.skyPathSettings = settings
        artifactRenderer.objectSkyPath?.applySettings(settings, context)
        return
    }

    // Only the computer is switched off; skyPathSettings keeps whatever value was set earlier.
    artifactRenderer.objectSkyPath?.computer?.active = false
}

/**
 * Undoes the RA mirror and wraps the result into 0–360 before converting degrees to radians. A
 * renderer RA of 330 gives 30°, about 0.524 rad, and a renderer RA of 370 gives 350°. Returns null
 * for the alt-az camera.
 */
internal fun ObjectDetailStarmapCamera.toGlCameraRadians(): FloatArray? {
    val (raDegrees, decDegrees) = cameraCenterDegrees
    return if (useEquatorialOrientation) {
        val normalizedRaDegrees = ((360f - raDegrees) % 360f + 360f) % 360f
        floatArrayOf(
            normalizedRaDegrees * 0.017453292f,
            decDegrees * 0.017453292f
        )
    } else {
        null
    }
}

/**
 * Returns false, so the call can be repeated, when the needed marker layers are not present yet or
 * when any step throws. Otherwise it selects the object in the observation state, records its type
 * and marks it.
 */
internal fun setUpObjectDetailMarker(
    context: Context,
    artifactRenderer: SkyViewOpenGLRenderer,
    selectedObject: CelestialObject
): Boolean {
    return try {
        val objectType = CelestialObjectFactory.getObjectType(selectedObject.name)
        val usesStarMarker = selectedObject is ConstellationObject
        // Constellations use the three constellation marker layers. Every other type uses the single object
        // marker.
        val markerLayersReady =
            if (usesStarMarker) {
                artifactRenderer.openGLObjectMarkerConstellationBoundaries != null &&
                    artifactRenderer.openGLObjectMarkerConstellationLines != null &&
                    artifactRenderer.openGLObjectMarkerConstellationLabels != null
            } else {
                artifactRenderer.openGLObjectMarker != null
            }
        if (!markerLayersReady) {
            Timber.tag("ObjectDetailStarmap")
                .d("Object marker layers not ready yet for ${selectedObject.name}; retrying")
            return false
        }

        // Selection happens only after the layers are confirmed, so a not-ready return leaves the
        // current selection as it was.
        artifactRenderer.skyViewState.observationState?.selectObject(selectedObject, null, context, true)
        artifactRenderer.selectedObjectType = objectType
        if (usesStarMarker) {
            // A constellation without a basis changes no constellation layer, but true is still
            // returned.
            val constellationBasis = (selectedObject as? ConstellationObject)?.constellation?.basis
            if (constellationBasis != null) {
                artifactRenderer.openGLObjectMarkerConstellationBoundaries.setConstellation(constellationBasis)
                artifactRenderer.constellationLineMarker().showConstellationLines(constellationBasis)
                artifactRenderer.constellationLabelMarker().showConstellationLabel(constellationBasis)
            }
        } else {
            artifactRenderer.objectMarker().markObject(selectedObject)
            // xMarker is reset to 0 after every markObject call for a non-constellation target.
            artifactRenderer.objectMarker().xMarker = 0f
        }
        Timber.tag("ObjectDetailStarmap")
            .d("Set up object marker for: ${selectedObject.getDisplayName(context)}, type: $objectType")
        true
    } catch (error: Exception) {
        Timber.tag("ObjectDetailStarmap").w(error, "Failed to set up object marker")
        false
    }
}

/**
 * Copies the observer's date and place into the renderer state, and does a full position update
 * only when the location has moved.
 */
internal fun syncObjectDetailObservationPosition(
    context: Context,
    artifactRenderer: SkyViewOpenGLRenderer,
    jdPosition: JDPosition
) {
    val state = artifactRenderer.skyViewState.observationState
    val currentJdPosition = state?.jdPosition
    // Positions count as equal when latitude and longitude each differ by at most 1e-12 rad; for
    // example, a 1e-13 rad difference only updates the date. A missing current position always
    // counts as changed.
    val positionChanged =
        currentJdPosition == null ||
            abs(currentJdPosition.latitudeRad - jdPosition.latitudeRad) > 1e-12 ||
            abs(currentJdPosition.longitudeRad - jdPosition.longitudeRad) > 1e-12
    if (positionChanged) {
        state?.applyJDPosition(context, jdPosition, false)
    } else {
        state?.setDateFromJD(jdPosition)
    }
    // Runs on both branches, even when observationState is null, and the change flag is then
    // raised.
    jdPosition.copyTo(artifactRenderer.skyViewState.observation.jdPosition)
    artifactRenderer.skyViewState.observationPositionChanged = true
}
