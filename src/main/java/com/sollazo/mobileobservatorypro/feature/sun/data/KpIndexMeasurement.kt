/*
 * Gson-mapped Kp measurement whose timeTag string is turned into epoch milliseconds. It tries a
 * fixed list of formatters in order and reads the first successful parse as UTC.
 */
package com.sollazo.mobileobservatorypro.feature.sun.data

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Single Kp-index measurement point.
 */
data class KpIndexMeasurement(
    @SerializedName("time_tag") val timeTag: String,
    @SerializedName("Kp") val kp: Double,
    @SerializedName("a_running") val aRunning: Int,
    @SerializedName("station_count") val stationCount: Int
) {
    /**
     * Parse the time tag into a timestamp in milliseconds.
     */
    fun parseTimeMillis(): Long? {
        // A formatter that throws is skipped, and null is returned if none match. The parse gives
        // a zoneless LocalDateTime, so the UTC zone is applied only afterwards.
        return timeFormatters.firstNotNullOfOrNull { formatter ->
            runCatching { LocalDateTime.parse(timeTag, formatter) }.getOrNull()
        }?.atZone(utcZone)
            ?.toInstant()
            ?.toEpochMilli()
    }

    companion object {
        val utcZone: ZoneId = ZoneId.of("UTC")

        /**
         * Tried in this order: ISO with a 'T' separator, then space-separated with milliseconds,
         * then without.
         */
        val timeFormatters = listOf(
            DateTimeFormatter.ISO_LOCAL_DATE_TIME,
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        )
    }
}
