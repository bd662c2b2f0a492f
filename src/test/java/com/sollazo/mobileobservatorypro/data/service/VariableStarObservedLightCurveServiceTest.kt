package com.sollazo.mobileobservatorypro.data.service

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.LocalApiServer

/**
 * The observed-curve lookup's rules: a star is found by its HD number before any name, and a curve
 * whose magnitudes lie far outside the catalogue's range (a mix-up of stars) is not handed out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VariableStarObservedLightCurveServiceTest {
    @Test
    fun theHdNumberWinsAndACurveOutsideTheCataloguesRangeIsRefused() {
        val folder = Files.createTempDirectory("api").toFile()
        File(folder, "api/files").mkdirs()
        fun star(hd: Int, mag: Double) =
            """{"hd":$hd,"points":[${(0 until 12).joinToString(",") { """{"jd":${2460300 + it},"mag":$mag}""" }}]}"""
        File(folder, "api/files/variable_star_lightcurves.json").writeText(
            """{"version":1,"source":"S","stars":{"Mira":${star(14386, 6.0)},"Other":${star(1, 9.0)}}}""",
        )
        File(folder, "api/files/variable_star_lightcurves_version.json").writeText("""{"version":1}""")
        LocalApiServer(folder, 0).use { server ->
            System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
            try {
                val service = VariableStarObservedLightCurveService(OkHttpClient(), Gson(), ApplicationProvider.getApplicationContext())
                runBlocking {
                    // Named "Other", but HD 14386 is Mira's curve
                    assertEquals(6.0f, service.getObservedLightCurve(VariableStarDetails("Other", 14386), emptyList())!!.points[0].magnitude)
                    // Mira at 2 to 10 mag: its 6 mag curve fits; a 12.5 to 14 mag range does not
                    assertEquals(12, service.getObservedLightCurve(VariableStarDetails("Mira", null), emptyList(), 2f..10f)!!.points.size)
                    assertNull(service.getObservedLightCurve(VariableStarDetails("Mira", null), emptyList(), 12.5f..14f))
                }
            } finally {
                System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
            }
        }
    }
}
