/*
 * Serializable value for one lens record in backup data. Decoding requires name, focalLengthMinMm,
 * focalLengthMaxMm and createdAt, and fills any other absent property with its default.
 */
package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LensBackup(
    val id: Long = 0,
    val name: String,
    val brand: String? = null,
    val focalLengthMinMm: Double,
    val focalLengthMaxMm: Double,
    val apertureMin: Double? = null,
    val apertureMax: Double? = null,
    val mountType: String? = null,
    val notes: String? = null,
    val createdAt: Long,
    val sortOrder: Int = 0,
)
