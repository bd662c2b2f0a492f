package com.sollazo.feature.equipment.presentation

import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Optical calculators: a paid user opens astro_calculators from the launcher; the default
 * camera the app seeds (Canon EOS 6D, 6.55 µm pixels) is selected and its image scale at the 50 mm
 * default focal length shows: 6.55 × 206.265 / 50 = 27.02″ per pixel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class AstroCalculatorsRouteTest {
    @Test
    fun aPaidUserSeesTheImageScaleOfTheDefaultCamera() = LaunchedApp().use { app ->
        app.pay()
        app.open("astro_calculators")
        val shown = app.waitFor(20_000) { it == "27.02″/px" }
        assertTrue(shown.toString(), "27.02″/px" in shown && "EOS 6D" in shown)
    }
}
