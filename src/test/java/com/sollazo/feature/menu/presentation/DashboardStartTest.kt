package com.sollazo.feature.menu.presentation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.platform.ViewRootForTest
import android.view.ViewGroup
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.astronomy.MercuryObject
import com.sollazo.mobileobservatorypro.astronomy.VisibilityReport
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import java.io.File
import standin.server.LocalApiServer
import androidx.preference.PreferenceManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Dashboard: launched from the start, the splash hands over to the dashboard, which lists
 * tonight's featured objects (computed for the observer's date and place) above its tiles; a
 * premium tile takes a free user to the paywall, the Rate it tile opens the rating sheet. A first
 * start asks for a place and leads to the location screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class DashboardStartTest {
    private fun LaunchedApp.shows(text: String, millis: Long = 10_000) =
        assertTrue(texts().toString(), text in waitFor(millis) { it == text })

    /** Scrolls the tile grid until the tile [title] is laid out, then taps it. */
    private fun LaunchedApp.clickTile(title: String) {
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        fun grid() = all(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.TestTag) == "dashboard_menu_grid" }
        fun tile() = all(grid()).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } || title in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }
        var index = 0
        while (tile() == null && index < 36) {
            grid().config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
            index += 3
            idle()
        }
        var node = checkNotNull(tile()) { "no tile '$title'" }
        while (SemanticsActions.OnClick !in node.config) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1000)
    }

    @Test
    fun splashHandsOverToTheDashboardWhoseTilesOpenTheirPages() {
        LaunchedApp().use { app ->
            val title = app.activity.getString(R.string.dashboard_featured_objects_title)
            val shown = app.waitFor(120_000) { it.startsWith(title) }
            assertTrue(shown.toString(), shown.any { it.startsWith(title) })
            // After Settings -> 24 h the featured cards' times (their best hour) follow at once, as the date line does
            val twelveHour = Regex("\\d:\\d\\d [AP]M")
            assertTrue(shown.toString(), shown.any(twelveHour::containsMatchIn))
            PreferenceManager.getDefaultSharedPreferences(app.activity).edit().putBoolean("preference24Hour", true).apply()
            val end = System.currentTimeMillis() + 30_000
            while (app.texts().any(twelveHour::containsMatchIn) && System.currentTimeMillis() < end) app.idle(100)
            assertFalse(app.texts().toString(), app.texts().any(twelveHour::containsMatchIn))
            app.clickTile(app.activity.getString(R.string.Planisphere))
            app.shows(app.activity.getString(R.string.premium_locked_feature_title))
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.idle(1000)
            app.clickTile(app.activity.getString(R.string.RateIt))
            app.shows(app.activity.getString(R.string.rate_app_title))
        }
    }

    @Test
    fun aFirstStartAsksForAPlaceAndOpensTheLocationScreen() {
        LaunchedApp().use { app ->
            app.shows(app.activity.getString(R.string.LocationPermissionDialogTitle), 120_000)
            app.click(app.activity.getString(R.string.Location))
            app.shows(app.activity.getString(R.string.EnterCoordinatesManually))
        }
    }

    /** The server's hero shows at the top of the dashboard, over the featured objects; a tap opens its object's page (a paid user's). */
    @Test
    fun theServersHeroShowsAndOpensItsObjectsPage() {
        val server = LocalApiServer(File("stubs/standin/data").absoluteFile, 0)
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
        try {
            LaunchedApp().use { app ->
                app.pay()
                app.shows("Evening sky", 120_000)
                app.click("Evening sky")
                app.shows(app.activity.getString(R.string.center_in_sky_view), 30_000)
            }
        } finally {
            server.close()
            System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
        }
    }

    /** A featured planet that is not up tonight says in a sentence when it will be seen again. */
    @Test
    fun aPlanetNotVisibleTonightTellsWhenItWillBeSeen() {
        val paris = GeoLocation("Paris", "Europe/Paris", 2.33f, 48.87f)
        val report = VisibilityReport(RuntimeEnvironment.getApplication(), MercuryObject())
        report.compute(DatePosition(MutableDateTime(2026, 12, 18, 13, 0, 0, 0, DateTimeZone.forID("Europe/Paris")), paris))
        val text = report.visibilityText
        assertTrue(text, text.contains("Observable again from late January in the evening."))
    }
}
