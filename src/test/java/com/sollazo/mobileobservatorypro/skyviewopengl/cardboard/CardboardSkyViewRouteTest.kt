package com.sollazo.mobileobservatorypro.skyviewopengl.cardboard

import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A paid user opens the Cardboard sky view; the screen shows the Cardboard view with its
 * two-eye renderer, and a changed setting reaches the drawer the view draws with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class CardboardSkyViewRouteTest {
    private fun find(view: View): SkyViewCardboardOpenGL? = when (view) {
        is SkyViewCardboardOpenGL -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theCardboardSkyViewShowsTheSplitViewAndFollowsItsSettings() {
        LaunchedApp().use { app ->
            app.idle()
            app.pay()
            app.open("cardboard_sky_view")
            val view = find(app.activity.window.decorView)
            assertTrue(view?.skyViewOpenGLRenderer is SkyViewCardboardOpenGLRenderer)
            // The labels are on by default; the Cardboard setting turns them off
            assertTrue(view!!.skyViewDrawer.showLabels)
            PreferenceManager.getDefaultSharedPreferences(app.activity).edit().putBoolean("ShowLabelsCardboard", false).commit()
            app.idle()
            assertFalse(view.skyViewDrawer.showLabels)
            // Each eye gets a little under half of the screen's width
            val renderer = view.skyViewOpenGLRenderer as SkyViewCardboardOpenGLRenderer
            renderer.onSurfaceChanged(null, 1920, 1080)
            assertTrue(renderer.eyeViewportWidth == 940 && renderer.rightEyeOffsetX == 980)
        }
    }
}
