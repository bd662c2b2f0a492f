/*
 * Checks, under Robolectric, that launcher routes to premium features show the paywall to an
 * unpaid user and the feature itself to a paid one. Each test starts the app in a `use` block,
 * lets it idle, calls `pay` where it needs the paid status, opens a route by name and waits for a
 * string resource's text. `pay` waits until the status manager has finished starting, then writes
 * the paid status both to its stored preferences and to its in-memory state flow. The telescope
 * test also runs a loopback socket that plays the mount, and points the app at a place where it is
 * local noon.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.lifecycle.ViewModelProvider
import com.sollazo.core.telescope.model.TelescopeProtocol
import com.sollazo.feature.telescope.domain.model.WifiTelescopeEndpoint
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionViewModel
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import com.sollazo.billing.manager.PremiumPreferences
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.billing.model.PremiumStatus
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The billing stand-in answers unpaid; test code alone marks the app's status manager paid. */
internal fun LaunchedApp.pay() {
    val manager = activity.premiumStatusManager
    // The manager's start (on another thread) loads the stored status and would put the unpaid one back: pay once it is
    // done, and store the paid status too.
    val end = System.currentTimeMillis() + 20_000
    // Waits at most 20 s. If the manager never finishes starting, the loop stops anyway and the
    // check at the end of `pay` decides whether the status took.
    while (!manager.isInitialized && System.currentTimeMillis() < end) idle(100)
    // Private fields are reached by reflection under these exact names, so renaming either field
    // in `PremiumStatusManager` breaks `pay` at run time with `NoSuchFieldException`.
    val preferences = PremiumStatusManager::class.java.getDeclaredField("premiumPreferences").apply { isAccessible = true }
    // The stored status is written first, so a later reload from preferences also reads the paid
    // status.
    runBlocking { (preferences.get(manager) as PremiumPreferences).setPremiumStatus(PremiumStatus.PREMIUM_LIFETIME) }
    val status = PremiumStatusManager::class.java.getDeclaredField("_premiumStatus").apply { isAccessible = true }
    // The cast is unchecked because reflection returns `Any`. A field of another flow type would
    // fail only when `value` is set.
    @Suppress("UNCHECKED_CAST")
    (status.get(manager) as MutableStateFlow<PremiumStatus>).value = PremiumStatus.PREMIUM_LIFETIME
    // Fails right away if the navigation gate still refuses a premium route, before any test
    // relies on the paid status.
    assertTrue(activity.premiumNavigationGate.checkNavigation("database").allowed)
}

