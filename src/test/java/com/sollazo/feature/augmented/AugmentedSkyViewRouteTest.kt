package com.sollazo.feature.augmented

import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsCategory
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A paid user opens the AR sky view from the launcher; without the camera permission it asks
 * for it; the overflow menu opens the settings at the page picked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class AugmentedSkyViewRouteTest {
    @Test
    fun aPaidUserOpensTheArSkyViewAndIsAskedForTheCamera() {
        LaunchedApp().use { app ->
            app.idle()
            app.pay()
            app.open("augmented_sky_view")
            val title = app.activity.getString(R.string.camera_permission_title)
            val shown = app.waitFor { it == title }
            assertTrue(shown.toString(), title in shown && app.activity.getString(R.string.AugmentedSkyView) in shown)

            // Without the camera the sky is still there; its overflow menu lists the settings' pages,
            // and a page picked opens the settings sheet
            app.click(app.activity.getString(R.string.cancel))
            app.clickTopBarEnd()
            val deepSky = app.activity.getString(AugmentedSettingsCategory.DEEP_SKY.labelRes)
            assertTrue(app.texts().toString(), deepSky in app.waitFor { it == deepSky })
            app.click(deepSky)
            val settings = app.activity.getString(R.string.Settings)
            assertTrue(settings in app.waitFor { it == settings })
        }
    }
}
