/*
 * Holds an observation instant as a Joda MutableDateTime together with a GeoLocation, and keeps
 * derived values in step: the Julian Day in jd and the sine and cosine of the latitude. Most
 * mutators change dateTime or geoLocation and then call computeJD or computeSinCosLat, so a new
 * mutator must do the same or those values go stale. Copies rebuild the date-time from its
 * year-to-millisecond fields in the location's zone, which keeps the wall-clock time while the
 * instant can shift. The class also writes itself to a Parcel and an ObjectOutputStream, and it
 * converts MutableDateTime to and from JSON strings for Gson.
 */
package com.sollazo.mobileobservatorypro

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.reflect.Type
import java.util.Date
import java.util.GregorianCalendar
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import org.joda.time.DateTimeFieldType
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.joda.time.DurationFieldType
import org.joda.time.MutableDateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * Datum mit Zeit und Standort.
 */
class DatePosition : Parcelable, JsonDeserializer<MutableDateTime>, JsonSerializer<MutableDateTime> {

    /** The instant; assigning stores a clone (zone and chronology kept) and recomputes jd. */
    var dateTime: MutableDateTime = MutableDateTime(DateTimeZone.UTC)
        set(value) {
            // The clone means later changes by the caller do not reach this instance. Zone and
            // chronology are set again from the source, and computeJD runs on every assignment,
            // including those made by the constructors.
            field = value.clone() as MutableDateTime
            field.setZone(value.getZone())
            field.setChronology(value.chronology)
            computeJD()
        }

    /** The observer's place; assigning copies it in and moves the time zone with it. */
    var geoLocation: GeoLocation = GeoLocation()
        set(value) {
            // Values are copied into the existing field object instead of replacing it, so
            // references to geoLocation held elsewhere see the change. setZone then keeps the
            // instant and changes only the wall-clock fields to the new zone.
            value.copyTo(field)
            dateTime.setZone(field.dateTimeZone)
            computeSinCosLat()
        }
    var is24Hour = true

    /**
     * Julian Day derived from dateTime's milliseconds by computeJD. It is a public var, so a
     * direct write is not checked against dateTime.
     */
    var jd = 0.0

    /**
     * Cached sine of the latitude, refreshed only by computeSinCosLat.
     */
    var sinLat = 0.0
        private set

    var cosLat = 0.0
        private set

    constructor()

    /**
     * A null location falls back to a fixed GeoLocation. The wall-clock fields are rebuilt in the
     * location's zone, so 21:00 in the source stays 21:00 in the new zone even though the instant
     * differs.
     */
    constructor(currentDate: CurrentDate, currentPosition: CurrentPosition) {
        val loc = currentPosition.location ?: GeoLocation("...", "UTC", 0f, 0f)
        val dt1 = currentDate.dateTime
        dateTime = MutableDateTime(
            dt1.getYear(), dt1.getMonthOfYear(), dt1.getDayOfMonth(), dt1.getHourOfDay(),
            dt1.getMinuteOfHour(), dt1.getSecondOfMinute(), dt1.getMillisOfSecond(),
            loc.dateTimeZone
        )
        loc.copyTo(geoLocation)
        is24Hour = currentDate.is24Hour
        computeSinCosLat()
        computeJD()
    }

    constructor(currentDate: CurrentDate, geoLocation: GeoLocation) {
        dateTime = MutableDateTime(
            currentDate.dateTime.getYear(), currentDate.dateTime.getMonthOfYear(), currentDate.dateTime.getDayOfMonth(), currentDate.dateTime.getHourOfDay(),
            currentDate.dateTime.getMinuteOfHour(), currentDate.dateTime.getSecondOfMinute(), currentDate.dateTime.getMillisOfSecond(),
            geoLocation.dateTimeZone
        )
        // copyTo writes into the existing object reached through the getter, so the geoLocation
        // setter does not run; the next line does the setter's zone step by hand.
        geoLocation.copyTo(this.geoLocation)
        dateTime.setZone(this.geoLocation.dateTimeZone)
        is24Hour = currentDate.is24Hour
        computeSinCosLat()
        computeJD()
    }

