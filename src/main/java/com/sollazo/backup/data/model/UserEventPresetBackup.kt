/*
 * Serializable named event preset: the enabled event types stay raw JSON text, id defaults to 0
 * and daysAhead to 14.
 */
package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UserEventPresetBackup(
    val id: Long = 0L,
    val name: String,
    val enabledEventTypesJson: String,
    val daysAhead: Int = 14,
    val createdAt: Long,
    val modifiedAt: Long
)
