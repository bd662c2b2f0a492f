/*
 * Opens the sky view, switches on the constellation boundaries and draws one frame on an offscreen
 * renderer over the map's drawer. It then checks the loader's element counts for the boundaries
 * and labels, and looks up Orion's range in the boundaries.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstellationSettingsViewModel
import com.sollazo.mobileobservatorypro.skyviewopengl.DirectExecutor
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** With the constellations sheet's boundaries switch on, the sky map's frame holds the boundaries and the names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyMapConstellationLayersTest {
    /**
     * Depth-first search of the view tree for the first SkyViewOpenGL, or null when there is none.
     */
    private fun findSkyView(view: View): SkyViewOpenGL? = when (view) {
        is SkyViewOpenGL -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSkyView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theBoundariesSwitchFillsTheConstellationLayers() {
        LaunchedApp().use { app ->
            app.open("sky_view")
            var skyView: SkyViewOpenGL? = null
            val end = System.currentTimeMillis() + 60_000
            // Polls every 200 ms for up to 60 s; the !! below fails the test if the view never
            // appeared.
            while (skyView == null && System.currentTimeMillis() < end) {
                app.idle(200)
                skyView = findSkyView(app.activity.window.decorView)
            }
            // The switch is flipped through the activity's view model, and 500 ms of idling follow
            // before the frame is drawn.
            ViewModelProvider(app.activity)[ConstellationSettingsViewModel::class.java].updateShowBoundaries(true)
            app.idle(500)
            // A frame of a renderer on the map's drawer (GL itself does not run here: its loader loads at once)
            val loader = OpenGLLoader(DirectExecutor(), CoroutineScope(Dispatchers.Unconfined))
            val renderer = SkyViewOpenGLRenderer(app.activity, loader, skyView!!.skyViewDrawer, offscreen = true)
            val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
            renderer.onSurfaceCreated(gl, object : EGLConfig() {})
            renderer.drawEye(1f, app.activity)

            // The IAU boundaries, Orion's range among them
            assertEquals(25742, loader.getElementCount("constellationboundaries"))
            // Read after the frame; the !! fails if the renderer holds no boundaries object.
            val boundaries = renderer.constellationBoundaries!!
            // The range found for "Ori" must be marked found and must end within the 25742
            // vertices loaded. For example, a range starting at vertex 25740 could hold at most 2
            // vertices.
            boundaries.setConstellation("Ori")
            assertTrue(boundaries.found && boundaries.firstVertex + boundaries.vertexCount <= 25742)
            // The names in the stored name type (local, English here): 704 letters of six vertices
            assertEquals(4224, loader.getElementCount("constellationlabels"))
        }
    }
}
