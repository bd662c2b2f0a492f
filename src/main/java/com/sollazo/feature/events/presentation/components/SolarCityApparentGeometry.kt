package com.sollazo.feature.events.presentation.components

/** Observer-frame geometry of the sun and moon at one surface point. */
private data class SolarCityApparentGeometry(
    val surfacePoint: DoubleArray,
    val sunDirection: DoubleArray,
    val moonDirection: DoubleArray,
    val separation: Double,
    val sunAltitudeDegrees: Double,
    val sunAngularRadius: Double,
    val moonAngularRadius: Double
)
