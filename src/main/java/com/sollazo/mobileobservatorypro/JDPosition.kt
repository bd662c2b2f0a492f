/*
 * Holds an observer's moment and place for the astronomy code: a Julian date in dynamic time,
 * longitude and latitude in radians, elevation, name and a Joda time zone. Assigning jd recomputes
 * the Unix millis, the zone offset in days and the powers of time since J2000, and it empties the
 * two lazy caches, the Sun's geocentric ecliptic position and the sidereal time, which the getters
 * fill on first read. The zone should be set before jd, as setFromDatePosition and the Parcel
 * constructor do, because the offset is taken at assignment. copyTo, copy and plusHours clone the
 * state, and Parcels carry zone id, jd, location and name behind a version int.
 */
package com.sollazo.mobileobservatorypro

import android.os.Parcel
import android.os.Parcelable
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.JulianDate
import com.sollazo.mobileobservatorypro.astronomy.SunSingleton
import com.sollazo.mobileobservatorypro.astronomy.TimeSingleton
import kotlin.math.cos
import kotlin.math.sin
import org.joda.time.Chronology
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.joda.time.base.BaseDateTime
import org.joda.time.chrono.ISOChronology

class JDPosition() : Parcelable {

    /**
     * Setting jd drives all time-derived state; for jd = 2451545.0 the setter gives millis =
     * 10957.5 × 8.64E7 = 946728000000 and zero for every since-2000 value.
     */
    var jd = 0.0
        set(newValue) {
            field = newValue

            // 2440587.5 is the Julian date of the Unix epoch, 8.64E7 the milliseconds per day
            millis = ((newValue - 2440587.5) * 8.64E7).toLong()

            // getOffset returns milliseconds, so dividing by a day's millis gives days; a zone one
            // hour ahead of UTC yields 3600000 / 8.64E7 ≈ 0.0417.
            timezoneOffset = timeZone.getOffset(millis) / 8.64E7

            // 2451545.0 is the Julian date of J2000
            yearsSince2000 = (jd - 2451545.0) / 365.25
            centuriesSince2000 = (jd - 2451545.0) / 36525.0
            // A Julian millennium is 365250 days, so jd = 2451545.0 + 365250 gives
            // millenniaSince2000 = 1 and every higher power 1.
            millenniaSince2000 = (jd - 2451545.0) / 365250.0
            millenniaSquared = millenniaSince2000 * millenniaSince2000
            millenniaCubed = millenniaSquared * millenniaSince2000
            millenniaToFourth = millenniaCubed * millenniaSince2000
            millenniaToFifth = millenniaToFourth * millenniaSince2000

            // Both caches depend on jd, so they are dropped here and recomputed by their getters
            // on the next read.
            cachedSiderealTime = null
            cachedGeoEclCoordSun = null
        }
    /**
     * Offset in days, not hours, refreshed whenever jd is assigned.
     */
    var timezoneOffset = 0.0
    var longitudeRad = 0.0
        var latitudeRad = 0.0
            set(value) {
                field = value
                // The horizontal conversions read sinLat/cosLat, so they follow the latitude.
                sinLat = sin(value)
                cosLat = cos(value)
            }
        var elevation = 0.0
        var name: String = ""
        // Set by JDPositionManager from the TEMPERATURE_UNIT preference.
        var temperatureUnit: String = "Celsius"

        /**
         * The first five powers of Julian millennia since J2000, written by the jd setter so
         * readers get them without recomputing.
         */
        var millenniaSince2000 : Double = 0.0
        var millenniaSquared : Double = 0.0
        var millenniaCubed : Double = 0.0
        var millenniaToFourth : Double = 0.0
        var millenniaToFifth : Double = 0.0

        var millis = 0L
        var timeZone = DateTimeZone.UTC
        @JvmField var sinLat : Double = 0.0
        /**
         * Defaults are the sine and cosine of latitude 0, matching latitudeRad's initial value.
         */
        @JvmField var cosLat : Double = 1.0

        /**
         * Julian days start at noon, so 0.5 is taken off before the fraction; jd = 2451545.0 with
         * offset 0 gives (2451544.5 % 1) × 24 = 12.0.
         */
        val hourOfDay: Double
            get() = ((jd + timezoneOffset - 0.5) % 1.0) * 24.0

        /**
         * Returns a new position at JulianDate.midnightJulianDate minus the zone offset plus
         * durInHours / 24 days, so 6 hours adds 0.25; the copy comes from copyTo, then its jd
         * setter recomputes derived values and clears its caches.
         */
        fun plusHours(durInHours: Double): JDPosition {
            val jdWithoutTz = JulianDate.midnightJulianDate(this) - timezoneOffset
            val hourInDays = durInHours / 24.0
            val res = jdWithoutTz + hourInDays
            val r = JDPosition()
            this.copyTo(r)
            r.jd = res

            return r
        }

