package com.sollazo.mobileobservatorypro.data.service

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModelProvider
import com.sollazo.core.domain.model.SkyQualityEstimate
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.presentation.SkyQualityMapViewModel
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.server.LocalApiServer

/**
 * The sky-quality map: a point picked on the map is looked up on the sky-quality server
 * (the downloaded atlas has no answer) while the device is online, and its estimate comes back with the Bortle class of its
 * zenith brightness (21.5 mag/arcsec² is class 3); the darker site 55 km away is beyond the 40 km
 * the app suggests, the one 12 km away is kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyQualityLookupTest {
    @Test
    fun aPointOnTheSkyQualityMapGetsTheServersEstimate() {
        val folder = Files.createTempDirectory("api").toFile()
        File(folder, "api").mkdirs()
        fun improvement(km: Int) = """{"direction":"NORTH","distanceKm":$km,"targetZenithBrightnessMpsas":21.8}"""
        File(folder, "api/light_pollution.php").writeText(
            """{"success":true,"available":true,"estimate":{"lpZone":"2b","lpIndex":0.3,"zenithBrightnessMpsas":21.5,
            "surroundingsAnalysis":{"localZenithBrightnessMpsas":21.5,"pattern":"DARKER_CORRIDOR",
            "datasetYear":2024,"datasetVersion":"t","computedAtMillis":1,"nearestSignificantImprovement":${improvement(12)},"bestImprovement":${improvement(55)}}}}""",
        )
        LocalApiServer(folder, 0).use { server ->
            System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
            try {
                LaunchedApp().use { app ->
                    app.pay()
                    app.open("sky_quality_map")
                    val model = ViewModelProvider(app.activity)[SkyQualityMapViewModel::class.java]
                    app.idle(500)
                    // The device is online (Robolectric's network has no internet capability by default)
                    val connectivity = app.activity.getSystemService(ConnectivityManager::class.java)
                    val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
                    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
                    val site = UserLocation(0, "Dark site", 31.0, -105.0, 1500.0, timezone = "UTC")
                    model.selectCoordinates(site, SkyQualitySelection(mode = SkyQualityMode.AUTOMATIC_LOCATION))
                    // (the screen's own start, which finds no current location here, may later clear the selection)
                    var estimate: SkyQualityEstimate? = null
                    app.waitUntil { estimate = model.uiState.value.selectedLocation?.skyQualitySelection?.automaticEstimate; estimate != null }
                    checkNotNull(estimate) { model.uiState.value.toString() }
                    assertEquals(3, estimate!!.suggestedBortleClass)
                    assertEquals(12, estimate!!.surroundingsAnalysis!!.nearestSignificantImprovement!!.distanceKm)
                    assertEquals(null, estimate!!.surroundingsAnalysis!!.bestImprovement)
                }
            } finally {
                System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
            }
        }
    }

    private fun LaunchedApp.waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) idle(200)
    }
}
