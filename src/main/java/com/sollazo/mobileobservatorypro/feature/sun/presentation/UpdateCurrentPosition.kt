/*
 * Computes the Sun's rise, set and culmination times, optional local-horizon rise and set, current
 * azimuth, right ascension, declination and equation of time for one date, and writes them into
 * the view model's UI state as formatted strings. The Sun object is built and its events computed
 * first. The horizon preference is then read, suspending until the flow emits, and coordinates are
 * refreshed before the horizontal conversion. All strings are formatted inside a single state
 * update.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.LocalHorizonRiseSetCalculator
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import timber.log.Timber
import java.util.Locale

/**
 * Update current position info for Sun object
 */
internal suspend fun SunViewModel.updateCurrentPosition(datePosition: DatePosition) {
    try {
        // Create Sun object
        val celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(
            appContext,
            "ID10SolarSystem0",
            datePosition
        )

        // If the factory returns anything other than a SunObject, the function returns without
        // touching the UI state.
        if (celestialObject !is SunObject) return

        // Calculate Rise/Set/Culmination
        val riseTime = celestialObject.calculateRise(datePosition)
        val setTime = celestialObject.calculateSet(datePosition)
        val transitTime = celestialObject.calculateCulmination(datePosition)

        // Check if horizon is active to calculate local rise/set
        // Only use local horizon if preference is enabled and the horizon is not flat
        val useLocalHorizonRiseSet = preferences.useLocalHorizonRiseSet.first()
        val horizon = if (useLocalHorizonRiseSet) {
            // A flat horizon counts as no horizon, so hasActiveHorizon becomes false and every
            // local rise and set field is null.
            horizonCoordinator.horizonFlow.value?.takeIf { !it.isFlat }
        } else {
            null
        }
        // The result stays null when there is no horizon, and its rise or set can each be null on
        // their own, which leaves the matching local strings null.
        val localRiseSet = horizon?.let {
            LocalHorizonRiseSetCalculator.computeRiseSet(celestialObject, datePosition, it)
        }

        // Ensure coordinates are computed
        celestialObject.update(datePosition)

        // Compute Horizontal Coordinates (for Azimuth)
        val horizontalCoordinates = Coordinates3D()
        // This depends on the update call above so that equatorialCoordinates is current for this
        // date; the result goes into horizontalCoordinates, whose y component is later converted
        // from radians to degrees as the azimuth.
        Ephemeris.setHorizontalFromCoords(
            datePosition,
            celestialObject.equatorialCoordinates,
            horizontalCoordinates,
            ObjectCoordinatesManager.observerCoordinates3D
        )

        // Calculate Equation of Time
        val eot = SunObject.calculateEquationOfTime(datePosition)
        val eotStr = formatTimeOffset(eot)

        // Update State
        _uiState.update { state ->
            // Format results
            val riseTimeStr = formatRiseSetTime(riseTime)
            val riseAzi = formatAzimuth(riseTime)

            val setTimeStr = formatRiseSetTime(setTime)
            val setAzi = formatAzimuth(setTime)

            val transitTimeStr = formatRiseSetTime(transitTime)
            val transitAlt = formatAltitude(transitTime)

            // Format local horizon results
            val localRiseTimeStr = localRiseSet?.rise?.let { formatRiseSetTime(it) }
            val localRiseAzi = localRiseSet?.rise?.let { formatAzimuth(it) }

            val localSetTimeStr = localRiseSet?.set?.let { formatRiseSetTime(it) }
            val localSetAzi = localRiseSet?.set?.let { formatAzimuth(it) }

            val hasHorizon = horizon != null

            // Format first position data
            val azimuthDeg = String.format(
                Locale.getDefault(),
                "%.1f°",
                Math.toDegrees(horizontalCoordinates.y)
            )
            val compassDir = formatCompassAzimuth(horizontalCoordinates)
            val raStr = formatRightAscension(celestialObject.equatorialCoordinates)
            val decStr = formatDeclination(celestialObject.equatorialCoordinates)

            // MutableStateFlow.update may rerun this lambda if another writer changes the state at
            // the same time, so the formatting above can run more than once for a single call.
            state.copy(
                sunRiseTime = riseTimeStr,
                sunRiseAzimuth = riseAzi,
                sunSetTime = setTimeStr,
                sunSetAzimuth = setAzi,
                sunTransitTime = transitTimeStr,
                sunTransitAltitude = transitAlt,
                localSunRiseTime = localRiseTimeStr,
                localSunRiseAzimuth = localRiseAzi,
                localSunSetTime = localSetTimeStr,
                localSunSetAzimuth = localSetAzi,
                hasActiveHorizon = hasHorizon,
                sunAzimuth = azimuthDeg,
                sunCompassAzimuth = compassDir,
                sunRightAscension = raStr,
                sunDeclination = decStr,
                equationOfTime = eotStr
            )
        }

    } catch (e: Exception) {
        // A failure at any step, including reading the preference, is only logged, and the UI
        // keeps the values it had before.
        Timber.tag("SunViewModel").e(e, "Error updating current position")
    }
}
