package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager
import java.io.File
import android.content.ComponentName
import android.content.Intent
import androidx.room.ExperimentalRoomApi
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.ViewModelProvider
import com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsViewModel
import standin.server.LocalApiServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Popular objects, previously viewed objects, from the launcher: the popular list shows its
 * rows, each with the object's image (Mercury's row drew a category number as an image resource and
 * crashed); an object opened from it (a paid user's object page) is then listed under the previously
 * viewed objects (nothing recorded the opened objects, so that list stayed empty).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class ObjectListRouteTest {
    @Test
    fun thePopularObjectsListShowsMercurysRowAndAnOpenedObjectIsListedAsViewedBefore() {
        LaunchedApp().use { app ->
            app.open("objects_popular")
            val shown = app.waitFor(20_000) { it == "Mercury" }
            assertTrue(shown.toString(), "Mercury" in shown)
            // The object page is premium.
            app.pay()
            app.click("Mercury")
            app.waitFor(20_000) { it == "Visibility report" }
            app.open("objects_previous")
            val previous = app.waitFor(20_000) { it == "Mercury" }
            assertTrue(previous.toString(), "Mercury" in previous)
        }
    }

    /**
     * The comets and minor-planet lists are empty until the minor-planet and comet catalogue is downloaded
     * (from the downloads dialog, here from the stand-in server's catalogue); then it lists the comets.
     */
    @Test
    @Config(qualifiers = "w411dp-h5000dp")
    @OptIn(ExperimentalRoomApi::class)
    fun theCometsListFillsOnceItsCatalogueIsDownloaded() {
        val server = LocalApiServer(File("stubs/standin/data").absoluteFile, 0)
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
        // The catalogue's Room database binds its invalidation service, which Robolectric has to be handed.
        val context = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
        val invalidation = ComponentName(context, MultiInstanceInvalidationService::class.java)
        shadowOf(context).setComponentNameAndServiceForBindService(invalidation, Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent()))
        try {
            LaunchedApp().use { app ->
                app.pay()
                // The drawer's downloads entry (the drawer is composed once the start screen is up).
                val downloads = app.activity.getString(R.string.drawer_menu_downloads)
                app.waitFor(30_000) { it == downloads }
                app.click(downloads)
                val catalogue = app.activity.getString(R.string.MinorPlanetsComets)
                // The entry takes a click once the dialog has asked the server for the catalogue's version.
                val offered = System.currentTimeMillis() + 30_000
                while (runCatching { app.click(catalogue) }.isFailure && System.currentTimeMillis() < offered) app.idle(500)
                val end = System.currentTimeMillis() + 30_000
                while (!MinorPlanetDatabaseManager.isDatabaseAvailable(app.activity) && System.currentTimeMillis() < end) app.idle()
                val items = ViewModelProvider(app.activity)[DownloadsViewModel::class.java].uiState.value.downloadItems
                assertTrue(items.map { it.id to it.downloadState }.toString(), MinorPlanetDatabaseManager.isDatabaseAvailable(app.activity))
                app.open("objects_comets")
                val comets = app.waitFor(60_000) { it == "1P" }
                assertTrue(comets.toString(), comets.containsAll(listOf("1P", "2P", "12P")))
                app.open("objects_minor_planets")
                val planets = app.waitFor(60_000) { it == "Vesta" }
                assertTrue(planets.toString(), planets.containsAll(listOf("Ceres", "Juno", "Vesta")))
            }
        } finally {
            server.close()
            System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
        }
    }
}
