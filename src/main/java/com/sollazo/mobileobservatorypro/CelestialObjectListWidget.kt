/*
 * Drives a home-screen widget that lists favorite celestial objects in a table whose value columns
 * page through a fixed set of quantities. Every refresh path ends in refreshWidget on a background
 * thread: the system update, a resize, the refresh button or a column arrow. refreshWidget either
 * waits for the device's last known location or parses the saved location and hands it to
 * renderWidget. renderWidget passes a time-zone gate and a premium check, then fills RemoteViews
 * with colors, click intents, header labels and a list adapter backed by
 * CelestialObjectListWidgetService. The current column page is stored per widget in the default
 * SharedPreferences and is wrapped into range against the page set chosen from the widget's
 * current width.
 */
package com.sollazo.mobileobservatorypro

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.SizeF
import android.view.View
import android.widget.RemoteViews

import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import androidx.room.Room

import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.data.location.LegacyLocationUpdateJobs
import com.sollazo.mobileobservatorypro.database.DataBaseNotificationsPreferencesHelper
import com.sollazo.mobileobservatorypro.di.WidgetEntryPoint
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetObjectItem
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetSettingsPreferences
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsComposeActivity
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import com.sollazo.mobileobservatorypro.widget.WidgetDateTimeResolver
import com.sollazo.mobileobservatorypro.widget.WidgetLocationTimeZoneGate
import com.sollazo.mobileobservatorypro.widget.WidgetUpdateWorker

import java.util.Locale
import java.util.Objects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

import dagger.hilt.android.EntryPointAccessors
import unnamed.GeoLocationNameUpdater2
import unnamed.WidgetUpdateAction

/**
 * Implementation of App Widget functionality.
 */
class CelestialObjectListWidget : AppWidgetProvider() {
    /**
     * Handles system update broadcasts. goAsync keeps the broadcast alive after this method
     * returns, and the finally block releases it even if a refresh throws.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Run updates off the main thread.
        val pendingResult = goAsync()
        // A plain thread does the work because refreshWidget reads preferences and may query the
        // favorites database, all blocking calls.
        Thread {
            try {
                for (appWidgetId in appWidgetIds) {
                    refreshWidget(context, appWidgetManager, appWidgetId)
                }
            } finally {
                pendingResult.finish()
            }
        }.start()
    }

    /**
     * A resize changes the reported widths, which can switch getColumnPages between the compact
     * and regular page sets, so the widget is rebuilt with the new options.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        val pendingResult = goAsync()
        Thread {
            try {
                refreshWidget(context, appWidgetManager, appWidgetId)
            } finally {
                pendingResult.finish()
            }
        }.start()
    }

    /**
     * Runs when the first instance of this widget is placed. The periodic worker serves all
     * instances and is cancelled in onDisabled when the last one is removed.
     */
    override fun onEnabled(context: Context) {
        WidgetUpdateWorker.schedulePeriodicUpdates(context)
    }

    override fun onDisabled(context: Context) {
        WidgetUpdateWorker.cancelPeriodicUpdates(context)
    }

