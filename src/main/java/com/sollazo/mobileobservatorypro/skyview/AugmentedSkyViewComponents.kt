/*
 * Bundles the OpenGL sky view, its renderer and drawer, a preferences listener and the observation
 * state model into one read-only value, so they can be passed around together.
 */
package com.sollazo.mobileobservatorypro.skyview

import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.skyviewopengl.AugmentedSkyViewPreferencesListener
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer

/**
 * As a data class, equality and hashing use all five properties, and copy() can swap one component
 * while keeping the rest.
 */
data class AugmentedSkyViewComponents(
    val skyView: SkyViewOpenGL,
    val skyViewRenderer: SkyViewOpenGLRenderer,
    val skyViewDrawer: SkyViewOpenGLDrawer,
    val preferencesListener: AugmentedSkyViewPreferencesListener,
    val observationStateModel: ObservationStateModel
)
