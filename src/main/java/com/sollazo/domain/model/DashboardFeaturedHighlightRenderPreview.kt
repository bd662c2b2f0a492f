/*
 * Carries a cacheKey, a Double eventJd and a required object id, plus an optional second object
 * id.
 */
package com.sollazo.domain.model

/**
 * eventTypeInt defaults to 0 and isVisible defaults to true.
 */
data class DashboardFeaturedHighlightRenderPreview(
    val cacheKey: String,
    val eventJd: Double,
    val celestialObjectId: String,
    val celestialObjectId2: String? = null,
    val eventType: String? = null,
    val eventTypeInt: Int = 0,
    val isVisible: Boolean = true,
    val solarEclipseThumbnail: DashboardSolarEclipseThumbnail? = null
)
