/*
 * Seeds four satellites into the on-disk metadata database with raw SQL. It builds the overview
 * repository over the real data sources, then checks the view model's counts and its ISS details
 * effect. close() runs after each test and closes and clears the database's shared INSTANCE, so
 * the next test does not reuse it. The await extension idles the main looper and polls uiState for
 * up to 10 s.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.sollazo.database.ArtificialSatellitesDatabase
import com.sollazo.database.manager.ArtificialSatellitePropertiesManager
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.data.ArtificialSatelliteGeneralPropertiesDataSource
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.data.RoomTrackableSatelliteDataSource
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.data.SatelliteDatabaseOverviewRepositoryImpl
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteCount
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.SatelliteDatabaseOverviewEffect
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.SatelliteDatabaseOverviewEvent
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.SatelliteDatabaseOverviewUiState
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.SatelliteDatabaseOverviewViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The satellite database overview counts the metadata database and opens a satellite's details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SatelliteDatabaseOverviewViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun close() {
        ArtificialSatellitesDatabase.INSTANCE?.close()
        ArtificialSatellitesDatabase.INSTANCE = null
    }

    private fun seed() {
        // Opened under ArtificialSatellitesDatabase.DATABASE_NAME, so the rows land in the named
        // database the data sources read. This instance is closed before the repository is built.
        val seed = Room.databaseBuilder(app, ArtificialSatellitesDatabase::class.java, ArtificialSatellitesDatabase.DATABASE_NAME).build()
        val db = seed.openHelper.writableDatabase
        // The rows hold three LEO satellites and one GEO, one name starting with "Starlink", one
        // Military/Surveillance row and "Space Science" twice. These give the expected counts
        // below.
        listOf(
            arrayOf<Any>(25544, "ISS (ZARYA)", "NASA/Roscosmos", "Government", "Space Science", "LEO"),
            arrayOf<Any>(44713, "Starlink-1007", "SpaceX", "Commercial", "Communications", "LEO"),
            arrayOf<Any>(40000, "USA 260", "US Air Force", "Military", "Surveillance", "GEO"),
            arrayOf<Any>(20580, "HST", "NASA", "Government", "Space Science", "LEO"),
        ).forEach { db.execSQL("INSERT INTO GeneralProperties (NORAD, Name, Operator, Users, Purpose, OrbitClass) VALUES (?, ?, ?, ?, ?, ?)", it) }
        seed.close()
    }

    /**
     * Idles the main looper, then tests the state; 10 ms sleeps let work on other threads
     * progress, and after 10 s it errors with the last state.
     */
    private fun SatelliteDatabaseOverviewViewModel.await(done: (SatelliteDatabaseOverviewUiState) -> Boolean): SatelliteDatabaseOverviewUiState {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(uiState.value)) return uiState.value
            Thread.sleep(10)
        }
        error("state not reached: ${uiState.value}")
    }

    @Test
    fun overviewCountsOrbitsStarlinkSecurityAndPurposesAndOpensDetailsByNoradId() {
        seed()
        val repository = SatelliteDatabaseOverviewRepositoryImpl(
            ArtificialSatelliteGeneralPropertiesDataSource(ArtificialSatellitePropertiesManager(app)),
            RoomTrackableSatelliteDataSource(app),
        )
        val viewModel = SatelliteDatabaseOverviewViewModel(repository)
        val overview = viewModel.await { it.overview != null }.overview!!
        assertEquals(4, overview.totalSatellites)
        // The expected list is ordered, so LEO (3) coming before GEO (1) is checked, not only the
        // counts.
        assertEquals(listOf(SatelliteCount("LEO", 3), SatelliteCount("GEO", 1)), overview.orbitClassCounts)
        assertEquals(1, overview.starlinkCount)
        assertEquals(1, overview.securityRelatedCount)
        // Space Science (ISS and HST, 2) outnumbers every other purpose (1 each), so it leads.
        assertEquals(SatelliteCount("Space Science", 2), overview.topPurposes.first())

        // The screen's ISS shortcut sends this event.
        viewModel.onEvent(SatelliteDatabaseOverviewEvent.IssDetailsSelected)
        // Idles the looper so the event's handling has emitted the effect before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The effect carries an id built from the ISS NORAD number 25544 and the type name.
        assertEquals(
            SatelliteDatabaseOverviewEffect.OpenSatelliteDetails("ID90ArtificialSatellite25544", "ArtificialSatellite"),
            runBlocking { viewModel.effects.first() },
        )
    }
}
