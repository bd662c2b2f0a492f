package com.sollazo.mobileobservatorypro.opengl2

internal object SolarSystemOrbitVisibility {
    fun shouldSuppressOrbitDrawing(
        realisticView: Boolean,
        objectLocked: Boolean,
        focusedBodyRadius: Float,
        cameraDistance: Float
    ): Boolean {
        // Only a realistic view with a locked body of positive radius can hide orbits.
        if (!realisticView || !objectLocked || focusedBodyRadius <= 0f) return false

        // Orbits are hidden while the camera is within 60 radii of the focused body.
        val labelTransitionDistance = 60f * focusedBodyRadius
        // For example, radius 2 hides orbits up to and including distance 120.
        return cameraDistance <= labelTransitionDistance
    }
}
