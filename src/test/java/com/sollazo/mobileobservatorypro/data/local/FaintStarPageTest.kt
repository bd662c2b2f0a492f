/*
 * Builds a small faint-star SQLite file by hand, hands it to the FaintStarDatabaseManager taken
 * from the Hilt entry point, then opens an object-detail route in a launched app and waits for the
 * star's Tycho label. The database is installed before the route is opened, so the page reads the
 * new row. The stars table and its IcoIndex index are created in full even though only one row is
 * inserted.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.database.sqlite.SQLiteDatabase
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import dagger.hilt.android.EntryPointAccessors
import java.nio.file.Files
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The faint-star catalogue: once a downloaded faint-star database is installed (as the
 * download does it), a faint star's object page (database row 1, object id 10000001) is read
 * through the Room database and shows the star under its Tycho name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class FaintStarPageTest {
    @Test
    fun anInstalledFaintStarHasItsObjectPage() = LaunchedApp().use { app ->
        app.pay()
        // createTempFile makes an empty file; deleting it keeps only a unique path, so
        // openOrCreateDatabase starts with no file there.
        val file = Files.createTempFile("faint", ".db").toFile().apply { delete() }
        // use closes the database before the manager reads the file, so the table and row are on
        // disk by then.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE stars (ID INTEGER NOT NULL, HIP INTEGER, HD INTEGER, HR INTEGER, TYCHO TEXT, Name TEXT, RadVel REAL, Vmag REAL NOT NULL, SpecType TEXT, ColorIndex REAL, RA REAL NOT NULL, Dec REAL NOT NULL, RA_PM REAL, Dec_PM REAL, FlamNo INTEGER, Constellation TEXT, Comps TEXT, Var TEXT, VarMin REAL, VarMax REAL, Parallax REAL, errorParallax REAL, GreekLetter TEXT, GreekLetterNo TEXT, MapName TEXT, SpecIndex INTEGER, IcoIndex INTEGER, TableName TEXT, PRIMARY KEY(ID))")
            db.execSQL("CREATE INDEX ico_index ON stars (IcoIndex)")
            db.execSQL("CREATE TABLE IcoSphereReference (ID INTEGER NOT NULL, RA REAL NOT NULL, Dec REAL NOT NULL, TableName TEXT, IcoBaseIndex INTEGER, PRIMARY KEY(ID))")
            // Only the NOT NULL columns plus TYCHO and Constellation are filled; the awaited label
            // is the TYCHO value with "Tyc " before it.
            db.execSQL("INSERT INTO stars (ID, TYCHO, Vmag, RA, Dec, Constellation) VALUES (1, '1234-567-1', 12.5, 1.0, 0.3, 'Ori')")
        }
        val manager = EntryPointAccessors.fromApplication(app.activity.application, FaintStarConverter.FaintStarConverterEntryPoint::class.java)
            .faintStarDatabaseManager()
        manager.initializeFromFile(file)
        app.open("object_detail/ID40Star10000001/Star")
        // waitFor gets up to 60 000 ms; what it returns is printed by the assertion when the label
        // never appears.
        val shown = app.waitFor(60_000) { it == "Tyc 1234-567-1" }
        assertTrue(shown.toString(), "Tyc 1234-567-1" in shown)
    }
}