    /**
     * Only the wall-clock fields of datePosition are used. Its location, is24Hour and jd are
     * ignored, is24Hour becomes true and jd is recomputed.
     */
    constructor(datePosition: DatePosition, geoLocation: GeoLocation) {
        dateTime = MutableDateTime(
            datePosition.dateTime.getYear(), datePosition.dateTime.getMonthOfYear(), datePosition.dateTime.getDayOfMonth(), datePosition.dateTime.getHourOfDay(),
            datePosition.dateTime.getMinuteOfHour(), datePosition.dateTime.getSecondOfMinute(), datePosition.dateTime.getMillisOfSecond(),
            geoLocation.dateTimeZone
        )
        is24Hour = true
        geoLocation.copyTo(this.geoLocation)
        computeSinCosLat()
        computeJD()
    }

    constructor(dateTime: MutableDateTime, geoLocation: GeoLocation) {
        this.dateTime = MutableDateTime(
            dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth(), dateTime.getHourOfDay(),
            dateTime.getMinuteOfHour(), dateTime.getSecondOfMinute(), dateTime.getMillisOfSecond(),
            geoLocation.dateTimeZone
        )
        geoLocation.copyTo(this.geoLocation)
        is24Hour = true
        computeSinCosLat()
        computeJD()
    }

    /**
     * The dateTime setter computes jd first, and the passed jd then overwrites it, so jd is kept
     * exactly as given even if it differs from dateTime. copy relies on this to carry jd over.
     */
    constructor(dateTime: MutableDateTime, geoLocation: GeoLocation, is24Hour: Boolean, jd: Double) {
        this.dateTime = MutableDateTime(
            dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth(), dateTime.getHourOfDay(),
            dateTime.getMinuteOfHour(), dateTime.getSecondOfMinute(), dateTime.getMillisOfSecond(),
            geoLocation.dateTimeZone
        )
        geoLocation.copyTo(this.geoLocation)
        this.is24Hour = is24Hour
        this.jd = jd
        computeSinCosLat()
    }


    private fun computeSinCosLat() {
        // Degrees are turned into radians by multiplying by pi/180. Example: latitude 30 gives
        // sinLat 0.5 and cosLat about 0.866.
        sinLat = sin(geoLocation.latitudeDeg * 0.017453292519943295)
        cosLat = cos(geoLocation.latitudeDeg * 0.017453292519943295)
    }

    fun computeJD() {
        // Epoch milliseconds become days and are offset by 2440587.5, the Julian Day at the
        // millisecond epoch. Example: millis 0 gives 2440587.5, and 43200000 (half a day) gives
        // 2440588.0.
        jd = dateTime.getMillis() / 86400000.0 + 2440587.5
    }

    /**
     * Changes this instance in place and returns it for chaining; the result is not a copy.
     */
    fun add(field: DurationFieldType, value: Int): DatePosition {
        dateTime.add(field, value)
        computeJD()
        return this
    }

    /**
     * The reference point is 00:00:00.000 of this date-time's day in this date-time's zone.
     */
    fun isSameDayOrLater(other: DatePosition): Boolean {
        val dt1 = (dateTime.clone() as MutableDateTime).apply {
            setTime(0, 0, 0, 0)
        }
        // The comparison is inclusive, so an instant equal to the adjusted clone returns true. The
        // clone keeps this date-time unchanged.
        return other.dateTime.getMillis() >= dt1.getMillis()
    }

    /**
     * other must lie strictly before 23:59:59.999 of this date-time's day, so an instant at
     * exactly that millisecond returns false.
     */
    fun isSameDayOrEarlier(other: DatePosition): Boolean {
        val dt1 = (this.dateTime.clone() as MutableDateTime).apply {
            setTime(23, 59, 59, 999)
        }
        return other.dateTime.getMillis() < dt1.getMillis()
    }

    /**
     * Year, month and day-of-year of the current time in the location's zone are compared with the
     * same fields of dateTime.
     */
    fun isToday(context: Context): Boolean {
        val tz = geoLocation.dateTimeZone
        val now = MutableDateTime.now(tz)
        return now.get(DateTimeFieldType.year()) == get(DateTimeFieldType.year()) &&
               now.get(DateTimeFieldType.monthOfYear()) == get(DateTimeFieldType.monthOfYear()) &&
               now.get(DateTimeFieldType.dayOfYear()) == get(DateTimeFieldType.dayOfYear())
    }

