package com.sollazo.mobileobservatorypro.navigation

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsComposeActivity
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/** The program's start: the launcher activity over the real Application, its graph and navigator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class ComposeNavigationActivityTest {
    @Test
    fun theLauncherOpensOnTheSplashScreenAndItsNavigatorReachesTheRoutes() {
        LaunchedApp().use { app ->
            val preparing = app.activity.getString(R.string.init_preparing_databases)
            val glossary = app.activity.getString(R.string.drawer_menu_glossary)
            assertTrue(preparing in app.waitFor { it == preparing })
            // The drawer lists the jobs; a route opened through the app's navigator replaces the splash
            assertTrue(glossary in app.texts())
            app.open("glossary")
            val placeholder = app.activity.getString(R.string.glossary_search_placeholder)
            val shown = app.waitFor { it == placeholder }
            assertTrue(placeholder in shown)
            assertFalse(preparing in shown)
        }
    }

    @Test
    fun theTelescopeAlignmentJobOpensFromTheStartOnItsStopControl() {
        LaunchedApp().use { app ->
            app.open("telescope_alignment")
            // The alignment screen always shows its halt control, whatever step the mount is at
            assertTrue("STOP" in app.waitFor { it == "STOP" })
        }
    }

    @Test
    fun theApparentSizesJobOpensFromTheStartWithTheDiameters() {
        LaunchedApp().use { app ->
            app.open("apparent_sizes")
            // Each object's card gives its apparent diameter
            val diameter = app.activity.getString(R.string.Diameter)
            val shown = app.waitFor(20_000) { it.startsWith("$diameter ") }
            assertTrue(shown.toString(), shown.any { it.startsWith("$diameter ") })
        }
    }

    @Test
    fun theFeaturedEclipseOf2026OpensOnTheTotalEclipse() {
        LaunchedApp().use { app ->
            // The dashboard's featured page: the 12 August 2026 total eclipse, no paywall
            val total = app.activity.getString(R.string.SolarEclipseTotalTitle)
            app.open("featured_solar_eclipse_2026")
            val shown = app.waitFor(60_000) { it == total }
            assertTrue(shown.toString(), total in shown)
            // The eclipse's Help button opens the help centre
            app.click(app.activity.getString(R.string.Help))
            val search = app.activity.getString(R.string.help_center_search_placeholder)
            assertTrue(search in app.waitFor { it == search })
        }
    }

    @Test
    fun anEventsShareOpensTheChooserWithItsLinkAndThePickedTargetIsLogged() {
        LaunchedApp().use { app ->
            val logged = mutableListOf<String>()
            val log = object : Timber.Tree() {
                override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { synchronized(logged) { logged += message } }
            }
            Timber.plant(log)
            runBlocking { app.activity.analyticsManager.setAnalyticsEnabled(true) }
            val total = app.activity.getString(R.string.SolarEclipseTotalTitle)
            app.open("featured_solar_eclipse_2026")
            app.waitFor(60_000) { it == total }
            app.click(app.activity.getString(R.string.share))
            // the event's link goes to the chooser (as text: no sky view is rendered here)
            var chooser: Intent? = null
            val end = System.currentTimeMillis() + 30_000
            while (chooser == null && System.currentTimeMillis() < end) {
                app.idle(200)
                chooser = shadowOf(app.activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }
            }
            val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(text, text.startsWith(total) && "https://deeplinks.example/app/event?t=" in text && "&jd=246" in text)
            // the app picked in the chooser reaches the share receiver, which logs it
            val picked = Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("org.example.mail", "org.example.mail.Compose"))
            val sender = checkNotNull(chooser.extras!!.keySet().firstNotNullOfOrNull { chooser.extras!!.get(it) as? IntentSender }) { chooser.extras!!.keySet().toString() }
            sender.sendIntent(app.activity, 0, picked, null, null)
            val event = "Analytics: Event logged - share_target_selected"
            val until = System.currentTimeMillis() + 10_000
            while (synchronized(logged) { event !in logged } && System.currentTimeMillis() < until) app.idle(200)
            assertTrue(synchronized(logged) { logged.toString() }, synchronized(logged) { event in logged })
            Timber.uproot(log)
        }
    }

    @Test
    fun theTwilightJobOpensFromTheStartOnItsDiagram() {
        LaunchedApp().use { app ->
            app.open("twilight")
            // The twilight diagram over its view model, with its refresh action
            val refresh = app.activity.getString(R.string.twilight_diagram_refresh_action)
            val shown = app.waitFor { it == refresh }
            assertTrue(shown.toString(), refresh in shown)
            // +1 day: the first column, "Today" before, reads the date the second read; no calculation is told as failed
            app.scrollTo(app.activity.getString(R.string.GoldenHour))
            val today = app.activity.getString(R.string.Today)
            val tomorrow = app.waitFor { it == today }.let { it[it.indexOf(today) + 1] }
            app.click("+1 day")
            val until = System.currentTimeMillis() + 20_000
            while (today in app.texts() && System.currentTimeMillis() < until) app.idle(200)
            app.idle(3000)
            val next = app.texts()
            assertTrue(next.toString(), today !in next && tomorrow in next && "Failed to calculate times" !in next)
        }
    }

    private fun LaunchedApp.deliver(intent: Intent) {
        // as the system hands the running single-task launcher a new intent
        android.app.Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, intent)
        idle(1000)
    }

    @Test
    fun theWidgetSettingsUpsellOfTheUnpaidAppLandsOnThePaywall() {
        LaunchedApp().use { app ->
            val settings = Intent(app.activity, WidgetSettingsComposeActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)
            val controller = Robolectric.buildActivity(WidgetSettingsComposeActivity::class.java, settings).create().start().resume()
            val widgetSettings = controller.get()
            // its content is set once the language is applied (off the main thread); then it is shown
            val end = System.currentTimeMillis() + 10_000
            while (widgetSettings.window.peekDecorView() == null && System.currentTimeMillis() < end) app.idle(100)
            controller.visible()
            // the settings' premium wall, over the launcher
            val wall = app.activity.getString(R.string.premium_unlock_message)
            assertTrue(wall in app.waitFor { it == wall })
            app.click(app.activity.getString(R.string.upgrade_to_premium))
            val upsell = shadowOf(widgetSettings).nextStartedActivity
            assertEquals("premium", upsell.getStringExtra("navigateTo"))
            app.deliver(upsell)
            val plans = app.activity.getString(R.string.premium_choose_plan)
            assertTrue(plans in app.waitFor { it == plans })
        }
    }

    @Test
    fun sharedIssPassLinksReachTheLauncherMoveTheTimeAndABadOneSaysSo() {
        LaunchedApp().use { app ->
            val link = Uri.parse("https://deeplinks.example/app/isspass?rise=1798143600000&set=1798144020000&max=1798143810000&alt=62")
            val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
            val handlers = app.activity.packageManager.queryIntentActivities(view, 0).map { it.activityInfo.name }
            assertTrue(handlers.toString(), ComposeNavigationActivity::class.java.name in handlers)
            app.deliver(view)
            // once the app is ready, its time moves to the pass's rise and the pass is told
            assertTrue(app.waitFor(20_000) { it.startsWith("ISS Pass: ") }.any { it.startsWith("ISS Pass: ") })
            val manager = (app.activity.application as MobileObservatoryApplication).jdPositionManager
            assertEquals(1798143600000.0, manager.datePosition!!.timeInMillis.toDouble(), 60_000.0)
            app.deliver(Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplinks.example/app/isspass?rise=soon")))
            assertTrue("Invalid ISS pass link" in app.waitFor { it == "Invalid ISS pass link" })
        }
    }
}
