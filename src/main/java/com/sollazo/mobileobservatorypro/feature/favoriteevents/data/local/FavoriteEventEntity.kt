/*
 * Defines the Room table favorite_events, where each row stores one saved event as ready-to-show
 * text and numbers, along with the location it was computed for and its notification settings.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on eventKey makes the database reject a second row with the same key, so a
 * duplicate insert fails or follows whatever conflict strategy the inserting DAO declares.
 */
@Entity(
    tableName = "favorite_events",
    indices = [Index("eventKey", unique = true)]
)
/**
 * Leaving id at 0L lets Room assign the next key on insert. addedAt takes the clock reading when
 * the object is constructed, not when it is inserted, and copy() keeps the original value.
 * Notifications start disabled with a lead time of 60 minutes.
 */
data class FavoriteEventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,

    val eventKey: String,

    // ── Core Event Data ──
    val eventType: String,
    val celestialObject1: String,
    val celestialObject1Id: String?,
    val celestialObject2: String?,
    val celestialObject2Id: String?,
    val title: String,
    val description: String,
    val longDescription: String,
    val dateTimeFormatted: String,
    val jd: Double,
    val eventTypeInt: Int,
    val iconResName: String,
    val iconRes2Name: String?,
    val angularDistance: String?,
    val isOccultation: Boolean = false,
    val isVeryClose: Boolean = false,

    // Exact event time
    val exactEventJd: Double? = null,
    val exactEventTimeText: String? = null,

    // Suggested observation time
    val suggestedObservationJd: Double? = null,
    val suggestedObservationTimeText: String? = null,

    val eclipseDetailsJson: String? = null,

    // ── Location Context ──
    val locationLatitude: Double,
    val locationLongitude: Double,
    val locationName: String,
    val locationTimezone: String,
    val locationElevation: Double = 0.0,

    // ── Notification Preferences ──
    val notificationEnabled: Boolean = false,
    val notificationLeadTimeMinutes: Int = 60,

    // ── Metadata ──
    val addedAt: Long = System.currentTimeMillis(),
    val isVisible: Boolean,
    val isVisibleAtEventTime: Boolean
)
