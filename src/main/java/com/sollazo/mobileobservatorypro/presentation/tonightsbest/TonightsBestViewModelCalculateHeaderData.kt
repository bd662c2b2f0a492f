package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Builds the header for one date. Any exception other than cancellation thrown while calculating is
 * logged and replaced by a default TonightsBestHeaderData, so callers never see the failure.
 */
internal suspend fun TonightsBestViewModel.calculateHeaderData(baseDatePosition: DatePosition): TonightsBestHeaderData {
        return try {
            // Create SunObject and MoonObject instances for calculations
            val sunObject = SunObject()
            val moonObject = MoonObject()

            // Update both objects to the current date position
            sunObject.update(baseDatePosition)
            // Both objects are set to the base date before any rise, set or culmination call below
            // reads them.
            moonObject.update(baseDatePosition)

            // Calculate sun rise/culmination/set and twilight times
            val sunRise = sunObject.calculateRise(baseDatePosition)
            val sunCulmination = sunObject.calculateCulmination(baseDatePosition)
            val sunSet = sunObject.calculateSet(baseDatePosition)
            // Twilight times are when the Sun reaches -6°, -12° and -18° altitude (civil,
            // nautical, astronomical). The call takes radians, so -6° is passed as about -0.1047.
            val civilTwilight = sunObject.riseSetEventWithAltitude(
                baseDatePosition,
                Math.toRadians(-6.0)
            )
            val nauticalTwilight = sunObject.riseSetEventWithAltitude(
                baseDatePosition,
                Math.toRadians(-12.0)
            )
            val astronomicalTwilight = sunObject.riseSetEventWithAltitude(
                baseDatePosition,
                Math.toRadians(-18.0)
            )
            
            // Calculate sun midnight
            val sunMidnight = sunObject.calculateTransit(baseDatePosition)

            // Calculate moon rise/set/transit times
            val moonRise = moonObject.calculateRise(baseDatePosition)
            val moonCulmination = moonObject.calculateCulmination(baseDatePosition)
            val moonSet = moonObject.calculateSet(baseDatePosition)

            // Moon details text shown in the header
            val moonIllumination = moonObject.getDetails(context, baseDatePosition)
            
            // Update the moon again before reading its phase
            moonObject.update(baseDatePosition)
            // The moon is refreshed to the base date right before this read, so the phase belongs
            // to that date whatever the calls above did to the object.
            val moonPhase = moonObject.getPhaseIndex()

            // Local-horizon rise/set is only computed when the user has the feature
            // enabled and a usable horizon is available; otherwise all local-horizon
            // fields stay null.
            val useLocal = preferences.useLocalHorizonRiseSet.first()
            val horizon = if (useLocal) {
                horizonCoordinator.activeHorizon.value?.takeIf { it.hasData }
            } else null

            // With no horizon chosen, both local results are null, so every local* field below is
            // null too.
            val sunLocalRiseSet = horizon?.let {
                riseSetEventWithAltitudeSunLocal(sunObject, baseDatePosition, it)
            }
            val moonLocalRiseSet = horizon?.let {
                computeLocalHorizonRiseSet(moonObject, baseDatePosition, it)
            }

            // hasLocalHorizon is true exactly when a horizon was picked above. The local fields
            // can still be null when no matching rise or set event exists.
            TonightsBestHeaderData(
                sunriseTime = formatEventTime(baseDatePosition, sunRise),
                sunriseAzimuth = formatCompassBearing(sunRise),
                sunculminationTime = formatEventTime(baseDatePosition, sunCulmination),
                sunsetTime = formatEventTime(baseDatePosition, sunSet),
                sunsetAzimuth = formatCompassBearing(sunSet),
                isSunriseBeforeSunset = sunSet.isRise(),
                isSunsetBeforeSunrise = sunSet.isSet(),
                civilTwilightTime = formatEventTime(baseDatePosition, civilTwilight),
                nauticalTwilightTime = formatEventTime(baseDatePosition, nauticalTwilight),
                astronomicalTwilightTime = formatEventTime(baseDatePosition, astronomicalTwilight),
                sunMidnightTime = formatEventTime(baseDatePosition, sunMidnight),
                moonriseTime = formatEventTime(baseDatePosition, moonRise),
                moonculminationTime = formatEventTime(baseDatePosition, moonCulmination),
                moonsetTime = formatEventTime(baseDatePosition, moonSet),
                moonIllumination = moonIllumination,
                moonPhase = moonPhase,
                hasLocalHorizon = horizon != null,
                localSunriseTime = sunLocalRiseSet?.riseEvent?.let { formatEventTime(baseDatePosition, it) },
                localSunriseAzimuth = sunLocalRiseSet?.riseEvent?.let { formatCompassBearing(it) },
                localSunsetTime = sunLocalRiseSet?.setEvent?.let { formatEventTime(baseDatePosition, it) },
                localSunsetAzimuth = sunLocalRiseSet?.setEvent?.let { formatCompassBearing(it) },
                localMoonriseTime = moonLocalRiseSet?.riseEvent?.let { formatEventTime(baseDatePosition, it) },
                localMoonriseAzimuth = moonLocalRiseSet?.riseEvent?.let { formatCompassBearing(it) },
                localMoonsetTime = moonLocalRiseSet?.setEvent?.let { formatEventTime(baseDatePosition, it) },
                localMoonsetAzimuth = moonLocalRiseSet?.setEvent?.let { formatCompassBearing(it) },
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("TonightsBestViewModel")
            Timber.e(e, "Failed to calculate header data")
            // Return empty header data on error
            TonightsBestHeaderData()
        }
}
