/*
 * Holds an outline with an optional center point and its optional kind.
 */
package com.sollazo.feature.events.presentation.components

data class PreciseShadowOutlineGeometry(
    val outline: List<PathFractionPoint>,
    val center: PathFractionPoint?,
    val kind: SolarCenterKind?
)
