/*
 * Checks the label glyphs that surface creation builds for Jupiter's and Saturn's moons, then
 * checks where each frame writes the labels' positions. The drawer gets its time and latitude and
 * is refreshed before onSurfaceCreated, so the planet objects in its sorted list already exist
 * with their moons. Each frame then writes four floats per label into a font renderer's
 * raDecBuffer, and the first two of them are the label's coordinates.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** With the labels on, the sky map names the planets and Jupiter's and Saturn's moons beside them; with them off, no moon. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkyViewMoonLabelsTest {
    @Test
    fun theNamesStandAtThePlanetsAndMoonsWhileTheLabelsAreOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val drawer = SkyViewOpenGLDrawer(activity, JDPositionViewModel())
        val loader = OpenGLLoader(DirectExecutor(), CoroutineScope(Dispatchers.Unconfined))
        val renderer = SkyViewOpenGLRenderer(activity, loader, drawer)
        VSOPReader.initialize(activity)
        drawer.jdPosition.latitudeRad = Math.toRadians(48.1)
        drawer.jdPosition.jd = 2460402.4
        drawer.requestRefresh(drawer.jdPosition, true)
        val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
        renderer.onSurfaceCreated(gl, object : EGLConfig() {})
        renderer.setCamera(0f, 0f, 60f, 1000, 500, CameraFovAxis.HORIZONTAL)
        // single() throws unless exactly one Jupiter object is in the list.
        val jupiter = drawer.state.sortedObjects.filterIsInstance<OpenGLJupiterNew>().single()
        val saturn = drawer.state.sortedObjects.filterIsInstance<OpenGLSaturnNew>().single()
        // The names' glyphs, six vertices each: Io Europa Ganymede Callisto; Enceladus Tethys Dione Rhea Titan
        assertEquals(24 * 6, loader.getElementCount(OpenGLJupiterNew.LABELS))
        // Enceladus 9 + Tethys 6 + Dione 5 + Rhea 4 + Titan 5 = 29 letters; Jupiter's 24 are Io 2
        // + Europa 6 + Ganymede 8 + Callisto 8.
        assertEquals(29 * 6, loader.getElementCount(OpenGLSaturnNew.LABELS))

        drawer.showLabels = false
        renderer.drawEye(1f, activity)
        // With the labels off, every float in the buffer is zero.
        assertEquals(0f, jupiter.fontRenderer.raDecBuffer!!.maxOf { kotlin.math.abs(it) })

        drawer.showLabels = true
        renderer.drawEye(1f, activity)
        // Label i at moon i: Io .. Callisto, Enceladus .. Titan
        for (i in 0..3) {
            assertEquals(jupiter.moons[i].coordinates.x.toFloat(), jupiter.fontRenderer.raDecBuffer!![4 * i], 0f)
            assertEquals(jupiter.moons[i].coordinates.y.toFloat(), jupiter.fontRenderer.raDecBuffer!![4 * i + 1], 0f)
        }
        // Saturn's moon at index 4 is Titan, and its label's declination sits at 4 * 4 + 1 = 17.
        assertEquals(saturn.moons[4].position.y.toFloat(), saturn.fontRenderer.raDecBuffer!![4 * 4 + 1], 0f)
        // The planets' names: Jupiter's (body 5) at its place
        val bodies = renderer.solarSystemObjects!!
        // The planets' labels use the same stride of four, so the right ascension of body 5 sits
        // at 4 * 5 = 20.
        assertEquals(bodies.solarSystemData.getRightAscension(5), bodies.labelRenderer.raDecBuffer!![4 * 5], 0f)
    }
}
