/*
 * Supplies the rows of a home-screen list widget: for one widget id it resolves an observer
 * location, builds a DatePosition for that location's current time, loads the widget's chosen
 * objects (or the favorites as a fallback) into a CelestialObjectIDAdapter, and renders each
 * object into a RemoteViews row. The constructor and onDataSetChanged both re-read the column page
 * and the location, then call populateListItem, which clears and refills the adapter. getCount and
 * getViewAt then read from that adapter. datePosition is shared state that object creation and
 * every computed column depend on, so it is set before populateListItem runs. List output is gated
 * on isPremium, which empties the list or leaves rows unbound for non-premium users.
 */
package com.sollazo.mobileobservatorypro

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.Html
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.preference.PreferenceManager
import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import com.sollazo.mobileobservatorypro.di.WidgetEntryPoint
import dagger.hilt.android.EntryPointAccessors
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.formatter.LightTravelTimeFormatter
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetObjectItem
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetSettingsPreferences
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.mylistview.CelestialObjectIDAdapter
import com.sollazo.mobileobservatorypro.tools.BitmapLoader
import com.sollazo.mobileobservatorypro.tools.NewObjectListFilter
import com.sollazo.mobileobservatorypro.widget.WidgetDateTimeResolver
import java.util.Locale
import timber.log.Timber

/**
 * Factory responsible for providing a [RemoteViews] representation for each item in the celestial object list widget.
 *
 * It loads the objects configured for the widget (or the favorites as fallback) and fills
 * the object's name, image and selected columns into the
 * `celestial_object_list_view_item_widget.xml` layout, refreshing the list data when the widget is updated.
 */
