/*
 * Holds one path point as Double latitude and longitude, tagged with a SolarCenterKind.
 */
package com.sollazo.feature.events.presentation.components

private data class CenterPathPoint(
    val latitude: Double,
    val longitude: Double,
    val kind: SolarCenterKind,
)
