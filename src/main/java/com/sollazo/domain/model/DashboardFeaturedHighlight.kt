/*
 * Holds one featured highlight; only id, title and action must be given.
 */
package com.sollazo.domain.model

/**
 * iconResId defaults to 0, and every other field defaults to null.
 */
data class DashboardFeaturedHighlight(
    val id: String,
    val title: String,
    val iconResId: Int = 0,
    val badgeText: String? = null,
    val metadataText: String? = null,
    val visibilitySummary: String? = null,
    val action: DashboardFeaturedHighlightAction,
    val renderPreview: DashboardFeaturedHighlightRenderPreview? = null
)
