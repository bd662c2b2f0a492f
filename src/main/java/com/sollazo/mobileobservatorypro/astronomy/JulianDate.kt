package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime

object JulianDate {
    /**
     * @param posn current position/time.
     * @return datePosition with supplied julianDate.
     */
    @JvmStatic
    fun withJulianDate(posn: DatePosition, julianDate: Double): DatePosition {
        val result = posn.copy()
        result.dateTime.setMillis(DateTimeUtils.fromJulianDay(julianDate))
        result.jd = julianDate
        return result
    }

    /**
     * assumes gregorian calendar. 1 = January, 12 = December
     *
     * @param year  4 digit year. does NOT wrap 1984 to 84
     * @param month 1 = January, 12 = December
     * @param day   1st of month = 1
     * @return julian date
     */
    @JvmStatic
    fun calendarToJulianDate(year: Int, month: Int, day: Int): Double {
        var month = month
        val d = 0.0 + day
        val y: Double
        // January and February are counted as months 13 and 14 of the previous year. b is the
        // Gregorian century correction.
        if (month > 2) {
            y = year.toDouble()
        } else {
            y = (year - 1).toDouble()
            month += 12
        }
        val b = (y / 100.0).toInt().toDouble()
        // Worked example for 2000-01-01. Month is 13, y is 1999 and b is 19. The result is 2 - 19
        // + 4 + 730134 + 428 + 1 + 1720994.5 = 2451544.5.
        return 2.0 - b + (b / 4.0).toInt() + ((365.25 * y).toInt() + ((month + 1.0) * 30.6001).toInt() + d + 1720994.5)
    }

    /**
     * @param positionInformation current position/time.
     * @return julianDate for that date/time
     */
    @JvmStatic
    fun toJulianDate(positionInformation: DatePosition): Double {
        val millis = positionInformation.dateTime.millis

        // 8.64E7 ms per day, the Unix epoch is JD 2440587.5
        return millis / 8.64E7 + 2440587.5
    }

    /**
     * @param jd position with julian date and timezone offset
     * @return julianDate at midnight of that date
     */
    @JvmStatic
    fun midnightJulianDate(jd: JDPosition): Double {
        // timezoneOffset must be in days for this subtraction.
        val out = jd.jd - jd.timezoneOffset

        // Julian days start at noon, so midnight falls on .5. For example, 2451545.3 becomes
        // floor(2451544.8) + 0.5 = 2451544.5.
        return Math.floor(out - 0.5) + 0.5
    }

    /**
     * @param utcDateTime date/time in UTC.
     * @return julianDate at midnight UTC of that date
     */
    @JvmStatic
    fun utcMidnightJulianDate(utcDateTime: MutableDateTime): Double {
        // Make sure we're in UTC so the Julian Day calculation is correct.
        var utcDateTime = utcDateTime
        // Works on a clone, so the caller's MutableDateTime keeps its zone and time.
        utcDateTime = utcDateTime.clone() as MutableDateTime
        utcDateTime.setZone(DateTimeZone.UTC)
        utcDateTime.setTime(0, 0, 0, 0)

        return utcDateTime.millis / 8.64E7 + 2440587.5
    }
}
