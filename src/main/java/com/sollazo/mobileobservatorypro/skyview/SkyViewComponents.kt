/*
 * Bundles the OpenGL sky view with its renderer, drawer and preferences listener and the
 * observation state model, so all five can be passed around as one value.
 */
package com.sollazo.mobileobservatorypro.skyview

import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLPreferencesListener
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer

/**
 * As a data class, its equality, hashCode and copy() cover all five references.
 */
internal data class SkyViewComponents(
    val skyView: SkyViewOpenGL,
    val skyViewRenderer: SkyViewOpenGLRenderer,
    val skyViewDrawer: SkyViewOpenGLDrawer,
    val preferencesListener: SkyViewOpenGLPreferencesListener,
    val observationStateModel: ObservationStateModel
)
