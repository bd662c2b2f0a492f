package com.sollazo.mobileobservatorypro.navigation

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.sollazo.designsystem.component.DownloadState
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.EarthMapViewModel
import com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsViewModel
import java.io.File
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.LocalApiServer

/**
 * The downloads dialog's artificial satellites (the stand-in server's orbits of the ISS,
 * Hubble and Tiangong) are checked and installed where the satellite database reads them (the check
 * opened a new empty database and the file went to filesDir), so the ISS page lists its passes over
 * Paris and shows its track on its Earth map (the card was on no page), and the satellite search
 * finds Hubble, or says it finds nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class, qualifiers = "w411dp-h5000dp")
class SatelliteDownloadRouteTest {
    @Test
    fun theDownloadedSatellitesGiveTheIssPassesAndTheSearch() {
        val server = LocalApiServer(File("stubs/standin/data").absoluteFile, 0)
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
        try {
            LaunchedApp().use { app ->
                val application = app.activity.application as MobileObservatoryApplication
                application.jdPositionManager.setDatePosition(
                    application, DatePosition(MutableDateTime(2026, 12, 18, 18, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Paris", "Europe/Paris", 2.35f, 48.86f)),
                )
                app.pay()
                val downloads = app.activity.getString(R.string.drawer_menu_downloads)
                app.waitFor(30_000) { it == downloads }
                app.click(downloads)
                val satellites = app.activity.getString(R.string.ArtificialSatellites)
                // The entry takes a click once the dialog has asked the server for the version.
                val offered = System.currentTimeMillis() + 30_000
                while (runCatching { app.click(satellites) }.isFailure && System.currentTimeMillis() < offered) app.idle(500)
                val model = ViewModelProvider(app.activity)[DownloadsViewModel::class.java]
                fun state() = model.uiState.value.downloadItems.first { it.id == "satellites" }.downloadState
                val end = System.currentTimeMillis() + 30_000
                while (state() !is DownloadState.Success && System.currentTimeMillis() < end) app.idle(200)
                assertTrue(state().toString(), state() is DownloadState.Success)
                app.open("iss")
                val passes = app.waitFor(60_000) { it.startsWith("December 19, 2026") }
                assertTrue(passes.toString(), app.activity.getString(R.string.NextPasses) in passes)
                // the page's Earth map (the card's view model, in the page's own store) draws the station's track
                fun models(store: ViewModelStore) = store.keys().mapNotNull { store[it] }
                val navigation = models(app.activity.viewModelStore).first { it.javaClass.simpleName == "NavControllerViewModel" }
                @Suppress("UNCHECKED_CAST")
                val stores = navigation.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navigation) as Map<String, ViewModelStore>
                val map = stores.values.flatMap(::models).filterIsInstance<EarthMapViewModel>().single()
                val drawn = System.currentTimeMillis() + 30_000
                while (map.uiState.value.mapData?.satelliteTrackPoints.isNullOrEmpty() && System.currentTimeMillis() < drawn) app.idle(200)
                assertTrue(map.uiState.value.toString(), map.uiState.value.mapData!!.satelliteTrackPoints.isNotEmpty())
                app.open("satellite_search")
                app.type("Hubble")
                val found = app.waitFor(30_000) { it == "Hubble Space Telescope (HST) (20580)" }
                assertTrue(found.toString(), "Hubble Space Telescope (HST) (20580)" in found)
                app.type("zzzz")
                val none = app.activity.getString(R.string.NoResults)
                assertTrue(app.waitFor(30_000) { it == none }.toString(), none in app.texts())
            }
        } finally {
            server.close()
            System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
        }
    }
}
