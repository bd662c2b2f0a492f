/*
 * Holds a nullable shadow zone together with a numeric daylight factor.
 */
package com.sollazo.feature.events.presentation.components

internal data class GlobeShadowLighting(
    val zone: GlobeShadowZone?,
    val daylightFactor: Double
)
