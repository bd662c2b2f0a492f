/*
 * Shows sun and moon rise and set times, a moon phase image and a sun image for one location on a
 * home-screen widget, optionally replacing the times with ones computed against a topographic
 * horizon. The provider callbacks schedule or cancel periodic work, remove per-instance settings,
 * and hand onUpdate to a WidgetUpdateTask on a background thread. updateWidgetFromSettings
 * resolves the saved location JSON and calls updateWidget, or, when follow-location is on and fine
 * location is granted, reads the last fused location. A missing fix falls back to the saved
 * location and updateWidget; a fix goes through a location job. updateWidget checks a time-zone
 * gate and premium status, applies language and colors, computes the times and pushes RemoteViews.
 * The horizon comes from a process-wide, one-entry cache that is filled asynchronously, so a new
 * location first shows calculated times and only a later update can show topographic ones.
 */
package com.sollazo.mobileobservatorypro

import kotlin.jvm.internal.Ref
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
import android.text.Html
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.LocalHorizonRiseSetCalculator
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.astronomy.SunSource
import com.sollazo.mobileobservatorypro.data.location.LegacyLocationUpdateJobs
import com.sollazo.mobileobservatorypro.database.DataBaseNotificationsPreferencesHelper
import com.sollazo.mobileobservatorypro.di.WidgetEntryPoint
import com.sollazo.mobileobservatorypro.draw.SunImageLoader
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetSettingsPreferences
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsComposeActivity
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import com.sollazo.mobileobservatorypro.tools.PixelBuffer
import com.sollazo.mobileobservatorypro.widget.WidgetDateTimeResolver
import com.sollazo.mobileobservatorypro.widget.WidgetLocationTimeZoneGate
import com.sollazo.mobileobservatorypro.widget.WidgetUpdateWorker
import dagger.hilt.android.EntryPointAccessors
import java.nio.IntBuffer
import java.util.Locale
import java.util.Objects
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.CommonHelpers
import unnamed.GeoLocationNameUpdater2
import unnamed.SunWidgetImageUpdater
import unnamed.WidgetUpdateAction
import unnamed.WidgetUpdateTask

/**
 * Each instance is identified by its appWidgetId plus the fully qualified class name string. That
 * string is passed as the widget name to every WidgetSettingsPreferences call, and with ":" and
 * the id appended it forms the key used by the time-zone gate and by the location jobs.
 */
class RiseSetWidgetSmall : AppWidgetProvider() {
    /**
     * The framework calls this when the first instance of this provider is placed; the periodic
     * schedule it starts is cancelled only in onDisabled.
     */
    override fun onEnabled(context: Context) {
        // Schedule periodic widget updates
        WidgetUpdateWorker.schedulePeriodicUpdates(context)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // For each removed id, the location job registered under the same "class:id" key that
        // applyCurrentLocation uses is cancelled, and that instance's saved location, background
        // color and text color are deleted.
        for (appWidgetId in appWidgetIds) {
            LegacyLocationUpdateJobs.cancel("com.sollazo.mobileobservatorypro.RiseSetWidgetSmall:" + appWidgetId)
            WidgetSettingsPreferences.removeLocation(
                context,
                appWidgetId, "com.sollazo.mobileobservatorypro.RiseSetWidgetSmall"
            )
            WidgetSettingsPreferences.removeBackgroundColor(
                context,
                appWidgetId, "com.sollazo.mobileobservatorypro.RiseSetWidgetSmall"
            )
            WidgetSettingsPreferences.removeTextColor(
                context,
                appWidgetId, "com.sollazo.mobileobservatorypro.RiseSetWidgetSmall"
            )
        }
    }

    /**
     * Called after the last instance is removed, pairing with the schedule started in onEnabled.
     */
    override fun onDisabled(context: Context) {
        // Cancel periodic updates when last widget is removed
        WidgetUpdateWorker.cancelPeriodicUpdates(context)
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // goAsync keeps the broadcast alive after onUpdate returns, so the work can run on the new
        // thread; the PendingResult is handed to the task because it must be finished once that
        // work is done.
        val pendingResult = goAsync()
        Thread(WidgetUpdateTask(appWidgetIds, context, appWidgetManager, pendingResult, 4)).start()
    }

