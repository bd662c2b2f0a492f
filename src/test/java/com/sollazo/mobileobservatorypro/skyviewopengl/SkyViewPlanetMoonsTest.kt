/*
 * Draws one sky frame without a device and checks that Jupiter's and Saturn's moons sit beside
 * their planets and that Saturn's ring mesh is loaded. The drawer's date and latitude are set and
 * refreshed. The renderer gets a loader that runs its work on the calling thread, and a GL10 proxy
 * whose every method returns null. After the camera is set, drawEye produces the frame. Each
 * moon's angular distance from its planet is then measured in units of the planet's angular
 * semi-diameter.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

/** The sky map draws Jupiter and Saturn as discs with their moons beside them (and Saturn's rings). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkyViewPlanetMoonsTest {
    /**
     * Gives the angular separation by the spherical law of cosines, with x as right ascension and
     * y as declination in radians. The cosine is clamped to [-1, 1] so rounding cannot push acos
     * to NaN. Two equator points 0.1 rad apart give acos(cos 0.1) = 0.1 rad, about 5.73 degrees.
     */
    private fun separationDeg(a: Coordinates3D, b: Coordinates3D) = Math.toDegrees(acos(
        (sin(a.y) * sin(b.y) + cos(a.y) * cos(b.y) * cos(a.x - b.x)).coerceIn(-1.0, 1.0)))

    @Test
    fun aFramePlacesTheMoonsOfJupiterAndSaturnBesideTheirPlanets() {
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
        renderer.drawEye(1f, activity)

        // The four Galilean moons within Callisto's reach (about 27 Jupiter radii), not on Jupiter's centre
        val jupiter = drawer.state.sortedObjects.filterIsInstance<OpenGLJupiterNew>().single()
        val jupiterPlace = jupiter.solarObject!!.getEquatorialCoordinates()
        val jupiterRadiusDeg = Math.toDegrees(jupiter.solarObject!!.semiDiameter)
        // Each offset is in planet radii: the separation in degrees divided by the semi-diameter
        // in degrees.
        val offsets = jupiter.moons.map { separationDeg(it.coordinates, jupiterPlace) / jupiterRadiusDeg }
        // All offsets below 28 keeps every moon within Callisto's reach. At least one above 1
        // shows they are not all placed on Jupiter's centre. The offsets list is the failure
        // message.
        assertTrue(offsets.toString(), offsets.all { it < 28 } && offsets.any { it > 1 })
        // Titan within its 21 Saturn radii; the rings' shape is loaded
        val saturn = drawer.state.sortedObjects.filterIsInstance<OpenGLSaturnNew>().single()
        // Index 4 is the moon the test treats as Titan.
        val titan = separationDeg(saturn.moons[4].position, saturn.solarObject!!.getEquatorialCoordinates()) /
            Math.toDegrees(saturn.solarObject!!.semiDiameter)
        // The lower bound of 0.1 radii only rules out a Titan placed on Saturn's centre.
        assertTrue("$titan", titan < 22 && titan > 0.1)
        // The count is read from the mesh registered under "ring" when the surface was created.
        assertEquals(258, loader.getElementCount("ring"))
    }
}
