/*
 * Holds one observer location (position, elevation, name, country, id and time zone) and moves it
 * between SharedPreferences, Intent bundles, Parcels and object streams. Time zone handling turns
 * on two fields. When timeZoneOffsetHrs is below -12 the location is in automatic mode and the
 * Joda zone is resolved from timezoneID. Otherwise the stored hour offset is used as a fixed zone.
 * The timezoneID setter resets the offset, so every loader assigns the id before the offset to
 * keep a stored offset. updateName resolves the name asynchronously through a Hilt entry point.
 */
package com.sollazo.mobileobservatorypro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.preference.PreferenceManager
import com.sollazo.feature.location.domain.model.TimeZoneMode
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import com.sollazo.mobileobservatorypro.data.location.GeoLocationNameUpdater
import com.sollazo.mobileobservatorypro.data.location.completeLocationUpdate
import com.sollazo.mobileobservatorypro.di.LegacyLocationEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Locale
import kotlin.math.PI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTimeZone
import timber.log.Timber

/**
 * Important!
 * If you add more fields in GeoLocation, make sure
 * you update the savePreferences, loadPreferences, copyTo,
 * readBundle, getBundle and the Parcel functions.
 */
open class GeoLocation : Parcelable {
    /**
     * Not persisted.
     */
    @Transient
    var isTimeZoneResolutionAvailable: Boolean = true

    /**
     * Travels with the location in Parcels, bundles and preferences, but only equals and hashCode
     * read it. The automatic or fixed behaviour of dateTimeZone depends on timeZoneOffsetHrs
     * alone.
     */
    var timeZoneMode: TimeZoneMode = TimeZoneMode.AUTOMATIC

    /**
     * Hours east of UTC, for example 5.5 for +5:30. Any value below -12, including the
     * NO_TIMEZONE_OFFSET default of -999, means automatic mode.
     */
    var timeZoneOffsetHrs: Float = NO_TIMEZONE_OFFSET

    var longitudeDeg: Float
    var latitudeDeg: Float
    var name: String = ""
        set(value) {
            // Remove any double quotes
            field = value.replace(Regex("\""), "")
        }
    var country: String = ""
    var id: Int = ID_NOT_DEFINED
    /**
     * Assigning a real id switches the location back to automatic mode by clearing the offset.
     * Assigning NO_TIMEZONE_ID leaves the offset untouched, which setTimeZoneOffsetFromTimezone
     * relies on.
     */
    var timezoneID: String? = NO_TIMEZONE_ID
        set(value) {
            field = value
            if (value != NO_TIMEZONE_ID) {
                timeZoneOffsetHrs = NO_TIMEZONE_OFFSET
            }
        }

    var elevation: Float
    var distance: Float
    var searchDisplayName: String? = null
    var timeZoneDataVersion: String? = null

    // Constructors

    constructor() {
        // Every field is assigned in the body because longitude, latitude, elevation and distance
        // have no initializers.
        timeZoneMode = TimeZoneMode.AUTOMATIC
        timeZoneOffsetHrs = NO_TIMEZONE_OFFSET
        name = ""
        country = ""
        timezoneID = NO_TIMEZONE_ID

        latitudeDeg = 0f
        longitudeDeg = latitudeDeg
        elevation = longitudeDeg
        distance = elevation
        country = ""

        id = ID_NOT_DEFINED
        timezoneID = NO_TIMEZONE_ID
        name = "..." // NAME_NOT_DEFINED
    }

    /**
     * The offset is assigned after timezoneID, so the id setter cannot clear it. The result is in
     * fixed-offset mode whenever the given offset is above -12, even though an id is also stored.
     */
    constructor(id: Int, name: String, timezoneID: String?, longitude: Float, latitude: Float, timeZoneOffsetHrs: Int) {
        timeZoneMode = TimeZoneMode.AUTOMATIC
        this.timeZoneOffsetHrs = NO_TIMEZONE_OFFSET
        this.name = ""
        country = ""
        this.id = id
        this.name = name
        this.timezoneID = timezoneID
        this.longitudeDeg = longitude
        this.latitudeDeg = latitude
        elevation = 0f
        distance = elevation
        country = ""
        this.timeZoneOffsetHrs = timeZoneOffsetHrs.toFloat()
    }

