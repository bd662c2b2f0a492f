/*
 * Holds two flags: whether to draw member geometry and whether to draw the object marker.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

internal data class SelectedAsterismOverlayResult(
    val drawMemberGeometry: Boolean,
    val drawObjectMarker: Boolean
)
