package com.sollazo.feature.events.presentation.components

/** Plottable disk-relative geometry for one observer. */
data class SolarCityEclipseDiagram(
    val sunRadius: Double = 1.0,
    val moonRadiusInSunRadii: Double,
    val moonCenterOffsetXInSunRadii: Double,
    val moonCenterOffsetYInSunRadii: Double,
    val isTotal: Boolean,
    val sunAltitudeDegrees: Double? = null,
    val coverageFraction: Double? = null
)
