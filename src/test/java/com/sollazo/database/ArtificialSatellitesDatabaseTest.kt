/*
 * Checks satellite lookups against a database file the test writes itself. seedDatabaseFile opens
 * the Room class under its real name, inserts rows with raw SQL and closes it. The manager and the
 * DAO from DatabaseProvider then open that same file. After each test the shared INSTANCE is
 * closed and cleared, so the next test does not reuse a connection.
 */
package com.sollazo.database

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.sollazo.database.manager.ArtificialSatellitePropertiesManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArtificialSatellitesDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun closeDatabase() {
        ArtificialSatellitesDatabase.INSTANCE?.close()
        ArtificialSatellitesDatabase.INSTANCE = null
    }

    /** Writes a satellite database file with the schema the database class creates. */
    private fun seedDatabaseFile() {
        // Using the database class and its DATABASE_NAME gives the code under test the same file
        // and schema this seed writes into.
        val seed = Room.databaseBuilder(
            context,
            ArtificialSatellitesDatabase::class.java,
            ArtificialSatellitesDatabase.DATABASE_NAME,
        ).build()
        val db = seed.openHelper.writableDatabase
        db.execSQL(
            "INSERT INTO GeneralProperties (NORAD, Name, Operator, Purpose, OrbitClass, Perigee, Apogee, Inclination, Period, LaunchDate) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(25544, "ISS (ZARYA)", "NASA/Roscosmos", "Space Science", "LEO", 413.0, 422.0, 51.64, 92.9, "1998-11-20"),
        )
        // HST gets only four columns and no magnitude row, which the later null checks rely on.
        db.execSQL(
            "INSERT INTO GeneralProperties (NORAD, Name, Purpose, OrbitClass) VALUES (?, ?, ?, ?)",
            arrayOf<Any>(20580, "HST", "Space Science", "LEO"),
        )
        db.execSQL("INSERT INTO IntrinsicMagnitude (NORAD, Magnitude) VALUES (?, ?)", arrayOf<Any>(25544, -1.8))
        // Closed before the code under test opens the same file through its own path.
        seed.close()
    }

    @Test
    fun propertiesManagerAnswersFromTheSatelliteDatabase() = runBlocking {
        seedDatabaseFile()
        val manager = ArtificialSatellitePropertiesManager(context)

        val iss = manager.getGeneralProperties(25544)!!
        assertEquals("ISS (ZARYA)", iss.name)
        assertEquals("NASA/Roscosmos", iss.operator)
        assertEquals(51.64, iss.inclination!!, 1e-9)
        // massDry was never inserted, so it reads back as null.
        assertNull(iss.massDry)
        // HST comes before ISS although ISS was inserted first, so the list comes back ordered by
        // name.
        assertEquals(listOf("HST", "ISS (ZARYA)"), manager.getAllSatellites().map { it.name })
        assertNull(manager.getGeneralProperties(1))
    }

    @Test
    fun daoFindsByNameAndReadsTheMagnitudeTable() = runBlocking {
        seedDatabaseFile()
        val dao = com.sollazo.database.manager.DatabaseProvider.getDatabase(context).artificialSatelliteDao()

        // The lower-case query matches "ISS (ZARYA)", so the search ignores case and matches
        // inside the name.
        assertEquals(listOf(25544), dao.searchSatellites("zarya").map { it.norad })
        // HST is listed although it has no magnitude row.
        assertEquals(true, dao.isListed(20580))
        assertEquals(false, dao.isListed(1))
        assertEquals(-1.8, dao.getIntrinsicMagnitude(25544)!!.magnitude!!, 1e-9)
        assertNull(dao.getIntrinsicMagnitude(20580))
    }
}
