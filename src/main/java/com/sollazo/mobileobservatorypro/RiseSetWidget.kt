/*
 * Drives a home-screen widget that shows sun and moon rise and set times, plus a moon phase and a
 * sun image, for one location per widget id, and only for premium users. onUpdate passes the ids
 * to a task on a worker thread. updateWidgetFromSettings chooses between the device fix and the
 * saved JSON location and then calls updateWidget, which builds the RemoteViews, computes the rise
 * and set events, can swap in times measured against a topographic horizon, and pushes the views.
 * Horizon data comes from a single-entry cache in the companion that a background coroutine fills,
 * so the first update for a new place shows standard times and a later update can show horizon
 * times. Per-widget settings are read and removed by widget id together with the provider
 * class-name string.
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
import android.text.Html
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.LocalHorizonRiseSetCalculator
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.nio.IntBuffer
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import unnamed.WidgetUpdateTask

/**
 * Widget lifecycle hooks: periodic updates are scheduled when the first instance is added and
 * cancelled when the last one is removed, and each deleted instance loses its pending job and
 * stored settings.
 */
class RiseSetWidget : AppWidgetProvider() {

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (widgetId in appWidgetIds) {
            // This is the same tag applyCurrentLocation launches its location job under, so
            // cancelling it here reaches a job still running for a widget that has just been
            // removed.
            val workTag = "com.sollazo.mobileobservatorypro.RiseSetWidget:$widgetId"
            LegacyLocationUpdateJobs.cancel(workTag)

            // Clean up widget settings
            WidgetSettingsPreferences.removeLocation(context, widgetId, "com.sollazo.mobileobservatorypro.RiseSetWidget")
            WidgetSettingsPreferences.removeBackgroundColor(context, widgetId, "com.sollazo.mobileobservatorypro.RiseSetWidget")
            WidgetSettingsPreferences.removeTextColor(context, widgetId, "com.sollazo.mobileobservatorypro.RiseSetWidget")
        }
    }

    override fun onDisabled(context: Context) {
        // Android calls this only after the last instance of this provider is gone, so the shared
        // periodic schedule stops once and no widgets are left to refresh.
        WidgetUpdateWorker.cancelPeriodicUpdates(context)
    }

    override fun onEnabled(context: Context) {
        WidgetUpdateWorker.schedulePeriodicUpdates(context)
    }

    override fun onUpdate(
        context: Context,
        manager: AppWidgetManager,
        widgetIds: IntArray,
    ) {
        // goAsync keeps the broadcast alive after onUpdate returns, which lets the work run on the
        // new thread below. The PendingResult is passed to that task, and it has to be finished
        // there or the system times the broadcast out.
        val pendingResult = goAsync()
        Thread(WidgetUpdateTask(widgetIds, context, manager, pendingResult, 3)).start()
    }

    /**
     * These are static entry points called from outside the provider. The fields here are shared
     * by every widget instance in the process.
     */
    companion object {
        // Cache for horizon data (location key and horizon) to avoid repeated async calls
        @Volatile
        private var horizonCache: Pair<String, TopographicHorizon?>? = null

        /**
         * This flag is true while a horizon load is running. Any caller that arrives in that time
         * gets null and starts no second load, whatever location it asks for.
         */
        @Volatile
        private var horizonLoading = false

        /**
         * Returns a horizon only when the single cache entry holds a non-null result for the same
         * rounded point. Otherwise it returns null at once and, unless a load is already running,
         * starts one on Dispatchers.IO that fills the cache for a later call. Callers must
         * therefore treat null as "use standard times for now".
         */
        @JvmStatic
        fun getCachedHorizonData(
            point: WidgetEntryPoint,
            latitude: Double,
            longitude: Double,
            useCurrentLocation: Boolean,
        ): TopographicHorizon? {
            // Rounding to two decimals lets nearby points share a key: 48.1372, 11.5756 becomes
            // "48.14,11.58". Locale.US keeps the decimal separator a point in every device locale.
            val locationKey = String.format(Locale.US, "%.2f,%.2f", latitude, longitude)

            // Return cached data if available for this location
            val cached = horizonCache
            // Only one location is held. A different key falls through and its result replaces
            // this entry. A cached null for the same key is retried on the next call.
            if (cached != null && cached.first == locationKey && cached.second != null) {
                Timber.tag("RiseSetWidget").d("Using cached horizon data")
                return cached.second
            }

            // Only one load runs at a time across all widgets. A second widget asking for a
            // different place gets standard times and has to wait for a later update to start its
            // own load.
            if (horizonLoading) {
                Timber.tag("RiseSetWidget").d("Horizon loading in progress, using normal times")
                return null
            }

            // The finally block of the coroutine clears this again, whether the load succeeds or
            // throws.
            horizonLoading = true

            // The scope is created here and has no owner, so the job is not tied to the widget or
            // to this call and runs to completion on its own.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val locationRepository = point.locationRepository()
                    val userLocation = locationRepository.fetchCurrentLocation()

                    Timber.tag("RiseSetWidget")
                        .d("Async loading horizon data (hasCurrentLocation=%s)", userLocation != null)

                    // Use the current location when following it or when it matches the given coordinates
                    val horizonData = if (useCurrentLocation || (userLocation != null &&
                                    abs(userLocation.latitude - latitude) < 0.01 &&
                                    abs(userLocation.longitude - longitude) < 0.01)
                    ) {
                        // This branch is reached when the device location is followed, or when the
                        // device fix lies within 0.01° of both given coordinates (for example
                        // latitudes 48.137 and 48.142 differ by 0.005 and match). With a fix, the
                        // lookup uses the fix's own coordinates. Without a fix, only the following
                        // case gets here, and the given coordinates are used.
                        if (userLocation != null) {
                            locationRepository.getRecentLocationHorizonData(
                                userLocation.latitude,
                                userLocation.longitude
                            )
                        } else {
                            locationRepository.getRecentLocationHorizonData(latitude, longitude)
                        }
                    } else {
                        locationRepository.getRecentLocationHorizonData(latitude, longitude)
                    }

                    // Cache the result parsed from the horizon JSON
                    val horizon = horizonData?.horizonJson?.let {
                        // A missing horizonJson leaves horizon null. The parse always receives the
                        // requested coordinates, even when the lookup used the device fix.
                        LocalHorizonRiseSetCalculator.parseTopographicHorizon(
                            it,
                            latitude,
                            longitude
                        )
                    }

                    // The result is stored under the key of the requested point, replacing
                    // whatever point was cached before, so a later call for the same rounded point
                    // finds it.
                    horizonCache = Pair(locationKey, horizon)
                    Timber.tag("RiseSetWidget")
                        .d("Cached horizon data: %s", if (horizon != null) "available" else "not available")
                } catch (e: Exception) {
                    Timber.tag("RiseSetWidget")
                        .e(e, "Error loading horizon data asynchronously")
                    // Cache null; a later call retries the load
                    horizonCache = Pair(locationKey, null)
                } finally {
                    horizonLoading = false
                }
            }

            // Return null immediately (use normal rise/set times while loading)
            Timber.tag("RiseSetWidget")
                .d("Horizon data not cached, loading async, using normal times")
            return null
        }

        @Suppress("unused")
        @JvmStatic
        fun updateWidget(
            context: Context,
            manager: AppWidgetManager,
            widgetId: Int,
            loc: GeoLocation?,
            refreshLocation: Boolean,
        ) {
            // run is inline, so the return inside it leaves updateWidget itself, while the block
            // keeps the gate's locals out of the rest of the method.
            run {
                val workTag = "com.sollazo.mobileobservatorypro.RiseSetWidget:$widgetId"
                // The lambda repeats this exact call with the same arguments. When the gate
                // answers false, this pass draws nothing and any retry is left to the gate through
                // that lambda.
                val ensureResolved = WidgetLocationTimeZoneGate.ensureResolved(
                    context = context,
                    actionName = workTag,
                    location = loc,
                ) { updateWidget(context, manager, widgetId, loc, refreshLocation) }

                if (!ensureResolved) {
                    return
                }
            }
            Timber.d("RiseSetWidget: onUpdateWidget %d", widgetId)

            val widget: RemoteViews =
                RemoteViews(context.packageName, R.layout.rise_set_widget)

            // FLAG_CANCEL_CURRENT cancels an earlier PendingIntent that has the same request code
            // and intent before a new one is made, so each update replaces the old one with its
            // current extras. FLAG_IMMUTABLE stops the launched side from filling in the intent.
            val pendingIntentFlags = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE

            // Check premium access
            val point: WidgetEntryPoint = EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java)
            val premiumCheck = point.premiumStatusManager()
            // Without premium the widget shows only a message and a tap target that opens the app.
            // No settings, location or astronomy work is done on that path.
            val hasPremium = premiumCheck.isPremium()

            if (!hasPremium) {
                // Premium required - show message
                widget.setViewVisibility(R.id.linearLayout, View.GONE)
                widget.setViewVisibility(R.id.textViewLocation, View.GONE)
                widget.setViewVisibility(R.id.textViewPleaseSelectLocation, View.GONE)
                widget.setViewVisibility(R.id.textViewPremiumRequired, View.VISIBLE)
                
                // Set click to open Compose navigation activity
                val navigationIntent: Intent = Intent(context, ComposeNavigationActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // Request codes are offset by purpose so the intents of one widget and of
                // different widgets stay apart. For widget 42, the settings, content and premium
                // intents use 42, 1000042 and 2000042.
                val navigationPendingIntent: PendingIntent =
                    PendingIntent.getActivity(context, 2000000 + widgetId, navigationIntent, pendingIntentFlags)
                // This is the same tap target that the premium layout binds to the content intent
                // further down.
                widget.setOnClickPendingIntent(R.id.RelativeLayout01, navigationPendingIntent)
                
                manager.updateAppWidget(widgetId, widget)
                return
            }

            val preferences =
                DataBaseNotificationsPreferencesHelper.getInstance(context)
            // The stored value "default" means the widget follows the device language. Any other
            // value is read as a language tag.
            var language = preferences.getPreference("preferenceLanguage", "default")
            if (language == "default") language = Locale.getDefault().language

            val resources = context.resources
            val localeConfig =
                Configuration(resources.configuration)
            val locale = Locale.forLanguageTag(language)
            localeConfig.setLocale(locale)
            // This updates the Resources of the passed context, so strings read from it
            // afterwards, such as the layout's own texts, come in the chosen language.
            resources.updateConfiguration(
                localeConfig,
                resources.displayMetrics
            )
            LanguageSetting.setCurrentLanguage(context, language)

            // Load and apply colors
            val backgroundColor =
                WidgetSettingsPreferences.getBackgroundColor(
                    context,
                    widgetId,
                    "com.sollazo.mobileobservatorypro.RiseSetWidget"
                )
            val textColor =
                WidgetSettingsPreferences.getTextColor(
                    context,
                    widgetId,
                    "com.sollazo.mobileobservatorypro.RiseSetWidget"
                )

            // Apply background color with alpha
            widget.setInt(R.id.widget_background_image, "setColorFilter", backgroundColor)
            // The background color tints the image through a color filter, and its alpha channel
            // sets the image opacity. For example, 0x80000000 gives alpha 128, a half-transparent
            // black background.
            widget.setInt(R.id.widget_background_image, "setImageAlpha", Color.alpha(backgroundColor))

            // Apply text colors
            widget.setInt(R.id.TextViewRise, "setTextColor", textColor)
            widget.setInt(R.id.TextViewSet, "setTextColor", textColor)
            widget.setInt(R.id.TextViewMoonRise, "setTextColor", textColor)
            widget.setInt(R.id.TextViewMoonSet, "setTextColor", textColor)
            widget.setInt(R.id.textViewLocation, "setTextColor", textColor)
            widget.setInt(R.id.ImageViewSunRiseArrow, "setColorFilter", textColor)
            widget.setInt(R.id.ImageViewSunSetArrow, "setColorFilter", textColor)
            widget.setInt(R.id.ImageViewMoonRiseArrow, "setColorFilter", textColor)
            widget.setInt(R.id.ImageViewMoonSetArrow, "setColorFilter", textColor)

            // Tint settings icon with text color
            widget.setInt(R.id.settings, "setColorFilter", textColor)

            // Set up settings button click handler
            val settingsIntent =
                Intent(context, WidgetSettingsComposeActivity::class.java)
            // These two extras carry the same provider string and id that serve as the settings
            // keys throughout this file.
            settingsIntent.putExtra("widgetName", "com.sollazo.mobileobservatorypro.RiseSetWidget")
            settingsIntent.putExtra("appWidgetId", widgetId)
            settingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val settingsPendingIntent =
                PendingIntent.getActivity(context, widgetId, settingsIntent, pendingIntentFlags)
            widget.setOnClickPendingIntent(R.id.settings, settingsPendingIntent)

            // Set up content click handler for entire layout
            val intent = Intent(context, ComposeNavigationActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val pendingIntent =
                PendingIntent.getActivity(context, 1000000 + widgetId, intent, pendingIntentFlags)
            widget.setOnClickPendingIntent(R.id.RelativeLayout01, pendingIntent)

            // The entry point is taken from the application context because the horizon coroutines
            // launched below use it and can outlive this call.
            val appContext: Context = context.applicationContext
            val entryPoint =
                EntryPointAccessors.fromApplication(appContext, WidgetEntryPoint::class.java)

            // A null location comes from a missing or unparsable saved JSON. The prompt is bound
            // to the settings intent so tapping it opens the place picker.
            if (loc == null || loc.isNotDefined) {
                // No location set - show error message
                widget.setViewVisibility(R.id.textViewPleaseSelectLocation, View.VISIBLE)
                widget.setOnClickPendingIntent(R.id.textViewPleaseSelectLocation, settingsPendingIntent)
                widget.setViewVisibility(R.id.linearLayout, View.GONE)
                manager.updateAppWidget(widgetId, widget)
            } else {
                // Location is set - hide error message and show location
                widget.setViewVisibility(R.id.textViewPleaseSelectLocation, View.GONE)
                widget.setViewVisibility(R.id.linearLayout, View.VISIBLE)
                // Date and time are built for the location, and DatePosition pairs them with it.
                // Every sun and moon calculation below reads from this one value.
                val dateTime = WidgetDateTimeResolver.createDateTimeForLocation(loc)
                val datePosition = DatePosition(
                    dateTime,
                    loc
                )

                val isHour12 = CurrentDate.getInstance(context).is24Hour

                VSOPReader.initialize(context)

                val sun = SunObject()
                sun.update(datePosition)
                val sunPosition: Coordinates3D = sun.equatorialCoordinates
                val sunHorizontal = Coordinates3D()
                Ephemeris.setHorizontalFromRADecNow(
                    datePosition, sunPosition.x,
                    sunPosition.y, sunHorizontal, ObjectCoordinatesManager.altitudeRefractionCalculator
                )
                // These are the standard events against a flat horizon. They are vars so that the
                // topographic branch can replace each one separately.
                var risesun: RiseSetEvent = sun.calculateRise(datePosition)
                var setsun: RiseSetEvent = sun.calculateSet(datePosition)


                val moon = MoonObject()
                moon.update(datePosition)
                val moonPosition: Coordinates3D = moon.equatorialCoordinates
                // The moon phase image is drawn into a bitmap and an IntBuffer that are both sized
                // from RiseSetSolarsystemWidget's pixel width and height, which gives one int per
                // pixel.
                val moonBitmap = PixelBuffer.createBitmap(
                    RiseSetSolarsystemWidget.getPixelWidth(), RiseSetSolarsystemWidget.getPixelHeight()
                )
                val pixelBuffer =
                    IntBuffer.allocate(RiseSetSolarsystemWidget.getPixelWidth() * RiseSetSolarsystemWidget.getPixelHeight())
                widget.setImageViewBitmap(
                    R.id.ImageViewMoonPhase,
                    moon.createImage(
                        context, datePosition, moonBitmap, pixelBuffer, RiseSetSolarsystemWidget.getPixelWidth(),
                        RiseSetSolarsystemWidget.getPixelHeight(), 0f, false
                    )
                )
                val horizontal = Coordinates3D()
                Ephemeris.setHorizontalFromRADecNow(
                    datePosition, moonPosition.x,
                    moonPosition.y, horizontal, ObjectCoordinatesManager.altitudeRefractionCalculator
                )
                var riseMoon = moon.calculateRise(datePosition)
                var setMoon = moon.calculateSet(datePosition)

                Timber.tag("RiseSetWidget")
                    .d(
                        "Sun rise: %.2f, set: %.2f",
                        risesun.time,
                        setsun.time
                    )
                Timber.tag("RiseSetWidget")
                    .d(
                        "Moon rise: %.2f, set: %.2f",
                        riseMoon.time,
                        setMoon.time
                    )

                // Read the useTopographicTimes setting
                val useTopographicTimes = WidgetSettingsPreferences.getUseTopographicTimes(
                    context,
                    widgetId,
                    "com.sollazo.mobileobservatorypro.RiseSetWidget"
                )

                // Use topographic rise/set times if enabled
                if (useTopographicTimes) {
                    // The horizon lookup receives refreshLocation as its "follow device" flag.
                    // Both saved-location paths in this file pass false.
                    val latitude: Double = loc.latitudeDeg.toDouble()
                    val longitude: Double = loc.longitudeDeg.toDouble()

                    Timber.tag("RiseSetWidget")
                        .d("Topographic times enabled (followLocation=%s)", refreshLocation)

                    try {
                        // Cached horizon data; loading starts in the background when missing
                        val horizon =
                            getCachedHorizonData(entryPoint, latitude, longitude, refreshLocation)
                        // On the first update for a new point this is always null, because the
                        // load only starts inside getCachedHorizonData. The else branch then runs
                        // and standard times are shown.
                        if (horizon != null) {
                            // maxOrNull is null for an empty array. That case, like missing
                            // angles, is logged as 0.
                            val maxAngle = horizon.horizonAngles?.maxOrNull() ?: 0f
                            Timber.tag("RiseSetWidget")
                                .d(
                                    "Horizon loaded: isFlat=%s, maxAngle=%.2f°, angles(first 10)=%s",
                                    horizon.flat,
                                    maxAngle,
                                    horizon.horizonAngles?.toList()?.joinToString()
                                )
                        }
                        // A flat horizon is handled like having no data, so the standard times
                        // stay.
                        if (horizon != null && !horizon.flat) {
                            Timber.tag("RiseSetWidget")
                                .d("Using topographic rise/set times")
                            // Sun
                            val normalSunRise = risesun
                            val normalSunSet = setsun
                            val sunRiseSet =
                                LocalHorizonRiseSetCalculator.computeRiseSet(sun, datePosition, horizon)
                            // Each event falls back on its own. If the calculator finds a rise but
                            // no set, only the rise is replaced and the set stays standard.
                            risesun = sunRiseSet.rise ?: risesun
                            setsun = sunRiseSet.set ?: setsun
                            // Moon
                            val moonRiseSet =
                                LocalHorizonRiseSetCalculator.computeRiseSet(moon, datePosition, horizon)
                            riseMoon = moonRiseSet.rise ?: riseMoon
                            setMoon = moonRiseSet.set ?: setMoon

                            // The azimuths come from the events in use, which are still the
                            // standard ones wherever the calculator returned null.
                            val sunriseAzimuth = risesun.azimuth.toFloat()
                            val sunsetAzimuth = setsun.azimuth.toFloat()
                            val horizonElevAtSunrise = horizon.elevationAt(sunriseAzimuth)
                            val horizonElevAtSunset = horizon.elevationAt(sunsetAzimuth)
                            // The time differences are multiplied by 60 for the minute figures, so
                            // a rise at 6.50 against a standard 6.25 logs 15.0.
                            Timber.tag("RiseSetWidget")
                                .d(
                                    "Topographic sun rise: %.4f at az=%.1f° (horizon=%.2f°, diff: %.1f min), set: %.4f at az=%.1f° (horizon=%.2f°, diff: %.1f min)",
                                    risesun.time,
                                    sunriseAzimuth,
                                    horizonElevAtSunrise,
                                    (risesun.time - normalSunRise.time) * 60.0,
                                    setsun.time,
                                    sunsetAzimuth,
                                    horizonElevAtSunset,
                                    (setsun.time - normalSunSet.time) * 60.0
                                )
                        } else {
                            Timber.tag("RiseSetWidget")
                                .d(
                                    "No usable horizon data (localHorizon=%s, isFlat=%s), using normal rise/set times",
                                    horizon != null,
                                    horizon?.flat
                                )

                            // Trigger horizon computation in the background
                            CoroutineScope(Dispatchers.IO).launch {
                                // This job asks the coordinator to refresh for the device fix, not
                                // for the widget's coordinates. It starts on every update that
                                // reaches this branch, including while getCachedHorizonData's own
                                // load is still running.
                                try {
                                    val repository = entryPoint.locationRepository()
                                    val coordinator = entryPoint.horizonCoordinator()
                                    val currentLocation = repository.fetchCurrentLocation()
                                    if (currentLocation != null) {
                                        Timber.tag("RiseSetWidget")
                                            .d("Triggering horizon computation")
                                        coordinator.refreshHorizon(currentLocation)
                                    } else {
                                        Timber.tag("RiseSetWidget")
                                            .w("Cannot compute horizon: no current location")
                                    }
                                } catch (e: Exception) {
                                    Timber.tag("RiseSetWidget")
                                        .e(e, "Error triggering horizon computation")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A failure anywhere in the topographic path keeps the events as they
                        // stood at that moment, so some may already be replaced and others still
                        // standard.
                        Timber.tag("RiseSetWidget")
                            .e(e, "Error calculating topographic rise/set, using normal times")
                    }
                } else {
                    Timber.tag("RiseSetWidget")
                        .d("Topographic times disabled")
                }

                // This is the angular diameter in arcseconds, as the log states. It goes to the
                // image callback, where it sets the clip radius of the sun image.
                val sunDiameter: Double = sun.getAngularDiameter()
                Timber.tag("RiseSetWidget")
                    .d("Sun diameter (arcsec): %.2f", sunDiameter)

                // The loader is set to the SDOVisible source with maxAgeHours 12 and reports
                // through the callback. That callback can run after this method has already pushed
                // its views.
                val sunImageLoader = SunImageLoader(context)
                sunImageLoader.sunSource = SunSource.SDOVisible
                sunImageLoader.maxAgeHours = 12f
                // The Ref wraps this same RemoteViews, so whatever the callback does works on
                // views that already carry the times, colors and click targets.
                val widgetRef = Ref.ObjectRef<RemoteViews?>()
                widgetRef.element = widget
                val callback: SunImageUpdateCallback =
                    SunImageUpdateCallback(context, sunDiameter, manager, widgetId, widgetRef)
                sunImageLoader.loadFullScreenImageRefreshing(false, callback)
                // Html.fromHtml with flag 0 parses in FROM_HTML_MODE_LEGACY, which lets markup
                // returned by formatTime show as styled text.
                widget.setTextViewText(
                    R.id.TextViewRise,
                    Html.fromHtml(NiceLayout.formatTime(risesun.time, isHour12), 0)
                )
                widget.setTextViewText(
                    R.id.TextViewSet,
                    Html.fromHtml(NiceLayout.formatTime(setsun.time, isHour12), 0)
                )
                widget.setTextViewText(
                    R.id.TextViewMoonRise,
                    Html.fromHtml(NiceLayout.formatTime(riseMoon.time, isHour12), 0)
                )
                widget.setTextViewText(
                    R.id.TextViewMoonSet,
                    Html.fromHtml(NiceLayout.formatTime(setMoon.time, isHour12), 0)
                )
                // Hide topographic indicators
                widget.setViewVisibility(R.id.TextViewRiseTopo, View.GONE)
                widget.setViewVisibility(R.id.TextViewSetTopo, View.GONE)
                widget.setViewVisibility(R.id.TextViewMoonRiseTopo, View.GONE)
                widget.setViewVisibility(R.id.TextViewMoonSetTopo, View.GONE)
                // The location name is taken from DatePosition, so the widget shows the name of
                // the place the times were computed for.
                widget.setTextViewText(R.id.textViewLocation, datePosition.getName())
                widget.setInt(R.id.textViewLocation, "setTextColor", textColor)
                // This push shows the times before any sun image from the loader has been set.
                manager.updateAppWidget(widgetId, widget)
            }
        }

        /**
         * Updates the widget with current location (if followed) or saved location from settings.
         */
        @Suppress("unused")
        @JvmStatic
        fun updateWidgetFromSettings(
            context: Context,
            manager: AppWidgetManager,
            widgetId: Int,
        ) {
            // This is the saved location JSON for this widget. It is parsed below only when the
            // device location is not followed.
            val settingsJson =
                WidgetSettingsPreferences.getLocation(
                    context,
                    widgetId,
                    "com.sollazo.mobileobservatorypro.RiseSetWidget"
                )
            val gson = Gson()

            // Check if we should follow current location
            val prefs =
                context.getSharedPreferences(
                    android.preference.PreferenceManager.getDefaultSharedPreferencesName(context),
                    Context.MODE_PRIVATE
                )
            // Follow mode is read from the default shared preferences under a per-widget key, and
            // it is off when the key is missing.
            val followLocation = prefs.getBoolean(
                WidgetSettingsPreferences.followLocationKey(
                    widgetId
                ), false
            )

            // Following also needs fine location permission. Without it this path is skipped and
            // the saved location is drawn.
            if (followLocation && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Try to get current location and update widget
                val fusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(context)
                // The last location may be null, and the listener is given that case. On failure
                // null is passed as well, so the saved location is drawn.
                fusedLocationClient.getLastLocation()
                    .addOnSuccessListener { location: Location? ->
                        CoroutineScope(Dispatchers.Default).launch {
                            // Task listeners run on the main thread. The work moves to
                            // Dispatchers.Default because applyCurrentLocation is a suspend
                            // function.
                            applyCurrentLocation(context, location, manager, widgetId)
                        }
                    }
                    .addOnFailureListener {
                        CoroutineScope(Dispatchers.Default).launch {
                            applyCurrentLocation(context, null, manager, widgetId)
                        }
                    }
                // On this path nothing is drawn until the location task completes and one of the
                // listeners fires.
                return
            }

            // Use saved location from settings
            var loc: GeoLocation? = null

            try {
                // A parse failure is retried once after shiftJsonKeys rewrites the keys. A second
                // failure, or a null JSON string, leaves loc null, which updateWidget shows as the
                // select-location prompt.
                loc = gson.fromJson<GeoLocation?>(
                    settingsJson,
                    GeoLocation::class.java
                )
            } catch (e: Exception) {
                // Try the legacy approach as backup
                val legacyJson: String =
                    SettingsManager.shiftJsonKeys(settingsJson)
                try {
                    loc = gson.fromJson<GeoLocation?>(
                        legacyJson,
                        GeoLocation::class.java
                    )
                } catch (ex: Exception) {
                    // Failed to parse, use null
                }
            }

            // false marks this as the saved location, so the horizon lookup uses the device fix
            // only when it lies within 0.01° of it.
            updateWidget(context, manager, widgetId, loc, false)
        }
    }
}
