/*
 * Bundles the planisphere sky view, its OpenGL renderer and drawer, the preferences listener and
 * the observation state model into one value, so they can be passed around together. Being
 * internal, it is visible only inside its module. As a data class, its equality and hash code are
 * built from all five members.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.planisphere.SkyViewPlanisphereOpenGLPreferencesListener
import com.sollazo.mobileobservatorypro.skyviewopengl.planisphere.SkyViewPlanisphereOpenGLRenderer

internal data class PlanisphereComponents(
    val skyView: PlanisphereSkyViewOpenGL,
    val skyViewRenderer: SkyViewPlanisphereOpenGLRenderer,
    val skyViewDrawer: SkyViewOpenGLDrawer,
    val preferencesListener: SkyViewPlanisphereOpenGLPreferencesListener,
    val observationStateModel: ObservationStateModel,
)
