/*
 * Seeds the minor-planet database with one meteor shower before each test, then uses frame to draw
 * one offscreen frame. frame opens the sky map, waits for the catalogues, applies the settings a
 * test passes in and draws with a renderer of its own on the map's drawer. Each test checks the
 * drawer's switches and counts the elements the loader received for the layers concerned.
 * seedMeteorShowers runs before LaunchedApp in each test, so the file and the flag are in place
 * when the app starts.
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
import com.sollazo.feature.skyview.domain.model.FovEquipmentType
import com.sollazo.mobileobservatorypro.InitializationState
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.TelradSettingsViewModel
import com.sollazo.mobileobservatorypro.skyviewopengl.DirectExecutor
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** The sky map's overlays (Telrad, FOV frame) and the meteor showers' radiants follow their settings sheets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyMapOverlayLayersTest {
    /**
     * Depth-first search of the view tree that returns the first SkyViewOpenGL it meets, or null
     * when there is none.
     */
    private fun findSkyView(view: View): SkyViewOpenGL? = when (view) {
        is SkyViewOpenGL -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSkyView(view.getChildAt(it)) }
        else -> null
    }

    /** The sky map open with its catalogues loaded; [switch] sets the sheets, then a frame of a renderer on the map's drawer runs. */
    private fun frame(app: LaunchedApp, switch: () -> Unit): Pair<OpenGLLoader, SkyViewOpenGLRenderer> {
        app.open("sky_view")
        var skyView: SkyViewOpenGL? = null
        val manager = ObjectCoordinatesManager.getInstance(app.activity)
        // Polls every 200 ms, for up to 90 s, until both the view is found and the coordinates
        // manager is READY; only then does switch run.
        val end = System.currentTimeMillis() + 90_000
        while ((skyView == null || manager.initializationState != InitializationState.READY) && System.currentTimeMillis() < end) {
            app.idle(200)
            skyView = findSkyView(app.activity.window.decorView)
        }
        // switch runs before any frame is drawn, and 500 ms of idle follows it.
        switch()
        app.idle(500)
        // GL itself does not run here: the loader loads at once
        val loader = OpenGLLoader(DirectExecutor(), CoroutineScope(Dispatchers.Unconfined))
        // Built on the map's own drawer, so the frame sees the switches just set.
        val renderer = SkyViewOpenGLRenderer(app.activity, loader, skyView!!.skyViewDrawer, offscreen = true)
        // The proxy answers every GL call with null, so no real GL is reached.
        val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
        renderer.onSurfaceCreated(gl, object : EGLConfig() {})
        // Gives the frame a 1080 x 1920 viewport; this renderer never gets onSurfaceChanged.
        renderer.onViewportSizeChanged(1080, 1920)
        renderer.drawEye(1f, app.activity)
        // The loader is returned with the renderer so that tests can count what the frame loaded.
        return loader to renderer
    }

    /** The app's catalogues are read once per run: the minor-planet database is in place before the first start. */
    @OptIn(ExperimentalRoomApi::class)
    @Before
    fun seedMeteorShowers() {
        // The Perseids stand in the (downloaded) minor-planet database, which holds the meteor showers
        val context = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
        // The database directory may not exist yet, so its parent is created before the file is
        // opened.
        val file = context.getDatabasePath(MinorPlanetDatabaseManager.DATABASE_FILE_NAME).apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Room checks this identity hash in room_master_table when it opens the file.
            db.execSQL("INSERT OR REPLACE INTO room_master_table VALUES(42, 'a6ebbdf9dbca0a34025a95722a564f2a')")
            db.execSQL("CREATE TABLE IF NOT EXISTS MinorPlanets (ID TEXT NOT NULL PRIMARY KEY, H REAL, G REAL, Epoch REAL, M0 REAL, Perihelion REAL, Node REAL, Incl REAL, e REAL, n REAL, a REAL, Name TEXT)")
            db.execSQL("CREATE TABLE IF NOT EXISTS Comets (ID TEXT NOT NULL PRIMARY KEY, Designation TEXT NOT NULL, Name TEXT NOT NULL, OrbitType TEXT NOT NULL, Year INTEGER NOT NULL, Month INTEGER NOT NULL, Day REAL NOT NULL, M0 REAL NOT NULL, Perihelion REAL NOT NULL, Node REAL NOT NULL, Incl REAL NOT NULL, e REAL NOT NULL, q REAL NOT NULL, magAbs REAL NOT NULL, magSlope REAL NOT NULL)")
            // Only MeteorShowers gets a row; MinorPlanets and Comets stay empty.
            db.execSQL("CREATE TABLE IF NOT EXISTS MeteorShowers (ID TEXT NOT NULL PRIMARY KEY, Name_en TEXT, Name_de TEXT, Name_es TEXT, Name_fr TEXT, Name_it TEXT, m_start INTEGER NOT NULL, d_start INTEGER NOT NULL, m_end INTEGER NOT NULL, d_end INTEGER NOT NULL, m_max INTEGER NOT NULL, d_max INTEGER NOT NULL, RA REAL NOT NULL, DEC REAL NOT NULL, Velocity REAL NOT NULL, ZHR INTEGER NOT NULL)")
            db.execSQL("INSERT OR REPLACE INTO MeteorShowers VALUES('1', 'Perseids', 'Perseiden', 'Perseidas', 'Perséides', 'Perseidi', 7, 17, 8, 24, 8, 12, 48.0, 58.0, 59.0, 100)")
        }
        // commit writes the flag synchronously, before any test starts the app.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("MinorPlanet_DB_Downloaded", true).commit()
        MinorPlanetDatabaseManager.clearCaches()
        val invalidation = ComponentName(context, MultiInstanceInvalidationService::class.java)
        // Registers the service's binder with Robolectric, so a bindService call for that
        // component connects to it within the test.
        shadowOf(context).setComponentNameAndServiceForBindService(invalidation, Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent()))
    }

    @Test
    fun telradAndFovFrameFollowTheirSheets() {
        LaunchedApp().use { app ->
            val (loader, renderer) = frame(app) {
                // Each view model obtained this way is the activity-keyed instance for its class.
                ViewModelProvider(app.activity)[TelradSettingsViewModel::class.java].updateShowTelradCircles(true)
                // The FOV sheet: binoculars, the first of the equipment list, frame on
                val fov = ViewModelProvider(app.activity)[FovFrameSettingsViewModel::class.java]
                fov.setEquipmentType(FovEquipmentType.BINOCULARS)
                val end = System.currentTimeMillis() + 30_000
                // Polls up to 30 s for the binoculars list to fill; first() below fails the test
                // if it stays empty.
                while (fov.uiState.value.binoculars.isEmpty() && System.currentTimeMillis() < end) app.idle(200)
                fov.selectBinoculars(fov.uiState.value.binoculars.first().id)
                fov.setFovFrameEnabled(true)
            }
            assertTrue(renderer.drawer.showTelradCircles && renderer.drawer.fovFrameEnabled)
            // Three rings of 64 segments, and their diameters' labels
            assertEquals(3 * 64 * 2, loader.getElementCount("telradrings"))
            assertTrue(loader.getElementCount("telradlabels") > 0)
            // The frame's size label is made when the frame is drawn
            assertTrue(loader.getElementCount("fovFrameLabels") > 0)
        }
    }

    @Test
    fun theMeteorShowersRadiantsAreLoaded() {
        LaunchedApp().use { app ->
            val (loader, renderer) = frame(app) {
                // No sheet shows the radiants (the solar-system sheet animates meteors): the style's stored switch
                SkyViewStylePreferences.wrapPreferences(PreferenceManager.getDefaultSharedPreferences(app.activity)).edit()
                    .putBoolean("v4_preferenceShowMeteorShowers", true).apply()
            }
            assertTrue(renderer.drawer.showMeteorShowers)
            // The one seeded Perseids row.
            assertEquals(1, ObjectCoordinatesManager.getInstance(app.activity).meteorShowerArray.size)
            // One element for the one radiant.
            assertEquals(1, loader.getElementCount("meteorshowerobjects"))
        }
    }
}
