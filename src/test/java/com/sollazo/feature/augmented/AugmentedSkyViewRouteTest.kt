package com.sollazo.feature.augmented

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 7: a paid user opens the AR sky view from the launcher; without the camera permission it asks for it. */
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
        }
    }
}
