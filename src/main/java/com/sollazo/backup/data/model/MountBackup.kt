/*
 * Holds one mount record as a kotlinx.serialization data class, with its property names as the
 * keys when encoded and decoded.
 */
package com.sollazo.backup.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if name, mountType or createdAt is absent, while every other field falls back to
 * its default.
 */
@Serializable
data class MountBackup(
    @SerialName("id")
    val id: Long = 0,
    val name: String,
    val brand: String? = null,
    val mountType: String,
    val maxPayloadKg: Double? = null,
    val hasTracking: Boolean = false,
    val hasGoTo: Boolean = false,
    val notes: String? = null,
    val createdAt: Long,
    val sortOrder: Int = 0,
)
