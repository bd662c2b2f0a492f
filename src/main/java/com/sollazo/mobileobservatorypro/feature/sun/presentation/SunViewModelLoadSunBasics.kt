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

// Loads the Sun's rise/set times, current position, twilight state and activity summary
// into the UI state.
internal suspend fun SunViewModel.loadSunBasics(position: DatePosition) {
    try {
        // Get actual Sun object using CelestialObjectFactory
        val candidateSun = CelestialObjectFactory.createCelestialObjectAtDate(
            appContext,
            "ID10SolarSystem0",
            position
        )
        // A safe cast: if the factory returns anything other than a SunObject, sun is null and
        // every derived value below becomes null instead of throwing.
        val sun = candidateSun as? SunObject

        // Calculate rise, set, and meridian times
        val riseTime = sun?.calculateRise(position)
        val setTime = sun?.calculateSet(position)
        val highestTime = sun?.calculateCulmination(position)

        // Suspends until the preference flow emits, and reads only its current value.
        val useLocalHorizon = preferences.getUseLocalHorizonRiseSet().first()
        // Only non-flat horizons are used for local-horizon rise/set
        val horizon = if (useLocalHorizon) horizonCoordinator.topographicHorizon.value?.takeIf { !it.flat } else null

        // Local-horizon rise/set needs both the Sun and a non-flat horizon. Otherwise these fields
        // stay null and hasLocalHorizonRiseSet is false.
        val localHorizonRiseSet = if (sun != null && horizon != null) {
            LocalHorizonRiseSetCalculator.computeRiseSet(sun, position, horizon)
        } else {
            null
        }

        val sunCoords = sun?.let {
            // The object is moved to this position before its coordinates are read, so the values
            // match the requested date.
            it.update(position)
            it.equatorialCoordinates
        }
        val horizontalCoords = Coordinates3D()
        // Without coordinates, horizontalCoords stays as constructed, and the altitude and azimuth
        // are read from those unset values.
        if (sunCoords != null) {
            Ephemeris.setHorizontalFromCoords(
                position,
                sunCoords,
                horizontalCoords,
                ObjectCoordinatesManager.altitudeRefractionCalculator
            )
        }

        // Determine twilight state based on altitude
        val altitudeDegrees = Math.toDegrees(horizontalCoords.y)

        // The order matters because the first true branch wins. Bounds are exclusive: -6.0° is
        // nautical, and -8° gives NAUTICAL_TWILIGHT.
        val twilightState = when {
            altitudeDegrees > 0.0 -> TwilightState.DAY
            altitudeDegrees > -6.0 -> TwilightState.CIVIL_TWILIGHT
            altitudeDegrees > -12.0 -> TwilightState.NAUTICAL_TWILIGHT
            altitudeDegrees > -18.0 -> TwilightState.ASTRONOMICAL_TWILIGHT
            else -> TwilightState.NIGHT
        }

        // Time of sunrise and sunset calculation
        val (sunriseText, sunsetText) = buildSunriseSunsetTexts(riseTime, setTime, position.jd)

        val activityLevel = computeActivityLevel()
        // Sunspot, flare and alert values come from the current UI state, so the summary reflects
        // whatever earlier loads stored there.
        val currentActivityInfo = buildSolarStatus(
            activityLevel = activityLevel,
            sunspotNumber = _uiState.value.sunspotNumber,
            visibleSunspots = _uiState.value.visibleSunspots,
            xRayFlares = _uiState.value.xRayFlares,
            spaceWeatherAlerts = _uiState.value.spaceWeatherAlerts.size
        )

        val equationOfTimeText = formatTimeOffset(SunObject.equationOfTime(position))

        // Every field is written in one update, so the screen never mixes old and new Sun values.
        // A successful load clears any earlier error.
        _uiState.update {
            it.copy(
                riseTime = formatRiseSetTime(riseTime),
                riseAzimuth = formatAzimuth(riseTime),
                setTime = formatRiseSetTime(setTime),
                setAzimuth = formatAzimuth(setTime),
                highestTime = formatRiseSetTime(highestTime),
                highestAltitude = formatAltitude(highestTime),
                localHorizonRiseTime = localHorizonRiseSet?.rise?.let(::formatRiseSetTime),
                localHorizonRiseAzimuth = localHorizonRiseSet?.rise?.let(::formatAzimuth),
                localHorizonSetTime = localHorizonRiseSet?.set?.let(::formatRiseSetTime),
                localHorizonSetAzimuth = localHorizonRiseSet?.set?.let(::formatAzimuth),
                hasLocalHorizonRiseSet = horizon != null,
                currentAltitude = String.format(Locale.getDefault(), "%.1f°", Math.toDegrees(horizontalCoords.y)),
                currentAzimuth = formatCompassAzimuth(horizontalCoords),
                currentRa = formatRightAscension(sunCoords),
                currentDec = formatDeclination(sunCoords),
                equationOfTime = equationOfTimeText,
                twilightState = twilightState,
                sunriseTime = sunriseText,
                sunsetTime = sunsetText,
                activityLevel = activityLevel,
                solarStatusText = currentActivityInfo,
                errorMessage = null
            )
        }
    } catch (e: Exception) {
        Timber.tag("SunViewModel").e("Failed to load Sun basics", e)
        // On failure the previous Sun fields stay in place. The loading flag is cleared, and the
        // message may be null.
        _uiState.update {
            it.copy(
                isLoading = false,
                errorMessage = e.message
            )
        }
    }
}