    /**
     * Leaves the offset at NO_TIMEZONE_OFFSET, so the location resolves its zone from timezoneID.
     */
    constructor(id: Int, name: String, timezoneID: String?, longitude: Float, latitude: Float) {
        timeZoneMode = TimeZoneMode.AUTOMATIC
        timeZoneOffsetHrs = NO_TIMEZONE_OFFSET
        this.name = ""
        country = ""
        this.id = id
        this.name = name
        this.timezoneID = timezoneID
        this.longitudeDeg = longitude
        this.latitudeDeg = latitude
        elevation = 0f
        distance = 0f
        country = ""    }


    constructor(name: String, timezoneID: String?, longitude: Float, latitude: Float) {
        timeZoneMode = TimeZoneMode.AUTOMATIC
        timeZoneOffsetHrs = NO_TIMEZONE_OFFSET
        this.name = ""
        country = ""
        id = ID_NOT_DEFINED
        this.name = name
        this.timezoneID = timezoneID
        this.longitudeDeg = longitude
        this.latitudeDeg = latitude
        elevation = 0f
        distance = 0f
        country = ""    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Any change to one side must
     * be mirrored in the other.
     */
    constructor(`in`: Parcel) {
        // Parcels written without the magic token start directly with the time zone id
        val token = `in`.readString()
        // A legacy parcel has no magic token, so its first string is already the time zone id.
        // Such a parcel also ends before the mode and data version fields.
        val hasV2Layout = token == PARCEL_MAGIC
        timezoneID = if (hasV2Layout) `in`.readString() else token

        longitudeDeg = `in`.readFloat()
        latitudeDeg = `in`.readFloat()
        timeZoneOffsetHrs = `in`.readFloat()
        this.name = `in`.readString() ?: NAME_NOT_DEFINED
        this.id = `in`.readInt()
        elevation = `in`.readFloat()
        distance = `in`.readFloat()
        this.country = `in`.readString() ?: ""
        searchDisplayName = `in`.readString()
        timeZoneMode = if (hasV2Layout) {
            // An unknown or missing mode name falls back to AUTOMATIC instead of failing the whole
            // read.
            `in`.readString()?.let { value ->
                runCatching { TimeZoneMode.valueOf(value) }.getOrNull()
            } ?: TimeZoneMode.AUTOMATIC
        } else {
            TimeZoneMode.AUTOMATIC
        }
        timeZoneDataVersion = if (hasV2Layout) `in`.readString() else null
    }

    // Methods
    fun copyTo(newGeoLocation: GeoLocation) {
        // searchDisplayName and isTimeZoneResolutionAvailable are not copied. timezoneID is
        // assigned before the offset so that the target keeps this location's offset.
        newGeoLocation.id = id
        newGeoLocation.name = name
        newGeoLocation.timezoneID = timezoneID
        newGeoLocation.timeZoneMode = timeZoneMode
        newGeoLocation.timeZoneDataVersion = timeZoneDataVersion
        newGeoLocation.timeZoneOffsetHrs = timeZoneOffsetHrs
        newGeoLocation.longitudeDeg = longitudeDeg
        newGeoLocation.latitudeDeg = latitudeDeg
        newGeoLocation.elevation = elevation
        newGeoLocation.distance = distance
        newGeoLocation.country = country
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Name, country, distance and searchDisplayName are ignored, so two entries that differ only
     * in label compare equal. Float == treats -0.0f and 0.0f as equal, which hashCode matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoLocation) return false
        val that = other
        return longitudeDeg == that.longitudeDeg &&
                latitudeDeg == that.latitudeDeg &&
                timezoneID == that.timezoneID &&
                timeZoneMode == that.timeZoneMode &&
                timeZoneDataVersion == that.timeZoneDataVersion &&
                id == that.id &&
                elevation == that.elevation &&
                timeZoneOffsetHrs == that.timeZoneOffsetHrs
    }

    /**
     * Uses the same fields as equals. Adding 0.0f makes -0.0f and 0.0f hash alike.
     */
    override fun hashCode(): Int {
        var result = (longitudeDeg + 0.0f).hashCode()
        result = 31 * result + (latitudeDeg + 0.0f).hashCode()
        result = 31 * result + (timezoneID?.hashCode() ?: 0)
        result = 31 * result + timeZoneMode.hashCode()
        result = 31 * result + (timeZoneDataVersion?.hashCode() ?: 0)
        result = 31 * result + id
        result = 31 * result + (elevation + 0.0f).hashCode()
        result = 31 * result + (timeZoneOffsetHrs + 0.0f).hashCode()
        return result
    }

