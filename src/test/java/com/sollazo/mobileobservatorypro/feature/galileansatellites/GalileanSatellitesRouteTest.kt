/*
 * Launches the whole app, opens the jupiter_moons route and waits for any text that names a
 * Galilean moon, then checks that the screen title and a moon entry are both shown.
 */
package com.sollazo.mobileobservatorypro.feature.galileansatellites

import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jupiter moons: the route opens the screen, whose event search lists moon events by day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class GalileanSatellitesRouteTest {
    @Test
    fun listsTheComingMoonEvents() {
        LaunchedApp().use { app ->
            app.open("jupiter_moons")
            val moons = setOf("Io", "Europa", "Ganymede", "Callisto")
            // Waits up to 30 000 ms for a text that contains one of the four moon names; the
            // returned texts are printed if an assertion fails.
            val shown = app.waitFor(30_000) { text -> moons.any { it in text } }
            assertTrue(shown.toString(), "Jupiter moons" in shown)
            assertTrue(shown.toString(), shown.any { text -> moons.any { it in text } })
        }
    }
}
