/*
 * Holds one ISS pass: the time, azimuth and altitude at rise, highest point and set, plus the
 * brightest magnitude. It is Parcelable so it can be passed between Android components. The
 * secondary constructor reads fields in the order writeToParcel writes them, and CREATOR rebuilds
 * instances through that constructor. The companion also has display helpers that turn epoch
 * milliseconds into 24-hour "HH:mm" text in the app's locale and an azimuth into one of eight
 * compass points.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import java.text.SimpleDateFormat
import java.util.Date

data class IssPassData(
    val riseTimeMillis: Long,
    val riseAzimuthDeg: Double,
    val riseAltitudeDeg: Double,

    val highestTimeMillis: Long,
    val highestAzimuthDeg: Double,
    val highestAltitudeDeg: Double,

    val setTimeMillis: Long,
    val setAzimuthDeg: Double,
    val setAltitudeDeg: Double,

    val maxMagnitude: Float
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly: Long, Double, Double, repeated three times,
     * then a Float. A Parcel carries no field names, so reordering either side silently swaps
     * values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(riseTimeMillis)
        parcel.writeDouble(riseAzimuthDeg)
        parcel.writeDouble(riseAltitudeDeg)
        parcel.writeLong(highestTimeMillis)
        parcel.writeDouble(highestAzimuthDeg)
        parcel.writeDouble(highestAltitudeDeg)
        parcel.writeLong(setTimeMillis)
        parcel.writeDouble(setAzimuthDeg)
        parcel.writeDouble(setAltitudeDeg)
        parcel.writeFloat(maxMagnitude)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IssPassData> {
        override fun createFromParcel(parcel: Parcel): IssPassData = IssPassData(parcel)
        override fun newArray(size: Int): Array<IssPassData?> = arrayOfNulls(size)

        /**
         * A new SimpleDateFormat is built on each call and uses the device's default time zone.
         * For example, a pass at 21:05 local time shows as "21:05".
         */
        fun formatTime(timeMillis: Long): String {
            val sdf = SimpleDateFormat("HH:mm", LanguageSetting.currentLocale)
            return sdf.format(Date(timeMillis))
        }

        fun toCompassPoint(deg: Double): String {
            // Double.mod with a positive divisor always gives a value in [0, 360). So -10 becomes
            // 350 and 370 becomes 10, and both map to "N".
            val d = deg.mod(360.0)
            return when {
                // Each point covers a 45° sector centred on it, so 100 becomes "E" and 300 becomes
                // "NW". North straddles 0°, so it needs two bounds.
                d < 22.5 || d >= 337.5 -> "N"
                d < 67.5 -> "NE"
                d < 112.5 -> "E"
                d < 157.5 -> "SE"
                d < 202.5 -> "S"
                d < 247.5 -> "SW"
                d < 292.5 -> "W"
                else -> "NW"
            }
        }
    }
}