    /**
     * Removes per-widget state from three stores, each keyed by the widget id: the saved location,
     * the object list in the WIDGET_NAME preferences file, and the column page in the default
     * preferences.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            // Cancels any job started by setCurrentLocation, which uses the same WIDGET_NAME:id
            // tag.
            LegacyLocationUpdateJobs.cancel(WIDGET_NAME + ":" + appWidgetId)

            // Clear per-widget settings so they don't linger.
            WidgetSettingsPreferences.removeLocation(
                context, appWidgetId, WIDGET_NAME
            )
            val widgetPrefs = context.getSharedPreferences(
                WIDGET_NAME, Context.MODE_PRIVATE
            )
            widgetPrefs.edit { remove(widgetObjectListKey(appWidgetId)) }
            // This key must match the one read in getCurrentColumnPage and written in onReceive,
            // or the page would outlive the widget.
            val widgetColumnPrefs = context.getSharedPreferences(
                android.preference.PreferenceManager.getDefaultSharedPreferencesName(context),
                Context.MODE_PRIVATE
            )
            widgetColumnPrefs.edit {
                remove("celestial_object_widget_column_page_" + appWidgetId)
            }
        }
    }

    /**
     * Handles the broadcasts built by createWidgetPendingIntent for the widget's own buttons. Any
     * other action goes to the base class, which dispatches the standard widget broadcasts to
     * onUpdate, onDeleted and the other callbacks.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            REFRESH_ACTION -> {
                // A missing extra defaults to 0, which equals INVALID_APPWIDGET_ID, so such an
                // intent is ignored.
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
                if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    val pendingResult = goAsync()
                    Thread {
                        try {
                            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
                            refreshWidget(context, appWidgetManager, appWidgetId)
                        } finally {
                            pendingResult.finish()
                        }
                    }.start()
                }
            }
            PREVIOUS_COLUMN_PAGE_ACTION, NEXT_COLUMN_PAGE_ACTION -> {
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
                if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    val delta = if (intent.action == NEXT_COLUMN_PAGE_ACTION) 1 else -1
                    // The page is stepped from the already wrapped current page and then wrapped
                    // again. With 4 pages, Previous on page 0 gives (-1 % 4 + 4) % 4 = 3, and Next
                    // on page 3 gives (4 % 4 + 4) % 4 = 0.
                    val newPage = getCurrentColumnPage(context, appWidgetId) + delta
                    val pageCount = getColumnPages(context, appWidgetId).size
                    val prefs = context.getSharedPreferences(
                        android.preference.PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE
                    )
                    val editor = prefs.edit()
                    editor.putInt(
                        "celestial_object_widget_column_page_" + appWidgetId,
                        if (pageCount > 0) (newPage % pageCount + pageCount) % pageCount else 0
                    )
                    // apply writes to disk later but updates the in-memory preferences at once, so
                    // the refresh thread below already reads the new page.
                    editor.apply()
                    val pendingResult = goAsync()
                    Thread {
                        try {
                            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
                            refreshWidget(context, appWidgetManager, appWidgetId)
                        } finally {
                            pendingResult.finish()
                        }
                    }.start()
                }
            }
            else -> super.onReceive(context, intent)
        }
    }

    companion object {
        /**
         * Actions of the broadcasts sent by the refresh and column-arrow buttons. They reach this
         * provider through onReceive.
         */
        const val REFRESH_ACTION =
            "com.sollazo.mobileobservatorypro.action.REFRESH_CELESTIAL_OBJECT_LIST_WIDGET"
        const val PREVIOUS_COLUMN_PAGE_ACTION =
            "com.sollazo.mobileobservatorypro.action.PREVIOUS_WIDGET_COLUMN_PAGE"
        const val NEXT_COLUMN_PAGE_ACTION =
            "com.sollazo.mobileobservatorypro.action.NEXT_WIDGET_COLUMN_PAGE"

        /**
         * Name of the per-widget SharedPreferences file and prefix of the
         * `<name>:<widgetId>` job tags.
         */
        @JvmField
        val WIDGET_NAME = CelestialObjectListWidget::class.java.getName()

        /**
         * Chooses between following the device location and the saved location, then renders. It
         * blocks on preferences and, inside renderWidget, on a database query, so each shown
         * caller runs it off the main thread.
         */
        fun refreshWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            // Get location saved in preferences
            val locationString = WidgetSettingsPreferences.getLocation(
                context, appWidgetId, WIDGET_NAME
            )

            Timber.tag("CelestialObjectListWidget").d(
                "updateAppWidget: widgetId=%d, hasConfiguredLocation=%b",
                appWidgetId,
                !(locationString == null || locationString.isBlank())
            )

            // Check if follow location is enabled
            val preferenceManager = context.getSharedPreferences(
                android.preference.PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE
            )
            // The follow flag lives in the default preferences under a per-widget key. When it is
            // absent, the saved location is used.
            val isFollowLocation = preferenceManager.getBoolean(WidgetSettingsPreferences.followLocationKey(appWidgetId), false)

