/*
 * Drives the launched app through small user jobs under Robolectric. Each test opens a LaunchedApp
 * and reaches a screen through a navigator route or by clicking on-screen texts. It then checks
 * the texts shown, the intents started, stored preferences or the time kept by jdPositionManager.
 * Three private extensions read a string resource, wait for that string on screen and collect the
 * intents the activity started. Some tests set state up before the launch (a satellite row, a
 * preference, a cleared cache) or call pay() after a first idle, so the order of those steps
 * matters.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.ListView
import androidx.preference.PreferenceManager
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.BuildConfig
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.data.local.SatelliteDatabaseManager
import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteType
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Small jobs from the launcher: web pages, about with its licences and what's new,
 * the off-screen render test, the supporter subscription for an unpaid user, rating the
 * app, a first start, the ISS page and a shared event link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class AppJobsTest {
    private fun LaunchedApp.text(id: Int) = activity.getString(id)

    /**
     * Waits up to millis for a text equal to the resource's string; if it never shows, the failure
     * message lists every text then on screen.
     */
    private fun LaunchedApp.shows(id: Int, millis: Long = 10_000) =
        text(id).let { t -> assertTrue(texts().toString(), t in waitFor(millis) { it == t }) }

    /**
     * nextStartedActivity hands out each started intent once and then null, which ends the
     * sequence; a later call sees only intents started since.
     */
    private fun LaunchedApp.started() = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    @Test
    fun theWebPagesAreListedAndOneOpensInTheBrowser() = LaunchedApp().use { app ->
        app.open("webpages")
        app.shows(R.string.APOD)
        app.click(app.text(R.string.APOD))
        // The page opens outside the app, so the test checks the started VIEW intent rather than
        // anything on screen.
        assertTrue(app.started().any { it.action == Intent.ACTION_VIEW && it.dataString == "https://apod.nasa.gov/" })
    }

    @Test
    fun aboutsLicencesEntryOpensTheLicenceList() = LaunchedApp().use { app ->
        app.open("about")
        app.shows(R.string.Version)
        app.click(app.text(R.string.Version))
        app.click(app.text(R.string.view_software_licenses))
        // first throws if no started intent targets the licence list activity.
        val intent = app.started().first { it.component?.className == OssLicensesMenuActivity::class.java.name }
        // The list names the libraries the build resolves
        val licences = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, intent).setup().get()
        // The list is taken as the first child of the content view, and the cast fails if that
        // child is not a ListView.
        val list = licences.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // The adapter's items are compared with the plain library name, so an item must equal it
        // exactly.
        assertTrue("Gson" in (0 until list.adapter.count).map { list.adapter.getItem(it) })
    }

    @Test
    fun aboutsWhatsNewButtonShowsThisVersionsNews() = LaunchedApp().use { app ->
        app.open("about")
        app.shows(R.string.Version)
        app.click(app.text(R.string.Version))
        app.click(app.text(R.string.about_menu_credits))
        // The expected title is built from the build's own version name, so it holds for whatever
        // version is built.
        val title = app.activity.getString(R.string.WhatsNewVersion, BuildConfig.VERSION_NAME)
        assertTrue(app.texts().toString(), title in app.waitFor { it == title })
        // With its pages (the first one's title and items)
        app.shows(R.string.whats_new_monitor_page_title)
        app.shows(R.string.whats_new_monitor_drift_detection_title)
    }

    @Test
    fun anUnpaidUserIsOfferedTheSupporterSubscription() = LaunchedApp().use { app ->
        app.open("supporter_subscription")
        app.shows(R.string.supporter_hero_title)
        // The thank-you title must be absent once the hero title shows, which is what marks the
        // user as unpaid here.
        assertFalse(app.text(R.string.supporter_thank_you_title) in app.texts())
    }

    @Test
    fun rateItFromTheDrawerShowsTheSheetAndNeverIsKept() = LaunchedApp().use { app ->
        // Once the start screen has handed over (the first start's welcome shows then)
        app.shows(R.string.whats_new_welcome_title)
        // The dashboard's menu button opens the drawer
        app.click(app.text(R.string.Settings))
        // The idle gives the drawer time to open before its entry is clicked.
        app.idle(1000)
        app.click(app.text(R.string.RateIt))
        app.shows(R.string.rate_app_title)
        app.click(app.text(R.string.rate_app_never_ask_again))
        // The choice is read back from the same preferences rateAppManager holds, under the key it
        // stores.
        assertTrue(app.activity.rateAppManager.preferences.getBoolean("never_ask_again", false))
        assertFalse(app.text(R.string.rate_app_title) in app.texts())
    }

    @Test
    fun myCollectionsSavedScenesOpenFromTheDrawer() = LaunchedApp().use { app ->
        app.shows(R.string.whats_new_welcome_title)
        val hint = app.text(R.string.SavedScenesEmptyHint)
        // The hint is absent on the dashboard, so seeing it later shows that the saved scenes
        // screen was opened.
        assertFalse(hint in app.texts())
        // The dashboard's menu button opens the drawer; its My collection section unfolds
        app.click(app.text(R.string.Settings))
        app.idle(1000)
        app.click(app.text(R.string.drawer_menu_my_collection))
        // (its entry's title, "Saved scenes", is no route: the entry opens its route, "skyview_scenes")
        app.click(app.text(R.string.drawer_menu_saved_scenes))
        app.shows(R.string.SavedScenesEmptyHint)
    }

    @Test
    fun aFirstStartWelcomesAndAsksForAnalyticsConsent() = LaunchedApp().use { app ->
        app.shows(R.string.whats_new_welcome_title)
        app.shows(R.string.whats_new_welcome_subtitle)
        app.shows(R.string.whats_new_feature_monitor_title)
        app.shows(R.string.analytics_consent_title)
        app.click(app.text(R.string.whats_new_get_started))
        // Starting marks the welcome as shown in firstInstallWelcomeManager's preferences, so the
        // welcome should not come back.
        assertTrue(app.activity.firstInstallWelcomeManager.prefs.getBoolean("has_shown_welcome", false))
        assertFalse(app.text(R.string.whats_new_welcome_title) in app.texts())
    }

    @Test
    fun aPaidUserOpensTheIssPage() {
        val context = InstrumentationRegistry.getInstrumentation().targetContext
        val iss = SatelliteEntity(
            25544, "ISS (ZARYA)", "1 25544U 98067A   08264.51782528 -.00002182  00000-0 -11606-4 0  2927",
            "2 25544  51.6416 247.4627 0006703 130.5360 325.0288 15.72125391563537", SatelliteType.ISS, 8, 264.51782528,
        )
        // The row is written before the app launches, so the ISS page can find it.
        runBlocking { SatelliteDatabase.useDatabase(context) { it.satelliteDao().insertSatellite(iss) } }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("PREFERENCE_ARTIFICIAL_SATELLITE_DATE", 1L).commit()
        // The static field is set to null through reflection (no receiver, since it is static), so
        // no value cached earlier in the same JVM is reused.
        SatelliteDatabaseManager::class.java.getDeclaredField("downloadedCache").apply { isAccessible = true }.set(null, null)
        LaunchedApp().use { app ->
            app.idle()
            // pay() runs after a first idle, once the activity has started up.
            app.pay()
            // At the elements' epoch
            val application = app.activity.application as MobileObservatoryApplication
            // The time is moved to the elements' epoch before the page opens, so positions are
            // computed near the time the elements describe.
            application.jdPositionManager.setDatePosition(
                application, DatePosition(MutableDateTime(2008, 9, 20, 12, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Equator", "UTC", 0f, 0f)),
            )
            app.open("iss")
            val shown = app.waitFor(30_000) { it == iss.name }
            assertTrue(shown.toString(), iss.name in shown)
        }
    }

    @Test
    fun theOffscreenRenderTestMovesTheTime() = LaunchedApp().use { app ->
        app.open("offscreen_render_test")
        app.shows(R.string.reset_to_now)
        val manager = (app.activity.application as MobileObservatoryApplication).jdPositionManager
        val before = manager.getJDPosition().jd
        app.click("+1d")
        // One day is one unit of Julian date; the tolerance of 0.01 day allows about 14 minutes.
        assertEquals(before + 1, manager.getJDPosition().jd, 0.01)
    }

    @Test
    fun aSharedEventLinkOpensTheEventsAtItsTime() = LaunchedApp().use { app ->
        app.idle()
        app.pay()
        val link = Uri.parse("https://deeplinks.example/app/event?t=Conjunction&jd=2460000.5&et=0")
        // Delivered as a new intent to the running activity, as when a link opens an app that is
        // already up.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity, Intent(Intent.ACTION_VIEW, link))
        // the link moves the time to the event, then opens the events
        val manager = (app.activity.application as MobileObservatoryApplication).jdPositionManager
        val end = System.currentTimeMillis() + 60_000
        // Polls in 200 ms steps for up to a minute until the time is within 1e-3 day (about 86
        // seconds) of the link's date.
        while (Math.abs(manager.getJDPosition().jd - 2460000.5) > 1e-3 && System.currentTimeMillis() < end) app.idle(200)
        app.shows(R.string.tab_events, 60_000)
        assertEquals(2460000.5, manager.getJDPosition().jd, 1e-3)
    }
}
