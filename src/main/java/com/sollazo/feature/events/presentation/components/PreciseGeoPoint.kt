/*
 * Holds a latitude and longitude pair as doubles, with no range checks.
 */
package com.sollazo.feature.events.presentation.components

internal data class PreciseGeoPoint(
    val latitude: Double,
    val longitude: Double
)
