/*
 * Holds one month of sunspot figures that Gson maps from snake_case JSON keys, and turns its year
 * and month into a localized label or a mid-month timestamp. Both methods rebuild a YearMonth
 * first and fall back when that pair is invalid.
 */
package com.sollazo.mobileobservatorypro.feature.sun.data

import com.google.gson.annotations.SerializedName
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale

data class SunspotHistoryPoint(
    @SerializedName("year") val year: Int,
    @SerializedName("month") val month: Int,
    @SerializedName("decimal_year") val decimalYear: Double,
    @SerializedName("monthly_mean") val monthlyMean: Double,
    @SerializedName("smoothed_13m") val smoothed13Month: Double? = null,
    @SerializedName("observation_count") val observationCount: Int,
    @SerializedName("is_provisional") val isProvisional: Boolean = false
) {
    fun formatMonthYear(locale: Locale): String {
        // YearMonth.of throws for a month outside 1..12, so the label falls back to the raw
        // numbers; for example, year 2024 with month 13 gives "2024-13".
        val yearMonth = try { YearMonth.of(year, month) } catch (e: Exception) { null }
            ?: return "$year-$month"
        val monthName = yearMonth.month.getDisplayName(TextStyle.FULL, locale)
        return "$monthName ${yearMonth.year}"
    }

    fun getMidMonthEpochMillis(): Long? {
        val yearMonth = try { YearMonth.of(year, month) } catch (e: Exception) { null } ?: return null
        // Uses local midnight on the 15th in the device's default zone, so the millis differ
        // between time zones; an invalid month yields null instead.
        return yearMonth.atDay(15)
            .atStartOfDay(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    }
}