    /**
     * Compares instants only; zones and locations play no part.
     */
    fun before(other: DatePosition): Boolean {
        return dateTime.getMillis() < other.dateTime.getMillis()
    }

    fun after(other: DatePosition): Boolean {
        return dateTime.getMillis() > other.dateTime.getMillis()
    }
    
    /**
     * Read from dateTime, which keeps the zone of whatever was assigned to it, so it can differ
     * from geoLocation.dateTimeZone, for example after setCurrentTime.
     */
    val timeZone: DateTimeZone
        get() = dateTime.getZone()

    val latitudeDeg: Float get() = geoLocation.latitudeDeg

    val longitudeDeg: Float get() = geoLocation.longitudeDeg

    var elevation: Float
        get() = geoLocation.elevation
        set(altitude) {
            geoLocation.elevation = altitude
        }

    /**
     * Gibt die Zeit als Date-Objekt zurück
     */
    fun getTime(): Date {
        // The calendar only passes the instant through; the returned Date holds the same
        // milliseconds as dateTime.
        val calendar = GregorianCalendar(dateTime.getZone().toTimeZone())
        calendar.setTime(dateTime.toDate())
        return calendar.getTime()
    }

    fun setJD(jd: Double) {
        // jd is stored as given and dateTime is moved to the matching millisecond, so jd is not
        // rounded to whole milliseconds here.
        this.jd = jd
        dateTime.setMillis(DateTimeUtils.fromJulianDay(jd))
    }

    fun addJD(dJD: Double) {
        // jd is first recomputed from dateTime, so the step adds to the current instant. Example:
        // at jd 2451545.0, addJD(0.5) gives 2451545.5, twelve hours later.
        computeJD()
        jd += dJD
        dateTime.setMillis(DateTimeUtils.fromJulianDay(jd))
    }

    /**
     * Uses the constructor that keeps jd, so a jd set through setJD survives the copy.
     */
    fun copy(): DatePosition {
        return DatePosition(dateTime, geoLocation, is24Hour, jd)
    }

    /**
     * Assigning other.dateTime runs computeJD, which jd is then overwritten with this jd. sinLat
     * and cosLat are copied instead of recomputed.
     */
    fun copyTo(other: DatePosition) {
        other.dateTime = MutableDateTime(
            dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth(), dateTime.getHourOfDay(),
            dateTime.getMinuteOfHour(), dateTime.getSecondOfMinute(), dateTime.getMillisOfSecond(),
            geoLocation.dateTimeZone
        )
        geoLocation.copyTo(other.geoLocation)
        other.is24Hour = is24Hour
        other.jd = jd
        other.sinLat = sinLat
        other.cosLat = cosLat
    }

    /**
     * The date-time is still built in this instance's zone, and copyTo on other's field skips the
     * geoLocation setter, so other's zone is not moved to otherGeoLocation.
     */
    fun copyTo(other: DatePosition, otherGeoLocation: GeoLocation) {
        other.dateTime = MutableDateTime(
            dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth(), dateTime.getHourOfDay(),
            dateTime.getMinuteOfHour(), dateTime.getSecondOfMinute(), dateTime.getMillisOfSecond(),
            geoLocation.dateTimeZone
        )
        otherGeoLocation.copyTo(other.geoLocation)
        other.is24Hour = is24Hour
        other.jd = jd
        other.computeSinCosLat()
    }

    override fun describeContents(): Int = 0

    /**
     * Only dateTime, geoLocation and is24Hour count, the same fields hashCode uses. Joda equality
     * also compares chronology, so the same instant in two zones is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DatePosition) return false
        return dateTime == other.dateTime &&
               geoLocation == other.geoLocation &&
               is24Hour == other.is24Hour
    }

    operator fun get(field: DateTimeFieldType): Int {
        return dateTime.get(field)
    }

    /**
     * Returns a new object with the same wall-clock fields in the location's zone; changing it
     * never reaches this instance.
     */
    fun getDateTimeCopy(): MutableDateTime {
        val dt = dateTime
        return MutableDateTime(dt.getYear(), dt.getMonthOfYear(), dt.getDayOfMonth(), dt.getHourOfDay(), dt.getMinuteOfHour(), dt.getSecondOfMinute(), dt.getMillisOfSecond(), geoLocation.dateTimeZone)
    }

