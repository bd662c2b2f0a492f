/*
 * Holds one saved favorite event as a flat, serializable record: its keys, titles and
 * descriptions, its formatted time and jd value, the location it belongs to, notification settings
 * and visibility flags.
 */
package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, any property with a default may be missing from decoded input and
 * then takes that default, while every property without one must be present or decoding fails.
 */
@Serializable
data class FavoriteEventBackup(
    val id: Long = 0,
    val eventKey: String,
    val eventType: String,
    val celestialObject1: String,
    val celestialObject1Id: String? = null,
    val celestialObject2: String? = null,
    val celestialObject2Id: String? = null,
    val title: String,
    val description: String,
    val longDescription: String,
    val dateTimeFormatted: String,
    val jd: Double,
    val eventTypeInt: Int,
    val iconResName: String,
    val iconRes2Name: String? = null,
    val angularDistance: String? = null,
    val isOccultation: Boolean = false,
    val isVeryClose: Boolean = false,
    val eclipseDetailsJson: String? = null, // Store as JSON string
    val locationLatitude: Double,
    val locationLongitude: Double,
    val locationName: String,
    val locationTimezone: String,
    val locationElevation: Double = 0.0,
    val notificationEnabled: Boolean = false,
    val notificationLeadTimeMinutes: Int = 60,
    val addedAt: Long,
    val isVisible: Boolean,
    val isVisibleAtEventTime: Boolean
)
