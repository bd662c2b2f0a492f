/*
 * A latitude and longitude pair of doubles returned together as one value.
 */
package com.sollazo.feature.events.presentation.components

internal data class InterpolatedLatLon(
    val latitude: Double,
    val longitude: Double
)
