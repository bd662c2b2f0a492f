/*
 * Gson-mapped sunspot history payload: source attribution, generation time, covered span in years
 * and the raw list of monthly points.
 */
package com.sollazo.mobileobservatorypro.feature.sun.data

import com.google.gson.annotations.SerializedName

data class SunspotHistoryApiResponse(
    @SerializedName("source") val source: String,
    @SerializedName("source_url") val sourceUrl: String,
    @SerializedName("generated_at") val generatedAt: String,
    @SerializedName("range_years") val rangeYears: Int,
    @SerializedName("points") val points: List<SunspotHistoryPoint>
)