    /**
     * Compares only the position (within 1 km) and the time zone id.
     */
    fun equalsGenerous(obj: Any): Boolean {
        // Throws ClassCastException when obj is not a GeoLocation. Callers must pass only
        // locations.
        val that = obj as GeoLocation
        return isClose(that, 1f) &&
                timezoneID == that.timezoneID
    }

    /**
     * Compares position (within 0.05 km), time zone id and elevation, ignoring the id.
     */
    fun equalsIgnoreId(obj: Any?): Boolean {
        // A null argument returns false, but any other non-GeoLocation still throws
        // ClassCastException at the cast.
        if (obj == null) return false
        val that = obj as GeoLocation
        val result = (isClose(that, 0.05f)
                && timezoneID == that.timezoneID
                && Math.abs(elevation - that.elevation) <= 100f)
        return result
    }

    /**
     * Uses the same keys as savePreferences and readBundle. searchDisplayName is not included.
     */
    fun getBundle(): Bundle {
        val finalBundle = Bundle()
        finalBundle.putString(TIMEZONE_ID, timezoneID)
        finalBundle.putString(TIMEZONE_MODE, timeZoneMode.name)
        finalBundle.putString(TIMEZONE_DATA_VERSION, timeZoneDataVersion)
        finalBundle.putFloat(LONGITUDE, longitudeDeg)
        finalBundle.putFloat(LATITUDE, latitudeDeg)
        finalBundle.putFloat(TIMEZONE_OFFSET, timeZoneOffsetHrs)
        finalBundle.putString(NAME, name)
        finalBundle.putInt(ID, id)
        finalBundle.putFloat(ALTITUDE, elevation)
        finalBundle.putFloat(DISTANCE, distance)
        finalBundle.putString(COUNTRY, country)

        return finalBundle
    }

    /**
     * In automatic mode the zone comes from timezoneID. An id that Joda does not know, such as
     * NO_TIMEZONE_ID, throws and is replaced by UTC. In fixed mode, 5.5 hours becomes 19800000 ms.
     */
    val dateTimeZone: DateTimeZone
        get() {
            if (isTimeZoneAuto) {
                try {
                    return DateTimeZone.forID(timezoneID)
                } catch (e: Exception) {
                    // Fall back to UTC for an unknown time zone id
                    return DateTimeZone.forID("UTC")
                }
            } else {
                return DateTimeZone.forOffsetMillis((timeZoneOffsetHrs * 3600000).toInt())
            }
        }


    /**
     * Builds "name, lon°E lat°N, +h:mm", with degrees truncated to whole numbers and longitude
     * placed before latitude. The offset is taken at the app's current date, so daylight saving
     * time is reflected.
     */
    fun getNiceShortString(context: Context, lineBreak: Boolean): String {
        val iLatitudeDirectionRes = if (latitudeDeg >= 0.0f) R.string.DirectionN else R.string.DirectionS
        val iLatitudeAbsDeg = Math.abs(latitudeDeg).toInt()
        val iLongitudeDirectionRes = if (longitudeDeg >= 0.0f) R.string.DirectionE else R.string.DirectionW
        val iLongitudeAbsDeg = Math.abs(longitudeDeg).toInt()

        val currentTimeMillis = CurrentDate.getInstance(context).dateTime.millis
        val timeZoneForMillis =
            this.dateTimeZone.getOffset(currentTimeMillis)
        // Example for +5:45: 20700000 ms is 345 minutes, the remainder is 45 and the hours are 5,
        // giving "+5:45".
        val offsetMinutes = (timeZoneForMillis.toDouble() / 60000.0).toInt()
        val offsetMinuteRemainder = Math.abs(offsetMinutes % 60)
        val offsetHours = (timeZoneForMillis.toDouble() / 3600000.0).toInt()
        val offsetString = String.format(Locale.getDefault(), "%+d:%02d", offsetHours, offsetMinuteRemainder)
        var strFormat = "%s"
        if (lineBreak) strFormat += "\n"
        strFormat += "%2d\u00B0%s %2d\u00B0%s, %s"
        // Names longer than 25 characters are cut to 25 and followed by an ellipsis.
        val truncated_name = if (this.name.length > 25) (this.name.substring(
            0, 25
        ) + "\u2026") else this.name

        return String.format(
            strFormat,
            truncated_name,
            iLongitudeAbsDeg,
            context.getString(iLongitudeDirectionRes),
            iLatitudeAbsDeg,
            context.getString(iLatitudeDirectionRes),
            offsetString
        )
    }

