package com.sollazo.mobileobservatorypro.skyview

import android.view.View
import android.view.ViewGroup
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.skyviewopengl.DirectExecutor
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * "path during the day" chosen in the Moon card's path dialog fills the sky map's path
 * layer with the Moon's places every 10 minutes of the local day, as the kernel gives them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyMapObjectPathTest {
    private fun skyView(view: View): SkyViewOpenGL? = view as? SkyViewOpenGL
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { skyView(g.getChildAt(it)) } }

    @Test
    fun theDayPathOfTheMoonFillsThePathLayer() {
        LaunchedApp().use { app ->
            app.open("sky_view")
            val end = System.currentTimeMillis() + 60_000
            while (skyView(app.activity.window.decorView) == null && System.currentTimeMillis() < end) app.idle(200)
            val view = skyView(app.activity.window.decorView)!!
            val popup = view.model!!.lockObjectObservers.filterIsInstance<CelestialObjectPopupViewModel>().single()
            // A frame of a renderer on the map's drawer (GL itself does not run here: its loader loads at once)
            val loader = OpenGLLoader(DirectExecutor(), CoroutineScope(Dispatchers.Unconfined))
            val renderer = SkyViewOpenGLRenderer(app.activity, loader, view.skyViewDrawer, offscreen = true)
            val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
            renderer.onSurfaceCreated(gl, object : EGLConfig() {})
            val moon = ObjectCoordinatesManager.getInstance(app.activity).solarSystemArray.objects[1]
            view.model!!.selectObject(moon, null, app.activity, true)
            // the card's path button, then the day path in its dialog
            popup.presentPathOptions()
            app.click(app.waitFor { it == "Path during the day" }.first { it == "Path during the day" })
            app.idle(500)
            // the card's refresh (every 250 ms, its work on another thread) moves the shared Moon while the frame computes
            // the path: it is stopped, and a round that has begun is waited for (cancelling does not end it)
            val refresh = CelestialObjectPopupViewModel::class.java.getDeclaredField("realtimeUpdateJob").apply { isAccessible = true }
            while ((refresh.get(popup) as Job?)?.apply { cancel() }?.isCompleted == false) app.idle(100)
            renderer.drawEye(1f, app.activity)

            val computer = renderer.skyPath!!.computer
            assertEquals(145, loader.getElementCount("skypath"))
            assertEquals(1.0 / 144.0, computer.pathTimes[1] - computer.pathTimes[0], 1e-9)
            val now = computer.jdPosition
            val at = now.copy()
            val kernel = Coordinates3D()
            // an own Moon: the shared one is also moved by the card's updates on other threads
            val ownMoon = MoonObject()
            for (i in 0 until 145) {
                at.jd = computer.pathTimes[i]
                ownMoon.fillCoordinates(at, kernel)
                // the Moon's hour angle at the point's time, on the sky of now
                val ra = kernel.x + now.siderealTime - at.siderealTime
                assertEquals(0.0, Math.IEEEremainder(ra - computer.skyPathVertices[2 * i], 2 * Math.PI), 1e-4)
                assertEquals(kernel.y, computer.skyPathVertices[2 * i + 1].toDouble(), 1e-4)
            }
        }
    }
}
