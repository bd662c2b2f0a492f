/*
 * Chooses a renderer subclass from a celestial object's kind. Kind 0 gives OpenGLSun, 1
 * OpenGLMoonNew, 5 OpenGLJupiterNew, 6 OpenGLSaturnNew, and any other kind the generic
 * OpenGLPlanetNew.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Activity

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject

object OpenGLPlanetNewFactory {
    @JvmStatic
    fun createPlanet(
        activity: Activity,
        obj: CelestialObject,
        openGLLoader: OpenGLLoader,
        skyViewOpenGLDrawer: SkyViewOpenGLDrawer
    ): OpenGLPlanetNew? {
        // Objects that are not SolarSystemObject fail the cast and return null, so callers must
        // handle having no renderer.
        val solarObject = try {
            obj as SolarSystemObject
        } catch (e: Exception) {
            return null
        }
        return when (solarObject.kind) {
            // The Sun and Saturn get radius scale 1 and non-cardboard mode.
            0 -> OpenGLSun(activity, solarObject, radiusScale = 1.0f, isCardboard = false, openGLLoader = openGLLoader, skyViewDrawer = skyViewOpenGLDrawer)
            1 -> OpenGLMoonNew(activity, solarObject, openGLLoader = openGLLoader, skyViewDrawer = skyViewOpenGLDrawer)
            5 -> OpenGLJupiterNew(activity, solarObject, openGLLoader, skyViewOpenGLDrawer)
            6 -> OpenGLSaturnNew(activity, solarObject, 1.0f, false, openGLLoader, skyViewOpenGLDrawer)
            else -> OpenGLPlanetNew(activity, solarObject = solarObject, skyViewDrawer = skyViewOpenGLDrawer, openGLLoader = openGLLoader)
        }
    }
}