    /**
     * True for the -999 sentinel and any other offset below -12.
     */
    val isTimeZoneAuto: Boolean
        get() = (this.timeZoneOffsetHrs < -12.0f)

    /**
     * A usable zone is either an offset in (-12, 14] or any id other than NO_TIMEZONE_ID.
     */
    fun hasTimeZone(): Boolean {
        return ((this.timeZoneOffsetHrs > -12.0f
                && this.timeZoneOffsetHrs <= 14.0f)
                || this.timezoneID != NO_TIMEZONE_ID)
    }


    /**
     * @param myGeoLocation
     * @param maxDistance maximal distance in km
     * @return true if approximately this position
     */
    fun isClose(myGeoLocation: GeoLocation, maxDistance: Float): Boolean {
        // The angular separation is treated as radians and scaled by 40000 / 2π km per radian. One
        // degree therefore gives about 111 km, so a 1 km limit is roughly 0.009°.
        val distance = SphericalMath.angularSeparation(
            longitudeDeg * (PI / 180.0),
            latitudeDeg.toDouble() * (PI / 180.0),
            myGeoLocation.longitudeDeg * (PI / 180.0),
            myGeoLocation.latitudeDeg.toDouble() * (PI / 180.0)
        ) * 40000.0 / (2.0 * PI)
        return (distance <= maxDistance)
    }

    /**
     * Set when any one of three marks holds: the unset id, the "..." placeholder name, or no
     * usable time zone.
     */
    val isNotDefined: Boolean
        get() = (id == ID_NOT_DEFINED
                || name == NAME_NOT_DEFINED
                || !hasTimeZone())

    fun loadPreferences(context: Context) {
        val myPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        // The id is loaded first because its setter clears the offset. The offset read a few lines
        // later then wins.
        timezoneID = myPreferences.getString(TIMEZONE_ID, NO_TIMEZONE_ID)
        timeZoneMode = myPreferences.getString(TIMEZONE_MODE, null)?.let { value ->
            runCatching { TimeZoneMode.valueOf(value) }.getOrNull()
        } ?: TimeZoneMode.AUTOMATIC
        timeZoneDataVersion = myPreferences.getString(TIMEZONE_DATA_VERSION, null)
        // Missing keys give 0,0 coordinates, the NO_TIMEZONE_OFFSET sentinel, the "..." name and
        // ID_NOT_DEFINED.
        longitudeDeg = myPreferences.getFloat(LONGITUDE, 0.0f)
        latitudeDeg = myPreferences.getFloat(LATITUDE, 0.0f)
        timeZoneOffsetHrs = myPreferences.getFloat(TIMEZONE_OFFSET, NO_TIMEZONE_OFFSET)
        name = myPreferences.getString(NAME, NAME_NOT_DEFINED) ?: NAME_NOT_DEFINED
        id = myPreferences.getInt(ID, ID_NOT_DEFINED)
        elevation = myPreferences.getFloat(ALTITUDE, 0.0f)
        distance = myPreferences.getFloat(DISTANCE, 0.0f)
        country = myPreferences.getString(COUNTRY, "") ?: ""
    }

