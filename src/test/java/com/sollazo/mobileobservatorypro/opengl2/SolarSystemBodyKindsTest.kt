/*
 * Builds bodies through the view's openGLPlanet factory and checks which class each kind yields
 * and how big it is drawn. Sizes are km × 1e-5 scene units, times any display factor.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.astronomy.Comet
import com.sollazo.mobileobservatorypro.astronomy.CometObject
import com.sollazo.mobileobservatorypro.astronomy.EarthObject
import com.sollazo.mobileobservatorypro.astronomy.EllipticMotionParameters
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The 3D view builds each body by its kind, as OpenGLPlanetFactory does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SolarSystemBodyKindsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theEarthHasItsCloudShellTwoPercentAboveTheGround() {
        // Earth is drawn at 100 times its size, and its cloud sphere is 2 % larger than its ground
        // sphere.
        val earth = NewSolarSystemOpenGLView.openGLPlanet(context, EarthObject(), 45f, false) as OpenGLEarth
        assertEquals(EarthObject().getRadiusKm() * 1e-5f * 100, earth.earthSphere.radius, 1e-4f)
        assertEquals(earth.earthSphere.radius * 1.02f, earth.cloudSphere.radius, 1e-4f)
    }

    @Test
    fun aCometIsBuiltWithItsTails() {
        // A single default set of orbital elements is enough for the factory to pick the comet
        // class.
        val comet = CometObject(context, Comet("1", "Halley", "1P/Halley", listOf(EllipticMotionParameters()), 5.5, 8.0))
        assertTrue(NewSolarSystemOpenGLView.openGLPlanet(context, comet, 45f, false) is OpenGLComet)
    }

    @Test
    fun theSunIsARoundSphereAtItsTrueSize() {
        val sun = NewSolarSystemOpenGLView.openGLPlanet(context, SunObject(), 45f, false)
        assertTrue(sun is OpenGLSun)
        // 696342 km × 1e-5 gives 6.963 scene units, with no enlargement factor.
        assertEquals(696342 * 1e-5f, sun.radius, 1e-3f)
        val mesh = sun.openGLSphere.vertexData
        // The mesh is read as x, y, z triples. The largest |y| is the polar extent, which must
        // equal the radius for a round sphere.
        val pole = (0 until mesh.capacity() step 3).maxOf { Math.abs(mesh[it + 1]) }
        assertEquals(sun.radius, pole, 0.05f)
    }
}
