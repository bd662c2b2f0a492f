/*
 * Holds a public latitude and longitude pair as Doubles, with no range checks applied here.
 */
package com.sollazo.feature.events.presentation.components

data class SolarGlobeGeoPoint(
    val latitude: Double,
    val longitude: Double,
)
