package com.sollazo.mobileobservatorypro.skyview

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstellationSettingsViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsAction
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsViewModel
import com.sollazo.mobileobservatorypro.skyviewopengl.DirectExecutor
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * The Milky Way, landscape, zodiacal-light and constellation-art switches of their sheets bring their layers
 * into the sky map's frame; the terrain's horizon (premium) follows the landscape sheet's switch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyMapBackgroundLayersTest {
    private fun findSkyView(view: View): SkyViewOpenGL? = when (view) {
        is SkyViewOpenGL -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSkyView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theBackgroundSwitchesFillTheirLayers() {
        LaunchedApp().use { app ->
            app.open("sky_view")
            var skyView: SkyViewOpenGL? = null
            val end = System.currentTimeMillis() + 60_000
            while (skyView == null && System.currentTimeMillis() < end) {
                app.idle(200)
                skyView = findSkyView(app.activity.window.decorView)
            }
            val models = ViewModelProvider(app.activity)
            val milkyWay = models[MilkyWaySettingsViewModel::class.java]
            milkyWay.onShowMilkyWayChange(false)
            val landscape = models[LandscapeSettingsViewModel::class.java]
            if (landscape.uiState.value.isVisible) landscape.toggleLandscapeVisibility()
            val display = models[DisplaySettingsViewModel::class.java]
            display.onAction(DisplaySettingsAction.ZodiacalLightChanged(false))
            // a terrain horizon 5 degrees up all round, as HorizonCoordinator hands the map's drawer
            skyView!!.skyViewDrawer.topographicHorizon = TopographicHorizon(0.0, 0.0, 0.0, FloatArray(360) { 5f }, 0L)
            models[ConstellationSettingsViewModel::class.java].updateShowArts(true)
            app.idle(500)
            // Frames of a renderer on the map's drawer (GL itself does not run here: its loader loads at once)
            val loader = OpenGLLoader(DirectExecutor(), CoroutineScope(Dispatchers.Unconfined))
            val renderer = SkyViewOpenGLRenderer(app.activity, loader, skyView.skyViewDrawer, offscreen = true)
            // the landscape the map's own renderer was given by the settings
            renderer.landscapeItem = skyView.skyViewOpenGLRenderer!!.landscapeItem
            val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
            renderer.onSurfaceCreated(gl, object : EGLConfig() {})
            renderer.drawEye(1f, app.activity)

            // The art: 88 constellations of 37 rows (6 vertices each) and their pictures; no Milky Way while it is off
            assertEquals(88 * 37 * 6, loader.getElementCount("constellationartlocations"))
            assertTrue(loader.isTextureLoaded("constellationarttextures"))
            assertFalse(loader.isTextureLoaded("milkyway"))
            assertFalse(loader.isTextureLoaded("landscape"))
            assertEquals(0, loader.getElementCount("zodiacallight"))
            assertEquals(0, loader.getElementCount("topographichorizon"))

            app.pay()
            app.idle(500)
            milkyWay.onShowMilkyWayChange(true)
            landscape.toggleLandscapeVisibility()
            display.onAction(DisplaySettingsAction.ZodiacalLightChanged(true))
            landscape.setTopographicHorizonEnabled(false)
            landscape.setTopographicHorizonEnabled(true)
            app.idle(500)
            renderer.drawEye(1f, app.activity)
            assertTrue(loader.isTextureLoaded("milkyway"))
            assertTrue(loader.isTextureLoaded("landscape"))
            // the zodiacal light's band: 12 rows of 73 longitudes, two vertices each, and two joining vertices a row
            assertEquals(12 * 148, loader.getElementCount("zodiacallight"))
            // the terrain's horizon line, one vertex a degree of azimuth and the first again
            assertEquals(361, loader.getElementCount("topographichorizon"))
        }
    }
}
