/*
 * Holds one binoculars entry as a serializable record; when decoding, name, magnification,
 * objectiveDiameterMm and createdAt must be present, and any other missing field takes its
 * default.
 */
package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BinocularsBackup(
    val id: Long = 0,
    val name: String,
    val brand: String? = null,
    val magnification: Double,
    val objectiveDiameterMm: Double,
    val apparentFovDegrees: Double? = null,
    val trueFovDegrees: Double? = null,
    val isImageStabilized: Boolean = false,
    val notes: String? = null,
    val createdAt: Long,
    val sortOrder: Int = 0
)
