/*
 * Opens the sky map and waits for its GL view, then takes the popup view model from the model's
 * lock-object observers. It sizes the view's own renderer to 1000 x 1000, aims it at solar-system
 * body 1 with a 0.1 degree field, and taps the centre. It then polls the popup's state until it is
 * visible and checks that an object is selected and that the popup carries that body's id.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.skyviewopengl.CameraFovAxis
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** A tap on the Moon on the sky map opens the Moon's popup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyMapTapPopupTest {
    /**
     * Depth-first search returning the first SkyViewOpenGL in child order, or null.
     */
    private fun findSkyView(view: View): SkyViewOpenGL? = when (view) {
        is SkyViewOpenGL -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSkyView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun tappingTheMoonOpensItsPopup() {
        LaunchedApp().use { app ->
            app.open("sky_view")
            var skyView: SkyViewOpenGL? = null
            // Polled every 200 ms for up to 60 s; if the view never appears, the !! below fails.
            val end = System.currentTimeMillis() + 60_000
            while (skyView == null && System.currentTimeMillis() < end) {
                app.idle(200)
                skyView = findSkyView(app.activity.window.decorView)
            }
            val view = skyView!!
            // single() throws unless exactly one observer is a CelestialObjectPopupViewModel.
            val popup = view.model!!.lockObjectObservers.filterIsInstance<CelestialObjectPopupViewModel>().single()
            // A frame of a 1000 x 1000 surface (GL itself does not draw here), 0.1 degrees across the Moon
            val renderer = view.skyViewOpenGLRenderer!!
            val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
            renderer.onSurfaceCreated(gl, object : EGLConfig() {})
            // At 1000 x 1000 the tap point (500, 500) is the centre; one frame is drawn before
            // setCamera and one after.
            renderer.onSurfaceChanged(gl, 1000, 1000)
            renderer.drawEye(1f, app.activity)
            val bodies = ObjectCoordinatesManager.getInstance(app.activity).solarSystemArray
            // Positions are converted from radians to degrees for setCamera.
            renderer.setCamera(Math.toDegrees(bodies.getRightAscension(1).toDouble()).toFloat(),
                Math.toDegrees(bodies.getDeclination(1).toDouble()).toFloat(), 0.1f, 1000, 1000, CameraFovAxis.VERTICAL)
            renderer.drawEye(1f, app.activity)

            val t = SystemClock.uptimeMillis()
            // A down and an up at the same point 50 ms apart, with no move between them.
            view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, 500f, 0))
            view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 500f, 500f, 0))
            val until = System.currentTimeMillis() + 20_000
            // Waits up to 20 s; the assertions run even on a timeout and then fail with the state
            // they find.
            while (!popup.popupState.value.isVisible && System.currentTimeMillis() < until) app.idle(200)
            assertNotNull(view.model!!.selectedObject)
            assertEquals("ID10SolarSystem1", popup.popupState.value.objectId)
        }
    }
}
