/*
 * Returns true when touchY lies below the screen's midpoint, or is null; for example, 900 on a
 * 1600 screen gives true.
 */
package com.sollazo.feature.solarsystem3d.presentation

internal fun shouldAnchorAboveConfirmButton(touchY: Float?, screenHeight: Float): Boolean =
    touchY?.let { it > screenHeight / 2f } ?: true
