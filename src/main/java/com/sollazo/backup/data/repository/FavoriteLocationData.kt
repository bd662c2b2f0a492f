package com.sollazo.backup.data.repository

/**
 * The sky-quality fields and timeZoneMode have defaults, so callers may omit them; the horizon
 * fields have none and must always be passed, even as null.
 */
data class FavoriteLocationData(
    val id: Long,
    val locationId: Int,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val elevation: Double,
    val country: String?,
    val timezone: String,
    val timeZoneMode: String = "AUTOMATIC",
    val source: String,
    val addedAt: Long,
    val sortOrder: Int,
    val autoGenerateName: Boolean,
    /** Horizontdaten, null wenn noch nicht berechnet. */
    val horizonData: String?,
    /** Zeitpunkt der letzten Horizontberechnung, null wenn nicht berechnet. */
    val horizonComputedAt: Long?,
    /** Version der Horizontberechnung. */
    val horizonVersion: Int?,
    val skyQualityMode: String = "MANUAL",
    val skyQualityManualBortleClass: Int? = null,
    val skyQualityCalibrationOffset: Int = 0,
    val skyQualityEstimateJson: String? = null
)
