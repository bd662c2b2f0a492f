/*
 * A latitude and longitude pair tagged with a SolarCenterKind value.
 */
package com.sollazo.feature.events.presentation.components

private data class SolarGlobeCenterPathPoint(
    val latitude: Double,
    val longitude: Double,
    val kind: SolarCenterKind,
)
