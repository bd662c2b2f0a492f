/*
 * Launches the app and opens the "saturn_moons" route. It waits up to 30 s for any text containing
 * a moon's name, then also requires the exact "Saturn moons" title.
 */
package com.sollazo.mobileobservatorypro.feature.saturnmoons

import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Saturn moons: the route opens the screen, whose event search lists moon events by day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SaturnMoonsRouteTest {
    @Test
    fun listsTheComingMoonEvents() {
        LaunchedApp().use { app ->
            app.open("saturn_moons")
            // Names are matched as substrings, so any event line that mentions a moon counts.
            val moons = setOf("Mimas", "Enceladus", "Tethys", "Dione", "Rhea", "Titan", "Hyperion", "Iapetus")
            val shown = app.waitFor(30_000) { text -> moons.any { it in text } }
            assertTrue(shown.toString(), "Saturn moons" in shown)
            assertTrue(shown.toString(), shown.any { text -> moons.any { it in text } })
        }
    }
}
