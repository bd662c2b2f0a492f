/*
 * Holds one coverage value sampled at a latitude and longitude, all stored as Doubles.
 */
package com.sollazo.feature.events.presentation.components

internal data class SolarGlobeCoverageSample(
    val latitude: Double,
    val longitude: Double,
    val coverage: Double,
)
