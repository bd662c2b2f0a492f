package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The program's start: the launcher activity over the real Application, its graph and navigator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class ComposeNavigationActivityTest {
    @Test
    fun theLauncherOpensOnTheSplashScreenAndItsNavigatorReachesTheRoutes() {
        LaunchedApp().use { app ->
            val preparing = app.activity.getString(R.string.init_preparing_databases)
            val glossary = app.activity.getString(R.string.drawer_menu_glossary)
            assertTrue(preparing in app.waitFor { it == preparing })
            // The drawer lists the jobs; a route opened through the app's navigator replaces the splash
            assertTrue(glossary in app.texts())
            app.open("glossary")
            val placeholder = app.activity.getString(R.string.glossary_search_placeholder)
            val shown = app.waitFor { it == placeholder }
            assertTrue(placeholder in shown)
            assertFalse(preparing in shown)
        }
    }

    @Test
    fun theTelescopeAlignmentJobOpensFromTheStartOnItsStopControl() {
        LaunchedApp().use { app ->
            app.open("telescope_alignment")
            // The alignment screen always shows its halt control, whatever step the mount is at
            assertTrue("STOP" in app.waitFor { it == "STOP" })
        }
    }

    @Test
    fun theApparentSizesJobOpensFromTheStartWithTheDiameters() {
        LaunchedApp().use { app ->
            app.open("apparent_sizes")
            // Each object's card gives its apparent diameter
            val diameter = app.activity.getString(R.string.Diameter)
            val shown = app.waitFor(20_000) { it.startsWith("$diameter ") }
            assertTrue(shown.toString(), shown.any { it.startsWith("$diameter ") })
        }
    }

    @Test
    fun theFeaturedEclipseOf2026OpensOnTheTotalEclipse() {
        LaunchedApp().use { app ->
            // The dashboard's featured page (job 16): the 12 August 2026 total eclipse, no paywall
            val total = app.activity.getString(R.string.SolarEclipseTotalTitle)
            app.open("featured_solar_eclipse_2026")
            val shown = app.waitFor(60_000) { it == total }
            assertTrue(shown.toString(), total in shown)
        }
    }

    @Test
    fun theTwilightJobOpensFromTheStartOnItsDiagram() {
        LaunchedApp().use { app ->
            app.open("twilight")
            // The twilight diagram over its view model, with its refresh action
            val refresh = app.activity.getString(R.string.twilight_diagram_refresh_action)
            val shown = app.waitFor { it == refresh }
            assertTrue(shown.toString(), refresh in shown)
        }
    }
}
