/*
 * Opens the sky map as a paid user, aims the map's renderer at solar-system body 1 with a
 * 0.1-degree field and taps the screen centre. The card's text is read through app.waitFor. Its
 * type comes from the CelestialObjectPopupViewModel registered among the model's
 * lockObjectObservers. A click on the card's coordinates line must then replace the sky map with
 * the Moon's page.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import com.sollazo.mobileobservatorypro.skyviewopengl.CameraFovAxis
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** The Moon tapped on the sky map shows its card (name, type); a tap on the card opens the Moon's page for a paid user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyMapObjectCardTest {
    /**
     * Returns the view itself if it is a SkyViewOpenGL, otherwise searches its children
     * depth-first; null if there is none.
     */
    private fun skyView(view: View): SkyViewOpenGL? = view as? SkyViewOpenGL
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { skyView(g.getChildAt(it)) } }

    @Test
    fun theMoonsCardOpensItsPage() {
        LaunchedApp().use { app ->
            app.pay()
            app.open("sky_view")
            val end = System.currentTimeMillis() + 60_000
            while (skyView(app.activity.window.decorView) == null && System.currentTimeMillis() < end) app.idle(200)
            val view = skyView(app.activity.window.decorView)!!
            // single() fails the test unless exactly one observer is a
            // CelestialObjectPopupViewModel.
            val popup = view.model!!.lockObjectObservers.filterIsInstance<CelestialObjectPopupViewModel>().single()
            // A frame of a 1000 x 1000 surface centred on the Moon, 0.1 degrees across
            val renderer = view.skyViewOpenGLRenderer!!
            val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
            renderer.onSurfaceCreated(gl, object : EGLConfig() {})
            renderer.onSurfaceChanged(gl, 1000, 1000)
            // A first frame is drawn before setCamera aims the view.
            renderer.drawEye(1f, app.activity)
            val bodies = ObjectCoordinatesManager.getInstance(app.activity).solarSystemArray
            // The body's RA and Dec come in radians and setCamera takes degrees, hence toDegrees.
            renderer.setCamera(Math.toDegrees(bodies.getRightAscension(1).toDouble()).toFloat(),
                Math.toDegrees(bodies.getDeclination(1).toDouble()).toFloat(), 0.1f, 1000, 1000, CameraFovAxis.VERTICAL)
            renderer.drawEye(1f, app.activity)
            val t = SystemClock.uptimeMillis()
            // With a 0.1-degree field, the Moon, about half a degree wide, covers the whole 1000 x
            // 1000 frame. The centre pixel 500, 500 therefore lands on it.
            view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, 500f, 0))
            view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 500f, 500f, 0))

            // the name, then the facts (position, rise/set, coordinates, magnitude) once computed
            val card = app.waitFor(30_000) { it.startsWith("RA ") }
            val type = popup.popupState.value.objectTypeDisplayName
            // A blank type is accepted; otherwise the type must appear in the card's text.
            assertTrue(card.toString(), "Moon" in card && (type.isBlank() || type in card))
            // a tap on the card (its coordinates line; the picture beside the name opens the picture)
            app.click(card.first { it.startsWith("RA ") })
            val until = System.currentTimeMillis() + 20_000
            // Waits up to 20 s for the sky view to leave the window before looking for the page.
            while (skyView(app.activity.window.decorView) != null && System.currentTimeMillis() < until) app.idle(200)
            val page = app.waitFor { it == "Moon" }
            assertNull(page.toString(), skyView(app.activity.window.decorView))
            assertTrue(page.toString(), "Moon" in page)
        }
    }
}
