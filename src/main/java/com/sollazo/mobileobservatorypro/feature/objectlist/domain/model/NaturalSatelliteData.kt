/*
 * Groups a natural satellite's diameter, major axis and orbital period as floats.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.model

data class NaturalSatelliteData(
    val diameter: Float,
    val majorAxis: Float,
    val orbitalPeriod: Float
)