    fun readBundle(intent: Intent, bundleName: String?) {
        // read stored location using KEY
        val extras = intent.getBundleExtra(bundleName)
        // Without a bundle under bundleName the object is left unchanged. A partial bundle fills
        // gaps with the same defaults as loadPreferences.
        if (extras != null) {
            timezoneID = extras.getString(TIMEZONE_ID)
            timeZoneMode = extras.getString(TIMEZONE_MODE)?.let { value ->
                runCatching { TimeZoneMode.valueOf(value) }.getOrNull()
            } ?: TimeZoneMode.AUTOMATIC
            timeZoneDataVersion = extras.getString(TIMEZONE_DATA_VERSION)
            // A bundle with no id is normalised to the NO_TIMEZONE_ID marker, because later checks
            // compare against that constant.
            if (timezoneID == null) {
                timezoneID = NO_TIMEZONE_ID
            }
            longitudeDeg = extras.getFloat(LONGITUDE, 0.0f)
            latitudeDeg = extras.getFloat(LATITUDE, 0.0f)
            timeZoneOffsetHrs = extras.getFloat(TIMEZONE_OFFSET, NO_TIMEZONE_OFFSET)
            name = extras.getString(NAME) ?: NAME_NOT_DEFINED
            id = extras.getInt(ID, ID_NOT_DEFINED)
            elevation = extras.getFloat(ALTITUDE, 0.0f)
            distance = extras.getFloat(DISTANCE, 0.0f)
            country = extras.getString(COUNTRY) ?: ""
        }
    }

    /**
     * commit writes synchronously, so the values are on disk when this returns. loadPreferences
     * reads them back from the same default preferences file.
     */
    fun savePreferences(context: Context) {
        val myPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        val myEditor = myPreferences.edit()
        myEditor.putString(TIMEZONE_ID, timezoneID)
        myEditor.putString(TIMEZONE_MODE, timeZoneMode.name)
        myEditor.putString(TIMEZONE_DATA_VERSION, timeZoneDataVersion)
        myEditor.putFloat(LONGITUDE, longitudeDeg)
        myEditor.putFloat(LATITUDE, latitudeDeg)
        myEditor.putFloat(TIMEZONE_OFFSET, timeZoneOffsetHrs)
        myEditor.putString(NAME, name)
        myEditor.putInt(ID, id)
        myEditor.putFloat(ALTITUDE, elevation)
        myEditor.putFloat(DISTANCE, distance)
        myEditor.putString(COUNTRY, country)
        myEditor.commit()
    }

    /**
     * Freezes the current zone at the instant millis as a fixed hour offset. For example, an
     * offset of 3600000 ms becomes 1.0.
     */
    fun setTimeZoneOffsetFromTimezone(millis: Long) {
        this.timeZoneOffsetHrs = (this.dateTimeZone.getOffset(millis) / 3600000.0f)
        // Inside (-12, 14] the id is dropped and the location moves to fixed-offset mode. Setting
        // NO_TIMEZONE_ID does not trigger the setter's offset reset.
        if (timeZoneOffsetHrs > -12.0f
            && timeZoneOffsetHrs <= 14.0f
        ) this.timezoneID = NO_TIMEZONE_ID

        Timber.tag("geoLocation.isTimeZoneAuto1").d("setTimeZoneOffsetFromTimezone %s %s %s", timeZoneOffsetHrs, timezoneID, isTimeZoneAuto)
    }