    fun getDecimalHour(): Double {
        // Milliseconds are dropped. Example: 14:30:36 gives 14 + 0.5 + 0.01 = 14.51.
        return dateTime.getHourOfDay() + dateTime.getMinuteOfHour() / 60.0 + dateTime.getSecondOfMinute() / 3600.0
    }

    fun getDecimalHourStartingAt(startHour: Float): Double {
        // Hours before startHour move past midnight, so a night is one rising scale. Example: with
        // startHour 12, 03:00 gives 27.0 and 22:00 stays 22.0.
        var decHour = dateTime.getHourOfDay() + dateTime.getMinuteOfHour() / 60.0 + dateTime.getSecondOfMinute() / 3600.0
        if (decHour < startHour) decHour += 24
        return decHour
    }

    fun getJD(): Double {
        // Always recomputes from dateTime, so a jd kept by setJD or the four-argument constructor
        // is replaced here.
        computeJD()
        return jd
    }

    fun getName(): String = geoLocation.name

    val timeInMillis: Long get() = dateTime.getMillis()

    override fun hashCode(): Int {
        var result = dateTime.hashCode()
        result = 31 * result + geoLocation.hashCode()
        result = 31 * result + is24Hour.hashCode()
        return result
    }

    fun isClose(dp: DatePosition?, differenceSeconds: Double): Boolean {
        if (dp == null) return false
        // The distance must be strictly below differenceSeconds times 1000. Example: with
        // differenceSeconds 60, 59.9 s apart gives true and 90 s gives false.
        return abs(dateTime.getMillis() - dp.dateTime.getMillis()) < differenceSeconds * 1000
    }

    fun isSameDay(dp: DatePosition?): Boolean {
        if (dp == null) return false
        // Day-of-year and year are read in each object's own zone, and the locations must also be
        // equal.
        return dateTime.get(DateTimeFieldType.dayOfYear()) == dp.get(DateTimeFieldType.dayOfYear()) &&
               dateTime.get(DateTimeFieldType.year()) == dp.get(DateTimeFieldType.year()) &&
               geoLocation == dp.geoLocation
    }

    fun isSameLocation(dp: DatePosition?): Boolean {
        if (dp == null) return false
        return geoLocation == dp.geoLocation
    }

    fun isSameMonthLocation(dp: DatePosition?): Boolean {
        if (dp == null) return false
        return dateTime.get(DateTimeFieldType.monthOfYear()) == dp.get(DateTimeFieldType.monthOfYear()) &&
               dateTime.get(DateTimeFieldType.year()) == dp.get(DateTimeFieldType.year()) &&
               geoLocation == dp.geoLocation
    }

    /**
     * A time before noon counts to the previous date, so an evening and the next morning share one
     * night. Example: 23:00 on day 100 and 02:00 on day 101 both map to day 100.
     */
    fun isSameNightLocation(dp: DatePosition?): Boolean {
        if (dp == null) return false
        val dpMinus: DatePosition
        var dpMinusPlus: DatePosition

        dpMinus = this.copy()
        if (dpMinus.get(DateTimeFieldType.hourOfDay()) < 12) {
            dpMinus.add(DurationFieldType.days(), -1)
        }

        dpMinusPlus = dp.copy()
        if (dpMinusPlus.get(DateTimeFieldType.hourOfDay()) < 12) {
            dpMinusPlus.add(DurationFieldType.days(), -1)
        }

        return dpMinus.get(DateTimeFieldType.dayOfYear()) == dpMinusPlus.get(DateTimeFieldType.dayOfYear()) &&
               dpMinus.get(DateTimeFieldType.year()) == dpMinusPlus.get(DateTimeFieldType.year()) &&
               geoLocation == dp.geoLocation
    }