    private var cachedSiderealTime: Double? = null
    private var cachedGeoEclCoordSun: Coordinates3D? = null
    val geoEclCoordSun: Coordinates3D
    get() {
        // Locks this so concurrent readers compute and store the Sun's position once; copyTo takes
        // the same lock before reading this cache.
        synchronized(this) {
            var res = cachedGeoEclCoordSun
            if (res != null) {
                return res
            }
            return try {
                res = Coordinates3D()
                SunSingleton.getPositionInto(this, res)
                cachedGeoEclCoordSun = res
                res
            } catch (e: java.lang.Exception) {
                res = Coordinates3D()
                cachedGeoEclCoordSun = res
                res
            }
        }
    }

    val siderealTime: Double
    get() {
        // The cache is reset to null when jd is assigned and in setFromDatePosition.
        var r = cachedSiderealTime
        if (r == null) {
            // jd is dynamic time; the Earth's rotation follows universal time
            r = TimeSingleton.getSiderealTime(Ephemeris.toUniversalTime(jd), longitudeRad, timezoneOffset)
            cachedSiderealTime = r
        }
        return r
    }



/**
 * Holds r's lock while copying; assigning jd first runs its setter, whose derived values and
 * cleared caches are then overwritten by the source's, so r ends with the same caches as this.
 */
fun copyTo(r: JDPosition) {
    synchronized(r) {
        with (r) {
            this.jd = this@JDPosition.jd
            longitudeRad = this@JDPosition.longitudeRad
            latitudeRad = this@JDPosition.latitudeRad
            elevation = this@JDPosition.elevation
            sinLat = this@JDPosition.sinLat
            cosLat = this@JDPosition.cosLat
            name = this@JDPosition.name
            millis = this@JDPosition.millis
            timeZone = this@JDPosition.timeZone
            timezoneOffset = this@JDPosition.timezoneOffset
            millenniaSince2000 = this@JDPosition.millenniaSince2000
            millenniaSquared = this@JDPosition.millenniaSquared
            millenniaCubed = this@JDPosition.millenniaCubed
            millenniaToFourth = this@JDPosition.millenniaToFourth
            millenniaToFifth = this@JDPosition.millenniaToFifth
            yearsSince2000 = this@JDPosition.yearsSince2000
            centuriesSince2000 = this@JDPosition.centuriesSince2000

            synchronized(this@JDPosition) {
                cachedSiderealTime = this@JDPosition.cachedSiderealTime
                // The Sun coordinates are copied into a fresh Coordinates3D so the two positions
                // share no mutable object; if copying throws, r's cache stays null and is computed
                // on demand.
                cachedGeoEclCoordSun = if (this@JDPosition.cachedGeoEclCoordSun != null) {
                    try {
                        val g = Coordinates3D()
                        this@JDPosition.cachedGeoEclCoordSun?.copyTo(g)
                        g
                    } catch (e: java.lang.Exception) {
                        null
                    }
                } else {
                    null
                }
            }
        }
    }
}


/**
 * Years and Julian centuries (36525 days) since J2000, both written by the jd setter.
 */
@JvmField var centuriesSince2000 = 0.0
@JvmField var yearsSince2000 = 0.0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is version int 1, zone id, jd, longitude, latitude, elevation, name; the Parcel
     * constructor reads in this order. Caches, derived values and temperatureUnit are not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeString(timeZone.id)
        dest.writeDouble(jd)
        dest.writeDouble(longitudeRad)
        dest.writeDouble(latitudeRad)
        dest.writeDouble(elevation)
        dest.writeString(name)
    }

    constructor(datePosition: DatePosition) : this() {
        setFromDatePosition(datePosition)
    }

    /**
     * Reads only when data remains and the version is 1; otherwise the position keeps its
     * defaults.
     */
    private constructor(`in`: Parcel) : this() {
        val availableInts = `in`.dataAvail()

        if (availableInts > 0) {
            val parcelVersion = `in`.readInt()

            if (parcelVersion == 1) {

                // read values and assign to variables
                val tzId = `in`.readString()

                val theJd: Double = `in`.readDouble()

                this.longitudeRad = `in`.readDouble()
                this.latitudeRad = `in`.readDouble()
                this.elevation = `in`.readDouble()

                this.name = `in`.readString() ?: ""

                // calculate values from the variables

                this.timeZone = tzId?.takeIf {
                    it.isNotBlank()
                }?.let {
                    runCatching {
                        DateTimeZone.forID(tzId)
                    }.getOrDefault(DateTimeZone.UTC)
                } ?: DateTimeZone.UTC

                this.sinLat = Math.sin(latitudeRad)
                this.cosLat = Math.cos(latitudeRad)

                // Assigned last so the setter computes the offset in the restored zone.
                jd = theJd
            }
        }
    }

    /**
     * Goes through the jd setter, so addDays(0.5) moves 12 hours and clears both caches.
     */
    fun addDays(dur: Double) {
        jd += dur
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JDPosition> = object :
            Parcelable.Creator<JDPosition> {
            override fun createFromParcel(source: Parcel): JDPosition {
                return JDPosition(source)
            }

            override fun newArray(size: Int): Array<JDPosition?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun copy(): JDPosition {
        val result = JDPosition()
        copyTo(result)
        return result
    }

    /** A copy moved to the Julian date jd (the sky path's time moved to a rise/set event's). */
    fun copyWithJD(jd: Double): JDPosition = copy().also { it.jd = jd }

    // current time in this position's time zone, with the millis shifted from dynamic to universal time
    fun toMutableDateTime(): MutableDateTime {
        val now: BaseDateTime = DateTime()
        val chronology: Chronology? = now.chronology
        val zonedChronology = (chronology ?: ISOChronology.getInstanceUTC()).withZone(timeZone)
        val result = MutableDateTime(now.millis, zonedChronology)
        // millis minus getDeltaT(jd) scaled by 1000 replaces the current instant, which only
        // supplied the chronology.
        val deltaT = Ephemeris.getDeltaT(jd)
        result.setMillis((millis - deltaT * 1000.0).toLong())
        return result
    }

    /**
     * Loads zone, location and name from d, then sets jd last from d.jd via
     * Ephemeris.toDynamicTime, so the offset uses the new zone and both caches are cleared.
     */
    fun setFromDatePosition(d: DatePosition) {
        // update timezone
        val tzId = d.timeZone.id

        if (timeZone.id != tzId) {
            timeZone = DateTimeZone.forID(tzId)
        }

        // update lon, lat and ele
        longitudeRad = d.longitudeDeg * 0.017453292519943295
        latitudeRad = d.latitudeDeg * 0.017453292519943295
        elevation = d.elevation.toDouble()

        sinLat = sin(latitudeRad)
        cosLat = cos(latitudeRad)

        name = d.getName()

        // cachedSiderealTime contains stale value
        cachedSiderealTime = null

        jd = Ephemeris.toDynamicTime(d.jd)
    }


/**
 * Caches still null print as lazy, so printing does not run the Sun or sidereal computation.
 */
override fun toString(): String {
    val siderealTimeString = if (cachedSiderealTime != null) {
        cachedSiderealTime.toString()
    } else "lazy"

    val geoEclCoordSunString = if (cachedGeoEclCoordSun != null) {
        cachedGeoEclCoordSun.toString()
    } else "lazy"

    return "JDPosition(jd=$jd, timezoneOffset=$timezoneOffset, lon=$longitudeRad, lat=$latitudeRad, elevation=$elevation, " +
            "T=$millenniaSince2000, T2=$millenniaSquared, T3=$millenniaCubed, T4=$millenniaToFourth, T5=$millenniaToFifth, geoEclCoordSun=$geoEclCoordSunString, " +
            "siderealTime=$siderealTimeString, " +
            "yearsSince2000=$yearsSince2000, centuriesSince2000=$centuriesSince2000, " +
            "millis=$millis, sinLat=$sinLat, cosLat=$cosLat, name = $name)"
}

/**
 * Compares jd, offset, location, elevation and name; timeZone, temperatureUnit and caches are
 * ignored.
 */
override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is JDPosition) return false
    return jd == other.jd &&
            timezoneOffset == other.timezoneOffset &&
            longitudeRad == other.longitudeRad &&
            latitudeRad == other.latitudeRad &&
            elevation == other.elevation &&
            name == other.name
}

override fun hashCode(): Int {
    var result = jd.hashCode()

    result = 31 * result + timezoneOffset.hashCode()
    result = 31 * result + longitudeRad.hashCode()
    result = 31 * result + latitudeRad.hashCode()
    result = 31 * result + elevation.hashCode()
    result = 31 * result + millenniaSince2000.hashCode()
    result = 31 * result + millenniaSquared.hashCode()
    result = 31 * result + millenniaCubed.hashCode()
    result = 31 * result + millenniaToFourth.hashCode()
    result = 31 * result + millenniaToFifth.hashCode()
    result = 31 * result + yearsSince2000.hashCode()
    result = 31 * result + name.hashCode()
    return result
}



}

/**
 * Another name for the same class; values reached through it keep all the setters.
 */
typealias ImmutableJDPosition = JDPosition
