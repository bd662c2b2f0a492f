/*
 * Checks object pages for minor bodies against a minor-planet database that each test puts at the
 * app's database path before launch. Each test marks the database downloaded, clears the manager's
 * caches and registers Room's invalidation service with the shadow context so that binding to it
 * succeeds. The comet test builds the file by hand with a single comet and serves its light-curve
 * JSON from a local server. That server's address goes into the API base-URL property for the
 * app's lifetime. The minor-planet test copies a stub database and sets the date before opening
 * Vesta's page.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail

import android.content.ComponentName
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.preference.PreferenceManager
import androidx.room.ExperimentalRoomApi
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.LocalApiServer

/**
 * A comet's object page: comet 12P (Pons-Brooks) stands in the minor-planet database, the
 * observed magnitudes of "12P/Pons-Brooks" are served as the app's comet light-curve file; the page
 * of 12P shows the observed light-curve card with its curve's source.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class, qualifiers = "w411dp-h5000dp")
class CometLightCurveCardTest {
    /**
     * The opt-in covers Room's MultiInstanceInvalidationService, which Room marks experimental.
     */
    @OptIn(ExperimentalRoomApi::class)
    @Test
    fun aCometsPageShowsItsObservedLightCurve() {
        val context = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
        // mkdirs() makes the databases folder before the file is opened, since SQLite does not
        // create missing folders.
        val file = context.getDatabasePath(MinorPlanetDatabaseManager.DATABASE_FILE_NAME).apply { parentFile?.mkdirs() }
        // use closes this handle before the app opens the file through Room.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            // The schema's identity (Room's hash) and the tables the comet page reads
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // On open, Room reads the identity hash from its master table's row 42 and rejects a
            // file whose hash differs from the schema it was built with.
            db.execSQL("INSERT INTO room_master_table VALUES(42, 'a6ebbdf9dbca0a34025a95722a564f2a')")
            db.execSQL("CREATE TABLE MinorPlanets (ID TEXT NOT NULL PRIMARY KEY, H REAL, G REAL, Epoch REAL, M0 REAL, Perihelion REAL, Node REAL, Incl REAL, e REAL, n REAL, a REAL, Name TEXT)")
            db.execSQL("CREATE TABLE Comets (ID TEXT NOT NULL PRIMARY KEY, Designation TEXT NOT NULL, Name TEXT NOT NULL, OrbitType TEXT NOT NULL, Year INTEGER NOT NULL, Month INTEGER NOT NULL, Day REAL NOT NULL, M0 REAL NOT NULL, Perihelion REAL NOT NULL, Node REAL NOT NULL, Incl REAL NOT NULL, e REAL NOT NULL, q REAL NOT NULL, magAbs REAL NOT NULL, magSlope REAL NOT NULL)")
            // Perihelion 2024 April 21.1 (month 0-based), angles in radians
            db.execSQL("INSERT INTO Comets VALUES('1', '12P', 'Pons-Brooks', 'P', 2024, 3, 21.1, 0, 3.4732, 4.4656, 1.2949, 0.9545, 0.7808, 5.0, 10.0)")
        }
        // Committed synchronously, so the flag is set before LaunchedApp starts the app.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("MinorPlanet_DB_Downloaded", true).commit()
        MinorPlanetDatabaseManager.clearCaches()
        // The database keeps its readers in step through Room's invalidation service (the library's manifest declares it)
        val invalidation = ComponentName(context, MultiInstanceInvalidationService::class.java)
        // Robolectric does not start services on bindService; this hands the service's binder to
        // any bind for that component.
        shadowOf(context).setComponentNameAndServiceForBindService(invalidation, Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent()))
        val folder = Files.createTempDirectory("api").toFile()
        // Twelve points 20 days apart, brightening by 0.3 a step: jd 2460300 at magnitude 8.0,
        // 2460320 at 7.7, up to 2460520 at about 4.7.
        val points = (0 until 12).joinToString(",") { """{"jd":${2460300 + it * 20},"mag":${8.0 - it * 0.3}}""" }
        File(folder, "api/files").mkdirs()
        // The key combines the Comets row's designation and name; the source string must reappear
        // in the card.
        File(folder, "api/files/comet_lightcurves.json").writeText(
            """{"version":1,"source":"Test observations","comets":{"12P/Pons-Brooks":{"designation":"12P","points":[$points]}}}""",
        )
        File(folder, "api/files/comet_lightcurves_version.json").writeText("""{"version":1}""")
        // Port 0 lets the system choose a free port, and baseUrl() reports the one taken.
        LocalApiServer(folder, 0).use { server ->
            System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
            try {
                LaunchedApp().use { app ->
                    app.pay()
                    app.open("object_detail/ID30Comet1/Comet")
                    val title = app.activity.getString(R.string.comet_observed_light_curve_card_title)
                    // waitFor gives up after 60 s and returns the texts it saw, which the asserts
                    // print on failure.
                    val shown = app.waitFor(60_000) { it == title }
                    assertTrue(shown.toString(), title in shown)
                    assertTrue(shown.toString(), app.activity.getString(R.string.variable_light_curve_observed_source, "Test observations") in shown)
                }
            } finally {
                // Cleared in finally so that later tests do not reach a server that use has
                // already closed.
                System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
            }
        }
    }

    /** Vesta (the stand-in catalogue's elements) near its opposition of 2023 December: 1.58 AU away, magnitude 6.4. */
    @OptIn(ExperimentalRoomApi::class)
    @Test
    fun aMinorPlanetsPageShowsItsMagnitudeAtItsDistance() {
        val context = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
        val file = context.getDatabasePath(MinorPlanetDatabaseManager.DATABASE_FILE_NAME).apply { parentFile?.mkdirs() }
        // The stub file, read relative to the working directory, overwrites any database left at
        // that path.
        Files.copy(File("stubs/standin/data/api/files/v4_minor_planets.db").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING)
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("MinorPlanet_DB_Downloaded", true).commit()
        MinorPlanetDatabaseManager.clearCaches()
        val invalidation = ComponentName(context, MultiInstanceInvalidationService::class.java)
        shadowOf(context).setComponentNameAndServiceForBindService(invalidation, Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent()))
        LaunchedApp().use { app ->
            app.pay()
            // Sets the date and place for which the magnitude is computed, before the page opens;
            // the expected 6.4 holds only for this date.
            context.jdPositionManager.setDatePosition(context, DatePosition(MutableDateTime(2023, 12, 15, 0, 0, 0, 0, DateTimeZone.UTC), GeoLocation("0, 0", "UTC", 0f, 0f)))
            app.open("object_detail/ID20MinorPlanet4/MinorPlanet")
            val shown = app.waitFor(60_000) { it == "6.4" }
            assertTrue(shown.toString(), "Vesta" in shown && "6.4" in shown)
        }
    }
}
