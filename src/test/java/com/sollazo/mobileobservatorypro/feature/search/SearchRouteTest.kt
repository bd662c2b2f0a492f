/*
 * Runs the whole app through LaunchedApp, closed by use, and calls pay() before opening a route in
 * each test. The first test sets the shared date and place, searches "Saturn" and opens its
 * details page. The second checks M31's formatted coordinates and the favourites row. The third
 * seeds the metadata and orbit databases before launching and finds the ISS through the satellite
 * overview's search.
 */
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
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteType
import androidx.test.core.app.ApplicationProvider
import com.sollazo.database.ArtificialSatellitesDatabase
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the launcher: the search route finds an object by name, and its action sheet opens the object's page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SearchRouteTest {
    @Test
    fun typingANameShowsTheObjectAndItsPageOpens() {
        LaunchedApp().use { app ->
            val application = app.activity.application as MobileObservatoryApplication
            // The application's shared manager is set to 22:00 UTC on 20 October 2025 at
            // Greenwich, and idle() lets that settle before the search opens.
            application.jdPositionManager.setDatePosition(application, DatePosition(MutableDateTime(2025, 10, 20, 22, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Greenwich", "UTC", 0f, 51.48f)))
            app.idle()
            app.pay()
            app.open("search")
            app.type("Saturn")
            // Waits up to 60 s for a text exactly equal to "Saturn".
            app.waitFor(60_000) { it == "Saturn" }
            // The planet's result shows its place and magnitude (Saturn in Pisces)
            val place = app.waitFor { it.startsWith("α 23h") }
            // The result must show both a right ascension label starting "α 23h" and a magnitude
            // label.
            assertTrue(place.toString(), place.any { it.startsWith("α 23h") } && place.any { it.startsWith("mag ") })
            // Tapping the result opens its action sheet, where View details is tapped next.
            app.click("Saturn")
            app.click(app.activity.getString(R.string.ViewDetails))
            // Any one of the three section titles shows that the details page opened.
            val sections = setOf(R.string.Description, R.string.Ephemeris, R.string.VisibilityReport).map { app.activity.getString(it) }
            val shown = app.waitFor(30_000) { it in sections }
            assertTrue(shown.toString(), shown.any { it in sections })
        }
    }

    /**
     * A result's coordinates read in hours and degrees (M31 near 0h42.7m +41°16'; its
     * catalogue radians were shown as hours).
     */
    @Test
    fun theSearchShowsM31AtItsCoordinates() {
        LaunchedApp().use { app ->
            app.pay()
            app.open("search")
            app.type("M31")
            // The right ascension prefix expected for 0h42.7m.
            val shown = app.waitFor(60_000) { it.startsWith("α 0h42m") }
            val coordinates = shown.first { it.startsWith("α 0h42m") }
            // "+41°1" accepts +41°16' without depending on the last digit of the arc minutes.
            assertTrue(coordinates, "+41°1" in coordinates)
            // Once added, the card offers to remove it from the favourites
            app.click(coordinates)
            // The card tapped just before opened the sheet; after adding, the card is tapped again
            // so the sheet reopens for a favourite.
            app.click(app.activity.getString(R.string.AddToFavorites))
            app.click(coordinates)
            val remove = app.activity.getString(R.string.RemoveFromFavorites)
            assertTrue(app.waitFor { it == remove }.toString(), remove in app.texts())
        }
    }

    /** The satellite overview's search icon opens its own search, which finds a satellite by name. */
    @Test
    fun theSatelliteSearchFindsTheIssByName() {
        val context = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
        // Seeded under DATABASE_NAME before launch, so the launched app reads this row; it is
        // closed before LaunchedApp opens the database.
        val seed = Room.databaseBuilder(context, ArtificialSatellitesDatabase::class.java, ArtificialSatellitesDatabase.DATABASE_NAME).build()
        seed.openHelper.writableDatabase.execSQL(
            "INSERT INTO GeneralProperties (NORAD, Name, Operator, Users, Purpose, OrbitClass) VALUES (25544, 'ISS (ZARYA)', 'NASA/Roscosmos', 'Government', 'Space Science', 'LEO')"
        )
        seed.close()
        // The search lists the satellites it can track (those of the orbit database).
        val iss = SatelliteEntity(
            25544, "ISS (ZARYA)", "1 25544U 98067A   08264.51782528 -.00002182  00000-0 -11606-4 0  2927",
            "2 25544  51.6416 247.4627 0006703 130.5360 325.0288 15.72125391563537", SatelliteType.ISS, 8, 264.51782528,
        )
        // The orbit database row, inserted through useDatabase, is what makes the ISS searchable.
        runBlocking { SatelliteDatabase.useDatabase(context) { it.satelliteDao().insertSatellite(iss) } }
        LaunchedApp().use { app ->
            app.pay()
            app.open("objects_satellites")
            val field = app.activity.getString(R.string.satellite_norad_number_label)
            // Once the overview title shows, the NORAD field must not be there yet; it belongs to
            // the search opened next.
            assertTrue(field !in app.waitFor(30_000) { it == app.activity.getString(R.string.ArtificialSatellites) })
            app.click(app.activity.getString(R.string.Search))
            app.waitFor(30_000) { it == field }
            app.type("ZARYA")
            // Results read as the name followed by the NORAD number in parentheses.
            val shown = app.waitFor(30_000) { it == "ISS (ZARYA) (25544)" }
            assertTrue(shown.toString(), "ISS (ZARYA) (25544)" in shown)
        }
    }
}
