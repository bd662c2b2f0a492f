/*
 * Backup record of a named preset, with its enabled event types held as one string.
 */
package com.sollazo.backup.data.repository

data class UserEventPresetData(
    val id: Long,
    val name: String,
    val enabledEventTypesJson: String,
    val daysAhead: Int,
    val createdAt: Long,
    val modifiedAt: Long
)
