/*
 * Drives the home-screen events widget. System broadcasts and the widget's refresh button lead to
 * loadLocationAndUpdate on a background thread. That method either asks the fused location client
 * for the last device fix or reads the widget's stored location, and updateWidget then draws the
 * header, rise and set times, moon phase and colours into RemoteViews. The event list is filled on
 * a separate path: updateWidget stores a copy of the DatePosition in pendingRefreshPositions and
 * calls scheduleRefresh, whose runner feeds loadEvents into EventsWidgetDataCache. Periodic work
 * starts when the first widget instance is enabled and stops when the last one is disabled.
 */
package com.sollazo.mobileobservatorypro

import android.Manifest
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.text.Html
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.data.location.LegacyLocationUpdateJobs
import com.sollazo.mobileobservatorypro.database.DataBaseNotificationsPreferencesHelper
import com.sollazo.mobileobservatorypro.di.WidgetEntryPoint
import com.sollazo.mobileobservatorypro.draw.TextProgressBar
import com.sollazo.mobileobservatorypro.events.EventsCalculatorFactory
import com.sollazo.mobileobservatorypro.events.EventsPreferences
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetSettingsPreferences
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsComposeActivity
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import com.sollazo.mobileobservatorypro.tools.TonightsBestTextComposer
import com.sollazo.mobileobservatorypro.widget.EventsWidgetDataCache
import com.sollazo.mobileobservatorypro.widget.EventsWidgetListItem
import com.sollazo.mobileobservatorypro.widget.WidgetDateTimeResolver
import com.sollazo.mobileobservatorypro.widget.WidgetLocationTimeZoneGate
import com.sollazo.mobileobservatorypro.widget.WidgetUpdateWorker
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.joda.time.DateTimeFieldType
import org.joda.time.DurationFieldType
import timber.log.Timber

class EventsWidget : AppWidgetProvider() {

    override fun onEnabled(context: Context) {
        WidgetUpdateWorker.schedulePeriodicUpdates(context)
    }

    override fun onDisabled(context: Context) {
        WidgetUpdateWorker.cancelPeriodicUpdates(context)
    }

    /**
     * goAsync keeps the broadcast alive after onUpdate returns so the work can run off the main
     * thread, and finish() is called only after every id has been handed to loadLocationAndUpdate.
     * In follow-location mode that call returns as soon as its listeners are registered, so the
     * drawing runs later in refreshScope.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val pendingResult = goAsync()
        Thread {
            for (appWidgetId in appWidgetIds) {
                loadLocationAndUpdate(context, appWidgetManager, appWidgetId)
            }
            pendingResult.finish()
        }.start()
    }

    /**
     * Handles only the widget's own refresh broadcast, which updateWidget builds with the widget
     * id as an extra. Every other action, including the standard update and delete broadcasts,
     * goes to AppWidgetProvider, which dispatches to onUpdate, onDeleted and the rest.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_REFRESH_EVENTS_WIDGET) {
            val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            // A refresh broadcast without an id is dropped, but the method still returns, so super
            // never sees the custom action.
            if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                val pendingResult = goAsync()
                Thread {
                    loadLocationAndUpdate(context, AppWidgetManager.getInstance(context), widgetId)
                    pendingResult.finish()
                }.start()
            }
            return
        }

        super.onReceive(context, intent)
    }

    /**
     * Removes each piece of per-widget state: the location job under the tag that
     * EventsWidgetCurrentLocation launches it with, the stored location, any queued refresh
     * position, the pending marker and the cached list items.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            LegacyLocationUpdateJobs.cancel(LOCATION_UPDATE_TAG + ":" + appWidgetId)
            WidgetSettingsPreferences.removeLocation(context, appWidgetId, widgetName)
            pendingRefreshPositions.remove(appWidgetId)
            pendingWidgetIds.remove(appWidgetId)
            EventsWidgetDataCache.clearItems(context, appWidgetId)
        }
    }

    companion object {
        const val ACTION_REFRESH_EVENTS_WIDGET =
            "com.sollazo.mobileobservatorypro.action.REFRESH_EVENTS_WIDGET"
        const val widgetName = "com.sollazo.mobileobservatorypro.EventsWidget"
        internal const val LOCATION_UPDATE_TAG = "com.sollazo.mobileobservatorypro.EventsWidget"
        /**
         * SupervisorJob keeps one failed launch from cancelling the scope, so later location and
         * refresh work can still run.
         */
        private val refreshScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        /**
         * Holds the widget ids that currently have a refresh runner launched. scheduleRefresh uses
         * add() as a claim, so at most one runner exists per id.
         */
        internal val pendingWidgetIds: MutableSet<Int> = ConcurrentHashMap.newKeySet()
        /**
         * Holds the latest position for which each widget still needs events loaded. A newer
         * updateWidget overwrites an entry that has not been consumed, so only the newest position
         * is loaded.
         */
        internal val pendingRefreshPositions: ConcurrentHashMap<Int, DatePosition> = ConcurrentHashMap()

