/*
 * Holds one pair of binoculars as a backup record, with optical specs, notes, creation time and
 * sort position.
 */
package com.sollazo.backup.data.repository

data class BinocularsData(
    val id: Long,
    val name: String,
    val brand: String?,
    val magnification: Double,
    val objectiveDiameterMm: Double,
    val apparentFovDegrees: Double?,
    val trueFovDegrees: Double?,
    val isImageStabilized: Boolean,
    val notes: String?,
    val createdAt: Long,
    val sortOrder: Int
)
