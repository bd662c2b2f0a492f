package com.sollazo.mobileobservatorypro.feature.sun.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.sollazo.designsystem.component.CelestialEventType
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonViewModel
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import java.io.File
import standin.server.LocalApiServer
import java.time.Duration
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Sun and Moon pages, through the view models the sun/moon routes take from the
 * launcher's Hilt factory: the Sun's page fills today's rise, transit and set, the Sun's place
 * now and its coming events; the Moon's page names the phase and the lit fraction, shows four
 * weeks of phases, and puts the Sun's colongitude near 90 deg at full moon and near 270 deg at
 * new moon (the libration moves it by up to 8 deg).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SunMoonPagesTest {
    private val activity by lazy { Robolectric.buildActivity(ComposeNavigationActivity::class.java).create().get() }

    companion object {
        // The space weather and the Sun's images come from the stand-in server's data folder.
        private lateinit var server: LocalApiServer

        @JvmStatic @BeforeClass
        fun serve() {
            server = LocalApiServer(File("stubs/standin/data").absoluteFile, 0)
            System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic @AfterClass
        fun stop() {
            server.close()
            System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
        }
    }

    @Test
    fun sunPageShowsTheSpaceWeatherItIsSentTo() = LaunchedApp().use { app ->
        app.pay()
        app.open("sun?scrollTo=aurora_activity")
        val kpNow = app.activity.getString(R.string.aurora_kp_now, "0.50", app.activity.getString(R.string.kp_level_quiet))
        assertTrue(app.waitFor(30_000) { it == kpNow }.toString(), kpNow in app.texts())
        app.open("sun?scrollTo=xray_flux")
        val flares = app.activity.getString(R.string.xray_status_one_flare_with_max_24h, "M2.5")
        assertTrue(app.waitFor(10_000) { it == flares }.toString(), flares in app.texts())
        app.open("sun?scrollTo=space_weather_alerts")
        assertTrue(app.waitFor(10_000) { it.startsWith("ALERT: X-ray flux exceeded M5") }.toString(), app.texts().any { it.startsWith("WARNING: Geomagnetic") })
        // The images of every source, as the view model holds them.
        val viewModel = ViewModelProvider(app.activity)[SunViewModel::class.java]
        app.waitFor(10_000) { viewModel.uiStateFlow.value.previews.isNotEmpty() }
        assertEquals(SunViewModel.sunSources.size, viewModel.uiStateFlow.value.previews.count { it.image != null })
        assertNotNull(viewModel.uiStateFlow.value.mainImage)
        // The status line tells the sunspot number of the history's latest month (111.2), the X-ray
        // card's flare of the last 24 h and the two alerts (one an ALERT, so the activity is extreme).
        val status = "Activity Extreme, sunspot number 111, X-ray M2.5. 2 active solar alerts"
        app.waitFor(30_000) { viewModel.uiStateFlow.value.statusText == status }
        assertEquals(viewModel.uiStateFlow.value.run { "alerts loading $isAlertsLoading, loaded ${spaceWeatherAlerts.size}, error $error" }, status, viewModel.uiStateFlow.value.statusText)
    }

    @Test
    fun moonPageOpensALandingSiteWithItsPicture() = LaunchedApp().use { app ->
        app.pay()
        app.open("moon?scrollTo=lunar_landings")
        app.waitFor(30_000) { it == "Apollo 11" }
        app.click("Apollo 11")
        val year = app.activity.getString(R.string.lunar_popup_landing_site_year, "1969")
        val shown = app.waitFor(10_000) { it.startsWith(year) }
        assertTrue(shown.toString(), shown.any { it.startsWith(year) })
        // The credit line stands under the site's picture, shown once the picture is read.
        assertTrue(shown.toString(), app.activity.getString(R.string.lunar_image_credit_nasa) in shown)
    }

    @Test
    fun moonPageShowsTheLibrationOfTheDay() = LaunchedApp().use { app ->
        app.pay()
        // Meeus, Astronomical Algorithms, example 53.a: 1992 April 12, 0h, libration -1.206° in longitude, +4.194° in latitude.
        val application = app.activity.application as MobileObservatoryApplication
        val midnight = DatePosition(MutableDateTime(1992, 4, 12, 0, 0, 0, 0, DateTimeZone.UTC), GeoLocation("0, 0", "UTC", 0f, 0f))
        application.jdPositionManager.setDatePosition(application, midnight)
        app.open("moon")
        val shown = app.waitFor(30_000) { it == "4.2° N" }
        assertTrue(shown.toString(), "4.2° N" in shown && "1.2° W" in shown)
    }

    @Test
    fun moonEventOffersTheTimesToShowItInTheSky() = LaunchedApp().use { app ->
        app.pay()
        app.open("moon?scrollTo=events")
        // A twin of the page's view model (same time and place) names the events the page lists.
        val twin = ViewModelProvider(app.activity)[MoonViewModel::class.java]
        val end = System.currentTimeMillis() + 90_000
        while (twin.uiState.value.eventsState.events.isEmpty() && System.currentTimeMillis() < end) app.idle(200)
        opensTheTimesToShow(app, twin.uiState.value.eventsState.events.first().title)
    }

    @Test
    fun sunEventOffersTheTimesToShowItInTheSky() = LaunchedApp().use { app ->
        app.pay()
        app.open("sun?scrollTo=events")
        val twin = ViewModelProvider(app.activity)[SunViewModel::class.java]
        val end = System.currentTimeMillis() + 90_000
        while (twin.uiStateFlow.value.eventsState.events.isEmpty() && System.currentTimeMillis() < end) app.idle(200)
        opensTheTimesToShow(app, twin.uiStateFlow.value.eventsState.events.first().title)
    }

    /** Taps the event [title] on the page; its detail's sky-view button offers the times to show it at. */
    private fun opensTheTimesToShow(app: LaunchedApp, title: String) {
        app.waitFor(30_000) { it == title }
        app.click(title)
        app.click(app.activity.getString(R.string.SkyView))
        val choose = app.activity.getString(R.string.SelectViewingTime)
        val shown = app.waitFor(10_000) { it == choose }
        assertTrue(shown.toString(), choose in shown && app.activity.getString(R.string.EventTime) in shown)
    }

    @Test
    fun sunPageFillsTodaysRiseTransitAndSet() {
        // 02:19 UT at 0°, 0°: the Sun rises about 05:52, 3 h 33 min later.
        val app = activity.application as MobileObservatoryApplication
        val nullIsland = GeoLocation("0, 0", "UTC", 0f, 0f)
        app.jdPositionManager.setDatePosition(app, DatePosition(MutableDateTime(2026, 12, 18, 2, 19, 0, 0, DateTimeZone.UTC), nullIsland))
        val viewModel = ViewModelProvider(activity)[SunViewModel::class.java]
        val end = System.currentTimeMillis() + 30_000
        while (viewModel.uiStateFlow.value.setTime == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        val state = viewModel.uiStateFlow.value
        assertNotNull(state.riseTime)
        assertNotNull(state.transitTime)
        assertNotNull(state.setTime)
        assertNotNull(state.currentAltitude)
        assertNotNull(state.equationOfTime)
        assertTrue(state.timeUntilSunrise, state.timeUntilSunrise!!.startsWith("Sunrise in 3 h"))
        // The Sun's own events of the coming year (equinoxes, solstices, ...) fill the events list.
        val eventsEnd = System.currentTimeMillis() + 90_000
        while (viewModel.uiStateFlow.value.eventsState.events.isEmpty() && System.currentTimeMillis() < eventsEnd) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(viewModel.uiStateFlow.value.eventsState.events.isNotEmpty())
    }

    @Test
    fun moonPageFindsTheTerminatorByThePhase() {
        val viewModel = ViewModelProvider(activity)[MoonViewModel::class.java]
        val greenwich = GeoLocation("Greenwich", "UTC", 0f, 51.48f)
        fun colongitudeAt(day: Int, hour: Int, minute: Int): Double {
            val time = MutableDateTime(2024, 1, day, hour, minute, 0, 0, DateTimeZone.UTC)
            return viewModel.computeBaseTerminatorSnapshot(DatePosition(time, greenwich)).sunColongitudeRawDeg
        }
        // Full moon 2024 January 25, 17:54 UT; new moon 2024 January 11, 11:57 UT.
        assertEquals(90.0, colongitudeAt(25, 17, 54), 10.0)
        assertEquals(270.0, colongitudeAt(11, 11, 57), 10.0)
        val end = System.currentTimeMillis() + 30_000
        while ((viewModel.uiState.value.phaseName == null || viewModel.uiState.value.moonDayData.isEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertNotNull(viewModel.uiState.value.phaseName)
        assertTrue(viewModel.uiState.value.illuminatedFraction.orEmpty().matches(Regex("\\d{1,3}%")))
        // The day table: today and the next two days, each with a rise or a set (the Moon rises about 50 min later each day).
        val table = viewModel.uiState.value.moonDayData
        assertEquals(3, table.size)
        assertTrue(table.toString(), table.all { it.riseTime != null || it.setTime != null })
        assertEquals(table.map { it.dateLabel }, viewModel.uiState.value.columnHeaders)
        // The calendar's four weeks hold a new or a full moon whatever the date (they come 14.8 days apart).
        while (viewModel.uiState.value.calendarDays.isEmpty() && System.currentTimeMillis() < end + 30_000) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        val days = viewModel.uiState.value.calendarDays
        assertEquals(28, days.size)
        assertTrue(days.any { it.eventType == CelestialEventType.NEW_MOON || it.eventType == CelestialEventType.FULL_MOON })
    }
}