            // Follow the device location only if all required permissions are granted
            var followsDeviceLocation = false
            if (isFollowLocation) {
                // Only fine location is checked. If it is not granted, the flag below stays false
                // even though following is switched on.
                val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                if (permissions.all {
                        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                    }) {
                    val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
                    // lastLocation can succeed with a null location. Both that case and a failure
                    // make setCurrentLocation fall back to the saved location. Task listeners
                    // added without an executor run on the main thread, so each one moves the work
                    // to an IO coroutine.
                    fusedLocationClient.lastLocation
                        .addOnSuccessListener { location: Location? ->
                            CoroutineScope(Dispatchers.IO).launch {
                                setCurrentLocation(context, location, appWidgetManager, appWidgetId)
                            }
                        }
                        .addOnFailureListener {
                            CoroutineScope(Dispatchers.IO).launch {
                                setCurrentLocation(context, null, appWidgetManager, appWidgetId)
                            }
                        }
                    // This is set synchronously, before either listener has run, so the return
                    // below happens at once.
                    followsDeviceLocation = true
                }
            }

            Timber.tag("CelestialObjectListWidget")
                .d("isFollowLocation=%b for widgetId=%d", followsDeviceLocation, appWidgetId)
            // When the device location is followed, nothing is rendered here; the task listeners
            // render later on an IO coroutine. If the permission is missing, this flag stays
            // false and the saved location is rendered below instead.
            if (followsDeviceLocation) {
                return
            }

