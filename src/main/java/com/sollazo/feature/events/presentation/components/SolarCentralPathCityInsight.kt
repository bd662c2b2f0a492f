package com.sollazo.feature.events.presentation.components

/** City metadata and the evaluation of its position relative to the solar path. */
data class SolarCentralPathCityInsight(
    val name: String,
    val country: String?,
    val timezoneId: String?,
    val maximumUtJd: Double,
    val coverageFraction: Double?,
    val observerTypeName: String,
    val onCentralPath: Boolean,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val distanceToCentralPathKm: Double? = null,
    val diagram: SolarCityEclipseDiagram? = null,
)
