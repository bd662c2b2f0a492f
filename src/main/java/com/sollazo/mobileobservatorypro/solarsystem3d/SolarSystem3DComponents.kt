package com.sollazo.mobileobservatorypro.solarsystem3d

import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView

/**
 * A data class to hold the main OpenGL view component.
 */
data class SolarSystem3DComponents(
    val solarSystemView: NewSolarSystemOpenGLView
)
