/*
 * Runs each space-weather service against a local HTTP server that serves files from a temporary
 * folder. Before each test the server starts and ApiConfig.BASE_URL_PROPERTY is pointed at it.
 * serve() drops a payload into api/files/solar, where the services request it. Each test then
 * checks how its service parses the payload, filters it and derives values from it. After each
 * test the server is closed and the property is cleared.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.google.gson.Gson
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.data.model.SpaceWeatherAlert
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFlareClass
import java.io.File
import java.nio.file.Files
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import standin.server.LocalApiServer

/** The space-weather services fetch and read the solar feeds (served by the stand-in server). */
class SpaceWeatherServicesTest {
    /**
     * Shared by every test in the class. A file written under it becomes available at the matching
     * path on the server.
     */
    private val folder: File = Files.createTempDirectory("api").toFile()
    private lateinit var server: LocalApiServer
    private val http = OkHttpClient()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port; baseUrl() reports the one actually bound.
        server = LocalApiServer(folder, 0)
        // This must be set before any service is built or called, because it is how the services
        // find the server. stopServer clears it so it does not leak into other tests.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
        File(folder, "api/files/solar").mkdirs()
    }

    @After
    fun stopServer() {
        server.close()
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
    }

    private fun serve(name: String, text: String) = File(folder, "api/files/solar/$name").writeText(text)

    @Test
    fun kpIndexReadsHeaderedRowsDropsBadOnesAndKeepsTheFetchForLaterCalls() = runBlocking {
        // The first row is a header, and every later row is read by position. The "n/a" Kp cannot
        // be parsed, so that row is dropped: three rows come in and two measurements come out.
        serve(
            "kp_index.json",
            """[["time_tag","Kp","a_running","station_count"],
               ["2026-12-15 00:00:00.000","2.33","9","8"],
               ["2026-12-15 03:00:00.000","n/a","9","8"],
               ["2026-12-15 06:00:00.000","5.67","48","8"]]""",
        )
        val service = AuroraService(http, Gson())
        val data = service.fetchKpIndexData()!!
        assertEquals(listOf(2.33, 5.67), data.measurements.map { it.kp })
        assertEquals(48, data.measurements.last().aRunning)
        // The latest Kp comes from the last kept row, 5.67, not from the dropped 03:00 row.
        assertEquals(5.67, data.getLatestKp()!!, 0.0)
        // Within the 4 h cache the server is not asked again
        File(folder, "api/files/solar/kp_index.json").delete()
        assertEquals(data, service.fetchKpIndexData())
        // Objects are read as well; a fresh service with nothing served gets null
        assertEquals(3.0, service.parseKpIndexPayload("""[{"time_tag":"t","Kp":3.0,"a_running":15,"station_count":8}]""").single().kp, 0.0)
        assertNull(AuroraService(http, Gson()).fetchKpIndexData())
    }

    @Test
    fun alertsSkipItemsWithoutMessageOrProductKeepFiveAndTellTheirSeverity() = runBlocking {
        // Builds seven valid warnings, K01W to K07W, timed 01:00 to 07:00.
        val items = (1..7).joinToString(",") { """{"product_id":"K0${it}W","issue_datetime":"2026-12-15 0$it:00","message":"Warning $it"}""" }
        serve(
            "space_weather_alerts.json",
            """[{"product_id":"K05A","issue_datetime":"2026-12-15 08:00","message":"Alert Kp 5"},
               {"product_id":"","message":"no product"},{"product_id":"A20F","message":""},$items]""",
        )
        // The item with an empty product_id and the item with an empty message are skipped. That
        // leaves eight items, and only the first five are kept, in the order served: K05A, then
        // K01W to K04W.
        val alerts = SpaceWeatherAlertsService(http).fetchAlerts()
        assertEquals(listOf("K05A", "K01W", "K02W", "K03W", "K04W"), alerts.map { it.productId })
        // Severity is derived by SpaceWeatherAlert from its own fields. The "Alert Kp 5"/K05A item
        // gives ALERT, and "Warning 1"/K01W gives WARNING.
        assertEquals(SpaceWeatherAlert.Severity.ALERT, alerts[0].severity)
        assertEquals(SpaceWeatherAlert.Severity.WARNING, alerts[1].severity)
        assertEquals(SpaceWeatherAlert.Severity.WATCH, SpaceWeatherAlert("m", "", "A20F").severity)
        // A JSON object where a list is expected gives an empty list, not an exception.
        serve("space_weather_alerts.json", """{"not":"a list"}""")
        assertEquals(emptyList<SpaceWeatherAlert>(), SpaceWeatherAlertsService(http).fetchAlerts())
    }

    @Test
    fun xrayFluxTellsTheLatestLongWavelengthFlareClass() = runBlocking {
        // Two channels are mixed on purpose. The large 9.9e-4 reading is on 0.05-0.4 nm and must
        // be ignored. The latest 0.1-0.8 nm flux, 2.36e-5, is 2.36 times the M threshold of 1e-5,
        // which rounds to M2.4.
        serve(
            "goes_xray_flux.json",
            """[{"time_tag":"2026-12-15T00:00:00Z","satellite":18,"flux":3.2e-6,"energy":"0.1-0.8nm"},
               {"time_tag":"2026-12-15T00:01:00Z","satellite":18,"flux":9.9e-4,"energy":"0.05-0.4nm"},
               {"time_tag":"2026-12-15T00:01:00Z","satellite":18,"flux":2.36e-5,"energy":"0.1-0.8nm"}]""",
        )
        val data = XrayFluxService(http, Gson()).fetchXrayFluxData()!!
        assertEquals("M2.4", data.latestFlareClass)
        // Flux of exactly 1e-4 already counts as X, so the lower bound of each class is inclusive.
        assertEquals(XrayFlareClass.X, XrayFlareClass.fromFlux(1e-4))
        // Zero flux, below every threshold, still falls to the lowest class, A.
        assertEquals(XrayFlareClass.A, XrayFlareClass.fromFlux(0.0))
        // There is no class above X, so 1.2e-3 over 1e-4 reads as X12.0 and not as a letter beyond
        // X.
        assertEquals("X12.0", XrayFlareClass.formatFlareClass(1.2e-3))
        assertEquals("A5.0", XrayFlareClass.formatFlareClass(5e-8))
    }

    /**
     * Fifteen months, January 2025 to March 2026, each with a monthly mean equal to its index m.
     */
    @Test
    fun sunspotHistoryAveragesThirteenMonthsAroundEachCentreMonth() = runBlocking {
        // Months given out of order; the mean rises by one each month
        val points = (1..15).shuffled(java.util.Random(1)).joinToString(",") { m ->
            val (y, mo) = if (m <= 12) 2025 to m else 2026 to m - 12
            """{"year":$y,"month":$mo,"decimal_year":0,"monthly_mean":$m,"observation_count":30}"""
        }
        // The file is named .txt but holds JSON, and that is what the service requests.
        serve("sunspot_history.txt", """{"source":"SILSO","source_url":"s","generated_at":"g","range_years":2,"points":[$points]}""")
        val data = SunspotHistoryService(http, Gson()).fetchSunspotHistory()!!
        // Although the points are shuffled, the latest point is March 2026 (mean 15), so points
        // are ordered by date before being picked.
        assertEquals(15.0, data.getLatestPoint()!!.monthlyMean, 0.0)
        // A 13-month window needs six months on each side, and only July, August and September
        // 2025 have that within these 15 months. For July the window runs from January 2025 to
        // January 2026, means 1 to 13, which average to 7.
        assertEquals(
            listOf(LocalDate.of(2025, 7, 1) to 7.0, LocalDate.of(2025, 8, 1) to 8.0, LocalDate.of(2025, 9, 1) to 9.0),
            data.averagedValues,
        )
        // The maximum comes from the raw means (15), not from the smoothed series, which peaks at
        // 9.
        assertEquals(15.0, data.getMaxValue(), 0.0)
    }
}
