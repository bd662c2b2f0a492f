package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

/**
 * Serializable model for an eyepiece.
 */
@Serializable
data class EyepieceBackup(
    val id: Long = 0L,
    val name: String,
    val brand: String? = null,
    val focalLengthMm: Double,
    val apparentFovDegrees: Double,
    val designType: String? = null,
    val barrelSizeInch: Double = 1.25,
    val eyeReliefMm: Double? = null,
    val notes: String? = null,
    val createdAt: Long,
    val sortOrder: Int = 0
)
