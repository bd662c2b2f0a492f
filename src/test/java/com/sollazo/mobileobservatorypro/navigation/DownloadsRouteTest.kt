package com.sollazo.mobileobservatorypro.navigation

import android.content.ComponentName
import android.content.Intent
import androidx.room.ExperimentalRoomApi
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import java.io.File
import java.nio.file.Files
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.LocalApiServer

/**
 * The downloads dialog: a paid user's 'Download all' fetches each catalogue of the stand-in
 * server, and each tells in its own message (the app's snackbar, shown one after another) that it is
 * downloaded, by its title ("minor_planets downloaded" read the row's id); an object page then shows
 * the downloaded description (Vesta's, which the bundled descriptions lack).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class, qualifiers = "w411dp-h5000dp")
class DownloadsRouteTest {
    @Test
    @OptIn(ExperimentalRoomApi::class)
    fun downloadAllFetchesEachCatalogueWithItsOwnMessage() {
        val context = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, MultiInstanceInvalidationService::class.java),
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent()))
        LaunchedApp().use { app ->
            app.pay()
            val downloads = app.activity.getString(R.string.drawer_menu_downloads)
            app.waitFor(30_000) { it == downloads }
            app.click(downloads)
            val all = app.activity.getString(R.string.DownloadAll)
            app.waitFor(30_000) { it == all }
            app.click(all)
            val expected = listOf(R.string.ObjectsAndConstellations, R.string.Landscapes, R.string.Milkyway, R.string.Stars,
                R.string.MoreStars, R.string.Sounds, R.string.SkyQualityLight, R.string.ArtificalSatellites, R.string.MinorPlanetsComets)
                .map { app.activity.getString(R.string.catalog_download_success, app.activity.getString(it)) }
            val seen = mutableSetOf<String>()
            val end = System.currentTimeMillis() + 120_000
            while (!seen.containsAll(expected) && System.currentTimeMillis() < end) {
                app.idle()
                seen += app.texts()
            }
            assertTrue(seen.filter { it.endsWith("downloaded") }.toString(), seen.containsAll(expected))
            app.open("object_detail/ID20MinorPlanet4/MinorPlanet")
            val shown = app.waitFor(60_000) { it.startsWith("Vesta is the second-largest") }
            assertTrue(shown.toString(), shown.any { it.startsWith("Vesta is the second-largest") })
        }
    }

    companion object {
        private lateinit var server: LocalApiServer

        /** The asset packs' services read their addresses as the Application starts, before a test's own code runs. */
        @BeforeClass
        @JvmStatic
        fun serve() {
            val folder = Files.createTempDirectory("api").toFile().also { File("stubs/standin/data").copyRecursively(it, overwrite = true) }
            server = LocalApiServer(folder, 0)
            System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            server.close()
            System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
        }
    }
}
