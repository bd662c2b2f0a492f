/*
 * Opens the sky view, turns a 1000 by 1000 renderer away from the Moon, selects the Moon and calls
 * the popup's zoomToObject. It waits for the zoom to narrow the field, then checks the final field
 * of view against the Moon's diameter and the centre against its coordinates.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.view.View
import android.view.ViewGroup
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.skyviewopengl.CameraFovAxis
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** The card's Center button turns the sky map to the selected Moon, three of its diameters across. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyMapCenterButtonTest {
    private fun findSkyView(view: View): SkyViewOpenGL? = when (view) {
        is SkyViewOpenGL -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSkyView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theCenterButtonTurnsTheMapToTheSelectedMoon() {
        LaunchedApp().use { app ->
            app.open("sky_view")
            var skyView: SkyViewOpenGL? = null
            val end = System.currentTimeMillis() + 60_000
            while (skyView == null && System.currentTimeMillis() < end) {
                app.idle(200)
                skyView = findSkyView(app.activity.window.decorView)
            }
            val view = skyView!!
            // The popup view model is already registered as a lock observer of the map's model
            // before anything is selected.
            val popup = view.model!!.lockObjectObservers.filterIsInstance<CelestialObjectPopupViewModel>().single()
            // A 1000 x 1000 surface looking away from the Moon (GL itself does not draw here)
            val renderer = view.skyViewOpenGLRenderer!!
            val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
            renderer.onSurfaceCreated(gl, object : EGLConfig() {})
            renderer.onSurfaceChanged(gl, 1000, 1000)
            val bodies = ObjectCoordinatesManager.getInstance(app.activity).solarSystemArray
            val moonRa = Math.toDegrees(bodies.getRightAscension(1).toDouble()).toFloat()
            val moonDec = Math.toDegrees(bodies.getDeclination(1).toDouble()).toFloat()
            // The camera sits 90 degrees of right ascension away, on the equator. The cosine of
            // the separation is cos 0 · cos dec · cos 90 + sin 0 · sin dec = 0. So the Moon is 90
            // degrees off centre for any declination, beyond the 30-degree half field.
            renderer.setCamera(moonRa + 90f, 0f, 60f, 1000, 1000, CameraFovAxis.VERTICAL)
            view.model!!.selectObject(bodies.objects[1], null, app.activity, true)
            app.idle(500)

            popup.zoomToObject()
            val until = System.currentTimeMillis() + 20_000
            // Polls every 200 ms for up to 20 s until the field of view is 10 degrees or less.
            while (renderer.fovDegrees > 10f && System.currentTimeMillis() < until) app.idle(200)
            val diameterDeg = Math.toDegrees(bodies.objects[1].angularDiameter).toFloat()
            // angularDiameter is in radians. The field must be three diameters to within 0.01
            // degrees, and the centre must lie within 0.5 degrees of the Moon.
            assertEquals(3 * diameterDeg, renderer.fovDegrees, 0.01f)
            assertEquals(moonRa, renderer.camera.rightAscensionDeg, 0.5f)
            assertEquals(moonDec, renderer.camera.declinationDeg, 0.5f)
            // The zoom is done: a second press asks again
            assertFalse(popup.zoomEvent.value!!.isZooming)
        }
    }
}
