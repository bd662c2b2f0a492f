/*
 * Checks that surface creation and one frame give the Sun's corona what it needs. The drawer gets
 * its latitude and time and is refreshed first. The renderer's surface is then created against a
 * do-nothing GL10, and only after that is one offscreen frame drawn. This order gives the corona's
 * texture and mesh from onSurfaceCreated and the Sun's elevation from drawEye.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Application
import androidx.fragment.app.FragmentActivity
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

/** The Sun's corona has its texture and mesh, and its fade reads the Sun's elevation of the frame. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkyViewCoronaTest {

    @Test
    fun theSurfaceMakesTheCoronaAndTheFrameGivesItTheSunsElevation() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val drawer = SkyViewOpenGLDrawer(activity, JDPositionViewModel())
        // Dispatchers.Unconfined starts each coroutine in the calling thread, so work launched on
        // this scope begins before the launching call returns.
        val loader = OpenGLLoader(DirectExecutor(), CoroutineScope(Dispatchers.Unconfined))
        val renderer = SkyViewOpenGLRenderer(activity, loader, drawer, offscreen = true)
        // Greenwich, 1992 October 13.0 UT: the Sun (Dec -7.8 degrees) near its lower culmination, about 46 degrees down
        drawer.jdPosition.latitudeRad = Math.toRadians(51.48)
        drawer.jdPosition.jd = 2448908.5
        drawer.requestRefresh(drawer.jdPosition, true)
        drawer.coordinatesManagerValue().startReadDatabases(activity, drawer.jdPosition)
        // A GL10 proxy whose every method returns null, enough for onSurfaceCreated to run without
        // a GPU.
        val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
        renderer.onSurfaceCreated(gl, object : EGLConfig() {})
        renderer.drawEye(1f, activity)

        assertTrue(loader.isTextureLoaded("corona"))
        assertEquals(4, loader.getElementCount("spheresegmentcorona"))
        assertEquals(-46.3, Math.toDegrees(drawer.sunElevation), 1.0)
    }
}
