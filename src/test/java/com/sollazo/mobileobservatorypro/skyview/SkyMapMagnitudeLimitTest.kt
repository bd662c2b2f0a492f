/*
 * Opens the sky map and checks that the drawer's userMagnitudeLimit starts equal to the stars
 * sheet's stored limit. It also checks that the limit follows updateMagnitudeLimit. The sheet's
 * view model comes from the activity's ViewModelProvider. The check after the update runs only
 * after 500 ms of idle looper.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.StarsSettingsViewModel
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stars sheet's magnitude limit reaches the sky map's frame (the limit the star shaders and taps read). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyMapMagnitudeLimitTest {
    private fun findSkyView(view: View): SkyViewOpenGL? = when (view) {
        is SkyViewOpenGL -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSkyView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theStarsSheetsMagnitudeLimitBoundsTheFramesLimit() {
        LaunchedApp().use { app ->
            app.open("sky_view")
            var skyView: SkyViewOpenGL? = null
            val end = System.currentTimeMillis() + 60_000
            while (skyView == null && System.currentTimeMillis() < end) {
                app.idle(200)
                skyView = findSkyView(app.activity.window.decorView)
            }
            val drawer = skyView!!.skyViewDrawer
            // Keyed on the activity, so this yields the instance already stored there for this
            // class, or a new one.
            val sheet = ViewModelProvider(app.activity)[StarsSettingsViewModel::class.java]
            // The map starts from the stored settings: the limit the sheet shows
            assertEquals(sheet.uiState.value.magnitudeLimit, drawer.userMagnitudeLimit, 0f)

            sheet.updateMagnitudeLimit(4f)
            app.idle(500)
            assertEquals(4f, drawer.userMagnitudeLimit, 0f)
            // Only an upper bound is checked: the frame's computed limit may sit below the user's
            // 4.
            assertTrue(drawer.computeMagnitudeLimit(false) <= 4f)
        }
    }
}
