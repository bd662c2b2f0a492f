/*
 * Groups all limit lines with separately kept primary north and south lines.
 */
package com.sollazo.feature.events.presentation.components

data class PreciseShadowLimitGeometry(
    val lines: List<List<PathFractionPoint>>,
    val primaryNorth: List<PathFractionPoint>,
    val primarySouth: List<PathFractionPoint>
)
