/*
 * Checks that the orbit polyline the view builds for Mars passes through Mars's own scene
 * position. It also recovers the semi-major axis and eccentricity from the line's nearest and
 * farthest points from the Sun at the origin.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.astronomy.MarsObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.sqrt

/** The orbit line the 3D solar system draws for a planet (1 AU = 1495.98 scene units). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SolarSystemOrbitTest {
    @Test
    fun marsOrbitPassesThroughMarsAndSpansItsAxis() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        VSOPReader.initialize(context)
        val date = DatePosition()
        // The vertices come back as a flat array of x, y, z triples in scene units.
        val line = NewSolarSystemOpenGLView.orbitVertices(context, MarsObject(), date)
        val mars = FloatArray(3)
        NewSolarSystemOpenGLView.placeInScene(MarsObject(), JDPosition().apply { setFromDatePosition(date) }, mars)
        val au = 1495.978707
        var nearest = Double.MAX_VALUE
        var rMin = Double.MAX_VALUE
        var rMax = 0.0
        for (i in line.indices step 3) {
            val dx = line[i] - mars[0]; val dy = line[i + 1] - mars[1]; val dz = line[i + 2] - mars[2]
            nearest = minOf(nearest, sqrt((dx * dx + dy * dy + dz * dz).toDouble()))
            // r is the vertex's distance from the Sun in AU.
            val r = sqrt((line[i] * line[i] + line[i + 1] * line[i + 1] + line[i + 2] * line[i + 2]).toDouble()) / au
            rMin = minOf(rMin, r)
            rMax = maxOf(rMax, r)
        }
        // More than 100 vertices, so the extremes found below lie close to the true perihelion and
        // aphelion.
        assertTrue(line.size / 3 > 100)
        // The nearest vertex must lie within 1e-4 AU of Mars, about 0.15 scene units.
        assertEquals(0.0, nearest / au, 1e-4)
        // Mars: semi-major axis 1.5237 AU, eccentricity 0.0934
        assertEquals(1.5237, (rMin + rMax) / 2, 0.005)
        // Since rMin = a(1 − e) and rMax = a(1 + e), their mean gives a and their difference over
        // their sum gives e. For Mars: 1.3814 and 1.6660 AU give 1.5237 and 0.0934.
        assertEquals(0.0934, (rMax - rMin) / (rMax + rMin), 0.003)
    }
}