class CelestialObjectListProvider(
    private val context: Context,
    intent: Intent
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Columns of the currently selected page, re-read in init and in onDataSetChanged. An empty
     * list makes getViewAt fall back to Rise, Transit and Set.
     */
    private var columns: List<WidgetObjectColumn> = emptyList()

    /**
     * Read from the launching intent. INVALID_APPWIDGET_ID is used when the extra is absent, and
     * every per-widget preference lookup is keyed by this value.
     */
    private val appWidgetId: Int =
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    /**
     * Receives the date and location through applyDatePosition each time a DatePosition is built.
     */
    private val observationState: ObservationStateModel
    /**
     * Holds the resolved objects. getCount and getViewAt read positions from it, and
     * populateListItem clears it before refilling it.
     */
    private val adapter: CelestialObjectIDAdapter
    /**
     * Stays null until a defined location is found. While it is null, populateFromFavorites yields
     * an empty list and the rise, transit, set and hour-angle columns show "-".
     */
    private var datePosition: DatePosition? = null

    init {
        // columnPages is indexed directly by the stored page index, so that index has to lie
        // within the pages returned for this widget.
        val columnPages = CelestialObjectListWidget.getColumnPages(context, appWidgetId)
        val pageIndex = CelestialObjectListWidget.getCurrentColumnPage(context, appWidgetId)
        columns = columnPages[pageIndex].columns

        val geoLocation = loadGeoLocation()
        observationState = ObservationStateModel(context, null, false)
        adapter = CelestialObjectIDAdapter(
            context,
            null,
            null
        ).apply {
            initialized = true
        }
        NewObjectListFilter("widget")

        // Without a defined location nothing is loaded here: the adapter stays empty and
        // datePosition stays null until onDataSetChanged finds a location.
        if (geoLocation != null && !geoLocation.isNotDefined) {
            val dateTime = WidgetDateTimeResolver.createDateTimeForLocation(geoLocation)
            val position = DatePosition(dateTime, geoLocation)
            datePosition = position
            // The order matters. The DatePosition is applied and VSOPReader is initialized before
            // populateListItem, because objects are created at datePosition.
            observationState.applyDatePosition(context, position, false)
            VSOPReader.initialize(context)
            populateListItem()
        }
    }

    override fun onCreate() = Unit

    override fun onDestroy() = Unit

    /**
     * Called by the widget host on refresh. It repeats the constructor's column and location
     * resolution, then rebuilds the adapter contents.
     */
    override fun onDataSetChanged() {
        Timber.tag("CelestialObjectListProvider")
        Timber.d("onDataSetChanged: called")
        // A non-premium widget gets an empty adapter, so getCount and the list show nothing.
        if (!isPremium()) {
            adapter.clear()
            return
        }

        val deviceContext = context

        // Refresh column configuration in case it was changed via settings
        val columnPages = CelestialObjectListWidget.getColumnPages(deviceContext, appWidgetId)
        // Re-read on each refresh, so a page switch or column change appears without recreating
        // the factory.
        val pageIndex =
            CelestialObjectListWidget.getCurrentColumnPage(deviceContext, appWidgetId)
        columns = columnPages[pageIndex].columns

        val geoLocation = loadGeoLocation()

        Timber.tag("CelestialObjectListProvider")
        Timber.d("onDataSetChanged: geoLocation=$geoLocation")

        // When the location becomes undefined, the adapter is emptied but datePosition keeps its
        // previous value.
        if (geoLocation == null || geoLocation.isNotDefined) {
            Timber.tag("CelestialObjectListProvider")
            Timber.d("onDataSetChanged: geoLocation is null or not defined - not populating list")
            adapter.clear()
        } else {
            // A new DatePosition is built on every refresh, so times and positions follow the
            // current moment at the resolved location.
            val dateTime = WidgetDateTimeResolver.createDateTimeForLocation(geoLocation)
            datePosition = DatePosition(dateTime, geoLocation)
            datePosition?.let { observationState.applyDatePosition(deviceContext, it, false) }

            populateListItem()
        }
    }

    /**
     * Resolves the location in two stages. First it parses this widget's manually stored location
     * JSON. Then, if the widget's follow-location flag is set, it prefers the device location from
     * SettingsManager when that location is defined. The parsed manual location is the fallback,
     * and it is null when nothing is stored or when both parse attempts fail.
     */
    fun loadGeoLocation(): GeoLocation? {
        val manualLocation = WidgetSettingsPreferences.getLocation(
            context, appWidgetId,
            "com.sollazo.mobileobservatorypro.CelestialObjectListWidget"
        )

        // Try plain JSON parsing first, then fall back to the SettingsManager decoding
        val parsedManualLocation: GeoLocation? = if (manualLocation.isNullOrBlank()) {
            null
        } else {
            val gson = com.google.gson.Gson()
            try {
                // If plain parsing throws, the JSON is passed through
                // SettingsManager.shiftJsonKeys and parsed again. An exception in either attempt
                // is swallowed and gives null.
                gson.fromJson(manualLocation, GeoLocation::class.java)
            } catch (_: Exception) {
                try {
                    gson.fromJson(SettingsManager.shiftJsonKeys(manualLocation), GeoLocation::class.java)
                } catch (_: Exception) {
                    null
                }
            }
        }

        // Widget follow-location: if the widget-specific "follow device location"
        // toggle is enabled, prefer the device location.
        val prefs: SharedPreferences =
            context.getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)

        // Read from the default shared preferences with a default of false, so without the flag
        // the device location is never consulted.
        val followLocationEnabled =
            prefs.getBoolean(WidgetSettingsPreferences.followLocationKey(appWidgetId), false)

        if (followLocationEnabled) {
            val deviceLocation = SettingsManager.loadGeoLocation(context)
            // A device location that is null or not defined does not win. The manual location is
            // returned instead, and it may itself be null.
            return if (deviceLocation != null && !deviceLocation.isNotDefined) {
                deviceLocation
            } else {
                parsedManualLocation
            }
        }

        return parsedManualLocation
    }

    /**
     * Reports 0 for non-premium users even when the adapter still holds items.
     */
    override fun getCount(): Int {
        val count = adapter.count
        return if (isPremium()) {
            Timber.tag("CelestialObjectListProvider")
            Timber.d("getCount: returning $count")
            count
        } else {
            0
        }
    }
    
    companion object {
        // -99.999 marks a missing value
        @JvmStatic
        fun formatDegrees(value: Double): String {
            // This is an exact comparison with the missing-value marker. Any other value goes
            // through formatByPrecision with precision 0 and gets a degree sign appended.
            return if (value == -99.9990005493164) "-"
            else NiceLayout.formatByPrecision(value, 0) + "°"
        }

        // Raises the h/m/s unit letters to superscript.
        @JvmStatic
        fun String.toSuperscriptUnits(): String = this
            .replace("h", "ʰ")
            .replace("m", "ᵐ") // bzw. "\u1D50"
            .replace("s", "ˢ")
    }

    /**
     * Returning null lets the host show its default loading view.
     */
    override fun getLoadingView(): RemoteViews? = null

    /**
     * Builds one row: icon, name, an optional sub-name, up to four computed columns, and a
     * background chosen by whether the object is above its rise/set altitude.
     */
    override fun getViewAt(position: Int): RemoteViews {
        Timber.tag("CelestialObjectListProvider")
        Timber.d("getViewAt: position=$position, adapter.count=${adapter.count}")
        
        val remoteViews = RemoteViews(
            context.packageName,
            com.sollazo.mobileobservatory.R.layout.celestial_object_list_view_item_widget
        )
        
        // Non-premium users and null items get the bare inflated layout with no data bound.
        if (!isPremium()) {
            return remoteViews
        }
        
        val celestialObject = adapter.getItem(position)
        Timber.tag("CelestialObjectListProvider")
        Timber.d("getViewAt: celestialObject=${celestialObject?.getLabel(context)}")
        if (celestialObject == null) {
            return remoteViews
        }
        
        // The icon is decoded with sampling to the item height in both dimensions before being set
        // as a bitmap.
        val dimImageViewHeight = context.resources
            .getDimensionPixelSize(com.sollazo.mobileobservatory.R.dimen.ImageViewCelestialObjectHeight)
        
        // Load celestial object image
        val objectDrawable = celestialObject.getIconResId(context)
        val bitmap = BitmapLoader.decodeSampledResource(
            context.resources,
            objectDrawable,
            dimImageViewHeight,
            dimImageViewHeight
        )
        
        remoteViews.setImageViewBitmap(com.sollazo.mobileobservatory.R.id.imageView, bitmap)

        // Set celestial object name
        remoteViews.setTextViewText(
            com.sollazo.mobileobservatory.R.id.textViewName,
            Html.fromHtml(celestialObject.getLabel(context), 0)
        )

        // Optional extra name line (hide if empty)
        val extra = celestialObject.getExtraInfo(context)
        if (!extra.isNullOrBlank()) {
            remoteViews.setTextViewText(com.sollazo.mobileobservatory.R.id.textViewSubName, extra)
            remoteViews.setViewVisibility(com.sollazo.mobileobservatory.R.id.textViewSubName, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(com.sollazo.mobileobservatory.R.id.textViewSubName, View.GONE)
        }

        // --- Compute coordinates once per view rather than per-column ---
        val coordinates = celestialObject.getCoordinatesAt(datePosition)
        val coordinatesTopo = Coordinates3D()
        Ephemeris.setHorizontalFromCoords(
            datePosition,
            coordinates,
            coordinatesTopo,
            ObjectCoordinatesManager.altitudeCalculator
        )

        // Effective column selection: either user-selected columns or defaults
        val effectiveColumns: List<WidgetObjectColumn> =
            if (columns.isEmpty()) listOf(
                WidgetObjectColumn.Rise,
                WidgetObjectColumn.Transit,
                WidgetObjectColumn.Set
            ) else columns

        // There are four slots. A five-column selection shows only the first four, and a
        // two-column selection hides textView3 and textView4.
        val labelTextIds = listOf(
            com.sollazo.mobileobservatory.R.id.textView1,
            com.sollazo.mobileobservatory.R.id.textView2,
            com.sollazo.mobileobservatory.R.id.textView3,
            com.sollazo.mobileobservatory.R.id.textView4
        )

        // --- Column rendering ---
        labelTextIds.forEachIndexed { index, viewId ->
            val column = effectiveColumns.getOrNull(index)
            // The slot's text is blanked as well as hidden, so a reused row cannot keep a value
            // from another object.
            if (column == null) {
                remoteViews.setViewVisibility(viewId, View.GONE)
                remoteViews.setTextViewText(viewId, "")
                return@forEachIndexed
            }

            remoteViews.setViewVisibility(viewId, View.VISIBLE)

            // Typed as Any because branches return either String or Spanned. Both are turned into
            // plain text by toString further down.
            val rawValue: Any = when (column) {
                WidgetObjectColumn.Rise -> {
                    // Rise, Transit and Set take .time from the calculation result and format it
                    // with the DatePosition's 12/24-hour setting, falling back to "-" when
                    // datePosition is null.
                    val rise = celestialObject.calculateRise(datePosition).time
                    datePosition?.let { NiceLayout.formatTime(rise, it.is24Hour) } ?: "-"
                }

                WidgetObjectColumn.Transit -> {
                    val transit = celestialObject.calculateCulmination(datePosition).time
                    datePosition?.let { NiceLayout.formatTime(transit, it.is24Hour) } ?: "-"
                }

                WidgetObjectColumn.Set -> {
                    val set = celestialObject.calculateSet(datePosition).time
                    datePosition?.let { NiceLayout.formatTime(set, it.is24Hour) } ?: "-"
                }

                // The PhysicalDataTableField columns all receive the same precomputed coordinates
                // and null as the last argument, and return HTML-formatted text.
                WidgetObjectColumn.Magnitude ->
                    PhysicalDataTableField.Magnitude.formatHtml(
                        context,
                        celestialObject,
                        datePosition,
                        coordinates,
                        coordinatesTopo,
                        null
                    )

                // Altitude uses coordinatesTopo.y and Azimuth uses coordinatesTopo.x, each
                // multiplied by the same constant before formatDegrees.
                WidgetObjectColumn.Altitude -> formatDegrees(coordinatesTopo.y * 57.29577951308232)

                WidgetObjectColumn.Azimuth -> formatDegrees(coordinatesTopo.x * 57.29577951308232)

                WidgetObjectColumn.HourAngle ->
                    datePosition?.let {
                        // The hour angle for RA coordinates.x is scaled by that constant and
                        // divided by 15, formatted as h/m/s, trimmed, and given superscript unit
                        // letters. RA below follows the same path without the hour-angle step.
                        NiceLayout.formatHms(Ephemeris.getHourAngle(it, coordinates.x) * 57.29577951308232 / 15.0)
                            .trim().toSuperscriptUnits()
                    } ?: "-"

                WidgetObjectColumn.RA ->
                    NiceLayout.formatHms(coordinates.x * 57.29577951308232 / 15.0).trim().toSuperscriptUnits()

                WidgetObjectColumn.Dec -> NiceLayout.formatDegreesMinutes(coordinates.y * 57.29577951308232)

                // Looks up the constellation for the object in the star database and shows its
                // full name.
                WidgetObjectColumn.Constellation ->
                    DataBaseStarsHelper.getConstellationFor(context, celestialObject).fullName

                WidgetObjectColumn.Elongation ->
                    PhysicalDataTableField.Elongation.formatHtml(
                        context,
                        celestialObject,
                        datePosition,
                        coordinates,
                        coordinatesTopo,
                        null
                    )

                WidgetObjectColumn.IlluminatedFraction ->
                    PhysicalDataTableField.IlluminatedFraction.formatHtml(
                        context,
                        celestialObject,
                        datePosition,
                        coordinates,
                        coordinatesTopo,
                        null
                    )

                WidgetObjectColumn.AngularDiameter ->
                    PhysicalDataTableField.AngularDiameter.formatHtml(
                        context,
                        celestialObject,
                        datePosition,
                        coordinates,
                        coordinatesTopo,
                        null
                    )

                // Solar-system bodies, identified by their name id, with a positive, non-missing
                // value print it to three decimals plus "AU". Other objects go through
                // formatLightYears. Zero, negative or missing values give "-". For example, 0.5
                // for a planet prints "0.500 AU" in a locale that uses a decimal point.
                WidgetObjectColumn.Size -> {
                    val semiDiam = celestialObject.getSemiDiameter()
                    when {
                        CelestialObjectFactory.isSolarSystemBodyId(celestialObject.getName()) &&
                        semiDiam != -99.9990005493164 && semiDiam > 0.0 ->
                            String.format(Locale.getDefault(), "%.3f AU", semiDiam)
                        !CelestialObjectFactory.isSolarSystemBodyId(celestialObject.getName()) &&
                        semiDiam != -99.9990005493164 && semiDiam > 0.0 ->
                            Html.fromHtml(NiceLayout.formatLightYears(context, semiDiam), 0)
                        else -> "-"
                    }
                }

                // Uses the same getSemiDiameter value and the same guards as Size, but
                // solar-system bodies are formatted by formatLightTravelTime instead of in AU.
                WidgetObjectColumn.Distance -> {
                    val semiDiam = celestialObject.getSemiDiameter()
                    when {
                        CelestialObjectFactory.isSolarSystemBodyId(celestialObject.getName()) &&
                        semiDiam != -99.9990005493164 && semiDiam > 0.0 ->
                            Html.fromHtml(
                                LightTravelTimeFormatter.formatLightTravelTime(semiDiam),
                                0
                            )
                        !CelestialObjectFactory.isSolarSystemBodyId(celestialObject.getName()) &&
                        semiDiam != -99.9990005493164 && semiDiam > 0.0 ->
                            Html.fromHtml(NiceLayout.formatLightYears(context, semiDiam), 0)
                        else -> "-"
                    }
                }

                WidgetObjectColumn.Basis ->
                    celestialObject.getBasis().getTypeName(context)
            }

            // Flattens multi-line or multi-space output from HTML fields into one line. For
            // example, "12.3\n  mag " becomes "12.3 mag". An empty result is replaced by "-" on
            // the next line.
            fun clean(value: String): String {
                val noLineBreaks = value.replace('\n', ' ')
                val collapsed = noLineBreaks.replace(Regex("\\s+"), " ")
                return collapsed.trim()
            }

            val text = clean(rawValue.toString()).ifEmpty { "-" }
            remoteViews.setTextViewText(viewId, text)
        }

        // belowHorizon is checked first, so an object that stays below the horizon at this
        // location always gets the always-hidden background. Otherwise, coordinatesTopo.y is
        // compared with the object's own rise/set altitude.
        val geoLocation = datePosition!!.geoLocation
        val belowHorizon = Ephemeris.isCircumpolarBelow(geoLocation, coordinates, 0.0)
        val altitudeDegrees = coordinatesTopo.y
        val isBelow = altitudeDegrees < celestialObject.getRiseSetAltitude()

        // The background is set through setInt with the method name, because RemoteViews can only
        // call whitelisted setters on the row layout.
        remoteViews.setInt(
            com.sollazo.mobileobservatory.R.id.linearLayoutName,
            "setBackgroundResource",
            when {
                belowHorizon -> R.drawable.widget_list_row_always_hidden
                isBelow -> R.drawable.widget_list_row_hidden
                else -> R.drawable.widget_list_row_visible
            }
        )
        
        return remoteViews
    }

    /**
     * Queried through the Hilt entry point on every call, so a change in premium status takes
     * effect on the next getCount, getViewAt or onDataSetChanged.
     */
    fun isPremium(): Boolean = EntryPointAccessors.fromApplication(
        context,
        WidgetEntryPoint::class.java
    ).premiumStatusManager().isPremium()

    override fun getViewTypeCount(): Int = 1

    /**
     * Ids are plain positions, so with stable ids reported, an id identifies a row slot rather
     * than a particular object.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true

    /**
     * Reads favorite object ids from the Room favorites database, creates each one at
     * datePosition, and appends the results to the given adapter without clearing it.
     * populateListItem clears the adapter before calling this.
     */
    fun populateFromFavorites(adapter: CelestialObjectIDAdapter) {
        val position = datePosition
        val list = if (position == null) {
            // Fallback: wenn keine Location -> leer zurückgeben
            Timber.tag("FavoriteObjectList")
            Timber.d("Context or datePosition is null")
            emptyList<CelestialObject>()
        } else {
            // A fresh database instance is built with the full migration chain for each call. It
            // is closed in the finally block after the query, whether the query succeeded or not.
            val builder = Room.databaseBuilder(
                context.applicationContext,
                FavoritesDatabase::class.java,
                "favorites.db"
            )
            // Kompletter Migrationskette ab 1→23
            builder.addMigrations(
                FavoritesDatabase.MIGRATION_1_2,
                FavoritesDatabase.MIGRATION_2_3,
                FavoritesDatabase.MIGRATION_3_4,
                FavoritesDatabase.MIGRATION_4_5,
                FavoritesDatabase.MIGRATION_5_6,
                FavoritesDatabase.MIGRATION_6_7,
                FavoritesDatabase.MIGRATION_7_8,
                FavoritesDatabase.MIGRATION_8_9,
                FavoritesDatabase.MIGRATION_9_10,
                FavoritesDatabase.MIGRATION_10_11,
                FavoritesDatabase.MIGRATION_11_12,
                FavoritesDatabase.MIGRATION_12_13,
                FavoritesDatabase.MIGRATION_13_14,
                FavoritesDatabase.MIGRATION_14_15,
                FavoritesDatabase.MIGRATION_15_16,
                FavoritesDatabase.MIGRATION_16_17,
                FavoritesDatabase.MIGRATION_17_18,
                FavoritesDatabase.MIGRATION_18_19,
                FavoritesDatabase.MIGRATION_19_20,
                FavoritesDatabase.MIGRATION_20_21,
                FavoritesDatabase.MIGRATION_21_22,
                FavoritesDatabase.MIGRATION_22_23
            )
            // On a schema downgrade, Room drops and recreates the database instead of failing,
            // which would lose the stored favorites.
            builder.fallbackToDestructiveMigrationOnDowngrade(true)
            val db = builder.build()

            // Use Room to load favorites
            val ids: List<String> = try {
                // runBlocking blocks the calling thread until the suspend DAO query returns,
                // because the factory callbacks must return synchronously. A query error is logged
                // and treated as no favorites.
                kotlinx.coroutines.runBlocking { db.favoriteListItemDao().getAllObjectIds() }
            } catch (e: Exception) {
                Timber.tag("FavoriteObjectList")
                Timber.e(e, "Error querying favorites from Room database")
                emptyList()
            } finally {
                db.close()
            }

            Timber.tag("FavoriteObjectList")
            Timber.d("Loaded ${ids.size} favorites from Room database")

            val basket = CelestialObjectCollection()
            // Each id is handled on its own: a null result or an exception is logged and skipped.
            // For example, five ids with one failure give four rows.
            ids.forEach { id ->
                try {
                    val obj = CelestialObjectFactory.createCelestialObjectAtDate(context, id, position)
                    if (obj != null) {
                        basket.add(obj)
                    } else {
                        Timber.tag("FavoriteObjectList")
                        Timber.w("CelestialObjectFactory returned null for objectId: $id")
                    }
                } catch (e: Exception) {
                    Timber.tag("FavoriteObjectList")
                    Timber.e(e, "Error creating CelestialObject for objectId: $id")
                }
            }

            Timber.tag("FavoriteObjectList")
            Timber.d("Converted to ${basket.objects.size} CelestialObject instances")

            basket.objects
        }

        Timber.tag("CelestialObjectListProvider")
        Timber.d("populateListItem: loaded ${list.size} favorites (fallback)")

        adapter.addAll(list.toMutableList())
    }

    /**
     * Clears the adapter, then fills it from the widget's stored object-list JSON. It falls back
     * to favorites when the JSON is null or empty, decodes to an empty list, or throws while
     * parsing or resolving.
     */
    fun populateListItem() {
        adapter.clear()

        val json = WidgetSettingsPreferences.getWidgetObjects(context, appWidgetId)
        if (json.isNullOrEmpty()) {
            // keine per-widget Daten -> Favoriten fallback
            populateFromFavorites(adapter)
        } else {
            try {
                val gson = com.google.gson.Gson()
                // The TypeToken subclass keeps the generic List<WidgetObjectItem> type so that
                // Gson can build typed items.
                val type = object : TypeToken<List<WidgetObjectItem>>() {}.type
                val persisted: List<WidgetObjectItem> = gson.fromJson(json, type)

                if (persisted.isEmpty()) {
                    Timber.tag("CelestialObjectListProvider")
                    Timber.d("populateListItem: empty per-widget list, falling back to favorites")
                    populateFromFavorites(adapter)
                } else {
                    val objects = mutableListOf<CelestialObject>()
                    Timber.tag("CelestialObjectListProvider")
                    Timber.d("populateListItem: loading ${persisted.size} per-widget objects")
                    // Null results are only skipped here. An exception from the factory leaves the
                    // loop, and the catch below switches to favorites, discarding the objects
                    // resolved so far.
                    persisted.forEach { wi ->
                        val obj = CelestialObjectFactory.createCelestialObjectAtDate(
                            context,
                            wi.objectId,
                            datePosition
                        )
                        if (obj != null) objects.add(obj)
                        else {
                            Timber.tag("CelestialObjectListProvider")
                            Timber.w("populateListItem: unresolved widget objectId=%s", wi.objectId)
                        }
                    }

                    // Objects are added in one call after resolution, so the adapter never holds a
                    // partial per-widget list when the fallback runs.
                    adapter.addAll(objects)
                    Timber.tag("CelestialObjectListProvider")
                    Timber.d(
                        "populateListItem: resolved %d/%d per-widget objects",
                        objects.size,
                        persisted.size
                    )
                }
            } catch (e: Exception) {
                Timber.tag("CelestialObjectListProvider")
                Timber.e(e, "Error parsing per-widget objects, falling back to favorites")
                populateFromFavorites(adapter)
            }
        }

        Timber.tag("CelestialObjectListProvider")
        Timber.d(
            "populateListItem: adapter now has ${adapter.count} items"
        )
    }

}
