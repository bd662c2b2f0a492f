package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** The sky map draws the Sun and the Moon as discs, the Sun at its place from the first frame. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkyViewSunMoonTest {

    @Test
    fun theCatalogueLoadReadsTheSunsSeriesSoTheFirstFrameDrawsTheSunAtItsPlace() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The app's start has not read the VSOP series yet
        VSOPReader.instance = null
        VSOPReader.appContext = null
        val drawer = SkyViewOpenGLDrawer(activity, JDPositionViewModel())
        val renderer = SkyViewOpenGLRenderer(activity, OpenGLLoader(DirectExecutor(), CoroutineScope(Dispatchers.Unconfined)), drawer)
        // Greenwich, 1992 October 13.0 (Meeus, example 25.a: the Sun at RA 13h13m31.4s, Dec -7°47'06")
        drawer.jdPosition.latitudeRad = Math.toRadians(51.48)
        drawer.jdPosition.jd = 2448908.5
        drawer.requestRefresh(drawer.jdPosition, true)
        drawer.coordinatesManagerValue().startReadDatabases(activity, drawer.jdPosition)
        val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
        renderer.onSurfaceCreated(gl, object : EGLConfig() {})
        renderer.setCamera(198.38083f, -7.78507f, 60f, 1000, 1000, CameraFovAxis.VERTICAL)
        renderer.drawEye(1f, activity)

        // The discs are the catalogue's Sun and Moon
        val bodies = drawer.coordinatesManagerValue().solarSystemArray
        val discs = drawer.state.sortedObjects
        assertSame(bodies.objects[0], discs.single { it is OpenGLSun }.solarObject)
        assertSame(bodies.objects[1], discs.single { it is OpenGLMoonNew }.solarObject)
        // ... and the Sun's is drawn at the middle of the view aimed at its place
        val pixels = FloatArray(2)
        assertTrue(renderer.screenPosition(bodies.getRightAscension(0), bodies.getDeclination(0), pixels))
        assertEquals(500f, pixels[0], 2f)
        assertEquals(500f, pixels[1], 2f)
    }
}
