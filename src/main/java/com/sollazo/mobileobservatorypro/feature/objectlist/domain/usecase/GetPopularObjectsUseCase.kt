/*
 * Computes a snapshot of ephemeris values for one celestial object at the date held by
 * JDPositionManager, running on Dispatchers.Default. The object is first updated to that date.
 * Rise, transit and set events, magnitude, horizontal and equatorial coordinates, hour angle,
 * constellation and, for solar-system bodies, distance and size values are then gathered into one
 * ObjectEphemerisData. Each guarded part that fails is replaced by the -9999999.0 fallback, or by
 * null for the constellation, so one bad value does not lose the rest. A missing date or an error
 * outside those guards makes the whole result null.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase

import android.content.Context
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectEphemerisData
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetPopularObjectsUseCase @Inject constructor(
    private val positionManager: JDPositionManager,
    @ApplicationContext private val context: Context
) {
    suspend fun computeEphemerisForObject(obj: CelestialObject): ObjectEphemerisData? = withContext(Dispatchers.Default) {
        try {
            // Without a date copy nothing can be positioned, so the method stops here with null
            // before touching the object.
            val datePosition = positionManager.getDatePositionCopy() ?: return@withContext null
            val currentJd = positionManager.getJDPosition()
            // update runs before every event, magnitude and coordinate query below, so those
            // queries all follow the same date position.
            obj.update(datePosition)
            obj.getCoordinatesAt(datePosition)

            // Each event is guarded on its own: a failing rise, transit or set is logged and
            // replaced by a RiseSetEvent holding -9999999.0 values and zero trailing values,
            // leaving the other two intact.
            val riseEvent = try { obj.getRiseEvent(context, currentJd) } catch (e: Exception) { Timber.tag("GetPopularObjects"); Timber.w(e, "Failed to get rise for ${obj.kind}"); RiseSetEvent(-9999999.0, -9999999.0, -9999999.0, 0, 0) }
            val culminationEvent = try { obj.getCulminationEvent(context, currentJd) } catch (e: Exception) { Timber.tag("GetPopularObjects"); Timber.w(e, "Failed to get transit for ${obj.kind}"); RiseSetEvent(-9999999.0, -9999999.0, -9999999.0, 0, 0) }
            val setEvent = try { obj.getSetEvent(context, currentJd) } catch (e: Exception) { Timber.tag("GetPopularObjects"); Timber.w(e, "Failed to get set for ${obj.kind}"); RiseSetEvent(-9999999.0, -9999999.0, -9999999.0, 0, 0) }

            val magnitude = getMagnitude(obj)
            // Local time of day in decimal hours
            val currentTime = datePosition.dateTime.getHourOfDay() + (datePosition.dateTime.getMinuteOfHour() / 60.0) + (datePosition.dateTime.getSecondOfMinute() / 3600.0)
            // When the set time precedes the rise time, the visible interval wraps around midnight
            val isVisible = when {
                // The rise event's isRise and isSet flags decide outright, and clock hours are
                // compared only otherwise. Example: rise 20.0 and set 4.0 take the else branch, so
                // 23.5 counts as visible and 12.0 does not; rise 6.0 and set 18.0 make 12.0
                // visible.
                riseEvent.isRise -> true
                riseEvent.isSet -> false
                riseEvent.time < setEvent.time -> currentTime >= riseEvent.time && currentTime <= setEvent.time
                else -> currentTime >= riseEvent.time || currentTime <= setEvent.time
            }

            val coords = obj.getCoordinatesAt(datePosition)
            val horizontal = Coordinates3D()
            Ephemeris.setHorizontalFromCoords(
                datePosition,
                coords,
                horizontal,
                ObjectCoordinatesManager.altitudeCalculator
            )
            // horizontal.x is reported as azimuth and horizontal.y as altitude. coords.x and
            // coords.y become ra and declination, and they also locate the constellation.
            val raHours = horizontal.x
            val decDegrees = horizontal.y
            val hourAngle = Ephemeris.getHourAngle(datePosition, coords.x)
            val declinationRadians = coords.x
            val rightAscensionRadians = raHours
            val declinationRadianValue = coords.y

            // Any lookup failure leaves the constellation null instead of failing the whole
            // computation.
            val constellationName = try {
                DataBaseStarsHelper.getInstance(context).findConstellationAt(declinationRadians, declinationRadianValue).abbreviation
            } catch (e: Exception) {
                null
            }

            val distanceAu: Double
            val magnitudeSun: Double
            val magnitudeEarth: Double
            val diameterArcsec: Double
            val phaseAngleDeg: Double

            // These five fields are filled only for names the factory recognises as solar-system
            // bodies, and each fails separately; every other object gets -9999999.0 in all five.
            if (CelestialObjectFactory.isSolarSystemBodyId(obj.name)) {
                distanceAu = try { obj.getDistance() } catch (_: Exception) { -9999999.0 }
                magnitudeSun = try { (obj as SolarSystemObject).heliocentricCoordinates.z } catch (_: Exception) { -9999999.0 }
                magnitudeEarth = try {
                    val maxPhaseForDiameter = obj.getSemiDiameter()
                    val value = obj.getBrightness(maxPhaseForDiameter)
                    // A non-positive brightness is treated as unavailable.
                    if (value <= 0.0) -9999999.0 else value
                } catch (_: Exception) { -9999999.0 }
                // The semi-diameter is doubled, converted to degrees and then to arcseconds:
                // 0.0001 becomes 0.0002, about 0.011459 degrees, about 41.25 arcsec.
                diameterArcsec = try { Math.toDegrees(obj.getSemiDiameter() * 2.0) * 3600.0 } catch (_: Exception) { -9999999.0 }
                phaseAngleDeg = try { obj.getElongation() } catch (_: Exception) { -9999999.0 }
            } else {
                distanceAu = -9999999.0
                magnitudeSun = -9999999.0
                magnitudeEarth = -9999999.0
                diameterArcsec = -9999999.0
                phaseAngleDeg = -9999999.0
            }

            ObjectEphemerisData(
                rise = riseEvent,
                transit = culminationEvent,
                set = setEvent,
                magnitude = magnitude,
                isAboveHorizon = isVisible,
                azimuth = rightAscensionRadians,
                altitude = decDegrees,
                hourAngle = hourAngle,
                ra = declinationRadians,
                declination = declinationRadianValue,
                constellation = constellationName,
                elongation = phaseAngleDeg,
                illuminatedFraction = magnitudeEarth,
                angularDiameter = diameterArcsec,
                distance = distanceAu,
                solarDistance = magnitudeSun
            )
        } catch (e: Exception) {
            Timber.tag("GetPopularObjects")
            Timber.e(e, "Failed to compute ephemeris for ${obj.kind}")
            null
        }
    }

    companion object {
        /**
         * NaN, infinite or below -90.0 values, and exceptions, which are logged at debug level,
         * all become -9999999.0. For example, -99.0 returns -9999999.0 and 4.5 returns unchanged.
         */
        private fun getMagnitude(obj: CelestialObject): Double {
            return try {
                val m = obj.getMagnitude()
                if (m.isNaN() || m.isInfinite() || m < -90.0) -9999999.0 else m.toDouble()
            } catch (e: Exception) {
                Timber.tag("GetPopularObjects")
                Timber.d("Failed to get magnitude for ${obj.kind}: ${e.message}")
                -9999999.0
            }
        }
    }
}
