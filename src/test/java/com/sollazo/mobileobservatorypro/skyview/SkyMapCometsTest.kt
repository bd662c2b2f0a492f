/*
 * Builds a minor-planet database file with one comet row before launch, marks it as downloaded and
 * clears the manager's caches. It then opens the sky view, waits until the coordinates manager is
 * READY, turns comets on and draws one frame on a separate offscreen renderer over the map's
 * drawer. The loader's element counts show whether the comet and its label were loaded.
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

/** The solar-system sheet's comets switch puts the comets of the (downloaded) minor-planet database on the sky map. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyMapCometsTest {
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
    fun theCometsSwitchDrawsTheDatabasesComets() {
        // 12P/Pons-Brooks stands in the minor-planet database
        val context = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
        // The file is placed at the path named by the manager's file-name constant, and mkdirs
        // creates the databases directory if it is missing.
        val file = context.getDatabasePath(MinorPlanetDatabaseManager.DATABASE_FILE_NAME).apply { parentFile?.mkdirs() }
        // use closes the file once the tables are written, before the app opens it.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Room reads the identity hash from this table when it opens a file and compares it
            // with its schema's, so this row has to match the schema the app's database expects.
            db.execSQL("INSERT INTO room_master_table VALUES(42, 'a6ebbdf9dbca0a34025a95722a564f2a')")
            // The three minor-planet tables share one column set and stay empty, so only the comet
            // can be drawn.
            for (table in listOf("MinorPlanets", "MinorPlanetsm01", "MinorPlanetsp01")) {
                db.execSQL("CREATE TABLE $table (ID TEXT NOT NULL PRIMARY KEY, H REAL, G REAL, Epoch REAL, M0 REAL, Perihelion REAL, Node REAL, Incl REAL, e REAL, n REAL, a REAL, Name TEXT)")
            }
            db.execSQL("CREATE TABLE Comets (ID TEXT NOT NULL PRIMARY KEY, Designation TEXT NOT NULL, Name TEXT NOT NULL, OrbitType TEXT NOT NULL, Year INTEGER NOT NULL, Month INTEGER NOT NULL, Day REAL NOT NULL, M0 REAL NOT NULL, Perihelion REAL NOT NULL, Node REAL NOT NULL, Incl REAL NOT NULL, e REAL NOT NULL, q REAL NOT NULL, magAbs REAL NOT NULL, magSlope REAL NOT NULL)")
            db.execSQL("INSERT INTO Comets VALUES('12P', '12P', 'Pons-Brooks', 'C', 2024, 4, 21.1, 0.0, 198.99, 255.86, 74.19, 0.9546, 0.7808, 5.0, 4.0)")
        }
        // commit writes synchronously, so the downloaded flag is set before the app starts and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("MinorPlanet_DB_Downloaded", true).commit()
        MinorPlanetDatabaseManager.clearCaches()
        val invalidation = ComponentName(context, MultiInstanceInvalidationService::class.java)
        // Makes Robolectric answer a bindService call for Room's invalidation service with the
        // binder of a real service instance.
        shadowOf(context).setComponentNameAndServiceForBindService(invalidation, Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent()))
        LaunchedApp().use { app ->
            app.open("sky_view")
            var skyView: SkyViewOpenGL? = null
            val manager = ObjectCoordinatesManager.getInstance(app.activity)
            val end = System.currentTimeMillis() + 90_000
            // Polls every 200 ms for up to 90 s until the map's view exists and the coordinates
            // manager reports READY.
            while ((skyView == null || manager.initializationState != InitializationState.READY) && System.currentTimeMillis() < end) {
                app.idle(200)
                skyView = findSkyView(app.activity.window.decorView)
            }
            ViewModelProvider(app.activity)[SolarSystemSettingsViewModel::class.java].updateShowComets(true)
            app.idle(500)
            // A frame of a renderer on the map's drawer (GL itself does not run here: its loader loads at once)
            val loader = OpenGLLoader(DirectExecutor(), CoroutineScope(Dispatchers.Unconfined))
            // The !! fails the test if the view never appeared within the wait.
            val renderer = SkyViewOpenGLRenderer(app.activity, loader, skyView!!.skyViewDrawer, offscreen = true)
            val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
            renderer.onSurfaceCreated(gl, object : EGLConfig() {})
            renderer.drawEye(1f, app.activity)

            assertTrue(renderer.drawer.showComets)
            // The comet's orbit row and its label
            assertEquals(1, loader.getElementCount("comet_points"))
            assertTrue(loader.getElementCount("cometlabels") > 0)
        }
    }
}
