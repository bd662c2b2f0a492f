/*
 * Holds the geometry for an eclipse thumbnail and a flag for whether the eclipse is total.
 */
package com.sollazo.domain.model

/**
 * The moon's radius and centre offsets are given in sun radii.
 */
data class DashboardSolarEclipseThumbnail(
    val sunScale: Double,
    val moonRadiusInSunRadii: Double,
    val moonCenterOffsetXInSunRadii: Double,
    val moonCenterOffsetYInSunRadii: Double,
    val isTotal: Boolean
)
