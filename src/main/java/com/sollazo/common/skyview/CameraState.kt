/*
 * Immutable camera snapshot: rotation, field of view, centre azimuth and altitude, and display
 * extents that default to zero.
 */
package com.sollazo.common.skyview

data class CameraState(
    val rotateX: Float,
    val rotateY: Float,
    val fieldOfView: Float,
    val centerAz: Float,
    val centerAlt: Float,
    val displayFovHorizontal: Float = 0f,
    val displayFovVertical: Float = 0f
)
