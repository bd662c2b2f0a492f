/*
 * Exercises home-screen widgets inside the real application, through Robolectric's widget manager.
 * The unpaid test hosts each widget on a plain base provider, sends the update broadcast to the
 * real provider and polls until its views show only the premium note. The other tests set places
 * through the app's position singletons, the Hilt widget entry point, the location repository or
 * per-widget settings. They then read widget text or the rows built by the widgets' RemoteViews
 * services. Expected times and angles are computed with the app's own astronomy code at the same
 * place and time, so no fixed clock values are compared except in the altitude test. The
 * ProviderWideUpdates shadow at the end is used by the sunset test only.
 */
package com.sollazo.mobileobservatorypro

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatory.R
import org.junit.Assert.assertEquals
import org.junit.Test
import android.widget.RemoteViews
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import android.text.Html
import android.widget.FrameLayout
import com.google.gson.Gson
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.usecase.SetCurrentLocationUseCase
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.di.WidgetEntryPoint
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetObjectItem
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetSettingsPreferences
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import com.sollazo.mobileobservatorypro.widget.WidgetDateTimeResolver
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home-screen widgets from the program's start: the widget update broadcast reaches each provider through
 * its manifest entry, and the providers' premium check stays in force for the unpaid app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class HomeScreenWidgetsTest {
    @Test
    fun unpaidWidgetsShowOnlyThePremiumNote() {
        val app = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
        val manager = AppWidgetManager.getInstance(app)
        // Each provider is paired with the layout its views are applied to; these five are the
        // widgets expected to show only the premium note when unpaid.
        val widgets = mapOf(
            RiseSetWidget::class.java to R.layout.rise_set_widget,
            RiseSetWidgetSmall::class.java to R.layout.rise_set_widget_small,
            RiseSetSolarsystemWidget::class.java to R.layout.rise_set_solarsystem_widget,
            EventsWidget::class.java to R.layout.events_widget,
            CelestialObjectListWidget::class.java to R.layout.celestial_object_list_widget,
        )
        for ((provider, layout) in widgets) {
            // A host view on the widget's layout (the plain base provider draws nothing into it) ...
            val id = shadowOf(manager).createWidget(AppWidgetProvider::class.java, layout)
            // ... then the system's update broadcast, delivered to the receiver the manifest declares
            app.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(ComponentName(app, provider))
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)),
            )
            // This looks up a view inside the host view Robolectric keeps for a widget id, which
            // shows the views last applied to it.
            val view = { id: Int, viewId: Int -> shadowOf(manager).getViewFor(id).findViewById<View>(viewId) }
            // The layout shows every part until the provider's views arrive (from its own thread)
            val deadline = System.currentTimeMillis() + 20_000
            // The wait polls for up to 20 s until the data block is hidden, idling the main looper
            // and sleeping 50 ms per round.
            while (view(id, R.id.linearLayout).visibility != View.GONE && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // The provider's name is the failure message, so a failing widget is identified.
            assertEquals(provider.simpleName, View.GONE, view(id, R.id.linearLayout).visibility)
            assertEquals(View.GONE, view(id, R.id.textViewPleaseSelectLocation).visibility)
            assertEquals(View.VISIBLE, view(id, R.id.textViewPremiumRequired).visibility)
            assertEquals(app.getString(R.string.premium_required), (view(id, R.id.textViewPremiumRequired) as TextView).text.toString())
        }
    }

    @Test
    @Config(shadows = [ProviderWideUpdates::class])
    fun widgetsShowTheSunAndMoonTimesOfTheirPlace() {
        LaunchedApp().use { launched ->
            launched.pay()
            val app = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
            val manager = AppWidgetManager.getInstance(app)
            val text = { id: Int, viewId: Int -> (shadowOf(manager).getViewFor(id).findViewById<View>(viewId) as TextView).text.toString() }
            // This computes the expected sunset the same way: the place's date and time from
            // WidgetDateTimeResolver, the Sun's set time, and the app's formatter with the current
            // 12/24-hour setting. Html.fromHtml strips any markup, so the result compares with
            // plain TextView text.
            fun sunset(place: GeoLocation): String {
                val position = DatePosition(WidgetDateTimeResolver.createDateTimeForLocation(place), place)
                return Html.fromHtml(NiceLayout.formatTime(SunObject().calculateSet(position).time, CurrentDate.getInstance(app).is24Hour), 0).toString()
            }
            // The free widgets show the app's place, set as the location screen's save sets it
            val madrid = GeoLocation(1, "Madrid", "Europe/Madrid", -3.70f, 40.42f)
            // The place is stored both in the app's current position and in the widget entry
            // point's position manager, before idling 500 to let both settle.
            CurrentPosition.getInstance(app, false).setLocation(app, madrid)
            EntryPointAccessors.fromApplication(app, WidgetEntryPoint::class.java).jdPositionManager().setPosition(app, madrid)
            launched.idle(500)
            // (a widget put on the home screen is drawn by its provider at once)
            for ((provider, layout) in mapOf(CelestialCalendarWidget::class.java to R.layout.celestial_calendar_widget, TwilightWidget::class.java to R.layout.twilight_widget)) {
                // Creating the widget with the real provider makes it draw straight away, so the
                // sunset text can be read with no extra update.
                assertEquals(provider.simpleName, sunset(madrid), text(shadowOf(manager).createWidget(provider, layout), R.id.textViewSunSet))
            }
            // the rise/set list's rows, from the service its list is bound to
            shadowOf(manager).createWidget(CelestialObjectRiseSetWidget::class.java, R.layout.celestial_object_rise_set_widget)
            // The rows come from the service's factory; onDataSetChanged loads them, and row 0 is
            // expected to be the Sun. Each row's name text ends with the localized "Set" label, a
            // space and the sunset time.
            val rows = Robolectric.setupService(WidgetService::class.java).onGetViewFactory(Intent())
            rows.onDataSetChanged()
            val sun = rows.getViewAt(0).apply(app, FrameLayout(app)).findViewById<TextView>(R.id.textViewName).text.toString()
            assertTrue(sun, sun.endsWith("${app.getString(R.string.Set)} ${sunset(madrid)}"))
            // The paid ones show the place chosen in their settings, drawn by the update their provider's thread runs
            val tokyo = GeoLocation(2, "Tokyo", "Asia/Tokyo", 139.69f, 35.69f)
            // Each entry pairs a layout, the id of its sunset text view and the settings name the
            // location is stored under with the call that updates that widget.
            val paid = listOf(
                Triple(R.layout.rise_set_widget, R.id.TextViewSet, "com.sollazo.mobileobservatorypro.RiseSetWidget") to { id: Int -> RiseSetWidget.updateWidgetFromSettings(app, manager, id) },
                Triple(R.layout.events_widget, R.id.textViewSunSet, EventsWidget.widgetName) to { id: Int -> EventsWidget.loadLocationAndUpdate(app, manager, id) },
            )
            for ((views, update) in paid) {
                val (layout, viewId, name) = views
                // The base provider is used so that only the explicit update below draws into the
                // host view.
                val id = shadowOf(manager).createWidget(AppWidgetProvider::class.java, layout)
                // The location is stored as JSON, keyed by both the widget id and the widget's
                // settings name.
                WidgetSettingsPreferences.setLocation(app, id, name, Gson().toJson(tokyo))
                update(id)
                // the time zone of the place is checked first, on the main thread
                val end = System.currentTimeMillis() + 20_000
                // This waits up to 20 s for the update to show Tokyo's sunset. Until the paid
                // update has run, the text may still be the layout's own.
                while (text(id, viewId) != sunset(tokyo) && System.currentTimeMillis() < end) launched.idle(100)
                assertEquals(name, sunset(tokyo), text(id, viewId))
                assertEquals("Tokyo", text(id, R.id.textViewLocation))
            }
        }
    }

    @Test
    fun anObjectListWidgetThatFollowsTheLocationTakesThePlaceChosenInTheApp() {
        LaunchedApp().use { launched ->
            val app = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
            // Madrid chosen in the app, as the location screen's selection stores it
            val locations = EntryPointAccessors.fromApplication(app, WidgetEntryPoint::class.java).locationRepository()
            runBlocking { SetCurrentLocationUseCase(locations).setCurrentLocation(UserLocation(1, "Madrid", 40.42, -3.70, 650.0, timezone = "Europe/Madrid")) }
            // A widget with its follow-location switch on and no place of its own
            app.getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(app), 0).edit()
                .putBoolean(WidgetSettingsPreferences.followLocationKey(5), true).commit()
            // Widget id 5 only has its follow-location flag set, through commit so the write is
            // done at once; no host view is created for it.
            val rows = CelestialObjectListProvider(app, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 5))
            // The location loads asynchronously, so this checks up to 100 times, idling 100
            // between checks, until Madrid is returned.
            repeat(100) { if (rows.loadGeoLocation()?.name != "Madrid") launched.idle(100) }
            assertEquals("Madrid", rows.loadGeoLocation()?.name)
        }
    }

    @Test
    fun anObjectListWidgetsAltitudeColumnShowsTheAltitude() {
        LaunchedApp().use { launched ->
            launched.pay()
            val app = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
            val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppWidgetProvider::class.java, R.layout.celestial_object_list_widget)
            // The Sun at Madrid, as the widget's settings screen stores them
            val madrid = GeoLocation(1, "Madrid", "Europe/Madrid", -3.70f, 40.42f)
            WidgetSettingsPreferences.setLocation(app, id, CelestialObjectListWidget.WIDGET_NAME, Gson().toJson(madrid))
            // The widget's object list is stored as JSON under "WIDGET_OBJECTS" plus the id, in
            // preferences named after the widget. It holds the Sun as a single entry.
            app.getSharedPreferences(CelestialObjectListWidget.WIDGET_NAME, 0).edit()
                .putString("WIDGET_OBJECTS$id", Gson().toJson(listOf(WidgetObjectItem("ID10SolarSystem0", "Sun")))).commit()
            // The widget's next-columns arrow: Magnitude, Azimuth, Altitude
            app.sendBroadcast(Intent(CelestialObjectListWidget.NEXT_COLUMN_PAGE_ACTION).setComponent(ComponentName(app, CelestialObjectListWidget::class.java))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
            // Idling lets the next-column-page broadcast be handled before the rows are built.
            launched.idle()
            // A June morning there (10:00): the Sun in the east (azimuth 87°), 34° high
            DateTimeUtils.setCurrentMillisFixed(DateTime(2024, 6, 21, 8, 0, DateTimeZone.UTC).millis)
            try {
                // The factory is created for this widget's id, so it reads the location, objects
                // and column page stored above.
                val rows = Robolectric.setupService(CelestialObjectListWidgetService::class.java).onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
                rows.onDataSetChanged()
                val row = rows.getViewAt(0).apply(app, FrameLayout(app))
                // The expected horizontal coordinates come from the same ephemeris call and
                // altitude calculator at the same frozen time: y holds the altitude and x the
                // azimuth, both in radians until converted.
                val position = DatePosition(WidgetDateTimeResolver.createDateTimeForLocation(madrid), madrid)
                val sun = CelestialObjectFactory.createCelestialObjectAtDate(app, "ID10SolarSystem0", position)!!
                val horizontal = Coordinates3D()
                Ephemeris.setHorizontalFromCoords(position, sun.getCoordinatesAt(position), horizontal, ObjectCoordinatesManager.altitudeCalculator)
                val column = { viewId: Int -> row.findViewById<TextView>(viewId).text.toString() }
                // textView3 must show the altitude and textView2 the azimuth, each formatted by
                // the provider's own formatDegrees.
                assertEquals(CelestialObjectListProvider.formatDegrees(Math.toDegrees(horizontal.y)), column(R.id.textView3))
                assertEquals(CelestialObjectListProvider.formatDegrees(Math.toDegrees(horizontal.x)), column(R.id.textView2))
            } finally {
                DateTimeUtils.setCurrentMillisSystem()
            }
        }
    }
}

/** The home screen's part in a provider's update of all its widgets (Robolectric's manager takes updates by widget id only). */
@Implements(AppWidgetManager::class)
class ProviderWideUpdates : ShadowAppWidgetManager() {
    /**
     * Handles the provider-wide update overload by looking up every widget id bound to that
     * provider and passing them to the id-based update. Every host view created for the provider
     * then receives the views.
     */
    @Implementation
    protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) = updateAppWidget(getAppWidgetIds(provider), views)
}
