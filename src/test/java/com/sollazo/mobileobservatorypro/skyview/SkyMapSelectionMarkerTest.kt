/*
 * Opens the sky map in a launched app and aims the view's renderer at solar-system body 1. It taps
 * the centre of the 1000 x 1000 surface, then draws frames of a second, offscreen renderer on the
 * same drawer and checks what the drawer's selection makes it upload. Element counts are read back
 * by mesh name from that renderer's loader, so each assertion follows the drawEye it checks. Later
 * steps change the selection through the view's model or drawer and draw again, so the deselection
 * check reuses the marker fetched earlier and the asterism comes last.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometry
import com.sollazo.mobileobservatorypro.astronomy.AsterismMember
import com.sollazo.mobileobservatorypro.astronomy.AsterismSegment
import com.sollazo.mobileobservatorypro.astronomy.DeepSky
import com.sollazo.mobileobservatorypro.astronomy.DeepSkyObject
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.skyviewopengl.CameraFovAxis
import com.sollazo.mobileobservatorypro.skyviewopengl.DirectExecutor
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** The object tapped on the sky map gets its marker (and an arrow while off the screen), a selected asterism its figure; the multi-selection's objects their numbered rings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyMapSelectionMarkerTest {
    /**
     * Depth-first search of the view tree: returns the view itself if it is a SkyViewOpenGL,
     * otherwise the first match among a ViewGroup's children in child order, or null when no
     * branch holds one.
     */
    private fun findSkyView(view: View): SkyViewOpenGL? = when (view) {
        is SkyViewOpenGL -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSkyView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theTappedMoonGetsItsMarker() {
        // use closes the launched app even when an assertion throws.
        LaunchedApp().use { app ->
            app.open("sky_view")
            var skyView: SkyViewOpenGL? = null
            // The GL view is hosted only after loading, so the tree is polled every 200 ms for up
            // to 60 s; if it never appears, the !! below fails the test.
            val end = System.currentTimeMillis() + 60_000
            while (skyView == null && System.currentTimeMillis() < end) {
                app.idle(200)
                skyView = findSkyView(app.activity.window.decorView)
            }
            val view = skyView!!
            // The map's renderer, 0.1 degrees across the Moon, and a tap at its centre (GL itself does not draw here)
            val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
            val map = view.skyViewOpenGLRenderer!!
            // The surface is created and sized before any frame; at 1000 x 1000 the tap point
            // (500, 500) below is the exact centre.
            map.onSurfaceCreated(gl, object : EGLConfig() {})
            map.onSurfaceChanged(gl, 1000, 1000)
            map.drawEye(1f, app.activity)
            val bodies = ObjectCoordinatesManager.getInstance(app.activity).solarSystemArray
            // Body positions are read in radians and converted, because setCamera takes degrees; a
            // 0.1 degree vertical field over 1000 px is 0.0001 degrees per pixel.
            map.setCamera(Math.toDegrees(bodies.getRightAscension(1).toDouble()).toFloat(),
                Math.toDegrees(bodies.getDeclination(1).toDouble()).toFloat(), 0.1f, 1000, 1000, CameraFovAxis.VERTICAL)
            map.drawEye(1f, app.activity)
            val t = SystemClock.uptimeMillis()
            // A down and an up at the same point 50 ms apart, with no move between them.
            view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, 500f, 0))
            view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 500f, 500f, 0))
            val until = System.currentTimeMillis() + 20_000
            // The selection may arrive later, so it is polled for up to 20 s without asserting; a
            // missed tap surfaces as the !! on lastObject failing below.
            while (view.model!!.selectedObject == null && System.currentTimeMillis() < until) app.idle(200)

            // A frame of a renderer on the map's drawer (its loader loads at once): the marker stands on the Moon
            val loader = OpenGLLoader(DirectExecutor(), CoroutineScope(Dispatchers.Unconfined))
            // Built on view.skyViewDrawer, so it sees the selection the tap made; only
            // onSurfaceCreated is called on it, never onSurfaceChanged.
            val renderer = SkyViewOpenGLRenderer(app.activity, loader, view.skyViewDrawer, offscreen = true)
            renderer.onSurfaceCreated(gl, object : EGLConfig() {})
            renderer.drawEye(1f, app.activity)
            val marker = renderer.objectMarker!!
            assertEquals("ID10SolarSystem1", marker.lastObject!!.name)
            // A targetAlpha of 1 means the marker's fade is heading to fully shown.
            assertEquals(1f, marker.fadeAnimator.targetAlpha)
            assertEquals(8, loader.getElementCount("objectmarker"))
            // Turned away from the Moon an arrow points to it; facing it, none
            val moonRa = Math.toDegrees(bodies.getRightAscension(1).toDouble()).toFloat()
            val moonDec = Math.toDegrees(bodies.getDeclination(1).toDouble()).toFloat()
            // Adding 180 degrees of right ascension and negating the declination aims at the
            // opposite point, e.g. RA 40, Dec 10 becomes RA 220, Dec -10, so with a 10 degree
            // field the Moon is off screen.
            renderer.setCamera(moonRa + 180f, -moonDec, 10f, 1000, 1000, CameraFovAxis.VERTICAL)
            renderer.drawEye(1f, app.activity)
            assertEquals(0.6f, renderer.arrow!!.arrowAlpha)
            renderer.setCamera(moonRa, moonDec, 10f, 1000, 1000, CameraFovAxis.VERTICAL)
            renderer.drawEye(1f, app.activity)
            assertEquals(0f, renderer.arrow!!.arrowAlpha)

            // The multi-selection (the Moon and Jupiter) gets a ring each; an empty one none
            view.skyViewDrawer.setSelectedObjects(listOf(bodies.objects[1], bodies.objects[5]))
            renderer.drawEye(1f, app.activity)
            assertEquals(2, loader.getElementCount("objectselectioncircles"))
            // Deselecting fades the marker out
            view.model!!.selectObject(null, null, app.activity, true)
            renderer.drawEye(1f, app.activity)
            assertEquals(0f, marker.fadeAnimator.targetAlpha)
            // A selected asterism gets its figure: two segments, four line ends
            val figure = AsterismGeometry(1, listOf(AsterismMember(1, "a", 0f, 0f, 3f, 0), AsterismMember(2, "b", 0.1f, 0f, 3f, 1),
                AsterismMember(3, "c", 0.1f, 0.1f, 3f, 2)), listOf(AsterismSegment(0, 1, 2), AsterismSegment(1, 2, 3)))
            // The DeepSky record carries the figure through asterismGeometry and is selected the
            // same way as a tapped object, so the next frame uploads the figure's lines.
            view.model!!.selectObject(DeepSkyObject(DeepSky(1.toShort(), 900, 0f, 0f, 0f, 0f, 3f, 0f, 0f, 0f, 0, "asterism", "Ori").apply { asterismGeometry = figure }), null, app.activity, true)
            renderer.drawEye(1f, app.activity)
            // Two segments with two ends each give 4.
            assertEquals(4, loader.getElementCount("selectedasterismlines"))
        }
    }
}
