package com.sollazo.mobileobservatorypro.feature.search

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 26 from the launcher: the search route finds an object by name, and its action sheet opens the object's page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SearchRouteTest {
    @Test
    fun typingANameShowsTheObjectAndItsPageOpens() {
        LaunchedApp().use { app ->
            val application = app.activity.application as MobileObservatoryApplication
            application.jdPositionManager.setDatePosition(application, DatePosition(MutableDateTime(2025, 10, 20, 22, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Greenwich", "UTC", 0f, 51.48f)))
            app.idle()
            app.pay()
            app.open("search")
            app.type("Saturn")
            app.waitFor(60_000) { it == "Saturn" }
            app.click("Saturn")
            app.click(app.activity.getString(R.string.ViewDetails))
            val sections = setOf(R.string.Description, R.string.Ephemeris, R.string.VisibilityReport).map { app.activity.getString(it) }
            val shown = app.waitFor(30_000) { it in sections }
            assertTrue(shown.toString(), shown.any { it in sections })
        }
    }

    /**
     * Job 26: a result's coordinates read in hours and degrees (M31 near 0h42.7m +41°16'; its
     * catalogue radians were shown as hours); job 31: the satellite overview's search route opens.
     */
    @Test
    fun theSatelliteSearchShowsM31AtItsCoordinates() {
        LaunchedApp().use { app ->
            app.pay()
            app.open("satellite_search")
            app.type("M31")
            val shown = app.waitFor(60_000) { it.startsWith("α 0h42m") }
            val coordinates = shown.first { it.startsWith("α 0h42m") }
            assertTrue(coordinates, "+41°1" in coordinates)
            // Issue 35: once added, the card offers to remove it from the favourites
            app.click(coordinates)
            app.click(app.activity.getString(R.string.AddToFavorites))
            app.click(coordinates)
            val remove = app.activity.getString(R.string.RemoveFromFavorites)
            assertTrue(app.waitFor { it == remove }.toString(), remove in app.texts())
        }
    }
}
