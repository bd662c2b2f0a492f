/*
 * Opens the ISS page in the launched app after seeding each source it reads: the satellite row
 * with its element lines, a download-date preference, and a row in the general-properties
 * catalogue. A cached static field of SatelliteDatabaseManager is reset by reflection before
 * launch. The test then fixes the date and an equatorial place, opens the route, and waits up to a
 * minute for the operator text. Finally it checks the card title, the purpose label, the
 * next-passes heading, and that the rise/set placeholder is gone.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail

import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.test.platform.app.InstrumentationRegistry
import com.sollazo.database.ArtificialSatellitesDatabase
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.data.local.SatelliteDatabaseManager
import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteType
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ISS page: with the station's elements downloaded and its row in the satellite
 * catalogue (operator, purpose, orbit class), the page shows the satellite-properties card with
 * the operator and the purpose in the app's words.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class, qualifiers = "w411dp-h5000dp")
class SatelliteDetailsPageTest {
    @Test
    fun theIssPageShowsItsCatalogueFacts() {
        val context = InstrumentationRegistry.getInstrumentation().targetContext
        val iss = SatelliteEntity(
            25544, "ISS (ZARYA)", "1 25544U 98067A   08264.51782528 -.00002182  00000-0 -11606-4 0  2927",
            "2 25544  51.6416 247.4627 0006703 130.5360 325.0288 15.72125391563537", SatelliteType.ISS, 8, 264.51782528,
        )
        // useDatabase gives the DAO for the call, and runBlocking waits for the insert to finish
        // before the app starts.
        runBlocking { SatelliteDatabase.useDatabase(context) { it.satelliteDao().insertSatellite(iss) } }
        // commit() writes synchronously, so the value is stored before the app reads the
        // preference.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("PREFERENCE_ARTIFICIAL_SATELLITE_DATE", 1L).commit()
        // Reflection reaches the private field, and passing null as the receiver works only
        // because the field is static. Resetting it drops any value held from earlier in the same
        // process.
        SatelliteDatabaseManager::class.java.getDeclaredField("downloadedCache").apply { isAccessible = true }.set(null, null)
        // Inserts through the open helper with bound arguments. close() releases the file before
        // the app opens the same database by name.
        Room.databaseBuilder(context, ArtificialSatellitesDatabase::class.java, ArtificialSatellitesDatabase.DATABASE_NAME).build().apply {
            openHelper.writableDatabase.execSQL(
                "INSERT INTO GeneralProperties (NORAD, Name, Operator, Purpose, OrbitClass) VALUES (?, ?, ?, ?, ?)",
                arrayOf<Any>(25544, "ISS (ZARYA)", "NASA/Roscosmos", "Space Science", "LEO"),
            )
            close()
        }
        // use closes the launched app at the end, even when an assertion fails.
        LaunchedApp().use { app ->
            app.idle()
            app.pay()
            val application = app.activity.application as MobileObservatoryApplication
            // Day 264 of 2008 is 20 September (a leap year: 244 days to the end of August, plus
            // 20), so passes are computed near the time of the element set.
            application.jdPositionManager.setDatePosition(
                application, DatePosition(MutableDateTime(2008, 9, 20, 12, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Equator", "UTC", 0f, 0f)),
            )
            app.open("iss")
            // Waits up to 60 seconds for a shown text equal to the operator from the seeded
            // catalogue row.
            val shown = app.waitFor(60_000) { it == "NASA/Roscosmos" }
            assertTrue(shown.toString(), app.activity.getString(R.string.satellite_properties_title) in shown)
            assertTrue(shown.toString(), app.activity.getString(R.string.satellite_purpose_space_science) in shown)
            // its next passes over the place, and its rise/set times from the first of them
            assertTrue(shown.toString(), app.activity.getString(R.string.NextPasses) in shown)
            // The placeholder must be gone, meaning the rise/set times from the first pass have
            // replaced it.
            assertTrue(shown.toString(), app.activity.getString(R.string.calculating_rise_set_times) !in shown)
        }
    }
}
