/*
 * Builds a minor-planet database file by hand with a single row, marks it as downloaded, starts
 * the app and switches minor planets on from the solar-system sheet. A renderer of its own, built
 * on the map's drawer, then draws one frame, and the test counts what its loader received for the
 * minor planets and their labels. The file, the preference and the invalidation service binding
 * are all set up before LaunchedApp starts. The switch waits until the coordinates manager reports
 * READY.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.content.ComponentName
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.room.ExperimentalRoomApi
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.InitializationState
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SolarSystemSettingsViewModel
import com.sollazo.mobileobservatorypro.skyviewopengl.DirectExecutor
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** The solar-system sheet's minor-planets switch puts the (downloaded) minor planets on the sky map. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyMapMinorPlanetsTest {
    private fun findSkyView(view: View): SkyViewOpenGL? = when (view) {
        is SkyViewOpenGL -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSkyView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * MultiInstanceInvalidationService is an experimental Room API, hence the opt-in.
     */
    @OptIn(ExperimentalRoomApi::class)
    @Test
    fun theMinorPlanetsSwitchLoadsTheMinorPlanets() {
        // Ceres stands in the minor-planet database
        val context = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
        // The database directory may not exist yet, so its parent is created before the file is
        // opened.
        val file = context.getDatabasePath(MinorPlanetDatabaseManager.DATABASE_FILE_NAME).apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT INTO room_master_table VALUES(42, 'a6ebbdf9dbca0a34025a95722a564f2a')")
            // Three tables with the same columns; only MinorPlanets gets a row.
            for (table in listOf("MinorPlanets", "MinorPlanetsm01", "MinorPlanetsp01")) {
                db.execSQL("CREATE TABLE $table (ID TEXT NOT NULL PRIMARY KEY, H REAL, G REAL, Epoch REAL, M0 REAL, Perihelion REAL, Node REAL, Incl REAL, e REAL, n REAL, a REAL, Name TEXT)")
            }
            db.execSQL("CREATE TABLE Comets (ID TEXT NOT NULL PRIMARY KEY, Designation TEXT NOT NULL, Name TEXT NOT NULL, OrbitType TEXT NOT NULL, Year INTEGER NOT NULL, Month INTEGER NOT NULL, Day REAL NOT NULL, M0 REAL NOT NULL, Perihelion REAL NOT NULL, Node REAL NOT NULL, Incl REAL NOT NULL, e REAL NOT NULL, q REAL NOT NULL, magAbs REAL NOT NULL, magSlope REAL NOT NULL)")
            db.execSQL("INSERT INTO MinorPlanets VALUES('1', 3.33, 0.12, 2460600.5, 145.0, 73.4, 80.3, 10.6, 0.0789, 0.2141, 2.7666, 'Ceres')")
        }
        // commit writes the flag synchronously, before the app is started.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("MinorPlanet_DB_Downloaded", true).commit()
        MinorPlanetDatabaseManager.clearCaches()
        val invalidation = ComponentName(context, MultiInstanceInvalidationService::class.java)
        // Registers the service's binder with Robolectric, so a bindService call for that
        // component connects to it within the test.
        shadowOf(context).setComponentNameAndServiceForBindService(invalidation, Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent()))
        LaunchedApp().use { app ->
            app.open("sky_view")
            var skyView: SkyViewOpenGL? = null
            val manager = ObjectCoordinatesManager.getInstance(app.activity)
            val end = System.currentTimeMillis() + 90_000
            // Polls up to 90 s until both the map is found and the manager reports READY.
            while ((skyView == null || manager.initializationState != InitializationState.READY) && System.currentTimeMillis() < end) {
                app.idle(200)
                skyView = findSkyView(app.activity.window.decorView)
            }
            // The switch is flipped only after READY; the 500 ms of idle that follows runs before
            // the frame is drawn.
            ViewModelProvider(app.activity)[SolarSystemSettingsViewModel::class.java].updateShowMinorPlanets(true)
            app.idle(500)
            // A frame of a renderer on the map's drawer (GL itself does not run here: its loader loads at once)
            val loader = OpenGLLoader(DirectExecutor(), CoroutineScope(Dispatchers.Unconfined))
            // Built on the map's own drawer, so this renderer reads the settings the sheet just
            // changed.
            val renderer = SkyViewOpenGLRenderer(app.activity, loader, skyView!!.skyViewDrawer, offscreen = true)
            // The proxy answers every GL call with null, so no real GL is reached.
            val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
            renderer.onSurfaceCreated(gl, object : EGLConfig() {})
            // One frame is enough here, since the loader loads at once.
            renderer.drawEye(1f, app.activity)

            assertTrue(renderer.drawer.showMinorPlanets)
            // The manager holds exactly the one seeded row.
            assertEquals(1, manager.minorPlanetArray.size)
            // Ceres' orbit row and its label
            assertEquals(1, loader.getElementCount("minorplanets"))
            assertTrue(loader.getElementCount("minorplanetlabels") > 0)
        }
    }
}
