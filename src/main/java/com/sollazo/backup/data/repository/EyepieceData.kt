/*
 * Holds one eyepiece as a backup record: focal length, apparent field, barrel size, optional eye
 * relief and design.
 */
package com.sollazo.backup.data.repository

data class EyepieceData(
    val id: Long,
    val name: String,
    val brand: String?,
    val focalLengthMm: Double,
    val apparentFovDegrees: Double,
    val designType: String?,
    val barrelSizeInch: Double,
    val eyeReliefMm: Double?,
    val notes: String?,
    val createdAt: Long,
    val sortOrder: Int
)
