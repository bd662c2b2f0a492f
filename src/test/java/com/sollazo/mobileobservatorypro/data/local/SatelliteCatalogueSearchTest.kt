/*
 * Runs SatelliteDao's queries on the database opened through SatelliteDatabase.useDatabase, and
 * deletes that database after each test through performMaintenance, so rows from one test never
 * reach the next. Each test inserts its own rows built by sat, then checks name search,
 * single-satellite lookups, filters by type and Starlink number, ordering by update time,
 * replacement on a repeated NORAD id and replacement of the whole table.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The satellite catalogue (v4_satellites.db): finding a satellite by name and the catalogue's queries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SatelliteCatalogueSearchTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Both TLE lines carry the id after "1 " and "2 ", so each row differs by id; between rows
     * only id, name, type and update time change.
     */
    private fun sat(id: Int, name: String, type: SatelliteType, updated: Long = 1_000L) =
        SatelliteEntity(id, name, "1 $id", "2 $id", type, 26, 100.5, updated, 3.0f)

    @After
    fun dropDatabase() {
        // The after-hook is not a coroutine, so runBlocking waits for the deletion to finish
        // before the next test opens the database.
        runBlocking { SatelliteDatabase.performMaintenance(app) { it.delete() } }
    }

    @Test
    fun aSatelliteIsFoundByPartOfItsName() = runBlocking {
        SatelliteDatabase.useDatabase(app) { db ->
            val dao = db.satelliteDao()
            dao.insertSatellites(listOf(sat(25544, "ISS (ZARYA)", SatelliteType.ISS), sat(20580, "HST", SatelliteType.HST), sat(44713, "STARLINK-1007", SatelliteType.STARLINK)))
            // Lowercase "zarya" finds "ISS (ZARYA)" and neither HST nor STARLINK-1007.
            assertEquals(listOf(25544), dao.searchSatellitesByName("zarya").map { it.noradId })
            assertEquals("ISS (ZARYA)", dao.getISS()?.name)
            assertEquals(SatelliteType.HST, dao.getSatelliteByNoradId(20580)?.satelliteType)
            assertEquals(3.0f, dao.getISS25544()!!.standardMagnitude)
        }
    }

    @Test
    fun catalogueQueriesByTypeRangeAndReplacement() = runBlocking {
        SatelliteDatabase.useDatabase(app) { db ->
            val dao = db.satelliteDao()
            dao.insertSatellites(
                listOf(
                    sat(1, "STARLINK-1007", SatelliteType.STARLINK, 10), sat(2, "STARLINK-2300", SatelliteType.STARLINK, 30),
                    sat(3, "STARLINK-30001", SatelliteType.STARLINK, 20), sat(4, "NOAA 19", SatelliteType.VISUAL, 5),
                ),
            )
            // Of the three Starlink names only STARLINK-2300 has a number between 2000 and 3000:
            // 1007 lies below and 30001 above.
            assertEquals(listOf(2), dao.getStarlinkInRange(minNumber = 2000, maxNumber = 3000).map { it.noradId })
            // Newest first with a limit of 2: id 2 (updated 30) then id 3 (20); id 1 (10) is left
            // out.
            assertEquals(listOf(2, 3), dao.getRecentSatellitesByType(SatelliteType.STARLINK, 2).map { it.noradId })
            // Compared as sets because the order is not checked; HST has no rows and NOAA 19 is
            // VISUAL, so only the Starlinks come back.
            assertEquals(setOf(1, 2, 3), dao.getSatellitesByTypes(listOf(SatelliteType.STARLINK, SatelliteType.HST)).map { it.noradId }.toSet())
            assertEquals(3, dao.getSatelliteCountByType(SatelliteType.STARLINK))
            // The latest update time over all four rows is 30, from id 2.
            assertEquals(30L, dao.getLastUpdateTime())

            // The same NORAD number replaces the row; replaceAll leaves only the new list
            dao.insertSatellite(sat(4, "NOAA 19 (new)", SatelliteType.VISUAL))
            assertEquals("NOAA 19 (new)", dao.getSatelliteByNoradId(4)?.name)
            // After replaceAll only id 5 is left; ids 1 to 4 are gone.
            dao.replaceAllSatellites(listOf(sat(5, "METEOR M2", SatelliteType.OTHER)))
            assertEquals(listOf(5), dao.getAllNoradIds())
        }
    }
}
