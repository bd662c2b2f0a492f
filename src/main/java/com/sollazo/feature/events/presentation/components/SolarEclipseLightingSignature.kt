/*
 * Groups path data, vertex count, shadow time in hours and the moon-shadow flag, and two
 * signatures compare equal when all four values match.
 */
package com.sollazo.feature.events.presentation.components

import com.sollazo.feature.events.presentation.SolarEclipsePathMapData

private data class SolarEclipseLightingSignature(
    val data: SolarEclipsePathMapData,
    val vertexCount: Int,
    val shadowTimeHours: Double,
    val renderMoonShadow: Boolean
)
