/*
 * Holds a projected star point: screen coordinates, depth and normalized radius.
 */
package com.sollazo.designsystem.component.variablestar

internal data class StarPosition(
    val screenX: Float,
    val screenY: Float,
    val depth: Float,
    val normalizedRadius: Float,
)
