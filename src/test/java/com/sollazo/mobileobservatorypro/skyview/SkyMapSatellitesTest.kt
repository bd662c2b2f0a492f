/*
 * Inserts one satellite into the satellite database, opens the sky map as a paid user, and turns
 * on satellites and their labels from the satellites sheet. The test then waits until the
 * coordinates manager is READY and its satelliteArray is valid and holds orbits. A renderer of its
 * own on the map's drawer then draws one frame, and the test counts the loader's elements for
 * satellites and their labels. The insert runs to completion under runBlocking before LaunchedApp
 * starts.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.InitializationState
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteType
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SatelliteSettingsViewModel
import com.sollazo.mobileobservatorypro.skyviewopengl.DirectExecutor
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** The satellites sheet puts the satellite download's satellites (SGP4 rows for the GPU) and their names on the sky map. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyMapSatellitesTest {
    private fun findSkyView(view: View): SkyViewOpenGL? = when (view) {
        is SkyViewOpenGL -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSkyView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theSatellitesSwitchDrawsTheDownloadedSatellites() {
        // The ISS stands in the downloaded satellite database
        val context = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
        // runBlocking holds the test thread until useDatabase and the insert have returned.
        runBlocking {
            SatelliteDatabase.useDatabase(context) { db ->
                db.satelliteDao().insertSatellites(listOf(SatelliteEntity(25544, "ISS (ZARYA)",
                    "1 25544U 98067A   08264.51782528 -.00002182  00000-0 -11606-4 0  2927",
                    "2 25544  51.6416 247.4627 0006703 130.5360 325.0288 15.72125391563537", SatelliteType.ISS, 8, 264.51782528)))
            }
        }
        // commit writes the value synchronously, before the app is started.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("PREFERENCE_ARTIFICIAL_SATELLITE_DATE", 1_000L).commit()
        LaunchedApp().use { app ->
            app.pay()
            app.open("sky_view")
            var skyView: SkyViewOpenGL? = null
            val manager = ObjectCoordinatesManager.getInstance(app.activity)
            val sheet = ViewModelProvider(app.activity)[SatelliteSettingsViewModel::class.java]
            // Both switches are set before the wait below.
            sheet.updateShowSatellites(true)
            sheet.updateShowSatelliteLabels(true)
            val end = System.currentTimeMillis() + 90_000
            // Polls up to 90 s until the map is found, the manager is READY, and its satellite
            // array is valid and holds orbits.
            while ((skyView == null || manager.initializationState != InitializationState.READY || !manager.satelliteArray.valid ||
                    manager.satelliteArray.orbits.isEmpty()) && System.currentTimeMillis() < end) {
                app.idle(200)
                skyView = findSkyView(app.activity.window.decorView)
            }
            // A frame of a renderer on the map's drawer (GL itself does not run here: its loader loads at once)
            val loader = OpenGLLoader(DirectExecutor(), CoroutineScope(Dispatchers.Unconfined))
            // Built on the map's own drawer, so the frame reads the switches the sheet set.
            val renderer = SkyViewOpenGLRenderer(app.activity, loader, skyView!!.skyViewDrawer, offscreen = true)
            // The proxy answers every GL call with null, so no real GL is reached.
            val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
            renderer.onSurfaceCreated(gl, object : EGLConfig() {})
            renderer.drawEye(1f, app.activity)

            assertTrue(renderer.drawer.showSatellites)
            // The ISS's orbit row and its name
            assertEquals(1, loader.getElementCount("artificialsatellites"))
            assertTrue(loader.getElementCount("artificialsatelliteslabels") > 0)
        }
    }
}
