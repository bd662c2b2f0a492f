/*
 * Holds the collaborators for object selection plus private selection state, and precomputes a
 * squared click threshold.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.opengl.GLSurfaceView
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import kotlin.math.pow

class CelestialObjectClickManager(
    private val context: Context,
    radius: Float,
    private val jdPositionViewModel: JDPositionViewModel,
    private val objectSelectionCallback: ObjectSelectionCallback,
    private val glSurfaceView: GLSurfaceView,
) {
    /**
     * Squared at construction, so a radius of 12 gives 144.
     */
    val clickThreshold: Float = radius.pow(2)

    private var isSelecting = false
    private var currentSelection: OpenGLSelection? = null
}
