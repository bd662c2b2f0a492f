/*
 * Latitude and longitude as doubles; no range or unit is enforced.
 */
package com.sollazo.feature.events.presentation.components

private data class SphericalPoint(
    val latitude: Double,
    val longitude: Double,
)