    /**
     * Companion state is shared by every instance and every update in the process: one horizon
     * cache entry and one loading flag. Because only one entry is kept, instances whose locations
     * give different keys replace each other's entry, and each switch can start a new load.
     */
    companion object {
        // Cache for topographic horizon data to avoid blocking the main thread
        @Volatile
        private var cachedHorizon: Pair<String, TopographicHorizon?>? = null

        /**
         * It is set just before a load is launched and cleared in that load's finally block, so a
         * load that throws still clears it and later calls can start a new load.
         */
        @Volatile
        private var horizonLoading = false

        /**
         * Get topographic horizon data from cache (non-blocking).
         * Returns cached data if available, null otherwise.
         * If cache is empty, triggers async loading and returns null.
         */
        private fun getCachedHorizonData(
            entryPoint: WidgetEntryPoint,
            latitude: Double,
            longitude: Double,
            followMyLocation: Boolean
        ): TopographicHorizon? {
            // Coordinates are rounded to two decimals with a dot separator regardless of device
            // locale, so 48.137, 11.576 gives "48.14,11.58". Positions that round to the same pair
            // share one cache entry.
            val locationKey = String.format(java.util.Locale.US, "%.2f,%.2f", latitude, longitude)

            // Check cache first (fast path)
            val cached = cachedHorizon
            // A hit can return null. That null is stored after a failed load, and it is not
            // retried while the key stays the same.
            if (cached != null && cached.first == locationKey) {
                Timber.tag("RiseSetWidgetSmall").d("Using cached horizon data")
                return cached.second
            }

            // If already loading, return null to use normal times
            if (horizonLoading) {
                // The load in progress may be for a different key; either way this update uses the
                // calculated times and no second load is started.
                Timber.tag("RiseSetWidgetSmall")
                    .d("Horizon loading in progress, using normal times")
                return null
            }

            // Start async loading (only if not already loading)
            horizonLoading = true
            // The load runs in a new IO scope that nothing keeps or cancels. Its result is visible
            // only to later calls, because this call returns null below without waiting.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val locationRepo = entryPoint.locationRepository()
                    val currentLocation = locationRepo.fetchCurrentLocation()

                    Timber.tag("RiseSetWidgetSmall")
                        .d("Async loading horizon data (hasCurrentLocation=%s)", (currentLocation != null))

                    // Device coordinates are used when following, or when the device is within
                    // 0.01 degrees on both axes of the requested point. For example, a request for
                    // 45.000, 7.000 with the device at 45.004, 7.008 gives differences of 0.004
                    // and 0.008, so the device position is looked up. The result is still stored
                    // under the requested key and parsed with the requested coordinates.
                    val updatedGeoData = if ((followMyLocation ||
                                (currentLocation != null && abs(currentLocation.latitude - latitude) < 0.01 &&
                                        abs(currentLocation.longitude - longitude) < 0.01))
                        && currentLocation != null
                    ) {
                        locationRepo.getRecentLocationHorizonData(
                            currentLocation.latitude,
                            currentLocation.longitude
                        )
                    } else {
                        locationRepo.getRecentLocationHorizonData(latitude, longitude)
                    }

                    // A missing horizonJson, or a null result from getRecentLocationHorizonData, gives null,
                    // which is not cached, so a horizon computed meanwhile is loaded on a later update.
                    val horizon = updatedGeoData?.horizonJson?.let { horizonJson ->
                        LocalHorizonRiseSetCalculator.parseTopographicHorizon(
                            horizonJson,
                            latitude,
                            longitude
                        )
                    }

                    // Cache the result
                    if (horizon != null) cachedHorizon = Pair(locationKey, horizon)
                    Timber.tag("RiseSetWidgetSmall").d(
                        "Cached horizon data: %s",
                        if (horizon != null) "available" else "not available"
                    )
                } catch (e: Exception) {
                    Timber.tag("RiseSetWidgetSmall").e(e, "Error loading horizon data asynchronously")
                    cachedHorizon = Pair(locationKey, null)
                } finally {
                    horizonLoading = false
                }
            }