            // Parse location using Gson - try direct parsing first, then legacy fallback
            val geoLoc = parseGeoLocation(locationString)
            Timber.tag("CelestialObjectListWidget")
                .d("Parsed widget location (isNotDefined=%b)", geoLoc?.isNotDefined)
            // A null result, from no saved location or unparseable JSON, is passed on. Once
            // favorites exist, it shows the select-location prompt.
            renderWidget(context, appWidgetManager, appWidgetId, geoLoc)
        }

        /**
         * Returns null for null or blank input. The string is parsed as is first. If Gson throws,
         * the keys are rewritten with SettingsManager.shiftJsonKeys and parsing is retried. A
         * second failure also yields null rather than an exception.
         */
        fun parseGeoLocation(locationString: String?): GeoLocation? {
            if (locationString != null && !locationString.isBlank()) {
                val gson = Gson()
                return try {
                    gson.fromJson(locationString, GeoLocation::class.java)
                } catch (e: Exception) {
                    try {
                        gson.fromJson(SettingsManager.shiftJsonKeys(locationString), GeoLocation::class.java)
                    } catch (e1: Exception) {
                        null
                    }
                }
            }
            return null
        }

        /**
         * Runs on an IO coroutine from the lastLocation listeners. Errors are logged and
         * swallowed, so the widget keeps whatever it last showed.
         */
        private fun setCurrentLocation(
            context: Context,
            location: Location?,
            appWidgetManager: AppWidgetManager,
            widgetId: Int
        ) {
            try {
                // Null covers both a successful fetch with no known location and a failed fetch.
                if (location == null) {
                    // No location available, use the saved/fallback location.
                    val locationString = WidgetSettingsPreferences.getLocation(context, widgetId, WIDGET_NAME)
                    val geoLoc = parseGeoLocation(locationString)
                    renderWidget(context, appWidgetManager, widgetId, geoLoc)
                } else {
                    // Build the provisional GeoLocation inline (don't save preferences yet).
                    val geoLocClick = GeoLocation(
                        0,
                        Objects.requireNonNull(
                            context.getString(R.string.CurrentLocation)
                        ),
                        "UTC",
                        location.longitude.toFloat(),
                        location.latitude.toFloat(),
                        -999
                    )
                    // Altitude is set after construction. None of these values are written to
                    // preferences in this method.
                    geoLocClick.elevation = location.altitude.toFloat()

                    // For a known location this branch calls no render method itself. Both jobs
                    // receive the same GeoLocation and context, and WidgetUpdateAction also
                    // receives the widget id and manager. They run under the WIDGET_NAME:id tag
                    // that onDeleted cancels.
                    LegacyLocationUpdateJobs.launch(
                        "$WIDGET_NAME:$widgetId",
                        GeoLocationNameUpdater2(geoLocClick, context, 0),
                        WidgetUpdateAction(geoLocClick, context, widgetId, appWidgetManager, 1)
                    )
                }
            } catch (e: Exception) {
                Timber.tag("CelestialObjectListWidget")
                    .e(e, "Error setting current location for widget")
            }
        }

        /**
         * Builds and pushes the full view for one widget id. Outcomes are checked in this order:
         * time-zone gate, premium check, then inside the try the no-favorites message, the
         * missing-location message and finally the table. Each outcome makes exactly one
         * updateAppWidget call, and an exception inside the try is only logged.
         */
        fun renderWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            geoLoc: GeoLocation?
        ) {
            // When the gate returns false, rendering stops here. The lambda it receives calls
            // renderWidget again with the same arguments.
            if (!WidgetLocationTimeZoneGate.ensureResolved(
                    context,
                    WIDGET_NAME + ":" + appWidgetId,
                    geoLoc,
                    { renderWidget(context, appWidgetManager, appWidgetId, geoLoc) }
                )
            ) {
                return
            }

            // Check premium status via Hilt EntryPoint
            val widgetEntryPoint = EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java)
            // Non-premium users get only the upgrade text. Every other area is hidden and the root
            // opens the main app, and the settings, refresh and page buttons are not wired in this
            // case.
            val isPremium = widgetEntryPoint.premiumStatusManager().isPremium()

            if (!isPremium) {
                // Show premium upgrade message
                val remoteViews = RemoteViews(
                    context.getPackageName(),
                    R.layout.celestial_object_list_widget
                )
                remoteViews.setViewVisibility(R.id.linearLayoutColumns, View.GONE)
                remoteViews.setViewVisibility(R.id.linearLayout, View.GONE)
                remoteViews.setViewVisibility(R.id.textViewLocation, View.GONE)
                remoteViews.setViewVisibility(R.id.textViewPleaseSelectLocation, View.GONE)
                remoteViews.setViewVisibility(R.id.textViewPremiumRequired, View.VISIBLE)

                // Set up click to open app
                val openAppIntent = Intent(context, ComposeNavigationActivity::class.java)
                openAppIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The 2000000 offset separates this request code from the settings intent, which
                // uses the bare widget id, and from the 10000, 20000 and 30000 offsets of the
                // button broadcasts. FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with
                // the same code.
                val pendingOpenAppIntent = PendingIntent.getActivity(
                    context,
                    2000000 + appWidgetId,
                    openAppIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                remoteViews.setOnClickPendingIntent(R.id.RelativeLayout01, pendingOpenAppIntent)

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                return
            }

            // Force app language to match the languages available in preferences
            val dbHelper = DataBaseNotificationsPreferencesHelper.getInstance(context)
            // "default" means the device language. Any other stored value is used as a language
            // tag, so "it" gives Locale.forLanguageTag("it").
            val lang: String = dbHelper.getPreference("preferenceLanguage", "default")!!
            val locale = if ((lang == "default")
            ) Locale.getDefault().language
            else lang

            // change locale settings in the app
            val dm = context.resources.displayMetrics
            val conf = Configuration(context.resources.configuration)
            conf.setLocale(Locale.forLanguageTag(locale))
            // Changing the context's resources makes every getString below, including the column
            // labels and messages, resolve in that language.
            context.resources.updateConfiguration(conf, dm)

            // Construct the RemoteViews object
            val views = RemoteViews(
                context.getPackageName(),
                R.layout.celestial_object_list_widget
            )
            // All states share one layout, so each state sets the visibility of every area itself
            // instead of relying on the layout defaults.
            views.setViewVisibility(R.id.textViewPleaseSelectLocation, View.GONE)
            views.setViewVisibility(R.id.textViewPremiumRequired, View.GONE)
            views.setViewVisibility(R.id.linearLayoutColumns, View.VISIBLE)
            views.setViewVisibility(R.id.linearLayout, View.VISIBLE)

            // Apply colors
            val backgroundColor = WidgetSettingsPreferences.getBackgroundColor(context, appWidgetId, WIDGET_NAME)
            val textColor = WidgetSettingsPreferences.getTextColor(context, appWidgetId, WIDGET_NAME)
            // The background image is tinted with the chosen color, and the color's alpha channel
            // becomes the image alpha. For example, 0x80000000 gives an alpha of 128, about half
            // transparent.
            views.setInt(R.id.widget_background_image, "setColorFilter", backgroundColor)
            views.setInt(R.id.widget_background_image, "setImageAlpha", android.graphics.Color.alpha(backgroundColor))
            views.setInt(R.id.textViewLocation, "setTextColor", textColor)
            views.setInt(R.id.textViewPageIndicator, "setTextColor", textColor)
            views.setInt(R.id.textViewColumn1, "setTextColor", textColor)
            views.setInt(R.id.textViewColumn2, "setTextColor", textColor)
            views.setInt(R.id.textViewColumn3, "setTextColor", textColor)
            views.setInt(R.id.textViewColumn4, "setTextColor", textColor)
            views.setInt(R.id.textViewColumn5, "setTextColor", textColor)
            views.setInt(R.id.previousColumnsPage, "setColorFilter", textColor)
            views.setInt(R.id.nextColumnsPage, "setColorFilter", textColor)
            views.setInt(R.id.refresh, "setColorFilter", textColor)
            views.setInt(R.id.settings, "setColorFilter", textColor)

            // Create an Intent to launch WidgetSettingsComposeActivity
            val intent = Intent(
                context, WidgetSettingsComposeActivity::class.java
            )
            // The settings screen gets the widget name and id from these extras. The same
            // PendingIntent is also attached to the message text further down.
            intent.putExtra(
                "widgetName", WIDGET_NAME
            )
            intent.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // The request code is the widget id, so each widget has its own settings
            // PendingIntent. FLAG_IMMUTABLE is set because apps targeting Android 12 must declare
            // mutability.
            val pendingIntent = PendingIntent.getActivity(
                context, appWidgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Attach an on-click listener to the icon
            views.setOnClickPendingIntent(R.id.settings, pendingIntent)

            // Attach refresh listener
            views.setOnClickPendingIntent(
                R.id.refresh,
                createWidgetPendingIntent(context, appWidgetId, 10000, REFRESH_ACTION)
            )
            // Both arrows send broadcasts back to this provider. onReceive wraps the page, so
            // there is no first or last page.
            views.setOnClickPendingIntent(
                R.id.previousColumnsPage,
                createWidgetPendingIntent(
                    context,
                    appWidgetId,
                    20000,
                    PREVIOUS_COLUMN_PAGE_ACTION
                )
            )
            views.setOnClickPendingIntent(
                R.id.nextColumnsPage,
                createWidgetPendingIntent(
                    context,
                    appWidgetId,
                    30000,
                    NEXT_COLUMN_PAGE_ACTION
                )
            )

            // Check if celestial object list exists
            try {
                // An object list stored for this widget takes priority. If it is missing, empty or
                // not valid JSON, the favorites database decides whether there is anything to
                // show.
                val objectsJson = WidgetSettingsPreferences.getWidgetObjects(context, appWidgetId)
                var objectList: List<WidgetObjectItem>? = null

                if (objectsJson != null && objectsJson.isNotEmpty()) {
                    try {
                        // The TypeToken carries the generic List type that Gson needs to build
                        // WidgetObjectItem elements instead of generic maps.
                        val type = object : TypeToken<List<WidgetObjectItem?>?>() {
                        }.getType()
                        objectList = Gson().fromJson<List<WidgetObjectItem>>(objectsJson, type)
                    } catch (e: Exception) {
                        // Ignore
                    }
                }

                val hasObjects: Boolean
                if (objectList != null && !objectList.isEmpty()) {
                    hasObjects = true
                } else {
                    // Check Room DB for favorites
                    val builder = Room.databaseBuilder(
                        context.applicationContext,
                        FavoritesDatabase::class.java,
                        "favorites.db"
                    )
                    // Every version step up to 23 is registered so an older database file can be
                    // opened here. The next call makes a downgrade recreate the database instead
                    // of throwing.
                    builder.addMigrations(
                        FavoritesDatabase.MIGRATION_1_2, FavoritesDatabase.MIGRATION_2_3,
                        FavoritesDatabase.MIGRATION_3_4, FavoritesDatabase.MIGRATION_4_5,
                        FavoritesDatabase.MIGRATION_5_6, FavoritesDatabase.MIGRATION_6_7,
                        FavoritesDatabase.MIGRATION_7_8, FavoritesDatabase.MIGRATION_8_9,
                        FavoritesDatabase.MIGRATION_9_10, FavoritesDatabase.MIGRATION_10_11,
                        FavoritesDatabase.MIGRATION_11_12, FavoritesDatabase.MIGRATION_12_13,
                        FavoritesDatabase.MIGRATION_13_14, FavoritesDatabase.MIGRATION_14_15,
                        FavoritesDatabase.MIGRATION_15_16, FavoritesDatabase.MIGRATION_16_17,
                        FavoritesDatabase.MIGRATION_17_18, FavoritesDatabase.MIGRATION_18_19,
                        FavoritesDatabase.MIGRATION_19_20, FavoritesDatabase.MIGRATION_20_21,
                        FavoritesDatabase.MIGRATION_21_22, FavoritesDatabase.MIGRATION_22_23
                    )
                    builder.fallbackToDestructiveMigrationOnDowngrade(true)
                    val db = builder.build()
                    try {
                        // runBlocking waits for the suspend DAO call on the current thread, which
                        // in the shown callers is a plain thread or an IO coroutine. The finally
                        // block closes the connection even if the query throws.
                        val objectIds = runBlocking { db.favoriteListItemDao().getAllObjectIds() }
                        hasObjects = !objectIds.isEmpty()
                    } finally {
                        db.close()
                    }
                }

                val errorMessage = context.getString(R.string.PleaseAddFavorites)

                // The favorites check comes first, so a widget with no objects shows this message
                // even when its location is also missing.
                if (!hasObjects) {
                    // Show "Please add favorites" message
                    views.setViewVisibility(
                        R.id.textViewPleaseSelectLocation, View.VISIBLE
                    )
                    views.setTextViewText(
                        R.id.textViewPleaseSelectLocation, errorMessage
                    )
                    views.setOnClickPendingIntent(
                        R.id.textViewPleaseSelectLocation, pendingIntent
                    )
                    // Hide table layout
                    views.setViewVisibility(
                        R.id.linearLayoutColumns, View.GONE
                    )
                    views.setViewVisibility(R.id.linearLayout, View.GONE)
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                } else if (geoLoc == null || geoLoc.isNotDefined) {
                    // Show "Please select location" message
                    views.setViewVisibility(
                        R.id.textViewPleaseSelectLocation, View.VISIBLE
                    )
                    // A null or undefined location gets the select-location prompt. Tapping it
                    // opens the same settings screen.
                    views.setTextViewText(
                        R.id.textViewPleaseSelectLocation,
                        context.getString(R.string.PleaseSelectLocation)
                    )
                    views.setOnClickPendingIntent(
                        R.id.textViewPleaseSelectLocation, pendingIntent
                    )
                    // Hide table layout
                    views.setViewVisibility(
                        R.id.linearLayoutColumns, View.GONE
                    )
                    views.setViewVisibility(R.id.linearLayout, View.GONE)
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                } else {
                    // Set up the ListView / on-demand compact layout.
                    val dateTime = WidgetDateTimeResolver.createDateTimeForLocation(geoLoc)

                    // The date and time are computed for the location. The 24-hour preference is
                    // copied into the DatePosition before applyDatePosition runs, so the state
                    // model receives it.
                    val datePosition = DatePosition(dateTime, geoLoc)

                    @SuppressLint("VisibleForTests")
                    val stateModel = ObservationStateModel(context, null, true)

                    // Apply user's preference for 24-hour vs 12-hour time format
                    val currentDate = CurrentDate.getInstance(context)
                    datePosition.is24Hour = currentDate.is24Hour

                    stateModel.applyDatePosition(context, datePosition, false)
                    val currentColumnPage = getCurrentColumnPage(context, appWidgetId)
                    // The index comes from getCurrentColumnPage, which wraps the stored value into
                    // range for the current width, so indexing the non-empty page list stays in
                    // bounds.
                    val selectedColumnPage =
                        getColumnPages(context, appWidgetId)[getCurrentColumnPage(context, appWidgetId)]
                    // The page is shown one-based; the third of six compact pages reads 3/6.
                    views.setTextViewText(
                        R.id.textViewPageIndicator,
                        "${currentColumnPage + 1}/${getColumnPages(context, appWidgetId).size}"
                    )
                    views.setTextViewText(R.id.textViewColumn1, context.getString(R.string.Name))
                    // Column 1 is always the object name; columns 2 to 5 come from the selected
                    // page.
                    updateColumnViews(views, context, selectedColumnPage.columns)

                    // Set up the RemoteViews object to use a RemoteViews adapter.
                    // This adapter connects to a RemoteViewsService through the specified
                    // intent. This is how you populate the data.
                    val svcIntent = Intent(
                        context, CelestialObjectListWidgetService::class.java
                    )
                    svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

                    // When intents are compared, the extras are ignored, so we need to
                    // embed the extras into the data so that the extras will not be
                    // ignored.
                    val uri = Uri.parse(
                        svcIntent.toUri(Intent.URI_INTENT_SCHEME)
                    )
                    svcIntent.setData(uri)

                    // The list rows come from CelestialObjectListWidgetService, bound to this
                    // widget through the id carried in svcIntent.
                    views.setRemoteAdapter(R.id.listView, svcIntent)

                    // Display location
                    views.setTextViewText(R.id.textViewLocation, datePosition.geoLocation.name)

                    // Instruct the widget manager to update the widget
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                    // This makes the collection reload its data even when the adapter intent is
                    // unchanged, so a refresh or a page change redraws the rows.
                    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView)
                }
            } catch (e: Exception) {
                // After an error here no update is pushed, so the widget keeps its previous views.
                Timber.tag("CelestialObjectListWidget").e(e, "Error updating widget %d", appWidgetId)
            }
        }

        /**
         * Key of this widget's object list in the WIDGET_NAME preferences file. It is used only in
         * onDeleted.
         */
        private fun widgetObjectListKey(appWidgetId: Int): String {
            return "WIDGET_OBJECTS" + appWidgetId
        }

        /**
         * Builds a broadcast to this provider that carries the widget id. The request code is the
         * widget id plus a per-action offset, so widget 42 gets 10042 for refresh and 30042 for
         * next page. This keeps the PendingIntents of different buttons and widgets apart, and
         * FLAG_UPDATE_CURRENT refreshes the extras of an existing match.
         */
        fun createWidgetPendingIntent(
            context: Context,
            appWidgetId: Int,
            requestCodeOffset: Int,
            action: String
        ): PendingIntent {
            val intent = Intent(context, CelestialObjectListWidget::class.java)
            intent.setAction(action)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // Only for the standard update action, the id array is added. The base onReceive needs
            // it to call onUpdate for this single widget.
            if (action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
            }
            return PendingIntent.getBroadcast(
                context,
                appWidgetId + requestCodeOffset,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        /**
         * Fills the four value header views from a page's columns in order. Views without a column
         * are hidden and blanked; for a compact page of two columns, textViewColumn4 and
         * textViewColumn5 are hidden. Any column past the fourth is not shown.
         */
        fun updateColumnViews(
            views: RemoteViews,
            context: Context,
            columns: List<WidgetObjectColumn>
        ) {
            val valueViewIds = listOf(
                R.id.textViewColumn2,
                R.id.textViewColumn3,
                R.id.textViewColumn4,
                R.id.textViewColumn5
            )
            for ((index, viewId) in valueViewIds.withIndex()) {
                val column = columns.getOrNull(index)
                if (column == null) {
                    views.setViewVisibility(viewId, View.GONE)
                    views.setTextViewText(viewId, "")
                } else {
                    views.setViewVisibility(viewId, View.VISIBLE)
                    // A column's short label, when present, is used instead of its full label.
                    val labelResId = column.oShort ?: column.labelResId
                    // Only the magnitude label is parsed as HTML and reduced to plain text before
                    // it is set.
                    val text = if (column == WidgetObjectColumn.Magnitude) {
                        Html.fromHtml(context.getString(labelResId), Html.FROM_HTML_MODE_LEGACY)
                            .toString()
                    } else {
                        context.getString(labelResId)
                    }
                    views.setTextViewText(viewId, text)
                }
            }
        }

        /**
         * Reads the stored page and wraps it into the page count for the current width. A stored 5
         * from the six-page compact set becomes (5 % 4 + 4) % 4 = 1 after a resize to the
         * four-page regular set, and negative values wrap the same way.
         */
        fun getCurrentColumnPage(context: Context, appWidgetId: Int): Int {
            val prefs = context.getSharedPreferences(
                android.preference.PreferenceManager.getDefaultSharedPreferencesName(context),
                Context.MODE_PRIVATE
            )
            val pageCount = getColumnPages(context, appWidgetId).size
            val storedPage = prefs.getInt("celestial_object_widget_column_page_" + appWidgetId, 0)
            // This guards the modulo below against division by zero.
            if (pageCount <= 0) {
                return 0
            }
            return (storedPage % pageCount + pageCount) % pageCount
        }

        /**
         * Picks the page set from the narrowest width the launcher reports for this widget. Widths
         * come from the min and max width options and, from Android 12, from the list of sizes;
         * zero or absent values are skipped.
         */
        fun getColumnPages(context: Context, appWidgetId: Int): List<WidgetColumnPage> {
            val manager = AppWidgetManager.getInstance(context)
            val options = manager.getAppWidgetOptions(appWidgetId)
            val currentWidths = mutableListOf<Float>()
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0)
            val maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 0)
            if (minWidth > 0) {
                currentWidths.add(minWidth.toFloat())
            }
            if (maxWidth > 0) {
                currentWidths.add(maxWidth.toFloat())
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                @Suppress("DEPRECATION")
                val sizes = options.getParcelableArrayList<SizeF>(AppWidgetManager.OPTION_APPWIDGET_SIZES) ?: emptyList()
                currentWidths.addAll(sizes.map { it.getWidth() })
            }
            // Widths are in dp. For example, min 300 and max 500 give 300, which is below 460, so
            // the compact set is used. The regular set needs every reported width to be at least
            // 460.
            val width = currentWidths.minOrNull() ?: 0f
            // Narrow (or unknown) widgets get the compact column layout
            val layout = if (width == 0f || width < 460f) WidgetColumnLayout.COMPACT else WidgetColumnLayout.REGULAR
            return when (layout) {
                WidgetColumnLayout.COMPACT -> compactColumnPages
                WidgetColumnLayout.REGULAR -> regularColumnPages
            }
        }
    }
}