    fun isSameSunriseDay(dp: DatePosition?): Boolean {
        if (dp == null) return false
        // The rise time value is truncated and negated, then both copies are shifted by that many
        // hours before comparing, so the day boundary moves toward sunrise. Example: a value of
        // 6.7 gives iDayShift -6, so 05:00 counts to the previous day and 07:00 to its own day.
        val iDayShift = -(SunObject().calculateRise(this).time.toInt())
        
        val dpMinus = this.copy()
        var dpMinusPlus = dp.copy()
        
        dpMinus.add(DurationFieldType.hours(), iDayShift)
        dpMinusPlus.add(DurationFieldType.hours(), iDayShift)
        
        return dpMinus.get(DateTimeFieldType.dayOfYear()) == dpMinusPlus.get(DateTimeFieldType.dayOfYear()) &&
               dpMinus.get(DateTimeFieldType.year()) == dpMinusPlus.get(DateTimeFieldType.year()) &&
               geoLocation == dp.geoLocation
    }

    fun isSameYear(dp: DatePosition?): Boolean {
        if (dp == null) return false
        return dateTime.get(DateTimeFieldType.year()) == dp.get(DateTimeFieldType.year())
    }

    fun isSameYearLocation(dp: DatePosition?): Boolean {
        if (dp == null) return false
        val result = dateTime.get(DateTimeFieldType.year()) == dp.get(DateTimeFieldType.year()) &&
                     geoLocation == dp.geoLocation
        return result
    }

    fun isValidForRestore(): Boolean {
        // A default-built instance has jd 0, because the property initializer bypasses the
        // dateTime setter, so it fails this check.
        return jd > MIN_VALID_JD_FOR_RESTORE && geoLocation.hasTimeZone()
    }

    fun isWithinDayRange(dp: DatePosition?, days: Int): Boolean {
        if (dp == null) return false
        // Example: days 2 accepts distances strictly below 172800000 ms.
        return abs(dateTime.getMillis() - dp.timeInMillis) < days * 86400000.0
    }

    /**
     * Joda throws for an hour that does not exist in the zone, such as one skipped by a clock
     * change; only hourOfDay is retried one hour later, and other fields rethrow.
     */
    operator fun set(dateTimeFieldType: DateTimeFieldType, value: Int) {
        try {
            dateTime.set(dateTimeFieldType, value)
        } catch (e: Exception) {
            if (dateTimeFieldType == DateTimeFieldType.hourOfDay()) {
                dateTime.set(dateTimeFieldType, value + 1)
            } else throw e
        }
        computeJD()
    }

    /**
     * The location assignment goes through the setter, which copies it and sets dateTime's zone to
     * that same zone, keeping the instant.
     */
    fun set(datePosition: DatePosition) {
        dateTime = MutableDateTime(
            datePosition.dateTime.getYear(), datePosition.dateTime.getMonthOfYear(), datePosition.dateTime.getDayOfMonth(), datePosition.dateTime.getHourOfDay(),
            datePosition.dateTime.getMinuteOfHour(), datePosition.dateTime.getSecondOfMinute(), datePosition.dateTime.getMillisOfSecond(),
            datePosition.geoLocation.dateTimeZone
        )
        // The date-time is built in the new location's zone before that location is applied.
        geoLocation = datePosition.geoLocation
        is24Hour = datePosition.is24Hour
        computeSinCosLat()
        computeJD()
    }

    fun setCurrent(context: Context) {
        // The dateTime setter clones CurrentDate's object, so it is not shared. The location is
        // copied into the field directly, so dateTime keeps CurrentDate's zone rather than being
        // moved to the location's.
        val dt = CurrentDate.getInstance(context).dateTime
        dateTime = dt
        CurrentPosition.getInstance(context, true).location.copyTo(geoLocation)
        is24Hour = CurrentDate.getInstance(context).is24Hour
        computeSinCosLat()
        computeJD()
    }

    fun setCurrentTime(context: Context) {
        // Location and its zone stay as they are; dateTime takes CurrentDate's zone, which may
        // differ from geoLocation's.
        dateTime = CurrentDate.getInstance(context).dateTime
        is24Hour = CurrentDate.getInstance(context).is24Hour
        computeSinCosLat()
        computeJD()
    }