        /**
         * Chooses the location source for one widget. If follow-location is on and fine location
         * is granted, the last known device fix is used; otherwise the widget's stored JSON is
         * parsed.
         */
        fun loadLocationAndUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val json = WidgetSettingsPreferences.getLocation(context, appWidgetId, widgetName)
            val gson = Gson()
            val defaultPref = PreferenceManager.getDefaultSharedPreferences(context)
            val followLocation = defaultPref.getBoolean(WidgetSettingsPreferences.followLocationKey(appWidgetId), false)
            val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

            // Success, where location may be null, and failure both end in
            // EventsWidgetCurrentLocation, which falls back to the stored location when it is
            // given null.
            if (followLocation && permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
                val fusedLocationClient: FusedLocationProviderClient =
                    LocationServices.getFusedLocationProviderClient(context)
                fusedLocationClient.lastLocation
                    .addOnSuccessListener { location: Location? ->
                        refreshScope.launch {
                            EventsWidgetCurrentLocation(
                                context,
                                location,
                                appWidgetManager,
                                appWidgetId
                            ).run()
                        }
                    }
                    .addOnFailureListener {
                        refreshScope.launch {
                            EventsWidgetCurrentLocation(context, null, appWidgetManager, appWidgetId).run()
                        }
                    }
                // Returns without waiting; the update happens when the location task completes.
                return
            }