/**
 * Premium routes opened from the launcher: a free user gets the paywall for the locked feature;
 * a paid user gets the feature (among them the object database and its categories' screens
 * and the solar and lunar eclipses).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class PremiumRoutesTest {
    private fun LaunchedApp.lockedFeature() = activity.getString(R.string.premium_locked_feature_title)

    @Test
    fun aFreeUserOpeningTheObservationLogsGetsThePaywall() {
        LaunchedApp().use { app ->
            app.open("observation_logs")
            val shown = app.waitFor { it == app.lockedFeature() }
            assertTrue(shown.toString(), app.lockedFeature() in shown)
            // The empty-logs text must be missing as well, so the paywall is not drawn over the
            // feature's own screen.
            assertFalse(app.activity.getString(R.string.observation_logs_empty) in shown)
        }
    }

    @Test
    fun aFreeUserOpeningAnObjectPageGetsThePaywall() {
        // An object page for a satellite id and its category, opened straight from the launcher
        // with no catalogue step before it.
        LaunchedApp().use { app ->
            app.open("object_detail/ID90ArtificialSatellite25544/ArtificialSatellite")
            val plans = app.activity.getString(R.string.premium_choose_plan)
            val shown = app.waitFor { it == plans }
            assertTrue(shown.toString(), plans in shown)
        }
    }

    @Test
    fun aPaidUserOpensADatabaseCategoryOnItsOwnScreen() {
        LaunchedApp().use { app ->
            app.idle()
            app.pay()
            app.open("database")
            val satellites = app.activity.getString(R.string.ArtificialSatellites)
            assertTrue(app.texts().toString(), satellites in app.waitFor { it == satellites })
            // Once paid, the category opens on its own screen, not the paywall. This is shown by
            // the NORAD label appearing and the locked-feature title staying absent.
            app.click(satellites)
            // The artificial-satellite overview, searched by NORAD number from its search icon
            app.waitFor { it == "Search" }
            app.click("Search")
            val norad = app.activity.getString(R.string.satellite_norad_number_label)
            val shown = app.waitFor { it == norad }
            assertTrue(shown.toString(), norad in shown)
            assertFalse(app.lockedFeature() in shown)
        }
    }

    @Test
    fun aPaidUserOpensTheObservationLogs() = paidUserOpens("observation_logs", R.string.observation_logs_empty)

    /** A paid user opens [route] from the start and gets its screen, which shows [shownRes]. */
    private fun paidUserOpens(route: String, shownRes: Int, then: (LaunchedApp) -> Unit = {}) {
        LaunchedApp().use { app ->
            app.idle()
            app.pay()
            val text = app.activity.getString(shownRes)
            // The text must be absent before the route opens, so finding it later proves the route
            // drew it and not the start screen.
            assertFalse(text in app.texts())
            app.open(route)
            val shown = app.waitFor { it == text }
            assertTrue(shown.toString(), text in shown)
            // `then` runs extra checks on the same launched app while the opened screen is still
            // showing.
            then(app)
        }
    }

    @Test
    fun aPaidUserOpensTheEquipment() = paidUserOpens("equipment", R.string.equipment_my_equipment)

    @Test
    fun aPaidUserOpensTheEarthMap() = paidUserOpens("earth_map", R.string.reset_default_zoom_and_posiiton) { app ->
        // Titled, dated, and its info button tells what the map shows.
        val shown = app.texts()
        // The formatted date comes from the app's position manager, so the map has to show the
        // current date as it is held there.
        assertTrue(shown.toString(), app.activity.getString(R.string.EarthMap) in shown && app.activity.jdPositionManager.formattedDateView.value in shown)
        app.click(app.activity.getString(R.string.earth_map_info_description))
        val body = app.activity.getString(R.string.earth_map_info_body)
        assertTrue(body in app.waitFor { it == body })
    }

    @Test
    fun aPaidUserOpensTheFavouriteLists() = paidUserOpens("favorites", R.string.favorite_lists_title)

    @Test
    fun aPaidUserOpensTheObservingLists() = paidUserOpens("observing_lists", R.string.observing_lists_title)

    @Test
    fun aPaidUserOpensTheSkyQualityMap() = paidUserOpens("sky_quality_map", R.string.sky_quality_map_title)

    @Test
    fun aPaidUserOpensTheSunPage() = paidUserOpens("sun", R.string.Transit)

    @Test
    fun aPaidUserOpensTheMoonPage() = paidUserOpens("moon", R.string.MoonAge)

    @Test
    fun aPaidUserOpensTonightsBest() = paidUserOpens("tonights_best", R.string.show_only_visible)

    /**
     * The GoTo picker: with a mount on Wi-Fi (a loopback socket answering NexStar's version
     * query) at local noon on the equator, the picker offers the Sun; picking it makes it the target.
     */
    @Test
    fun aPaidUserPicksTheTelescopeTargetFromWhatIsUp() {
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            // Only one connection is accepted. If `accept` fails, for example once the socket is
            // closed, the thread ends quietly.
            val socket = runCatching { server.accept() }.getOrNull() ?: return@thread
            val input = socket.getInputStream()
            while (true) {
                // A read error counts as the end of the stream, which ends the loop and the
                // thread.
                val b = runCatching { input.read() }.getOrDefault(-1)
                if (b < 0) break
                // The version query gets these three bytes, ending in `#`, and nothing else is
                // sent for it.
                if (b == 'V'.code) socket.getOutputStream().apply { write(byteArrayOf(4, 21, '#'.code.toByte())); flush() }
                // the position polls (five unanswered ones end the connection)
                if (b == 'e'.code) socket.getOutputStream().apply { write("00000000,00000000#".toByteArray()); flush() }
            }
        }
        LaunchedApp().use { app ->
            app.idle()
            app.pay()
            val utcHours = DateTime.now(DateTimeZone.UTC).millisOfDay / 3_600_000.0
            // Gives the longitude where it is 12:00 mean solar time now. The `+540` keeps the
            // dividend positive for Kotlin's `%`, so the result falls in −180..180. Example: at
            // 9:00 UTC, (12−9)·15 = 45; 45 + 540 = 585; 585 % 360 = 225; 225 − 180 = 45° east. At
            // 18:00 UTC: −90 + 540 = 450; 450 % 360 = 90; 90 − 180 = −90°.
            val noonLongitude = (((12.0 - utcHours) * 15.0 + 540.0) % 360.0 - 180.0).toFloat()
            val application = app.activity.application as MobileObservatoryApplication
            application.jdPositionManager.setDatePosition(
                application, DatePosition(MutableDateTime(DateTimeZone.UTC), GeoLocation("Noon", "UTC", noonLongitude, 0f))
            )
            // Choosing the protocol stores it, and the second view model below reads that stored
            // value.
            ViewModelProvider(app.activity)[TelescopeConnectionViewModel::class.java].selectProtocol(TelescopeProtocol.NEXSTAR)
            app.idle(500)
            // The connection screen opened again starts on the stored protocol
            val connection = ViewModelProvider(app.activity)["reopened", TelescopeConnectionViewModel::class.java]
            val end = System.currentTimeMillis() + 10_000
            // The stored protocol loads asynchronously, so the loop polls for up to 10 s before
            // connecting.
            while (connection.protocol.value != TelescopeProtocol.NEXSTAR && System.currentTimeMillis() < end) app.idle(100)
            connection.connectToWifiEndpoint(
                WifiTelescopeEndpoint(InetAddress.getLoopbackAddress().hostAddress!!, server.localPort, TelescopeProtocol.NEXSTAR)
            )
            app.open("telescope_control")
            val noTarget = app.activity.getString(R.string.telescope_no_target_hint)
            assertTrue(app.texts().toString(), noTarget in app.waitFor { it == noTarget })
            app.click(app.activity.getString(R.string.telescope_select_object))
            val planets = app.activity.getString(R.string.telescope_section_planets)
            assertTrue(app.texts().toString(), planets in app.waitFor(20_000) { it == planets })
            app.click(app.activity.getString(R.string.Sun))
            // Waits until the no-target hint is gone, which happens once picking the Sun has set a
            // target.
            val shown = app.waitFor { it == noTarget }
            assertFalse(shown.toString(), noTarget in shown)
            val control = ViewModelProvider(app.activity)[TelescopeControlViewModel::class.java]
            val workingList = control.sessionManager.workingList.value
            // The safe calls turn a missing list or an index out of range into null, which fails
            // the comparison instead of throwing.
            assertEquals("ID10SolarSystem0", workingList?.targets?.getOrNull(workingList.currentIndex)?.objectId)
            // a click on the target's banner opens its detail sheet, which loads the object's description
            val before = app.texts().toSet()
            app.click(app.activity.getString(R.string.Sun))
            val sheet = app.waitFor(20_000) { it.length > 100 && it !in before }
            assertTrue(sheet.toString(), sheet.any { it.startsWith("RA ") && "Dec" in it } && sheet.any { it.length > 100 && it !in before })
            // Closes the mount connection while the app is still up, before the socket is closed.
            control.disconnect()
        }
        server.close()
    }

    @Test
    fun aPaidUserOpensTheSolarEclipses() = paidUserSeesEclipses(
        "solar_eclipses", R.string.SolarEclipseTotalTitle, R.string.SolarEclipseAnnularTitle,
        R.string.SolarEclipsePartialTitle, R.string.SolarEclipseAnnularTotalTitle,
    )

    @Test
    fun aPaidUserOpensTheLunarEclipses() = paidUserSeesEclipses(
        "lunar_eclipses", R.string.LunarEclipseTotalTitle, R.string.LunarEclipsePartialTitle, R.string.LunarEclipsePenumbralTitle,
    )

    /** The list of the coming years' eclipses on [route], each under its type's title ([titleRes]). */
    private fun paidUserSeesEclipses(route: String, vararg titleRes: Int) {
        LaunchedApp().use { app ->
            app.idle()
            app.pay()
            // Resolves every title resource passed as a vararg, in the order given.
            val titles = titleRes.map(app.activity::getString)
            // None of the titles may show before the route opens, so a later match comes from the
            // eclipse list.
            assertFalse(app.texts().any { it in titles })
            app.open(route)
            // Waits up to 60 s because the list of coming eclipses is computed. Any single type's
            // title is enough to pass.
            val shown = app.waitFor(60_000) { it in titles }
            assertTrue(shown.toString(), shown.any { it in titles })
        }
    }
}
