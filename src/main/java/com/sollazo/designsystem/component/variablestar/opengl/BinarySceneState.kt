/*
 * Immutable snapshot of orbital phase and binary parameters, read once per frame.
 */
package com.sollazo.designsystem.component.variablestar.opengl

import com.sollazo.designsystem.component.variablestar.EclipsingBinaryParams

internal data class BinarySceneState(
    val phase: Float,
    val params: EclipsingBinaryParams
)
