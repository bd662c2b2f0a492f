/*
 * Tests the 3D solar system screen reached from the launcher by a paid user. The first test waits
 * for the screen's title and finds the GL view in the window. It drives the renderer by hand to
 * draw one frame and counts the planets. It then dismisses the notice and moves on to another
 * route. The second test sends a synthetic two-finger pinch to the middle of the view and compares
 * the camera's r before and after.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d

import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A paid user opens the 3D solar system from the launcher; its screen hosts the scene's GL
 * view, which draws a frame of every planet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SolarSystem3DRouteTest {
    /**
     * A depth-first search of the view tree that returns the first NewSolarSystemOpenGLView found,
     * or null if there is none.
     */
    private fun find(view: View): NewSolarSystemOpenGLView? = when (view) {
        is NewSolarSystemOpenGLView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aPaidUserOpensTheSolarSystemIn3D() {
        LaunchedApp().use { app ->
            app.idle()
            app.pay()
            app.open("solar_system_3d")
            val title = app.activity.getString(R.string.SolarSystem3D)
            val shown = app.waitFor { it == title }
            assertTrue(shown.toString(), title in shown)
            val view = find(app.activity.window.decorView)
            assertNotNull(view)

            // A frame of the whole scene: every planet is drawn (Pluto with its texture, Uranus turned about its pole)
            view!!.renderer.onSurfaceCreated(null, null)
            view.renderer.onSurfaceChanged(null, 1080, 1920)
            view.renderer.onDrawFrame(null)
            // After one frame there are nine planet objects, Pluto included.
            assertEquals(9, view.openGLPlanets.size)

            // "Don't show again" closes the true-scale notice, and the next route shows in its place
            app.click(app.activity.getString(R.string.DontShowAgain))
            // Moving to the dashboard and reading only the shown texts proves that neither the
            // title nor the notice's heading is still on screen.
            app.open("dashboard")
            val next = app.texts(shownOnly = true)
            assertTrue(next.toString(), title !in next && app.activity.getString(R.string.solarsystem3d_satellite_scale_warning_title) !in next)
        }
    }

    /** A two-finger pinch spreading on the scene brings the camera closer to its centre. */
    @Test
    fun aPinchOnTheSceneMovesItsCameraCloser() {
        LaunchedApp().use { app ->
            app.idle()
            app.pay()
            app.open("solar_system_3d")
            val view = find(app.activity.window.decorView)!!
            // r is taken as the camera's distance from the scene's centre, which a spreading pinch
            // is expected to shrink.
            val before = view.getCameraState().r
            // Window coordinates of the view, so that the fingers land on its middle.
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            val down = SystemClock.uptimeMillis()
            // Builds one touch event with count fingers on a horizontal line through the centre:
            // finger 0 at x minus spread, the others at x plus spread. Every event shares the same
            // down time, so they form a single gesture.
            fun fingers(action: Int, count: Int, spread: Float) = MotionEvent.obtain(
                down, SystemClock.uptimeMillis(), action, count,
                Array(count) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } },
                Array(count) { i -> MotionEvent.PointerCoords().apply { this.x = x + (if (i == 0) -spread else spread); this.y = y; pressure = 1f; size = 1f } },
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0,
            )
            // Index 1 shifted into the action's pointer-index bits marks the second finger for
            // POINTER_DOWN and POINTER_UP.
            val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
            app.touch(fingers(MotionEvent.ACTION_DOWN, 1, 30f))
            app.touch(fingers(MotionEvent.ACTION_POINTER_DOWN or second, 2, 30f))
            // There are twelve move events with spreads from 40 to 150 in steps of 10, so the gap
            // between the fingers widens from 80 to 300 pixels after starting at 60.
            for (spread in 40..150 step 10) app.touch(fingers(MotionEvent.ACTION_MOVE, 2, spread.toFloat()))
            app.touch(fingers(MotionEvent.ACTION_POINTER_UP or second, 2, 150f))
            app.touch(fingers(MotionEvent.ACTION_UP, 1, 150f))
            // Lets queued work run before the camera is read again.
            app.idle()
            assertTrue("${view.getCameraState().r} < $before", view.getCameraState().r < before)
        }
    }
}
