/*
 * Builds a home-screen widget that shows rise and set times and images for the Sun and nine
 * objects made by CelestialObjectFactory, at either a saved location or the device location. The
 * system callbacks start a background task on each update and schedule or cancel a periodic
 * worker. updateWidgetFromSettings chooses the location: it either asks the fused location
 * provider and carries on asynchronously, or parses the saved JSON. updateWidget then renders in
 * this order: time-zone gate, premium gate, language and colors, click targets, location check,
 * Sun times with an optional horizon correction, the nine objects, and finally the Sun image and
 * the push. One horizon cache entry in the companion is shared by all instances and filled by a
 * background coroutine, so topographic times appear only from the update after a load finishes.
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
import android.graphics.Bitmap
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
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.LocalHorizonRiseSetCalculator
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
 * The provider keeps no state of its own. Per-widget values live in preferences keyed by the
 * widget id and the provider name string, and all rendering sits in the companion, which callers
 * reach without a provider instance.
 */
class RiseSetSolarsystemWidget : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // goAsync keeps the broadcast alive after onUpdate returns. The pending result goes to the
        // task, which has to call finish on it, and the system waits only a limited time for that.
        val pendingResult = goAsync()
        // The whole id array goes to a single task on a plain new thread, so the work runs off the
        // main thread, where onUpdate is called.
        val task = WidgetUpdateTask(appWidgetIds, context, appWidgetManager, pendingResult, 2)
        val thread = Thread(task)
        thread.start()
    }

    override fun onEnabled(context: Context) {
        // onEnabled runs when the first instance of this provider is placed, so the periodic
        // worker is scheduled once for all instances rather than once per widget.
        WidgetUpdateWorker.schedulePeriodicUpdates(context)
    }

    override fun onDisabled(context: Context) {
        // onDisabled runs after the last instance is removed, so the shared worker stops only when
        // no widget of this kind remains.
        WidgetUpdateWorker.cancelPeriodicUpdates(context)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // The job key "<provider name>:<id>" is the same one used to launch location jobs and to
        // call the time-zone gate. The three removals drop this widget's saved location and
        // colors, so nothing stale stays under that id.
        for (widgetId in appWidgetIds) {
            LegacyLocationUpdateJobs
                .cancel("com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget:$widgetId")
            WidgetSettingsPreferences.removeLocation(
                context,
                widgetId,
                "com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget"
            )
            WidgetSettingsPreferences.removeBackgroundColor(
                context,
                widgetId,
                "com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget"
            )
            WidgetSettingsPreferences.removeTextColor(
                context,
                widgetId,
                "com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget"
            )
        }
    }

    companion object {
        /**
         * Both bitmap sides are fixed at 200 pixels, and the lazy wrappers only defer that
         * constant. The drawing size and the shared pixel buffer (200 × 200 = 40,000 ints) are
         * derived from these two values.
         */
        private val pixelHeightDelegate = kotlin.lazy { 200 }
        private val pixelWidthDelegate = kotlin.lazy { 200 }

        fun getPixelHeight() = pixelHeightDelegate.value

        fun getPixelWidth() = pixelWidthDelegate.value

        /**
         * This single-entry cache is shared by all widgets. first is the rounded "lat,lon" key and
         * second is the horizon or null. Caching another key replaces the entry, so widgets at
         * different places overwrite each other's entry.
         */
        @Volatile private var cachedHorizon: Pair<String, TopographicHorizon?>? = null
        /**
         * This flag is set while a background load runs. It is one flag for all keys, so during
         * any load every caller gets null and falls back to normal times.
         */
        @Volatile private var horizonLoading = false

        /**
         * Returns a cached horizon or null and never waits. On a miss it starts a background load
         * and returns null, so the caller uses normal times now and the next update finds the
         * entry. hasLocation lets the device position replace the requested one for the repository
         * lookup.
         */
        private fun getCachedHorizonData(
            entryPoint: WidgetEntryPoint,
            latitude: Double,
            longitude: Double,
            hasLocation: Boolean
        ): TopographicHorizon? {
            // Rounding to two decimals groups nearby positions: 48.1372, 11.5756 gives
            // "48.14,11.58", and so does 48.1401, 11.5798. Locale.US keeps the decimal point
            // whatever the device language, so keys stay comparable.
            val cacheKey = String.format(Locale.US, "%.2f,%.2f", latitude, longitude)

            val cached = cachedHorizon
            // A hit can also return a cached null, which only the exception path stores. After a
            // failed load, that key keeps returning null without a new load until another key
            // replaces the entry.
            if (cached != null && cached.first == cacheKey) {
                Timber.tag("RiseSetSolarsystemWidget").d("Using cached horizon data")
                return cached.second
            }

            if (horizonLoading) {
                Timber.tag("RiseSetSolarsystemWidget")
                    .d("Horizon loading in progress, using normal times")
                return null
            }

            // The flag is set before the launch, and the coroutine's finally clears it whether the
            // load succeeds, finds nothing or throws.
            horizonLoading = true
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val locationRepo = entryPoint.locationRepository()
                    val currentLoc = locationRepo.fetchCurrentLocation()

                    Timber.tag("RiseSetSolarsystemWidget")
                        .d("Async loading horizon data (hasCurrentLocation=%s)", currentLoc != null)

                    // The device fix is used when hasLocation is true, or when it lies within
                    // 0.01° of the requested point on both axes. For example, requested 48.140 and
                    // device 48.135 differ by 0.005, so the device fix is used. In every other
                    // case, including no device fix, the requested coordinates are looked up.
                    val horizonData = if (
                        currentLoc != null &&
                        (hasLocation ||
                            abs(currentLoc.latitude - latitude) < 0.01 &&
                            abs(currentLoc.longitude - longitude) < 0.01)
                    ) {
                        locationRepo.getRecentLocationHorizonData(currentLoc.latitude, currentLoc.longitude)
                    } else {
                        locationRepo.getRecentLocationHorizonData(latitude, longitude)
                    }

                    // The stored JSON is parsed against the requested latitude and longitude, even
                    // when the record came from the device position. A missing record or missing
                    // JSON gives null.
                    val horizon =
                        horizonData?.horizonJson?.let {
                            LocalHorizonRiseSetCalculator.parseTopographicHorizon(
                                it,
                                latitude,
                                longitude
                            )
                        }

                    // A null horizon is not cached. A location without horizon data is loaded
                    // again on a later update, so a horizon computed meanwhile is picked up.
                    if (horizon != null) {
                        cachedHorizon = cacheKey to horizon
                    }
                    Timber.tag("RiseSetSolarsystemWidget")
                        .d(
                            "Cached horizon data: %s",
                            if (horizon != null) "available" else "not available"
                        )
                } catch (e: Exception) {
                    Timber.tag("RiseSetSolarsystemWidget")
                        .e(e, "Error loading horizon data asynchronously")
                    // The null is stored under the key, so later calls read this rounded position
                    // as a cached null.
                    cachedHorizon = cacheKey to null
                } finally {
                    horizonLoading = false
                }
            }

            Timber.tag("RiseSetSolarsystemWidget")
                .d("Horizon data not cached, loading async, using normal times")
            return null
        }

        /**
         * Draws one object into the shared bitmap and buffer, then sets its image, its rise and
         * set texts, and the tints in views. Any exception is logged and swallowed. That object's
         * views may be left partly or wholly unset, while the remaining objects still render.
         */
        private fun updateCelestialObjectViews(
            context: Context,
            objectToDraw: String,
            positon: DatePosition,
            views: RemoteViews,
            imageViewId: Int,
            riseTextViewId: Int,
            setTextViewId: Int,
            format24h: Boolean,
            textColor: Int,
            riseArrowId: Int,
            setArrowId: Int,
            bmp: Bitmap,
            buf: IntBuffer
        ) {
            // zoomFactor 0 and erdAsFlat false are passed unchanged to createImage.
            var zoomFactor = 0f
            val erdAsFlat = false

            try {
                // The reader is initialized before the factory builds the object. updateWidget
                // also initializes it before computing the Sun.
                VSOPReader.initialize(context)
                val widgetObject =
                    CelestialObjectFactory.createCelestialObjectAtDate(
                        context,
                        objectToDraw,
                        positon
                    )
                val cWidgetObject = widgetObject.getCoordinatesAt(positon)

                // The same bmp and buf are passed for every object in one update, and createImage
                // gets the fixed 200 × 200 size.
                val widgetObjectImage =
                    widgetObject.createImage(
                        context,
                        positon,
                        bmp,
                        buf,
                        getPixelWidth(),
                        getPixelHeight(),
                        zoomFactor,
                        erdAsFlat
                    )
                views.setImageViewBitmap(imageViewId, widgetObjectImage)

                val l = Coordinates3D()

                Ephemeris.setHorizontalFromRADecNow(
                    positon,
                    cWidgetObject.x,
                    cWidgetObject.y,
                    l,
                    ObjectCoordinatesManager.altitudeRefractionCalculator
                )

                // Rise and set come only from the object's own calculation. The horizon correction
                // in updateWidget applies to the Sun alone.
                val rise = widgetObject.calculateRise(positon)
                val set = widgetObject.calculateSet(positon)

                // The formatted time is parsed as HTML and the Spanned is set as is, which keeps
                // any styling. The Sun texts in updateWidget pass through toString, which drops
                // spans.
                views.setTextViewText(
                    riseTextViewId,
                    Html.fromHtml(
                        NiceLayout.formatTime(rise.time, format24h),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                )
                views.setTextViewText(
                    setTextViewId,
                    Html.fromHtml(
                        NiceLayout.formatTime(set.time, format24h),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                )

                // The text color tints both time texts and both arrows of this object. The Sun's
                // views are tinted in updateWidget.
                views.setInt(riseTextViewId, "setTextColor", textColor)
                views.setInt(setTextViewId, "setTextColor", textColor)
                views.setInt(riseArrowId, "setColorFilter", textColor)
                views.setInt(setArrowId, "setColorFilter", textColor)
            } catch (e: Exception) {
                Timber.tag("RiseSetSolarsystemWidget").e(e, "Error updating widget object")
            }
        }

        /**
         * Builds the whole RemoteViews for one widget and pushes it with updateAppWidget. The
         * premium and no-location branches each push their own reduced view before returning,
         * while the time-zone gate returns without pushing anything. hasLocation is used only by
         * the horizon cache lookup.
         */
        fun updateWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            location: GeoLocation?,
            hasLocation: Boolean
        ) {
            // If the gate reports the location as unresolved, nothing is pushed and the method
            // returns. The lambda handed to the gate repeats this exact call with the same
            // arguments.
            val resolved = WidgetLocationTimeZoneGate.ensureResolved(
                context,
                "com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget:$appWidgetId",
                location
            ) {
                updateWidget(context, appWidgetManager, appWidgetId, location, hasLocation)
            }
            if (!resolved) {
                return
            }

            Timber.d("RiseSetWidget %s", "onUpdateWidget $appWidgetId")

            // A fresh RemoteViews is built on every update, so any visibility or text not set
            // below shows the layout default.
            val views =
                RemoteViews(context.packageName, R.layout.rise_set_solarsystem_widget)

            // Check premium status
            if (!EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java)
                    .premiumStatusManager().isPremium()
            ) {
                // Show premium required message instead of widget content
                views.setViewVisibility(R.id.linearLayout, View.GONE)
                // Without premium, all content groups and the location prompt are hidden and only
                // the premium message stays visible. A click anywhere on the widget opens the app.
                views.setViewVisibility(R.id.linearLayoutDivider, View.GONE)
                views.setViewVisibility(R.id.linearLayout2, View.GONE)
                views.setViewVisibility(R.id.textViewLocation, View.GONE)
                views.setViewVisibility(R.id.textViewPleaseSelectLocation, View.GONE)
                views.setViewVisibility(R.id.textViewPremiumRequired, View.VISIBLE)

                // Open the app when the widget is clicked
                val openAppIntent = Intent(context, ComposeNavigationActivity::class.java)
                openAppIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Request codes keep this widget's three PendingIntents apart: for id 42 they are
                // 42 (settings), 1,000,042 (main) and 2,000,042 (premium). The settings intents of
                // two widgets differ only in extras, which do not make PendingIntents distinct, so
                // the code has to. The ranges stay apart while ids are below 1,000,000.
                val openAppPendingIntent =
                    PendingIntent.getActivity(
                        context,
                        2_000_000 + appWidgetId,
                        openAppIntent,
                        (PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    )
                // RelativeLayout01 is the whole-widget click target; the main intent below uses it
                // too.
                views.setOnClickPendingIntent(R.id.RelativeLayout01, openAppPendingIntent)

                appWidgetManager.updateAppWidget(appWidgetId, views)
                return
            }

            // Set language
            val dataBaseNotificationsPreferencesHelper =
                DataBaseNotificationsPreferencesHelper.getInstance(context)
            // A stored language overrides the device setting. "default" falls back to the system
            // locale's language code, such as "de".
            var language =
                dataBaseNotificationsPreferencesHelper.getPreference("preferenceLanguage", "default")
            if (language == "default") {
                language = Locale.getDefault().language
            }
            val res = context.resources
            val config = Configuration(res.configuration)
            config.setLocale(Locale.forLanguageTag(language))
            // updateConfiguration changes the shared Resources of this context, so later resource
            // lookups in this process use the chosen language.
            res.updateConfiguration(config, res.displayMetrics)
            LanguageSetting.setCurrentLanguage(context, language)

            // Get saved colors
            val backgroundColor =
                WidgetSettingsPreferences.getBackgroundColor(
                    context,
                    appWidgetId,
                    "com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget"
                )
            val textColor =
                WidgetSettingsPreferences.getTextColor(
                    context,
                    appWidgetId,
                    "com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget"
                )

            // Apply background color
            views.setInt(R.id.widget_background_image, "setColorFilter", backgroundColor)
            // setColorFilter tints the background image with the color, while setImageAlpha takes
            // only its alpha channel. For example, 0x80000000 gives alpha 128, a half-transparent
            // black background.
            views.setInt(
                R.id.widget_background_image,
                "setImageAlpha",
                Color.alpha(backgroundColor)
            )

            // Apply text color
            views.setInt(R.id.TextViewRise, "setTextColor", textColor)
            views.setInt(R.id.TextViewSet, "setTextColor", textColor)
            views.setInt(R.id.ImageViewSunRiseArrow, "setColorFilter", textColor)
            views.setInt(R.id.ImageViewSunSetArrow, "setColorFilter", textColor)
            views.setInt(R.id.textViewLocation, "setTextColor", textColor)

            // Set settings button color
            views.setInt(R.id.settings, "setColorFilter", textColor)

            // Settings button click
            val settingsIntent = Intent(context, WidgetSettingsComposeActivity::class.java)
            // The extras carry the same provider name and widget id that key this widget's
            // preferences. The id is also the request code below.
            settingsIntent.putExtra(
                "widgetName",
                "com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget"
            )
            settingsIntent.putExtra("appWidgetId", appWidgetId)
            settingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val settingsPendingIntent =
                PendingIntent.getActivity(
                    context,
                    appWidgetId,
                    settingsIntent,
                    (PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                )
            views.setOnClickPendingIntent(R.id.settings, settingsPendingIntent)

            // Main click
            val mainIntent = Intent(context, ComposeNavigationActivity::class.java)
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val mainPendingIntent =
                PendingIntent.getActivity(
                    context,
                    1_000_000 + appWidgetId,
                    mainIntent,
                    (PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                )
            views.setOnClickPendingIntent(R.id.RelativeLayout01, mainPendingIntent)

            val app = context.applicationContext
            val entryPoint = EntryPointAccessors.fromApplication(app, WidgetEntryPoint::class.java)

            // With no usable location, only the prompt is shown, and clicking it opens this
            // widget's settings. The main click target set above still covers the rest of the
            // widget.
            if (location == null || location.isNotDefined) {
                // Show "no location selected" and hide data
                views.setViewVisibility(R.id.textViewPleaseSelectLocation, View.VISIBLE)
                views.setOnClickPendingIntent(R.id.textViewPleaseSelectLocation, settingsPendingIntent)
                views.setViewVisibility(R.id.linearLayout, View.GONE)

                appWidgetManager.updateAppWidget(appWidgetId, views)
                return
            }
            // The prompt is hidden and linearLayout shown explicitly. linearLayout2 and the
            // divider keep their layout visibility.
            views.setViewVisibility(R.id.textViewPleaseSelectLocation, View.GONE)
            views.setViewVisibility(R.id.linearLayout, View.VISIBLE)

            // The date is resolved from the location. DatePosition pairs that date with the
            // location and is the input for every calculation below.
            val date = WidgetDateTimeResolver.createDateTimeForLocation(location)
            val positon = DatePosition(date, location)
            val time = CurrentDate.getInstance(context)
            // The 12- or 24-hour choice comes from CurrentDate and is passed to every formatTime
            // call.
            val format24h = time.is24Hour

            VSOPReader.initialize(context)
            // The Sun is computed once here. The same object feeds the horizon correction and the
            // Sun image updater.
            val sunForecastEvent = SunObject()
            sunForecastEvent.update(positon)
            val cSun = sunForecastEvent.equatorialCoordinates
            val l = Coordinates3D()
            Ephemeris.setHorizontalFromRADecNow(
                positon,
                cSun.x,
                cSun.y,
                l,
                ObjectCoordinatesManager.altitudeRefractionCalculator
            )

            // These are the standard times. They are var so the topographic branch can replace
            // rise and set independently.
            var sunrise: RiseSetEvent = sunForecastEvent.calculateRise(positon)
            var sunset: RiseSetEvent = sunForecastEvent.calculateSet(positon)

            val useTopographicRiseSetTimes =
                WidgetSettingsPreferences.getUseTopographicTimes(
                    context,
                    appWidgetId,
                    "com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget"
                )
            // This is a per-widget setting; when it is off, this widget never touches the horizon
            // cache.
            if (useTopographicRiseSetTimes) {
                val latitude = location.latitudeDeg.toDouble()
                val longitude = location.longitudeDeg.toDouble()

                try {
                    val horizon =
                        getCachedHorizonData(entryPoint, latitude, longitude, hasLocation)

                    // A flat horizon gives no correction, so it takes the same path as missing
                    // data. Rise and set are each replaced only when the calculator returns one. A
                    // corrected rise with a null set therefore shows the corrected rise and the
                    // standard set.
                    if (horizon != null && !horizon.flat) {
                        Timber.tag("RiseSetSolarsystemWidget")
                            .d("Using topographic rise/set times for Sun")
                        val topoRiseSet =
                            LocalHorizonRiseSetCalculator.computeRiseSet(
                                sunForecastEvent,
                                positon,
                                horizon
                            )

                        topoRiseSet.rise?.let { sunrise = it }
                        topoRiseSet.set?.let { sunset = it }
                    } else {
                        Timber.tag("RiseSetSolarsystemWidget")
                            .d("No horizon data, using normal rise/set times")
                        // This background request computes a horizon for the device's current
                        // position, not the widget's location. The result reaches this widget only
                        // through a later getCachedHorizonData load, and without a device fix
                        // nothing is requested.
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                val locationRepo = entryPoint.locationRepository()
                                val horizonCoordinator = entryPoint.horizonCoordinator()
                                val currentLoc = locationRepo.fetchCurrentLocation()
                                if (currentLoc != null) {
                                    Timber.tag("RiseSetSolarsystemWidget")
                                        .d("Triggering horizon computation")
                                    horizonCoordinator.refreshHorizon(currentLoc)
                                } else {
                                    Timber.tag("RiseSetSolarsystemWidget")
                                        .w("Cannot compute horizon: no current location")
                                }
                            } catch (e: Exception) {
                                Timber.tag("RiseSetSolarsystemWidget")
                                    .e(e, "Error triggering horizon computation")
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure in the topographic path keeps the standard times computed above.
                    Timber.tag("RiseSetSolarsystemWidget")
                        .e(e, "Error calculating topographic rise/set, using normal times")
                }
            }

            // Shared bitmap and pixel buffer for drawing the objects
            val moonBackgroundBmpWidth = getPixelWidth()
            val moonBackgroundBmpHeight = getPixelHeight()
            // One 200 × 200 bitmap and one 40,000-int buffer are allocated per update. All nine
            // updateCelestialObjectViews calls reuse them, so those calls must stay one after
            // another.
            val moonBackgroundBmp =
                PixelBuffer.createBitmap(moonBackgroundBmpWidth, moonBackgroundBmpHeight)
            val bmpWidth = getPixelWidth()
            val bmpHeight = getPixelHeight()
            val moonBackgroundPixelBuf = IntBuffer.allocate(bmpHeight * bmpWidth)

            // Moon
            updateCelestialObjectViews(
                context,
                "ID10SolarSystem1",
                positon,
                views,
                R.id.ImageViewMoon,
                R.id.TextViewMoonRise,
                R.id.TextViewMoonSet,
                format24h,
                textColor,
                R.id.ImageViewMoonRiseArrow,
                R.id.ImageViewMoonSetArrow,
                moonBackgroundBmp,
                moonBackgroundPixelBuf
            )

            // Mercury
            updateCelestialObjectViews(
                context,
                "ID10SolarSystem2",
                positon,
                views,
                R.id.ImageViewMercury,
                R.id.TextViewMercuryRise,
                R.id.TextViewMercurySet,
                format24h,
                textColor,
                R.id.ImageViewMercuryRiseArrow,
                R.id.ImageViewMercurySetArrow,
                moonBackgroundBmp,
                moonBackgroundPixelBuf
            )

            // Venus
            updateCelestialObjectViews(
                context,
                "ID10SolarSystem3",
                positon,
                views,
                R.id.ImageViewVenus,
                R.id.TextViewVenusRise,
                R.id.TextViewVenusSet,
                format24h,
                textColor,
                R.id.ImageViewVenusRiseArrow,
                R.id.ImageViewVenusSetArrow,
                moonBackgroundBmp,
                moonBackgroundPixelBuf
            )

            // Mars
            updateCelestialObjectViews(
                context,
                "ID10SolarSystem4",
                positon,
                views,
                R.id.ImageViewMars,
                R.id.TextViewMarsRise,
                R.id.TextViewMarsSet,
                format24h,
                textColor,
                R.id.ImageViewMarsRiseArrow,
                R.id.ImageViewMarsSetArrow,
                moonBackgroundBmp,
                moonBackgroundPixelBuf
            )

            // Jupiter
            updateCelestialObjectViews(
                context,
                "ID10SolarSystem5",
                positon,
                views,
                R.id.ImageViewJupiter,
                R.id.TextViewJupiterRise,
                R.id.TextViewJupiterSet,
                format24h,
                textColor,
                R.id.ImageViewJupiterRiseArrow,
                R.id.ImageViewJupiterSetArrow,
                moonBackgroundBmp,
                moonBackgroundPixelBuf
            )

            // Saturn
            updateCelestialObjectViews(
                context,
                "ID10SolarSystem6",
                positon,
                views,
                R.id.ImageViewSaturn,
                R.id.TextViewSaturnRise,
                R.id.TextViewSaturnSet,
                format24h,
                textColor,
                R.id.ImageViewSaturnRiseArrow,
                R.id.ImageViewSaturnSetArrow,
                moonBackgroundBmp,
                moonBackgroundPixelBuf
            )

            // Uranus
            updateCelestialObjectViews(
                context,
                "ID10SolarSystem7",
                positon,
                views,
                R.id.ImageViewUranus,
                R.id.TextViewUranusRise,
                R.id.TextViewUranusSet,
                format24h,
                textColor,
                R.id.ImageViewUranusRiseArrow,
                R.id.ImageViewUranusSetArrow,
                moonBackgroundBmp,
                moonBackgroundPixelBuf
            )

            // Neptune
            updateCelestialObjectViews(
                context,
                "ID10SolarSystem8",
                positon,
                views,
                R.id.ImageViewNeptune,
                R.id.TextViewNeptuneRise,
                R.id.TextViewNeptuneSet,
                format24h,
                textColor,
                R.id.ImageViewNeptuneRiseArrow,
                R.id.ImageViewNeptuneSetArrow,
                moonBackgroundBmp,
                moonBackgroundPixelBuf
            )

            // Vesta
            updateCelestialObjectViews(
                context,
                "ID10SolarSystem9",
                positon,
                views,
                R.id.ImageViewVesta,
                R.id.TextViewVestaRise,
                R.id.TextViewVestaSet,
                format24h,
                textColor,
                R.id.ImageViewVestaRiseArrow,
                R.id.ImageViewVestaSetArrow,
                moonBackgroundBmp,
                moonBackgroundPixelBuf
            )

            // Sun
            val sunImageService = SunImageLoader(context)
            // The Sun image comes from this loader rather than from updateCelestialObjectViews.
            // Its source and a maxAgeHours of 12 are set before loading.
            sunImageService.sunSource = SunSource.SDOVisible
            sunImageService.maxAgeHours = 12f
            // The updater gets the manager, the widget id, this same RemoteViews wrapped in a
            // Ref.ObjectRef, and the Sun object computed above.
            // loadFullScreenImageRefreshing(false, ...) then hands the updater to the loader.
            val sunImageUpdater =
                SunWidgetImageUpdater(
                    context,
                    appWidgetManager,
                    appWidgetId,
                    Ref.ObjectRef<RemoteViews>().apply { element = views },
                    sunForecastEvent,
                    0
                )
            sunImageService.loadFullScreenImageRefreshing(false, sunImageUpdater)

            // Unlike the planets, these texts use sunrise and sunset, which may hold topographic
            // times. toString drops any HTML styling, so plain text is set.
            views.setTextViewText(
                R.id.TextViewRise,
                Html.fromHtml(
                        NiceLayout.formatTime(sunrise.time, format24h),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    .toString()
            )
            views.setTextViewText(
                R.id.TextViewSet,
                Html.fromHtml(
                        NiceLayout.formatTime(sunset.time, format24h),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    .toString()
            )

            // Display the location name
            views.setTextViewText(R.id.textViewLocation, positon.getName())

            // This one push carries everything set above. The earlier returns each push their own
            // reduced view instead.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        // Requests the device's last known location and updates the widget with it
        private fun getCurrentLocation(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            // lastLocation can be null, for example when no fix is cached, or the request can fail.
            // In both cases the saved location is used instead.
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            // lastLocation returns a cached fix without requesting a new one. The listener runs on
            // the main thread, so the work moves to an IO coroutine.
            fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                val currentLocation: Location? = if (task.isSuccessful) task.result else null
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        if (currentLocation == null) {
                            val savedLocation = WidgetSettingsPreferences.getLocation(
                                context,
                                appWidgetId,
                                "com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget"
                            )
                            val gson = Gson()
                            var location: GeoLocation? = null
                            try {
                                // The saved JSON is tried as is, then again after
                                // SettingsManager.shiftJsonKeys. If both fail, location stays null
                                // and updateWidget shows the select-location prompt.
                                location = gson.fromJson(savedLocation, GeoLocation::class.java)
                            } catch (e: Exception) {
                                try {
                                    location = gson.fromJson(
                                        SettingsManager.shiftJsonKeys(savedLocation),
                                        GeoLocation::class.java
                                    )
                                } catch (e2: Exception) {
                                    location = null
                                }
                            }
                            // hasLocation is false here, so a later horizon load uses the device
                            // position only when it matches the saved one.
                            updateWidget(context, appWidgetManager, appWidgetId, location, false)
                        } else {
                            // The fix becomes a GeoLocation named by the CurrentLocation string,
                            // with "UTC" as its third argument. Longitude is passed before
                            // latitude in this call.
                            val geoLocation = GeoLocation(
                                0,
                                Objects.requireNonNull(context.getString(R.string.CurrentLocation)),
                                "UTC",
                                currentLocation.longitude.toFloat(),
                                currentLocation.latitude.toFloat(),
                                -999
                            )
                            geoLocation.elevation = currentLocation.altitude.toFloat()

                            // The job is keyed by the same "<provider name>:<id>" string that
                            // onDeleted cancels, so removing the widget stops it. The job gets a
                            // name updater and an update action for this location and widget.
                            LegacyLocationUpdateJobs.launch(
                                "com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget:$appWidgetId",
                                GeoLocationNameUpdater2(geoLocation, context, 2),
                                WidgetUpdateAction(geoLocation, context, appWidgetId, appWidgetManager, 4)
                            )
                        }
                    } catch (e: Exception) {
                        Timber.tag("RiseSetSolarsystemWidget")
                            .e(e, "Error setting current location for widget")
                    }
                }
            }
        }

        fun updateWidgetFromSettings(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            // Saved location of this widget
            var savedLocation = WidgetSettingsPreferences.getLocation(
                context,
                appWidgetId,
                "com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget"
            )
            val gson = Gson()
            var followsCurrentLocation = false
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val followLocation = sharedPreferences.getBoolean(
                WidgetSettingsPreferences.followLocationKey(appWidgetId),
                false
            )
            // Only fine location permission is checked. If following is off or the permission is
            // missing, the saved location is used.
            val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            if (followLocation &&
                permissions.all {
                    ContextCompat.checkSelfPermission(context, it) ==
                        PackageManager.PERMISSION_GRANTED
                }
            ) {
                // getCurrentLocation carries on asynchronously, so this method returns without
                // rendering anything itself.
                getCurrentLocation(context, appWidgetManager, appWidgetId)
                followsCurrentLocation = true
            }
            if (followsCurrentLocation) {
                return
            }

            var location: GeoLocation?
            try {
                // This is the same two-step parse as in getCurrentLocation: plain JSON, then the
                // shiftJsonKeys form, otherwise null.
                location = gson.fromJson(savedLocation, GeoLocation::class.java)
            } catch (e: Exception) {
                savedLocation = SettingsManager.shiftJsonKeys(savedLocation)
                location = null
                try {
                    location = gson.fromJson(savedLocation, GeoLocation::class.java)
                } catch (e2: Exception) {
                    location = null
                }
            }
            // followsCurrentLocation is always false here, since the true case returned above. The
            // horizon lookup therefore uses the device position only when it is within 0.01° of
            // the saved one.
            updateWidget(context, appWidgetManager, appWidgetId, location, followsCurrentLocation)
        }
    }
}
