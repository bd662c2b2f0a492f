package com.sollazo.mobileobservatorypro.solarsystem3d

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
 * Job 8: a paid user opens the 3D solar system from the launcher; its screen hosts the scene's GL
 * view, which draws a frame of every planet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SolarSystem3DRouteTest {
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
            assertEquals(9, view.openGLPlanets.size)
        }
    }
}
