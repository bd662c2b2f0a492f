package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

/**
 * Backup model for favorite locations.
 */
@Serializable
data class FavoriteLocationBackup(
    val id: Long = 0,
    val locationId: Int,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val elevation: Double,
    val country: String? = null,
    val timezone: String,
    val timeZoneMode: String = "AUTOMATIC",
    val source: String,
    val addedAt: Long,
    val sortOrder: Int = 0,
    val autoGenerateName: Boolean = true,
    val horizonData: String? = null,
    val horizonComputedAt: Long? = null,
    val horizonVersion: Int? = null,
    val skyQualityMode: String = "MANUAL",
    val skyQualityManualBortleClass: Int? = null,
    val skyQualityCalibrationOffset: Int = 0,
    val skyQualityEstimateJson: String? = null
)