    /**
     * Labels the distance field as "parallax". The output is for logs only and is not parsed back
     * anywhere here.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("GeoLocation{").append("timezoneID='").append(timezoneID)
            .append('\'')
            .append(", longitude=")
        sb.append(longitudeDeg).append(", latitude=")
        sb.append(latitudeDeg).append(", timeZoneOffsetHrs=")
        sb.append(timeZoneOffsetHrs).append(", name='")
        sb.append(name).append('\'')
        sb.append(", id=").append(id)
        sb.append(", elevation=")
        sb.append(elevation).append(", parallax=")
        sb.append(distance).append(", country='")
        sb.append(country).append('\'').append('}').append(' ')
        return sb.toString()
    }

    /**
     * Looks up the name of this location and updates it in [scope].
     * If the updater cannot be created, only [callback] is run.
     *
     * @param context application or activity context
     * @param scope scope the update runs in
     * @param callback runs once the update completed
     * @return the launched [Job]
     */
    fun updateName(
        context: Context,
        scope: CoroutineScope = CoroutineScope(Dispatchers.Main),
        callback: () -> Unit,
    ): Job {
        // Both paths return a Job, so callers can await or cancel it without caring whether the
        // Hilt entry point was available.
        return try {
            val entryPoint = EntryPointAccessors.fromApplication(
                context.applicationContext,
                LegacyLocationEntryPoint::class.java
            )
            GeoLocationNameUpdater(
                entryPoint.locationSearchService(),
                entryPoint.legacyGeoLocationTimeZoneNormalizer(),
            ).launchUpdate(this, context, scope, callback)
        } catch (e: Exception) {
            // UNDISPATCHED starts the fallback immediately on the caller's thread, up to its first
            // suspension point.
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                completeLocationUpdate(callback)
            }
        }
    }

    /**
     * Writes name (twice), time zone id, position and a false flag to [os].
     */
    fun write(os: ObjectOutputStream) {
        // The layout must stay in step with read2. An IOException stops the writing at whatever
        // field it reached.
        try {
            os.writeUTF(name)
            os.writeUTF(name)
            os.writeUTF(timezoneID)
            os.writeFloat(longitudeDeg)
            os.writeFloat(latitudeDeg)
            os.writeBoolean(false)
        } catch (e: IOException) {
            // Write errors are ignored.
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(PARCEL_MAGIC)
        dest.writeString(timezoneID)
        dest.writeFloat(longitudeDeg)
        dest.writeFloat(latitudeDeg)
        dest.writeFloat(timeZoneOffsetHrs)
        dest.writeString(name)
        dest.writeInt(id)
        dest.writeFloat(elevation)
        dest.writeFloat(distance)
        dest.writeString(country)
        dest.writeString(searchDisplayName)
        dest.writeString(timeZoneMode.name)
        dest.writeString(timeZoneDataVersion)
    }

    /**
     * CREATOR is the static field the Parcelable framework looks up to rebuild instances.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoLocation> =
            object : Parcelable.Creator<GeoLocation> {
                override fun createFromParcel(`in`: Parcel): GeoLocation {
                    return GeoLocation(`in`)
                }

                override fun newArray(size: Int): Array<GeoLocation?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Any value below -12 would mean automatic mode. -999 is well clear of every real offset.
         */
        private val NO_TIMEZONE_OFFSET: Float = -999.0f
        const val ID_NOT_DEFINED: Int = -1

        /**
         * Marker for "no id" used in place of null by the setter, hasTimeZone, readBundle and
         * loadPreferences.
         */
        const val NO_TIMEZONE_ID: String = "NOTIMEZONE"
        const val LOCATION_ID: String = "FavoriteLocationID"
        private val TIMEZONE_ID: String = "GeoLocationTimezoneID"
        private val TIMEZONE_MODE: String = "GeoLocationTimezoneMode"
        private val TIMEZONE_DATA_VERSION: String = "GeoLocationTimezoneDataVersion"
        /**
         * Exposed to other code and not assigned by this class. Instances keep whatever
         * timeZoneDataVersion they were loaded with.
         */
        const val CURRENT_TIMEZONE_DATA_VERSION: String = "2026b.29"
        private val LONGITUDE: String = "GeoLocationLongitude"
        private val LATITUDE: String = "GeoLocationLatitude"
        private val NAME: String = "GeoLocationName"
        private val ID: String = "GeoLocationID"
        const val NAME_NOT_DEFINED: String = "..."
        private val ALTITUDE: String = "GeoLocationAltitude"
        private val TIMEZONE_OFFSET: String = "GeoLocationTimeZoneOffsetFloat"
        private val DISTANCE: String = "GeoLocationDistance"
        private val COUNTRY: String = "GeoLocationCountry"
        /**
         * Leading string that lets the Parcel constructor tell the current layout from the legacy
         * one.
         */
        private val PARCEL_MAGIC: String = "MO_GEO_LOCATION_V2"


        @JvmStatic
        fun read(stream: ObjectInputStream): GeoLocation? {
            // Delegates to read2, which returns null when the stream fails.
            return read2(stream)
        }

        /**
         * Reads a location in the layout written by [write].
         */
        private fun read2(input: ObjectInputStream): GeoLocation? {
            try {
                // The second name copy and the trailing boolean are read only to keep the stream
                // aligned, then discarded.
                val tempName = input.readUTF()
                input.readUTF()
                val tempTimezoneID = input.readUTF()
                val longitude = input.readFloat()
                val latitude = input.readFloat()
                input.readBoolean()

                // The restored location has no id, automatic mode, zero elevation and no country,
                // because the stream carries only name, id and position.
                val location = GeoLocation(
                    ID_NOT_DEFINED,
                    tempName,
                    tempTimezoneID,
                    longitude,
                    latitude
                )
                return location
            } catch (e: IOException) {
                // A truncated or failing stream yields null instead of a half-filled location.
                return null
            }
        }
    }
}