            Timber.tag("RiseSetWidgetSmall")
                .d("Horizon data not cached, loading async, using normal times")
            // The first call for a new key therefore always gives calculated times. Topographic
            // times can appear at the earliest on the next update after a load has stored a
            // horizon.
            return null
        }

        /**
         * Draws one instance from an already resolved location. Every path that gets past the gate
         * and the premium check ends in updateAppWidget, with either the computed times or the
         * select-location message. followLocation only changes which coordinates the horizon
         * lookup uses.
         */
        fun updateWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            newLocation: GeoLocation?,
            followLocation: Boolean
        ) {
            // When the gate returns false, this call draws nothing. The lambda passed to it
            // repeats this exact call with the same arguments, and the key has the same "class:id"
            // form used for location jobs.
            if (!WidgetLocationTimeZoneGate.ensureResolved(
                    context,
                    "com.sollazo.mobileobservatorypro.RiseSetWidgetSmall:" + appWidgetId,
                    newLocation
                ) {
                    updateWidget(
                        context,
                        appWidgetManager,
                        appWidgetId,
                        newLocation,
                        followLocation
                    )
                }
            ) {
                return
            }

            Timber.d("RiseSetWidgetSmall: onUpdateWidget %d", appWidgetId)
            // Get the layout for the App Widget
            var views = RemoteViews(context.packageName, R.layout.rise_set_widget_small)
            var broadcastIntent: Intent
            // Check premium status
            val entryPoint = EntryPointAccessors.fromApplication(
                context,
                WidgetEntryPoint::class.java
            )
            // Non-premium instances get only the premium message, and the method returns before
            // any language, color, intent or location work.
            val premiumStatusManager = entryPoint.premiumStatusManager()
            if (!premiumStatusManager.isPremium()) {
                // Non-premium users: show premium required message
                views.setViewVisibility(R.id.linearLayout, View.GONE)
                views.setViewVisibility(R.id.textViewPleaseSelectLocation, View.GONE)
                views.setViewVisibility(R.id.textViewPremiumRequired, View.VISIBLE)

                // Create intent to open the app
                val appWidgetIntent = Intent(context, ComposeNavigationActivity::class.java)
                appWidgetIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Three request codes are in use per instance: the id for settings, 1000000 plus
                // the id for opening the app, and 2000000 plus the id here. For id 37 these are
                // 37, 1000037 and 2000037, so FLAG_CANCEL_CURRENT on one PendingIntent does not
                // cancel another.
                val pendingIntent = PendingIntent.getActivity(
                    context, 2000000 + appWidgetId, appWidgetIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )
                views.setOnClickPendingIntent(R.id.RelativeLayout01, pendingIntent)
                appWidgetManager.updateAppWidget(appWidgetId, views)
                return
            }
            val preferences = DataBaseNotificationsPreferencesHelper.getInstance(context)
            var language =
                preferences.getPreference("preferenceLanguage", "default")
            // A stored "default" resolves to the device's language, for example "de" on a German
            // device, and that tag drives the configuration below.
            if (language == "default") language = Locale.getDefault().language

            // change texts
            var res = context.resources
            // The copied configuration, with the chosen locale, is written back into this
            // context's resources, so strings looked up through them after this point come out in
            // that language.
            var conf = Configuration(res.configuration)
            conf.setLocale(Locale.forLanguageTag(language))
            res.updateConfiguration(conf, res.displayMetrics)
            LanguageSetting.setCurrentLanguage(context, language)

            // Apply user-configured colors to widget
            val bgColor = WidgetSettingsPreferences.getBackgroundColor(
                context,
                appWidgetId, "com.sollazo.mobileobservatorypro.RiseSetWidgetSmall"
            )
            val txtColor = WidgetSettingsPreferences.getTextColor(
                context,
                appWidgetId, "com.sollazo.mobileobservatorypro.RiseSetWidgetSmall"
            )
            // The color tints the background image, and its alpha channel is applied separately as
            // image alpha. For example, 0x80000000 gives alpha 128, a half-transparent black
            // background.
            views.setInt(R.id.widget_background_image, "setColorFilter", bgColor)
            views.setInt(R.id.widget_background_image, "setImageAlpha", Color.alpha(bgColor))
            // All four time texts and all four arrow icons take the same text color.
            views.setInt(R.id.TextViewRise, "setTextColor", txtColor)
            views.setInt(R.id.TextViewSet, "setTextColor", txtColor)
            views.setInt(R.id.TextViewMoonRise, "setTextColor", txtColor)
            views.setInt(R.id.TextViewMoonSet, "setTextColor", txtColor)
            views.setInt(R.id.ImageViewSunRiseArrow, "setColorFilter", txtColor)
            views.setInt(R.id.ImageViewSunSetArrow, "setColorFilter", txtColor)
            views.setInt(R.id.ImageViewMoonRiseArrow, "setColorFilter", txtColor)
            views.setInt(R.id.ImageViewMoonSetArrow, "setColorFilter", txtColor)
            // Register the onClick listener to open settings
            broadcastIntent = Intent(context, WidgetSettingsComposeActivity::class.java)
            // The settings intent carries the widget name and id of this instance. It is attached
            // only to the select-location message at the end of the method.
            broadcastIntent.putExtra(
                "widgetName",
                "com.sollazo.mobileobservatorypro.RiseSetWidgetSmall"
            )
            broadcastIntent.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                appWidgetId
            )
            broadcastIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val pendingIntent = PendingIntent.getActivity(
                context, appWidgetId, broadcastIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            )

            // Open app when clicking on widget (using unique request code to avoid conflicts with settings activity)
            val openAppIntent = Intent(context, ComposeNavigationActivity::class.java)
            openAppIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val openAppPendingIntent = PendingIntent.getActivity(
                context, 1000000 + appWidgetId, openAppIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            )
            // When data is shown, tapping anywhere on the layout opens the app; only the
            // select-location message opens the settings screen.
            views.setOnClickPendingIntent(R.id.RelativeLayout01, openAppPendingIntent)

            // Get entry point for accessing dependencies
            val appContext = context.applicationContext
            val widgetEntryPoint =
                EntryPointAccessors.fromApplication(appContext, WidgetEntryPoint::class.java)

            var geoLocation = newLocation
            // A null location, or one flagged isNotDefined, goes to the else branch and shows the
            // select-location message.
            if (geoLocation != null && !geoLocation.isNotDefined) {
                Timber.tag("RiseSetWidgetSmall").d("update %d: Showing widget data", appWidgetId)
                views.setViewVisibility(R.id.textViewPleaseSelectLocation, View.GONE)
                views.setViewVisibility(R.id.linearLayout, View.VISIBLE)
                // The date and time are built for the location itself, and DatePosition pairs them
                // with the location for every sun and moon calculation below.
                val now = WidgetDateTimeResolver.createDateTimeForLocation(geoLocation)
                val position = DatePosition(now, geoLocation)
                val appInstance = CurrentDate.getInstance(context)
                // The 12- or 24-hour choice comes from the app-wide CurrentDate instance, not from
                // the per-widget settings.
                val timeFormat24Hours = appInstance.is24Hour
                VSOPReader.initialize(context)

                // Calculate sun rise/set
                val sun = SunObject()
                sun.update(position)
                val sunPositionEq = sun.equatorialCoordinates
                val sunPositionHor = Coordinates3D()
                val altitudeRefractionCalculator = ObjectCoordinatesManager.altitudeRefractionCalculator

                Ephemeris.setHorizontalFromRADecNow(
                    position, sunPositionEq.x, sunPositionEq.y,
                    sunPositionHor, altitudeRefractionCalculator
                )
                // These are vars so the topographic branch can overwrite each of the four times
                // separately.
                var sunRise = sun.calculateRise(position)
                var sunSet = sun.calculateSet(position)

                // Also calculate moon rise/set normally
                val moon = MoonObject()
                moon.update(position)
                val moonPositionEq = moon.equatorialCoordinates

                // The buffer holds one int per pixel, width times height, and the same dimensions
                // are passed to createImage.
                val bitmap = PixelBuffer.createBitmap(
                    RiseSetSolarsystemWidget.getPixelWidth(),
                    RiseSetSolarsystemWidget.getPixelHeight()
                )
                val buffer = IntBuffer.allocate(
                    RiseSetSolarsystemWidget.getPixelWidth() * RiseSetSolarsystemWidget.getPixelHeight()
                )

                // Draw moon phase image
                val mb = moon.createImage(
                    context, position, bitmap, buffer,
                    RiseSetSolarsystemWidget.getPixelWidth(),
                    RiseSetSolarsystemWidget.getPixelHeight(), 0.0f, false
                )
                // The moon phase bitmap returned by createImage is set on the view directly.
                views.setImageViewBitmap(R.id.ImageViewMoonPhase, mb)
                var moonPositionHor = Coordinates3D()
                Ephemeris.setHorizontalFromRADecNow(
                    position,
                    moonPositionEq.x, moonPositionEq.y, moonPositionHor, altitudeRefractionCalculator
                )

                // Calculate normal moon times
                var moonRise = moon.calculateRise(position)
                var moonSet = moon.calculateSet(position)

                // Check if topographic times should be used
                val showTopoTimes = WidgetSettingsPreferences.getUseTopographicTimes(
                    context, appWidgetId, "com.sollazo.mobileobservatorypro.RiseSetWidgetSmall"
                )

                // Topographic times are chosen per instance. When the setting is off, the
                // calculated rise and set values are shown unchanged.
                if (showTopoTimes) {
                    val latitude = geoLocation.latitudeDeg.toDouble()
                    val longitude = geoLocation.longitudeDeg.toDouble()

                    try {
                        // Get topographic horizon data from cache (non-blocking)
                        val topographicHorizon = getCachedHorizonData(
                            widgetEntryPoint,
                            latitude,
                            longitude,
                            followLocation
                        )

                        // A horizon marked flat is handled like a missing one: calculated times
                        // stay and a background refresh is triggered.
                        if (topographicHorizon != null && !topographicHorizon.flat) {
                            Timber.tag("RiseSetWidgetSmall").d("Using topographic rise/set times")

                            val sunTopo =
                                LocalHorizonRiseSetCalculator.computeRiseSet(
                                    sun,
                                    position,
                                    topographicHorizon
                                )
                            // A null rise or set from the horizon calculator keeps the calculated
                            // value. One line can therefore show a topographic time while another
                            // shows a calculated one.
                            sunTopo.rise?.let { sunRise = it }
                            sunTopo.set?.let { sunSet = it }

                            val moonTopo =
                                LocalHorizonRiseSetCalculator.computeRiseSet(
                                    moon,
                                    position,
                                    topographicHorizon
                                )
                            moonTopo.rise?.let { moonRise = it }
                            moonTopo.set?.let { moonSet = it }
                        } else {
                            // A refresh is triggered for the device's current position, not the
                            // widget's location, on every update that reaches this branch,
                            // including while a cache load is still running. Because a missing
                            // horizon is not cached, a later getCachedHorizonData call loads again
                            // and can pick up the refreshed result.
                            Timber.tag("RiseSetWidgetSmall")
                                .d("No horizon data, using normal rise/set times")

                            // Trigger horizon computation for the current location
                            // in the background to avoid blocking the widget update
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    val locationRepo = widgetEntryPoint.locationRepository()
                                    val horizonCoord =
                                        widgetEntryPoint.horizonCoordinator()

                                    val currentLocation = locationRepo.fetchCurrentLocation()
                                    // Without a device location nothing is computed, and later
                                    // updates keep landing in this branch.
                                    if (currentLocation != null) {
                                        Timber.tag("RiseSetWidgetSmall")
                                            .d("Triggering horizon computation")
                                        horizonCoord.refreshHorizon(currentLocation)
                                    } else {
                                        Timber.tag("RiseSetWidgetSmall")
                                            .w("Cannot compute horizon: no current location")
                                    }
                                } catch (e: Exception) {
                                    Timber.tag("RiseSetWidgetSmall")
                                        .e(e, "Error triggering horizon computation")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Values already overwritten before the exception stay. If the sun times
                        // were replaced and the moon calculation throws, topographic sun times are
                        // shown with calculated moon times.
                        Timber.tag("RiseSetWidgetSmall")
                            .e(e, "Error calculating topographic rise/set, using normal times")
                    }
                }

                // The loader requests the visible-light SDO sun image with a 12-hour maximum age.
                // SunWidgetImageUpdater receives this same RemoteViews instance through a
                // Ref.ObjectRef, along with the sun object.
                val abstractImageLoader =
                    SunImageLoader(context)
                abstractImageLoader.sunSource = SunSource.SDOVisible
                abstractImageLoader.maxAgeHours = 12f
                abstractImageLoader.loadFullScreenImageRefreshing(
                    false,
                    SunWidgetImageUpdater(
                        context, appWidgetManager,
                        appWidgetId, Ref.ObjectRef<RemoteViews>().apply { element = views }, sun, 1
                    )
                )
                // formatTime returns text that is parsed as HTML in legacy mode, so any markup it
                // contains is rendered rather than shown literally.
                views.setTextViewText(
                    R.id.TextViewRise,
                    Html.fromHtml(
                        NiceLayout.formatTime(
                            sunRise.time, timeFormat24Hours
                        ), Html.FROM_HTML_MODE_LEGACY
                    )
                )
                views.setTextViewText(
                    R.id.TextViewSet,
                    Html.fromHtml(
                        NiceLayout.formatTime(
                            sunSet.time, timeFormat24Hours
                        ), Html.FROM_HTML_MODE_LEGACY
                    )
                )
                views.setTextViewText(
                    R.id.TextViewMoonRise,
                    Html.fromHtml(
                        NiceLayout.formatTime(
                            moonRise.time, timeFormat24Hours
                        ), Html.FROM_HTML_MODE_LEGACY
                    )
                )
                views.setTextViewText(
                    R.id.TextViewMoonSet,
                    Html.fromHtml(
                        NiceLayout.formatTime(
                            moonSet.time, timeFormat24Hours
                        ), Html.FROM_HTML_MODE_LEGACY
                    )
                )

                // Hide "Topo" indicators in widget
                views.setViewVisibility(R.id.TextViewRiseTopo, View.GONE)
                // All four topo indicators are hidden whether or not topographic times replaced
                // the values, so the widget does not show which kind is displayed.
                views.setViewVisibility(R.id.TextViewSetTopo, View.GONE)
                views.setViewVisibility(R.id.TextViewMoonRiseTopo, View.GONE)
                views.setViewVisibility(R.id.TextViewMoonSetTopo, View.GONE)
                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(appWidgetId, views)
            } else {
                Timber.tag("RiseSetWidgetSmall")
                    .d("update %d: Showing 'Select Location' message", appWidgetId)
                // Tapping the message opens the settings screen for this instance through the
                // intent built above.
                views.setViewVisibility(R.id.textViewPleaseSelectLocation, View.VISIBLE)
                views.setOnClickPendingIntent(R.id.textViewPleaseSelectLocation, pendingIntent)
                views.setViewVisibility(R.id.linearLayout, View.GONE)
                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }

        /**
         * Resolves the location for one instance from its stored settings. When following with
         * permission, it only starts the fused-location request and returns; otherwise it parses
         * the saved JSON and draws through updateWidget.
         */
        fun updateWidgetFromSettings(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            val location =
                WidgetSettingsPreferences.getLocation(
                    context,
                    appWidgetId, "com.sollazo.mobileobservatorypro.RiseSetWidgetSmall"
                )
            var geoLocation: GeoLocation?
            val settingsManager = Gson()
            val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                context
            )

            // Check if widget uses follow location setting
            var followLocation = false
            // The follow flag is read from the default shared preferences under a per-widget key,
            // not through the WidgetSettingsPreferences getters used for the other settings.
            val followLocationSetting = defaultSharedPreferences
                .getBoolean(
                    WidgetSettingsPreferences.followLocationKey(appWidgetId),
                    false
                )

            // If follow location is enabled, try to get current location from GPS
            if (followLocationSetting && hasLocationPermission(context)) {
                // When following location with permission, this method returns without drawing.
                // The widget is only updated from the task listeners. Without permission, the
                // saved location is used instead.
                val fusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(context)
                // lastLocation can deliver null. A null fix and a failed request both reach
                // applyCurrentLocation with null, which then draws the saved location. The
                // coroutine is needed because applyCurrentLocation is a suspend function.
                fusedLocationClient.lastLocation
                    .addOnSuccessListener { currentLocation: Location? ->
                        CoroutineScope(Dispatchers.Main).launch {
                            applyCurrentLocation(context, currentLocation, appWidgetManager, appWidgetId)
                        }
                    }
                    .addOnFailureListener {
                        CoroutineScope(Dispatchers.Main).launch {
                            applyCurrentLocation(context, null, appWidgetManager, appWidgetId)
                        }
                    }
                followLocation = true
            }
            if (followLocation) {
                return
            }

            // A parse failure retries with keys shifted to the legacy layout. If that also fails,
            // geoLocation stays null, and updateWidget shows the select-location message.
            try {
                geoLocation = settingsManager.fromJson(location, GeoLocation::class.java)
            } catch (e: Exception) {
                // Fall back to the legacy location format
                val tmp = SettingsManager.shiftJsonKeys(location)
                geoLocation = null
                try {
                    geoLocation = settingsManager.fromJson(tmp, GeoLocation::class.java)
                } catch (ignored: Exception) {
                    // location stays undefined
                }
            }
            Timber.tag("RiseSetWidgetSmall").d(
                "updateAppWidget %d: followLocation=%s, isNotDefined=%s",
                appWidgetId, followLocation, geoLocation?.isNotDefined
            )
            // followLocation is always false here, because the following case returned above. The
            // horizon lookup therefore uses the device position only when it lies within 0.01
            // degrees of the saved one.
            updateWidget(
                context, appWidgetManager, appWidgetId, geoLocation,
                followLocation
            )
        }

        // Helper method to check location permission
        private fun hasLocationPermission(context: Context): Boolean {
            // Only fine location is checked. A coarse-only grant counts as no permission, so the
            // saved location is used instead of following.
            val permissions = arrayOf<String>(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
            return true
        }

        // Applies the current GPS location, or the saved location if there is none, to the widget
        private suspend fun applyCurrentLocation(
            context: Context,
            currentLocation: Location?,
            appWidgetManager: AppWidgetManager,
            widgetId: Int
        ) {
            try {
                // A null fix falls back to the saved location with the same two-step JSON parse
                // used in updateWidgetFromSettings, so an instance that is following still gets
                // drawn.
                if (currentLocation == null) {
                    // No current location: fall back to persisted selection (follow=true should still render)
                    val locationJson =
                        WidgetSettingsPreferences.getLocation(
                            context,
                            widgetId, "com.sollazo.mobileobservatorypro.RiseSetWidgetSmall"
                        )
                    val gson = Gson()
                    var fallback: GeoLocation? = null
                    try {
                        fallback = gson.fromJson(locationJson, GeoLocation::class.java)
                    } catch (e: Exception) {
                        // legacy fallback
                        val tmp = SettingsManager.shiftJsonKeys(locationJson)
                        fallback = null
                        try {
                            fallback = gson.fromJson(tmp, GeoLocation::class.java)
                        } catch (ignored: Exception) { /* ignore */
                        }
                    }
                    // followLocation is false for the saved fallback, so the horizon lookup uses the
                    // device position only when it matches the saved one.
                    updateWidget(context, appWidgetManager, widgetId, fallback, false)
                } else {
                    // Create GeoLocation from current GPS location
                    val geoLocation = GeoLocation(
                        0,
                        Objects.requireNonNull(context.getString(R.string.CurrentLocation)),
                        "UTC",
                        currentLocation.longitude.toFloat(),
                        currentLocation.latitude.toFloat(),
                        -999
                    )
                    // The fix's altitude becomes the elevation. Nothing is drawn here: the job
                    // launched under the "class:id" key, the same key onDeleted cancels, receives
                    // a name updater and an update action for this location.
                    geoLocation.elevation = currentLocation.altitude.toFloat()

                    // Start the background location job and handle its result
                    LegacyLocationUpdateJobs.launch("com.sollazo.mobileobservatorypro.RiseSetWidgetSmall:" + widgetId,
                        GeoLocationNameUpdater2(
                            geoLocation,
                            context,
                            4
                        ),
                        WidgetUpdateAction(
                            geoLocation,
                            context,
                            widgetId,
                            appWidgetManager,
                            6
                        )
                    )
                }
            } catch (e: Exception) {
                // Any exception on either path is only logged, and the instance is not redrawn by
                // this call.
                Timber.tag("RiseSetWidgetSmall").e(e, "Error setting current location for widget")
            }
        }
    }
}