/**
 * Four pages of four columns each, one column per value header view. Used when the narrowest width
 * is 460 dp or more.
 */
internal val regularColumnPages = listOf(
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.Rise,
            WidgetObjectColumn.Transit,
            WidgetObjectColumn.Set,
            WidgetObjectColumn.Magnitude
        )
    ),
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.Azimuth,
            WidgetObjectColumn.Altitude,
            WidgetObjectColumn.HourAngle,
            WidgetObjectColumn.RA
        )
    ),
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.Dec,
            WidgetObjectColumn.Constellation,
            WidgetObjectColumn.Elongation,
            WidgetObjectColumn.IlluminatedFraction
        )
    ),
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.AngularDiameter,
            WidgetObjectColumn.Size,
            WidgetObjectColumn.Distance,
            WidgetObjectColumn.Basis
        )
    )
)

/**
 * The same sixteen columns in the same order, split into six pages of two or three for narrow
 * widgets; updateColumnViews hides the unused header views. The stored page index, not a column,
 * is kept across a layout switch, so the same page number can show different columns after a
 * resize.
 */
internal val compactColumnPages = listOf(
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.Rise,
            WidgetObjectColumn.Transit,
            WidgetObjectColumn.Set
        )
    ),
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.Magnitude,
            WidgetObjectColumn.Azimuth,
            WidgetObjectColumn.Altitude
        )
    ),
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.HourAngle,
            WidgetObjectColumn.RA,
            WidgetObjectColumn.Dec
        )
    ),
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.Constellation,
            WidgetObjectColumn.Elongation,
            WidgetObjectColumn.IlluminatedFraction
        )
    ),
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.AngularDiameter,
            WidgetObjectColumn.Size
        )
    ),
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.Distance,
            WidgetObjectColumn.Basis
        )
    )
)
