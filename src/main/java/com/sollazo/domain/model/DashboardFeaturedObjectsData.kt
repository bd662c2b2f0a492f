package com.sollazo.domain.model

/**
 * Domain model for the Dashboard's featured objects section.
 */
data class DashboardFeaturedObjectsData(
    val dateLabel: String,
    val objects: List<DashboardFeaturedObject>,
    val featuredHighlights: List<DashboardFeaturedHighlight> = emptyList()
)
