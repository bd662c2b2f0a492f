package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.mobileobservatorypro.DatePosition
import kotlin.math.floor

/**
 * Per-thread cache for time values such as the sidereal time and the year fraction.
 *
 * Every thread gets its own instance.
 */
class TimeSingleton {
    val datePosition = DatePosition()
    var lastJd = 0.0
    var cachedValue = 0.0
    var lastLongitude = 0.0
    var lastYearFraction = 0f
    var cachedSiderealTime = 0.0
    var lastEpoch = 0.0

    companion object {
        @JvmStatic
        private val threadLocalInstance: ThreadLocal<TimeSingleton> = ThreadLocal.withInitial { TimeSingleton() }

        /**
         * Gets the instance associated with the current thread.
         * @return the instance
         */
        @JvmStatic
        fun getInstance(): TimeSingleton {
            var instance: TimeSingleton? = threadLocalInstance.get()
            if (instance == null) {
                instance = TimeSingleton()
                threadLocalInstance.set(instance)
            }
            return instance
        }

        /**
         * Queries a sidereal time for the given Julian Date and longitude. If the last
         * query had the same parameters, the cached value is used to save time.
         * @param jd the Julian Date
         * @param longitudeRad the longitude in radians
         * @param timezoneOffset time zone offset in days
         * @return the sidereal time
         */
        @JvmStatic
        fun getSiderealTime(jd: Double, longitudeRad: Double, timezoneOffset: Double): Double {
            val instance: TimeSingleton = getInstance()
            // timezoneOffset is not part of the cache key, so a change of offset alone returns the
            // previous value.
            if (instance.lastJd != jd || instance.lastLongitude != longitudeRad) {
                instance.lastJd = jd
                // Julian Dates start at noon, so the local midnight ends in .5. Example: jd
                // 2451545.0 with offset 0 gives 2451544.5.
                val dayStart = floor(jd - timezoneOffset - 0.5) + 0.5

                instance.lastLongitude = longitudeRad
                // Radians are converted to degrees for Ephemeris.
                instance.cachedSiderealTime = Ephemeris.getSiderealTime(instance.lastJd, dayStart, longitudeRad * 57.29577951308232)
            }
            return instance.cachedSiderealTime
        }

        /**
         * Queries a sidereal time for the given date and location. If the last
         * query had the same parameters, the cached value is used to save time.
         * @param position the position details
         * @return the sidereal time
         */

        @JvmStatic
        fun getSiderealTimeFor(position: DatePosition): Double {
            val time = getInstance()
            val jd = JulianDate.toJulianDate(position)
            // This longitude is already in degrees and is passed on unchanged.
            val longitude = position.longitudeDeg.toDouble()
            if (time.lastJd != jd || time.lastLongitude != longitude) {
                time.lastJd = jd
                val dayStart = JulianDate.utcMidnightJulianDate(position.dateTime)
                time.lastLongitude = longitude
                time.cachedSiderealTime = Ephemeris.getSiderealTime(time.lastJd, dayStart, longitude)
            }
            return time.cachedSiderealTime
        }

        @JvmStatic
        fun getYearFraction(position: DatePosition): Float {
            val time = getInstance()
            val jd = JulianDate.toJulianDate(position)
            // Julian years since J2000.0. Example: JD 2451910.25 gives 1.0.
            val f = ((jd - 2451545.0) / 365.25).toFloat()
            // The returned value is f on both paths; the field only remembers the last result.
            if (time.lastYearFraction == f) {
                return time.lastYearFraction
            }
            time.lastYearFraction = f
            return f
        }
    }
}