    fun setDate(year: Int, month: Int, day: Int) {
        try {
            // If setDate throws, the date is rebuilt through the chronology with seconds kept and
            // milliseconds 0; an exception from that second attempt propagates.
            dateTime.setDate(year, month, day)
        } catch (e1: Exception) {
            var hour = dateTime.getHourOfDay()
            var safeMonth = month
            // Month 0 is moved to 1, otherwise the hour is shifted forward
            if (safeMonth == 0) safeMonth++ else if (hour < 23) hour++
            dateTime.setMillis(dateTime.chronology.getDateTimeMillis(year, safeMonth, day, hour, dateTime.getMinuteOfHour(), dateTime.getSecondOfMinute(), 0))
        }
        computeJD()
    }

    /** Setzt Datum, Uhrzeit und Standort */
    fun setDatePosition(currentDate: CurrentDate, geoLocation: GeoLocation) {
        dateTime = MutableDateTime(
            currentDate.dateTime.getYear(), currentDate.dateTime.getMonthOfYear(), currentDate.dateTime.getDayOfMonth(), currentDate.dateTime.getHourOfDay(),
            currentDate.dateTime.getMinuteOfHour(), currentDate.dateTime.getSecondOfMinute(), currentDate.dateTime.getMillisOfSecond(),
            geoLocation.dateTimeZone
        )
        geoLocation.copyTo(this.geoLocation)
        dateTime.setZone(this.geoLocation.dateTimeZone)
        is24Hour = currentDate.is24Hour
        computeSinCosLat()
        computeJD()
    }

