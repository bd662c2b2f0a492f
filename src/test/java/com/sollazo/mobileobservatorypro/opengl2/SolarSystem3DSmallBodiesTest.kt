/*
 * Checks the 3D solar-system view against a hand-built minor-planet database and a live
 * observation model, with no GL thread running. The comet test writes a Room-shaped SQLite file,
 * marks it as downloaded and switches comets on. It then builds the view and waits for the
 * catalogue load to change the view's cache key before pushing the result into the renderer.
 * Flipping the settings and waiting on the old key shows that the same path empties the dots. The
 * other tests check the comet orbit conversion on its own, and check that a centring request from
 * the model moves the camera.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.room.ExperimentalRoomApi
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import com.sollazo.feature.solarsystem3d.presentation.CameraState
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.astronomy.MarsObject
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager
import com.sollazo.mobileobservatorypro.data.local.entity.CometEntity
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.preferences.MobileObservatoryPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The 3D scene draws the comets of the (downloaded) minor-planet database while its settings show comets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SolarSystem3DSmallBodiesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** The GL thread's upload of the catalogue of [view]'s new settings, once it has come back. */
    private fun uploadAfterLoad(view: NewSolarSystemOpenGLView, previousKey: String?) {
        // Polls for up to 20 s in steps of 20 ms; on timeout check throws IllegalStateException
        // with "no catalogue".
        val end = System.currentTimeMillis() + 20_000
        // The loop ends once the key differs from the one passed in. A first load is detected
        // against null, and a reload against the key read just before the settings changed.
        while (view.smallBodyCacheKey == previousKey) {
            check(System.currentTimeMillis() < end) { "no catalogue" }
            Thread.sleep(20)
            // Idling the main looper on each pass lets any result the loader posts to the main
            // thread run, so the key can change.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // No GL thread runs here, so the upload the renderer would do on its next frame is called
        // directly.
        view.renderer.uploadQueuedSmallBodies()
    }

    @OptIn(ExperimentalRoomApi::class)
    @Test
    fun theCometsSwitchBuildsTheCometsDots() {
        // 12P/Pons-Brooks stands in the minor-planet database
        val file = context.getDatabasePath(MinorPlanetDatabaseManager.DATABASE_FILE_NAME).apply { parentFile?.mkdirs() }
        // Creates the database file that MinorPlanetDatabaseManager opens by its file name, so it
        // must exist before any view asks for it.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Room reads this table's identity hash when it opens an existing file, so the test
            // writes one alongside the tables.
            db.execSQL("INSERT INTO room_master_table VALUES(42, 'a6ebbdf9dbca0a34025a95722a564f2a')")
            // The three minor-planet tables are created empty, so the comet is the only small body
            // in the catalogue.
            for (table in listOf("MinorPlanets", "MinorPlanetsm01", "MinorPlanetsp01")) {
                db.execSQL("CREATE TABLE $table (ID TEXT NOT NULL PRIMARY KEY, H REAL, G REAL, Epoch REAL, M0 REAL, Perihelion REAL, Node REAL, Incl REAL, e REAL, n REAL, a REAL, Name TEXT)")
            }
            db.execSQL("CREATE TABLE Comets (ID TEXT NOT NULL PRIMARY KEY, Designation TEXT NOT NULL, Name TEXT NOT NULL, OrbitType TEXT NOT NULL, Year INTEGER NOT NULL, Month INTEGER NOT NULL, Day REAL NOT NULL, M0 REAL NOT NULL, Perihelion REAL NOT NULL, Node REAL NOT NULL, Incl REAL NOT NULL, e REAL NOT NULL, q REAL NOT NULL, magAbs REAL NOT NULL, magSlope REAL NOT NULL)")
            // The single comet row becomes the first small body, which is why its pick id below is
            // SMALL_BODY_BASE_ID + 1.
            db.execSQL("INSERT INTO Comets VALUES('12P', '12P', 'Pons-Brooks', 'C', 2024, 4, 21.1, 0.0, 198.99, 255.86, 74.19, 0.9546, 0.7808, 5.0, 4.0)")
        }
        // commit() writes synchronously, so the flag is set before any load reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("MinorPlanet_DB_Downloaded", true).commit()
        // Clearing the caches makes the next load read this new file rather than earlier cached
        // content.
        MinorPlanetDatabaseManager.clearCaches()
        val invalidation = ComponentName(context, MultiInstanceInvalidationService::class.java)
        // Binds Room's multi-instance invalidation service through Robolectric, so a bindService
        // call for it gets the service's binder.
        shadowOf(context).setComponentNameAndServiceForBindService(invalidation, Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent()))
        val settings = context.getSharedPreferences(MobileObservatoryPreferences.SOLAR_SYSTEM_3D_PREFERENCES, Context.MODE_PRIVATE)
        // Comets are switched on in the view's own preference file before the view is built.
        settings.edit().putBoolean("ShowCometsNewSolarSystemOpenGLView", true).commit()

        val view = NewSolarSystemOpenGLView(context, null)
        view.setModelController(ObservationStateModel(context).apply { restoreState(context, null, true) })
        view.registerModelController()
        uploadAfterLoad(view, null)
        // The comet's row in the dots (its pick id is the first of the small bodies)
        assertEquals("ID30Comet12P", view.smallBodyDots!!.objectIdForPickId(SolarSystemGpuPickEncoding.SMALL_BODY_BASE_ID + 1))

        // Comets (and minor planets) switched off: the dots are emptied
        val key = view.smallBodyCacheKey
        // Both kinds are switched off so that no small bodies remain; the key read just above lets
        // the wait detect the reload.
        settings.edit().putBoolean("ShowCometsNewSolarSystemOpenGLView", false).putBoolean("ShowMinorPlanetsNewSolarSystemOpenGLView", false).commit()
        uploadAfterLoad(view, key)
        assertNull(view.smallBodyDots!!.objectIdForPickId(SolarSystemGpuPickEncoding.SMALL_BODY_BASE_ID + 1))
    }

    /** A comet's mean motion follows Kepler's third law: n = 0.9856076686° / a^1.5 a day, with a = q / (1 - e). */
    @Test
    fun aCometsMeanMotionFollowsKeplersThirdLaw() {
        // Month 3 is used here; the mean motion checked below depends only on q and e.
        val ponsBrooks = CometEntity("12P", "12P", "Pons-Brooks", "C", 2024, 3, 21.1, 0.0, 198.99, 255.86, 74.19, 0.9546, 0.7808, 5.0, 4.0)
        val orbit = MinorPlanetDatabaseManager.cometEntityToOrbit(ponsBrooks)!!
        // a = 0.7808 / 0.0454 ≈ 17.20 AU, so a^1.5 ≈ 71.3 and n ≈ 0.01382° a day.
        val a = 0.7808 / (1 - 0.9546)
        // the orbit keeps its mean motion in radians a day (about 0.0138° = 2.41e-4 rad)
        assertEquals(Math.toRadians(0.9856076686 / Math.pow(a, 1.5)), orbit.meanMotion.toDouble(), 1e-7)
    }

    @Test
    fun aCentringRequestOfTheModelMovesTheCameraToTheSelectedPlanet() {
        // Planet positions come from the VSOP series, which must be loaded before Mars can be
        // placed.
        VSOPReader.initialize(context)
        val model = ObservationStateModel(context).apply { restoreState(context, null, true) }
        val view = NewSolarSystemOpenGLView(context, null)
        view.setModelController(model)
        view.registerModelController()
        var told: CameraState? = null
        // Keeps the last camera state the view reports, to compare it with the state read back
        // afterwards.
        view.setOnCameraStateChanged { told = it }
        model.selectObject(MarsObject(), null, context, true)
        model.notifyCenterSelectedObject()
        val mars = FloatArray(3)
        // Mars is placed at the model's own date, so the expected centre matches what the view
        // used.
        NewSolarSystemOpenGLView.placeInScene(MarsObject(), JDPosition().apply { setFromDatePosition(model.datePosition) }, mars)
        val camera = view.getCameraState()
        // Compared as float lists with no tolerance, so the centre must be exactly the placed
        // position.
        assertEquals(mars.toList(), listOf(camera.centerX, camera.centerY, camera.centerZ))
        assertEquals(camera, told)
    }
}