            // If the stored text fails to parse, it is passed through
            // SettingsManager.shiftJsonKeys and parsed again. If that also fails, geoLocation is
            // null and updateWidget shows the location prompt.
            var geoLocation: GeoLocation?
            try {
                geoLocation = gson.fromJson(json, GeoLocation::class.java)
            } catch (e: Exception) {
                val decompressed = SettingsManager.shiftJsonKeys(json)
                geoLocation = try {
                    gson.fromJson(decompressed, GeoLocation::class.java)
                } catch (e2: Exception) {
                    null
                }
            }
            updateWidget(context, appWidgetManager, appWidgetId, geoLocation)
        }

        /**
         * Builds and pushes the full RemoteViews for one widget in this order: time-zone gate,
         * premium check, language, click targets, and then either the data view or the location
         * prompt.
         */
        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, geoLocation: GeoLocation?) {
            // When the gate returns false, nothing is drawn now. The lambda passed to the gate
            // repeats this same call with the same arguments.
            if (!WidgetLocationTimeZoneGate.ensureResolved(
                    context,
                    "$widgetName:$appWidgetId",
                    geoLocation,
                ) {
                updateWidget(context, appWidgetManager, appWidgetId, geoLocation)
            }) {
                return
            }
            val premiumStatusManager = EntryPointAccessors.fromApplication(
                context,
                WidgetEntryPoint::class.java,
            ).premiumStatusManager()
            // A user without premium sees only the premium notice. The cached list items are
            // cleared, all other sections are hidden, and a tap anywhere opens the main activity.
            if (!premiumStatusManager.isPremium()) {
                EventsWidgetDataCache.clearItems(context, appWidgetId)
                val remoteViews = RemoteViews(context.packageName, R.layout.events_widget)
                remoteViews.setViewVisibility(R.id.linearLayoutTitle, View.GONE)
                remoteViews.setViewVisibility(R.id.textViewInformation, View.GONE)
                remoteViews.setViewVisibility(R.id.linearLayout, View.GONE)
                remoteViews.setViewVisibility(R.id.textViewLocation, View.GONE)
                remoteViews.setViewVisibility(R.id.textViewPleaseSelectLocation, View.GONE)
                remoteViews.setViewVisibility(R.id.textViewPremiumRequired, View.VISIBLE)

                val configIntent = Intent(context, ComposeNavigationActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                remoteViews.setOnClickPendingIntent(
                    R.id.RelativeLayout01,
                    PendingIntent.getActivity(
                        context,
                        2_000_000 + appWidgetId,
                        configIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                return
            }

            val prefs = DataBaseNotificationsPreferencesHelper.getInstance(context)
            // A stored value of "default" means the device locale is followed; for example, a
            // device set to German gives "de".
            var language = prefs.getPreference("preferenceLanguage", "default")
            if (language == "default") {
                language = Locale.getDefault().language
            }

            val resources = context.resources
            val config = Configuration(resources.configuration)
            config.setLocale(Locale.forLanguageTag(language))
            // Changes the locale of this context's resources, so later getString calls, such as
            // the location prompt, use the chosen language.
            resources.updateConfiguration(config, resources.displayMetrics)
            LanguageSetting.setCurrentLanguage(context, language)

            val remoteViews = RemoteViews(context.packageName, R.layout.events_widget)
            remoteViews.setViewVisibility(R.id.textViewPleaseSelectLocation, View.GONE)
            remoteViews.setViewVisibility(R.id.linearLayout, View.VISIBLE)
            val backgroundColor = WidgetSettingsPreferences.getBackgroundColor(context, appWidgetId, widgetName)
            val textColor = WidgetSettingsPreferences.getTextColor(context, appWidgetId, widgetName)
            // The colour's alpha is applied separately as image alpha; for example, 0x80000000
            // gives a black filter at alpha 128, which is about half transparent.
            remoteViews.setInt(R.id.widget_background_image, "setColorFilter", backgroundColor)
            remoteViews.setInt(R.id.widget_background_image, "setImageAlpha", Color.alpha(backgroundColor))

            // The settings PendingIntent is also reused for the location prompt in the else branch
            // below.
            val configIntent = Intent(context, WidgetSettingsComposeActivity::class.java).apply {
                putExtra("widgetName", widgetName)
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val pConfigIntent = PendingIntent.getActivity(
                context,
                appWidgetId,
                configIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            remoteViews.setOnClickPendingIntent(R.id.settings, pConfigIntent)
            // This is an explicit broadcast back to this provider; onReceive recognises it by its
            // action and reads the id extra. FLAG_UPDATE_CURRENT keeps that extra current.
            val refreshIntent = Intent(context, EventsWidget::class.java).apply {
                action = ACTION_REFRESH_EVENTS_WIDGET
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
            val pRefreshIntent = PendingIntent.getBroadcast(
                context,
                appWidgetId + 10_000,
                refreshIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            remoteViews.setOnClickPendingIntent(R.id.refresh, pRefreshIntent)
            val intentResult = Intent(context, ComposeNavigationActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val pendingIntentResult = PendingIntent.getActivity(
                context,
                appWidgetId,
                intentResult,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            remoteViews.setOnClickPendingIntent(R.id.RelativeLayout01, pendingIntentResult)

            try {
                if (geoLocation != null && !geoLocation.isNotDefined) {
                    Timber.tag("EventsWidget").d("Using configured widget location")
                    // The date and time come from WidgetDateTimeResolver for this location.
                    // applyDatePosition receives the position before the info text and the rise
                    // and set times are computed from it.
                    val dateTime = WidgetDateTimeResolver.createDateTimeForLocation(geoLocation)
                    val position = DatePosition(dateTime, geoLocation)
                    val observationState = ObservationStateModel(context, null, false)
                    val currentDate = CurrentDate.getInstance(context)
                    position.is24Hour = currentDate.is24Hour
                    observationState.applyDatePosition(context, position, false)
                    VSOPReader.initialize(context)
                    val serviceIntent = Intent(context, EventsWidgetService::class.java).apply {
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    }
                    // Intents that differ only in their extras compare as equal. Putting the
                    // intent's own URI form into its data makes each widget's adapter intent
                    // distinct, so the list service does not treat two widgets as one.
                    serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
                    remoteViews.setRemoteAdapter(R.id.listView, serviceIntent)
                    remoteViews.setTextViewText(R.id.textViewLocation, position.getName())
                    Timber.tag("EventsWidget").d("Prepared widget date position")
                    val tonightsBestTextComposer = TonightsBestTextComposer(context)
                    tonightsBestTextComposer.position = position
                    val time = position.getDecimalHour()
                    val info = tonightsBestTextComposer.composeDetailedText()
                    remoteViews.setTextViewText(R.id.textViewInformation, info)
                    MyDateFormats.getInstance(context)
                    val datestr = DateFormats.formatDate(position.dateTime)
                    remoteViews.setTextViewText(R.id.textViewDate, datestr)
                    val sun: CelestialObject = SunObject()
                    val moon: MoonObject = MoonObject()
                    // Each rise and set result is reduced to its time value. It is then formatted
                    // as HTML-styled text in 12- or 24-hour form, following the setting copied
                    // from CurrentDate into position.is24Hour.
                    val sunRiseTime = sun.calculateRise(position).time
                    val sunSetTime = sun.calculateSet(position).time
                    val moonRiseTime = moon.calculateRise(position).time
                    val moonSetTime = moon.calculateSet(position).time
                    remoteViews.setTextViewText(R.id.textViewSunRise, Html.fromHtml(NiceLayout.formatTime(sunRiseTime, position.is24Hour), Html.FROM_HTML_MODE_LEGACY))
                    remoteViews.setTextViewText(R.id.textViewSunSet, Html.fromHtml(NiceLayout.formatTime(sunSetTime, position.is24Hour), Html.FROM_HTML_MODE_LEGACY))
                    remoteViews.setTextViewText(R.id.textViewMoonRise, Html.fromHtml(NiceLayout.formatTime(moonRiseTime, position.is24Hour), Html.FROM_HTML_MODE_LEGACY))
                    remoteViews.setTextViewText(R.id.textViewMoonSet, Html.fromHtml(NiceLayout.formatTime(moonSetTime, position.is24Hour), Html.FROM_HTML_MODE_LEGACY))
                    Timber.tag("EventsWidget").d("Calculated widget rise and set times")
                    Timber.d("EventsWidget: sunRiseTime %f", sunRiseTime)
                    // The moon is updated to the position before its phase icon is read.
                    moon.update(position)
                    remoteViews.setImageViewResource(R.id.imageViewMoon, moon.getPhaseResourceId())
                    remoteViews.setInt(R.id.textViewDate, "setTextColor", textColor)
                    remoteViews.setInt(R.id.textViewSunRise, "setTextColor", textColor)
                    remoteViews.setInt(R.id.textViewSunSet, "setTextColor", textColor)
                    remoteViews.setInt(R.id.textViewMoonRise, "setTextColor", textColor)
                    remoteViews.setInt(R.id.textViewMoonSet, "setTextColor", textColor)
                    remoteViews.setInt(R.id.textViewInformation, "setTextColor", textColor)
                    remoteViews.setInt(R.id.textViewLocation, "setTextColor", textColor)
                    remoteViews.setInt(R.id.refresh, "setColorFilter", textColor)
                    remoteViews.setInt(R.id.settings, "setColorFilter", textColor)
                    // The header is pushed first. The list is notified now so it redraws from the
                    // current cache, and it is notified again by the refresh runner once fresh
                    // events are saved.
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView)
                    // A copy is stored so that loadEvents, which calls setSystemTime on the
                    // position it receives, works on an object separate from the one used here.
                    pendingRefreshPositions[appWidgetId] = position.copy()
                    scheduleRefresh(context.applicationContext, appWidgetManager, appWidgetId)
                } else {
                    Timber.d("EventsWidget: geolocation is null or undefined")
                    // Without a usable location, the cached list is cleared, the data section is
                    // hidden, and the prompt opens the widget's settings.
                    EventsWidgetDataCache.clearItems(context, appWidgetId)
                    remoteViews.setViewVisibility(R.id.textViewPleaseSelectLocation, View.VISIBLE)
                    remoteViews.setTextViewText(R.id.textViewPleaseSelectLocation, context.getString(R.string.PleaseSelectLocation))
                    remoteViews.setOnClickPendingIntent(R.id.textViewPleaseSelectLocation, pConfigIntent)
                    remoteViews.setViewVisibility(R.id.linearLayout, View.GONE)
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                }
            } catch (e: Exception) {
                // Any failure is only logged; because updateAppWidget was not reached, the widget
                // keeps what it last displayed.
                Timber.tag("EventsWidget").e(e, "Error updating widget %d", appWidgetId)
            }
        }

        /**
         * Computes the list items for one widget inside the refresh runner's coroutine.
         * setSystemTime changes the given position first, so the window below starts from the
         * adjusted value. A missing calculator or a missing result gives an empty list.
         */
        internal fun loadEvents(
            context: Context,
            position: DatePosition,
        ): List<EventsWidgetListItem> {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            position.setSystemTime(context)
            val eventsType = EventsCalculatorFactory.EventsType.ALL_OBJECT_EVENTS_TODAY
            val eventCalculator = EventsCalculatorFactory.create(context, position, eventsType) ?: return emptyList()
            val prefs = EventsPreferences(sharedPreferences, eventsType)
            val eventManager = eventCalculator.calculate(prefs, position.copy(), TextProgressBar(context)) ?: return emptyList()
            // Hour, minute and second of dayStart are set to 0. dayEnd is position advanced by 2
            // days. Only events between the two are kept, ordered by time.
            val dayStart = position.copy()
            dayStart[DateTimeFieldType.hourOfDay()] = 0
            dayStart[DateTimeFieldType.minuteOfHour()] = 0
            dayStart[DateTimeFieldType.secondOfMinute()] = 0
            // For example, a position of 21:30 on the 10th keeps events from 00:00 on the 10th to
            // 21:30 on the 12th.
            val dayEnd = position.copy()
            dayEnd.add(DurationFieldType.days(), 2)
            eventManager.retainBetween(dayStart, dayEnd)
            eventManager.sortByTime()
            val list = ArrayList<EventsWidgetListItem>()
            // Each event becomes a row made of its calendar text and two image resource ids.
            for (event in eventManager.events) {
                list.add(
                    EventsWidgetListItem(
                        event.calendarDescription.toString(),
                        event.smallImageResourceId,
                        event.smallImageResourceId2,
                    ),
                )
            }
            return list
        }

        /**
         * If add() fails, a runner is already active for this id. That runner reads the newest
         * position from pendingRefreshPositions on its next loop, so no position is lost.
         */
        internal fun scheduleRefresh(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            if (!pendingWidgetIds.add(appWidgetId)) return
            refreshScope.launch {
                EventsWidgetRefreshRunner(appWidgetId, context, appWidgetManager).run()
            }
        }
    }
}
