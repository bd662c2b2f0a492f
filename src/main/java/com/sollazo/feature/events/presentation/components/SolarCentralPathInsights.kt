/*
 * Bundles the observer's nullable distance to the central path, whether the observer is inside it,
 * and the per-city insights.
 */
package com.sollazo.feature.events.presentation.components

data class SolarCentralPathInsights(
    val distanceToCentralPathKm: Double?,
    val observerInsideCentralPath: Boolean,
    val cities: List<SolarCentralPathCityInsight>,
)
