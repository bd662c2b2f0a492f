/*
 * Builds Jupiter through the view's factory and checks the mesh's equatorial and polar extents. It
 * then computes the planet's position for a date and compares the render position with the view's
 * own placeInScene at the same date.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.astronomy.JupiterObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The textured sphere the 3D solar system draws for a planet: its size and its place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SolarSystemPlanetSphereTest {
    @Test
    fun jupitersSphereIsFiftyTimesItsSizeAtItsHeliocentricPlace() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        VSOPReader.initialize(context)
        val planet = NewSolarSystemOpenGLView.openGLPlanet(context, JupiterObject(), 45f, false)
        assertTrue(planet is OpenGLJupiter)
        // 71492 km, 1e-5 scene units a km, drawn 50 times its size; its poles at 0.93513 of that
        val radius = 71492 * 1e-5f * 50
        assertEquals(radius, planet.radius, 1e-3f)
        val mesh = planet.openGLSphere.vertexData
        var equator = 0f
        var pole = 0f
        for (i in 0 until mesh.capacity() step 3) {
            // Equatorial extent is measured in the x–z plane and polar extent along y.
            equator = maxOf(equator, Math.hypot(mesh[i].toDouble(), mesh[i + 2].toDouble()).toFloat())
            pole = maxOf(pole, Math.abs(mesh[i + 1]))
        }
        assertEquals(radius, equator, 0.01f)
        // The polar extent is 35.746 × 0.93513 ≈ 33.43 units.
        assertEquals(radius * 0.93513f, pole, 0.05f)

        val date = DatePosition()
        // computePosition must run before the render position and position are read.
        planet.computePosition(date, 1.0, context)
        val jupiter = FloatArray(3)
        NewSolarSystemOpenGLView.placeInScene(JupiterObject(), JDPosition().apply { setFromDatePosition(date) }, jupiter)
        assertEquals(jupiter[0], planet.getRenderPositionX(), 0.01f)
        assertEquals(jupiter[1], planet.getRenderPositionY(), 0.01f)
        assertEquals(jupiter[2], planet.getRenderPositionZ(), 0.01f)
        // Jupiter is 4.95 to 5.46 AU from the Sun
        val au = Math.sqrt(planet.position.sumOf { it * it }) / 1495.978707
        // The range 5.2 ± 0.27 AU covers Jupiter's orbit from perihelion to aphelion.
        assertEquals(5.2, au, 0.27)
    }
}
