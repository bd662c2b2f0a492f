package com.sollazo.domain.model

/**
 * Where a featured highlight on the dashboard leads when tapped.
 */
enum class DashboardFeaturedHighlightAction {
    FeaturedSolarEclipse2026,
}
