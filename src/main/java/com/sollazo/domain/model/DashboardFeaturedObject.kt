/*
 * Holds a featured object's id, type, name and icon, plus optional visibility, rise, transit and
 * set values.
 */
package com.sollazo.domain.model

/**
 * Every timing, direction and altitude value is kept as a String rather than a number.
 */
data class DashboardFeaturedObject(
    val id: String,
    val objectType: String,
    val name: String,
    val iconResId: Int = 0,
    val bestVisibilityTime: String? = null,
    val badgeText: String? = null,
    val bestVisibilityDirection: String? = null,
    val bestVisibilityAltitude: String? = null,
    val riseTime: String? = null,
    val transitTime: String? = null,
    val setTime: String? = null,
    val metadataText: String? = null,
    val visibilitySummary: String? = null
)
