package com.sollazo.mobileobservatorypro.feature.sun.data

import com.google.gson.annotations.SerializedName

/**
 * Response from the Kp-index API service.
 */
data class KpIndexApiResponse(
    @SerializedName("schema_version") val schemaVersion: Int = 1,
    @SerializedName("source") val source: String = "",
    @SerializedName("source_url") val sourceUrl: String = "",
    @SerializedName("generated_at") val generatedAt: String = "",
    @SerializedName("latest_time_tag") val latestTimeTag: String?,
    @SerializedName("measurement_count") val measurementCount: Int = 0,
    @SerializedName("upstream_format") val upstreamFormat: String?,
    @SerializedName("measurements") val measurements: List<KpIndexMeasurement> = emptyList()
)
