/*
 * Works out when a celestial object crosses a local terrain horizon during the 24 hours centred on
 * a given time, and reads such a horizon from JSON. A flat horizon is handed to the object's own
 * rise and set methods. Any other horizon is handled by sampling the object's altitude every five
 * minutes. At each sample the code subtracts the terrain elevation at that sample's azimuth, then
 * interpolates where the difference changes sign. parseTopographicHorizon produces the
 * TopographicHorizon that computeRiseSet consumes, or null when the payload cannot be read.
 */
package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import org.json.JSONObject
import kotlin.math.abs

object LocalHorizonRiseSetCalculator {

    data class LocalHorizonRiseSet(
        val rise: RiseSetEvent?,
        val set: RiseSetEvent?
    )

    fun computeRiseSet(
        celestialObject: CelestialObject,
        position: DatePosition,
        horizon: TopographicHorizon
    ): LocalHorizonRiseSet {
        if (horizon.flat) {
            return LocalHorizonRiseSet(
                rise = celestialObject.calculateRise(position),
                set = celestialObject.calculateSet(position)
            )
        }

        /**
         * Time of day as a fractional hour; for example, 21:30:00 gives 21.5. Each sample's hour
         * is this value plus its offset, wrapped into [0, 24), so an offset of +2 h from 23.0
         * gives 1.0.
         */
        val centerHourUtc = position.dateTime.getHourOfDay().toDouble() +
            position.dateTime.getMinuteOfHour() / 60.0 +
            position.dateTime.getSecondOfMinute() / 3600.0

        var riseEvent: RiseSetEvent? = null
        var setEvent: RiseSetEvent? = null

        val position2 = JDPosition(position)
        val centerJd = position.jd

        /**
         * A crossing can only be judged against a previous sample, so the first sample never
         * yields an event.
         */
        var previousSigned: Float? = null
        var previousHour: Double? = null
        var previousAzimuthDeg: Float? = null
        var riseHour: Double? = null
        var riseAzimuth: Double? = null
        var setHour: Double? = null
        var setAzimuth: Double? = null

        fun normalizeAngle(deltaDeg: Float): Float {
            var angle = deltaDeg
            if (angle < -180f) angle += 360f
            if (angle > 180f) angle -= 360f
            return angle
        }

        /**
         * Brings an hour difference into [-12, 12] so that interpolation works across midnight:
         * 0.0333 - 23.95 = -23.92 becomes 0.083 h.
         */
        fun normalizeHour(delta: Double): Double {
            var hour = delta
            if (hour < -12.0) hour += 24.0
            if (hour > 12.0) hour -= 24.0
            return hour
        }

        // Sample the 24 hours centred on the given time in 5-minute steps
        val sampleCount = 288
        for (i in 0 until sampleCount) {
            // Offsets run from -12 h up to +11.917 h at i = 287. The centre time is sample 144,
            // and +12 h itself is never sampled.
            val hourOffset = i / sampleCount.toDouble() * 24.0 - 12.0
            val currentJd = centerJd + hourOffset / 24.0

            val samplePosition = position2.copy()
            samplePosition.jd = currentJd
            val localPosition = DatePosition(position, position.geoLocation)
            localPosition.setJD(currentJd)

            val equatorCoordinates = celestialObject.getCoordinatesAt(localPosition)
            val topocentric = Coordinates3D()
            Ephemeris.setHorizontalFromJD(
                samplePosition,
                equatorCoordinates,
                topocentric,
                ObjectCoordinatesManager.altitudeRefractionCalculator
            )
            val altitudeDeg = Math.toDegrees(topocentric.y).toFloat()
            val azimuthDeg = Math.toDegrees(topocentric.x).toFloat()
            val currentHourUt = ((centerHourUtc + hourOffset) % 24.0 + 24.0) % 24.0
            val signed = altitudeDeg - horizon.elevationAt(azimuthDeg)

            if (previousSigned != null && previousHour != null && previousAzimuthDeg != null) {
                // A negative product means the sign flipped between samples. A sample whose
                // difference is exactly 0 gives a product of 0, so it is not counted as a crossing
                // on either side.
                if (previousSigned * signed < 0f) {
                    // Linear interpolation of the crossing between the two samples
                    val weight = abs(previousSigned) / (abs(signed) + abs(previousSigned))
                    // Example: a previous value of -1 and a current value of 3 give weight 0.25,
                    // which puts the crossing 1.25 min into the 5-minute step. Azimuth is
                    // interpolated the same way after its difference is wrapped into [-180, 180].
                    val interpolatedHour = weight * normalizeHour(currentHourUt - previousHour) + previousHour
                    val normalizedHour = (interpolatedHour % 24.0 + 24.0) % 24.0
                    val interpolatedAzimuthDeg = weight * normalizeAngle(azimuthDeg - previousAzimuthDeg) + previousAzimuthDeg
                    val normalizedAzimuth = (interpolatedAzimuthDeg % 360f + 360f) % 360f

                    // A rise keeps the first crossing found, while each falling crossing
                    // overwrites setHour, so the last set in the window wins.
                    if (previousSigned < 0f && signed > 0f) {
                        if (riseHour == null) {
                            riseHour = normalizedHour
                            riseAzimuth = Math.toRadians(normalizedAzimuth.toDouble())
                        }
                    } else {
                        setHour = normalizedHour
                        setAzimuth = Math.toRadians(normalizedAzimuth.toDouble())
                    }
                }
            }

            previousSigned = signed
            previousHour = currentHourUt
            previousAzimuthDeg = azimuthDeg
        }

        if (riseHour != null) {
            riseEvent = RiseSetEvent(riseHour, riseAzimuth ?: 0.0, 0.0, 0, 0)
        }
        if (setHour != null) {
            setEvent = RiseSetEvent(setHour, setAzimuth ?: 0.0, 0.0, 2, 0)
        }

        return LocalHorizonRiseSet(riseEvent, setEvent)
    }

    /**
     * Returns null for blank input, for an "h" array without exactly 360 entries, and for any
     * exception while parsing (malformed JSON, a missing "h" or non-numeric entries). "v" defaults
     * to 1.
     */
    fun parseTopographicHorizon(
        json: String?,
        latitudeDeg: Double,
        longitudeDeg: Double
    ): TopographicHorizon? {
        if (json.isNullOrBlank()) return null
        return try {
            val payload = JSONObject(json)
            val version = payload.optInt("v", 1)
            val heights = payload.getJSONArray("h")
            if (heights.length() != 360) return null
            FloatArray(360) { idx -> heights.getDouble(idx).toFloat() }.let { elevations ->
                TopographicHorizon(
                    latitudeDeg,
                    longitudeDeg,
                    0.0,
                    elevations,
                    0L,
                    version
                )
            }
        } catch (_: Exception) {
            null
        }
    }
}
