package com.sollazo.mobileobservatorypro.skyview

import android.view.View
import android.view.ViewGroup
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 4: the sky map opens from the launcher; once the catalogues are loaded its GL view is hosted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyViewRouteTest {
    private fun findSkyView(view: View): SkyViewOpenGL? = when (view) {
        is SkyViewOpenGL -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSkyView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theSkyMapOpensFromTheStartAndHostsItsGlViewOnTheObservationState() {
        LaunchedApp().use { app ->
            app.open("sky_view")
            var skyView: SkyViewOpenGL? = null
            val end = System.currentTimeMillis() + 60_000
            while (skyView == null && System.currentTimeMillis() < end) {
                app.idle(200)
                skyView = findSkyView(app.activity.window.decorView)
            }
            assertNotNull("the sky map's GL view is hosted once the catalogues are ready: " + app.texts(), skyView)
            val view = skyView!!
            // The view is set up with the drawer and renderer, on the observation state the host built
            val model = assertNotNullAndGet(view.model)
            assertSame(model, view.skyViewDrawer.observationState)
            assertSame(view.skyViewOpenGLRenderer, model.skyViewRenderer)
            assertTrue(view.celestialObjectClickManager != null)
        }
    }

    private fun <T> assertNotNullAndGet(value: T?): T {
        assertNotNull(value)
        return value!!
    }
}