    fun setDateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int) {
        try {
            // Fields are resolved in dateTime's current zone, so they are wall-clock values there;
            // milliseconds are 0 in both branches.
            dateTime.setMillis(dateTime.chronology.getDateTimeMillis(year, month, day, hour, minute, second, 0))
        } catch (e: Exception) {
            var safeHour = hour
            var safeMonth = month
            // Month 0 is moved to 1, otherwise the hour is shifted forward
            if (safeMonth == 0) safeMonth++ else if (safeHour < 23) safeHour++
            dateTime.setMillis(dateTime.chronology.getDateTimeMillis(year, safeMonth, day, safeHour, minute, second, 0))
        }
        computeJD()
    }

    fun setDateTimeWithoutTimeZone(dt: MutableDateTime) {
        // Only dt's wall-clock fields pass through, so its zone is ignored and its milliseconds
        // are dropped.
        setDateTime(dt.getYear(), dt.getMonthOfYear(), dt.getDayOfMonth(), dt.getHourOfDay(), dt.getMinuteOfHour(), dt.getSecondOfMinute())
        computeJD()
    }

    fun setJDPosition(jdPosition: JDPosition) {
        // Radians become degrees by multiplying by 180/pi. Fields are set on geoLocation directly,
        // so the setter's zone move does not run, and a blank name keeps the old one.
        geoLocation.timezoneID = jdPosition.timeZone.id
        geoLocation.longitudeDeg = (jdPosition.longitudeRad * 57.29577951308232).toFloat()
        geoLocation.latitudeDeg = (jdPosition.latitudeRad * 57.29577951308232).toFloat()
        geoLocation.elevation = jdPosition.elevation.toFloat()
        if (jdPosition.name.isNotBlank()) {
            geoLocation.name = jdPosition.name
        }
            val dt = jdPosition.toMutableDateTime()
            // The setter computes jd from these milliseconds, but the last line replaces it with
            // Ephemeris.toUniversalTime of the position's jd.
            dateTime = dt
        
        // Sinus und Kosinus der Breite neu berechnen
        computeSinCosLat()
        
        this.jd = Ephemeris.toUniversalTime(jdPosition.jd)
    }

    fun setMillis(millis: Long) {
        // Moves the instant only; jd is not recomputed, while getJD recomputes it on read.
        dateTime.setMillis(millis)
    }

    fun setSystemTime(context: Context) {
        is24Hour = CurrentDate.getInstance(context).is24Hour
        // now is taken in the location's zone, so the wall-clock fields show the observer's local
        // time.
        dateTime = MutableDateTime.now(geoLocation.dateTimeZone)
        computeSinCosLat()
        computeJD()
    }

    fun setSystemTimeAndPosition(context: Context) {
        // The location is copied first so that now on the next lines uses its zone.
        CurrentPosition.getInstance(context, true).location.copyTo(geoLocation)
        is24Hour = CurrentDate.getInstance(context).is24Hour
        dateTime = MutableDateTime.now(geoLocation.dateTimeZone)
        computeSinCosLat()
        computeJD()
    }

    fun setTime(t: Double) {
        var time = t
        // Only one wrap is applied. -1.5 becomes 22.5, 25 becomes 1 and 24 becomes 0, but values
        // below -24 or from 48 up stay out of range.
        if (time < 0) time += 24
        else if (time >= 24) time -= 24
        try {
            // Decimal hours become whole seconds of the day, truncated. Example: 22.5 gives 81000;
            // a rejected value is retried one hour later.
            dateTime.set(DateTimeFieldType.secondOfDay(), (time * 3600.0).toInt())
        } catch (e: Exception) {
            dateTime.set(DateTimeFieldType.secondOfDay(), ((time + 1.0) * 3600.0).toInt())
        }
        computeJD()
    }

    fun setTime(hour: Int, minute: Int, second: Int, ms: Int) {
        try {
            dateTime.setTime(hour, minute, second, ms)
        } catch (e: Exception) {
            // A time Joda rejects in this zone is retried one hour later; a second failure
            // propagates.
            dateTime.setTime(hour + 1, minute, second, ms)
        }
        computeJD()
    }

    /**
     * Order is fixed: format flag, jd, location, zone id, then year to second; read consumes
     * exactly this order, so both must change together. Milliseconds are not written.
     */
    fun write(os: ObjectOutputStream) {
        try {
            os.writeBoolean(is24Hour)
            os.writeDouble(jd)
            geoLocation.write(os)
            os.writeUTF(dateTime.getZone().getID())
            os.writeInt(dateTime.get(DateTimeFieldType.year()))
            os.writeInt(dateTime.get(DateTimeFieldType.monthOfYear()))
            os.writeInt(dateTime.get(DateTimeFieldType.dayOfMonth()))
            os.writeInt(dateTime.get(DateTimeFieldType.hourOfDay()))
            os.writeInt(dateTime.get(DateTimeFieldType.minuteOfHour()))
            os.writeInt(dateTime.get(DateTimeFieldType.secondOfMinute()))
        } catch (e: IOException) {
            throw e
        }
    }

    override fun toString(): String {
        return "DatePosition [dateTime=$dateTime, jd=$jd, ${geoLocation} ]"
    }

    override fun serialize(src: MutableDateTime?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // A null date-time becomes an empty string, and deserialize maps an empty string back to
        // null.
        return JsonPrimitive(src?.let { DATE_FORMAT.print(it) } ?: "")
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MutableDateTime? {
        return json.asString.takeIf { it.isNotEmpty() }?.let { DATE_FORMAT.parseMutableDateTime(it) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Layout is version, epoch millis, zone id, location, format byte; the Parcel constructor
        // reads the same order and handles only version 1. jd is not written and is recomputed on
        // read.
        dest.writeInt(PARCEL_VERSION)
        dest.writeLong(dateTime.millis)
        dest.writeString(dateTime.getZone().getID())
        dest.writeParcelable(geoLocation, flags)
        dest.writeByte(if (is24Hour) 1 else 0)
    }

    companion object {
        private const val PARCEL_VERSION = 1
        /**
         * isValidForRestore requires jd above this value, which rules out the jd 0 of an unset
         * instance.
         */
        private const val MIN_VALID_JD_FOR_RESTORE = 1e6
        
        private val DATE_FORMAT = ISODateTimeFormat.dateTime()

        @JvmField
        val CREATOR: Parcelable.Creator<DatePosition> = object : Parcelable.Creator<DatePosition> {
            override fun createFromParcel(source: Parcel): DatePosition {
                return DatePosition(source)
            }
            override fun newArray(size: Int): Array<DatePosition?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun getJDDifference(dp1: DatePosition?, dp2: DatePosition?): Double {
            // A null on either side returns a large fixed day count instead of throwing. Example:
            // 36 hours apart gives 1.5.
            if (dp1 == null || dp2 == null) return 1e6
            return (dp2.timeInMillis - dp1.timeInMillis) / 86400000.0
        }

        @JvmStatic
        fun getDayDifference(dp1: DatePosition?, dp2: DatePosition?): Int {
            return dayDifference(dp1, dp2)
        }

        @JvmStatic
        fun fromCurrentState(context: Context): DatePosition {
            val appContext = context.applicationContext
            // Both singletons are fetched with the application context rather than the passed one.
            return DatePosition(CurrentDate.getInstance(appContext), CurrentPosition.getInstance(appContext, true))
        }

        @JvmStatic
        fun restoreOrCurrent(context: Context, stored: DatePosition?): DatePosition {
            // stored is used only if isValidForRestore accepts it; otherwise a fresh position is
            // built from the current date and location.
            val restored = stored?.takeIf { it.isValidForRestore() }
            return restored ?: fromCurrentState(context)
        }

        @JvmStatic
        fun read(reader: ObjectInputStream): DatePosition? {
            return try {
                reader.readBoolean()?.let { is24h ->
                    val jd = reader.readDouble()
                    val geoLocation = GeoLocation.read(reader)
                    // The zone id is read before the date fields; now only supplies the zone and
                    // chronology, and its time is replaced below.
                    val loadedDt = MutableDateTime.now(DateTimeZone.forID(reader.readUTF()))
                    
                    val year = reader.readInt()
                    val month = reader.readInt()
                    val day = reader.readInt()
                    val hour = reader.readInt()
                    val minute = reader.readInt()
                    val second = reader.readInt()
                    
                    // The stored fields are resolved in the stored zone with milliseconds 0.
                    loadedDt.setMillis(loadedDt.chronology.getDateTimeMillis(year, month, day, hour, minute, second, 0))
                    
                    // jd is kept as stored rather than recomputed; an IOException at any read
                    // returns null.
                    DatePosition(loadedDt, geoLocation!!, is24h, jd)
                }
            } catch (e: IOException) {
                null
            }
        }

        private fun dayDifference(dp1: DatePosition?, dp2: DatePosition?): Int {
            if (dp1 == null || dp2 == null) return 1_000_000
            // Integer division truncates toward zero. Example: 36 hours gives 1, and minus 36
            // hours gives -1.
            return ((dp2.timeInMillis - dp1.timeInMillis) / 86400000L).toInt()
        }
    }

    private constructor(p: Parcel) {
        // An empty parcel or an unknown version leaves the defaults: UTC time at the initial
        // value, a default location and jd 0.
        if (p.dataAvail() > 0) {
            when (p.readInt()) {
                1 -> {
                    val millis = p.readLong()
                    var dtz = p.readString()
                    // API 33 and later use the typed readParcelable overload; older versions use
                    // the class-loader one.
                    val geoLocation = if (Build.VERSION.SDK_INT >= 33) p.readParcelable(GeoLocation::class.java.classLoader, GeoLocation::class.java) else p.readParcelable<GeoLocation>(GeoLocation::class.java.classLoader)
                    val is24Hour = p.readByte().toInt() != 0
                    // A null or blank id falls back to the id of DateTimeZone.UTC, and an id that
                    // fails to parse falls back to DateTimeZone.UTC itself.
                    dtz = dtz?.let { if (it.isBlank()) null else it } ?: DateTimeZone.UTC.id
                    val timeZone = runCatching { DateTimeZone.forID(dtz) }.getOrNull() ?: DateTimeZone.UTC
                    dateTime = MutableDateTime(millis, timeZone)
                    // A null location keeps the default GeoLocation. copyTo skips the setter, so
                    // the zone comes only from the parcel.
                    geoLocation?.copyTo(this.geoLocation)
                    this.is24Hour = is24Hour
                    computeSinCosLat()
                    computeJD()
                }
            }
        }
    }
}
