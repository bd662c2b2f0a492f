package com.sollazo.mobileobservatorypro.opengl

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.VSOPReader
import java.lang.reflect.Proxy
import android.os.Looper
import javax.microedition.khronos.opengles.GL11
import kotlin.math.sqrt
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The single-planet 3D view (PlanetOpenGLViewActivity), as ObjectOpenGLView opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlanetOpenGLViewActivityTest {

    /** A GL context that draws nothing: every call answers its type's zero. */
    private val gl = Proxy.newProxyInstance(GL11::class.java.classLoader, arrayOf(GL11::class.java)) { _, method, _ ->
        when (method.returnType) { Int::class.javaPrimitiveType -> 0; Boolean::class.javaPrimitiveType -> false; else -> null }
    } as GL11

    private val noon = DatePosition(MutableDateTime(2024, 12, 21, 12, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Arctic", "UTC", 0f, 85f))

    /** Opens the view as ObjectOpenGLView does, at [noon], and runs its first frame. */
    private fun firstFrame(id: String, displayMode: Int, check: (PlanetOpenGLViewActivity) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<Application>()
        VSOPReader.initialize(context) // as MobileObservatoryApplication does at start: the planets' series
        val intent = Intent(context, PlanetOpenGLViewActivity::class.java)
            .putExtra("SolarSystemObjectName", id).putExtra("DisplayMode", displayMode)
        Robolectric.buildActivity(PlanetOpenGLViewActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            activity.observationState.applyDatePosition(activity, noon, true)
            val renderer = activity.planetView.renderer
            renderer.onSurfaceCreated(gl, null)
            renderer.onSurfaceChanged(gl, 1080, 1920)
            renderer.onDrawFrame(gl)
            check(activity)
        }
    }

    @Test
    fun jupiterIsBuiltCentredAndFramedByItsDisc() = firstFrame("ID10SolarSystem5", 1) { activity ->
        val view = activity.planetView
        assertTrue(view.planet is OpenGLJupiter)
        assertTrue(view.sun is OpenGLSun)
        // Static mode: the camera stays at the observer and the planet sits at its distance, in
        // scene units of 1e-5 km: Jupiter was 4.1 AU away, two weeks after opposition.
        val p = view.planet.pos
        assertEquals(4.1, sqrt(p[0] * p[0] + p[1] * p[1] + p[2] * p[2]) / 1495.978707, 0.05)
        // The field is 1.5 discs of Jupiter (48 arcseconds) over 3000: about 0.024 degrees.
        assertTrue(view.m_fov in 0.02..0.03)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.overlay.fovText.text.startsWith("FOV "))
    }

    @Test
    fun normalModeViewsMarsFromTenRadiiSunward() = firstFrame("ID10SolarSystem4", 0) { activity ->
        val view = activity.planetView
        assertTrue(view.earth is OpenGLEarth)
        val p = view.planet.pos
        val c = view.renderer.m_CameraPos
        val d = sqrt((0..2).sumOf { (p[it] - c[it]) * (p[it] - c[it]) })
        assertEquals(10.0 * view.planet.getRadius(), d, 1e-3 * d)
        // Sunward: the camera is nearer the Sun (the origin) than the planet.
        assertTrue(sqrt(c.sumOf { it * it }) < sqrt(p.sumOf { it * it }))
    }
}
