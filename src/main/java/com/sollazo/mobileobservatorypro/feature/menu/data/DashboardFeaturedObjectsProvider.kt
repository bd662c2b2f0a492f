/*
 * Builds the dashboard's "tonight" data for the current observing position: a sorted list of Solar
 * System object cards, an optional Sun activity card, a localized date label and at most one solar
 * eclipse highlight. getFeaturedObjectsForTonight moves the work to the Default dispatcher. It
 * first switches the language and reads the position, then checks a per-day cache. On a miss it
 * builds a card for each allowed object from the tonight list and one for the Sun, sorts them,
 * adds the highlight and stores the result. Each step checks for coroutine cancellation and
 * rethrows it, while most other failures are logged and turn into a missing card or a fallback
 * value.
 */
package com.sollazo.mobileobservatorypro.feature.menu.data

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import android.text.Html
import android.text.format.DateFormat
import com.sollazo.data.provider.IDashboardFeaturedObjectsProvider
import com.sollazo.domain.model.DashboardFeaturedHighlight
import com.sollazo.domain.model.DashboardFeaturedHighlightAction
import com.sollazo.domain.model.DashboardFeaturedHighlightRenderPreview
import com.sollazo.domain.model.DashboardFeaturedObject
import com.sollazo.domain.model.DashboardFeaturedObjectsData
import com.sollazo.domain.model.DashboardSolarEclipseThumbnail
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.feature.eclipses.domain.model.EclipseCategory
import com.sollazo.feature.eclipses.domain.model.EclipseEvent
import com.sollazo.feature.eclipses.domain.model.EclipseType
import com.sollazo.feature.eclipses.domain.usecase.CalculateEclipsesUseCase
import com.sollazo.feature.events.presentation.components.SolarCityEclipseDiagram
import com.sollazo.feature.events.presentation.components.calculateSolarCityEclipseDiagram
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.TonightsBestObjectList
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.LocalHorizonRiseSetCalculator
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility
import com.sollazo.mobileobservatorypro.astronomy.VisibilityReport
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.data.service.SolarDataService
import com.sollazo.mobileobservatorypro.data.service.XrayFluxService
import com.sollazo.mobileobservatorypro.feature.sun.data.Xray24HourAnalysis
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.joda.time.DurationFieldType
import org.joda.time.MutableDateTime
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

/**
 * As a singleton, one instance and its single cached result are shared by every caller in the
 * process.
 */
@Singleton
class DashboardFeaturedObjectsProvider @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val positionManager: JDPositionManager,
    private val solarDataService: SolarDataService,
    private val xrayFluxService: XrayFluxService,
    private val preferences: MobileObservatoryPreferences,
    private val horizonCoordinator: HorizonCoordinator,
    private val calculateEclipsesUseCase: CalculateEclipsesUseCase,
    private val dateFormats: DateFormats
) : IDashboardFeaturedObjectsProvider {

    /**
     * Holds everything the output depends on, at day granularity. The time of day is not part of
     * the key, so calls later on the same date at the same place reuse the first result for that
     * date.
     */
    private data class FeaturedObjectsRequestKey(
        val year: Int,
        val month: Int,
        val day: Int,
        val languageCode: String,
        val latitude: Float,
        val longitude: Float,
        val timezoneId: String?,
        val timezoneOffsetHrs: Float,
        val useLocalHorizonRiseSet: Boolean,
        val localHorizonHash: Int?,
        val is24Hour: Boolean
    )

    /**
     * Pairs a result with the key it was computed for, so one volatile write replaces both
     * together.
     */
    private data class CachedFeaturedObjects(
        val key: FeaturedObjectsRequestKey,
        val data: DashboardFeaturedObjectsData
    )

    /**
     * sortKey orders the cards. The Sun uses -1.0 and the other objects use the hour of their best
     * visibility.
     */
    private data class SortableFeaturedObject(
        val item: DashboardFeaturedObject,
        val sortKey: Double
    )

    /**
     * Any of the three events may be null when its calculation failed or no event could be chosen.
     */
    private data class FeaturedObjectEvents(
        val rise: RiseSetEvent?,
        val transit: RiseSetEvent?,
        val set: RiseSetEvent?
    )

    /**
     * Volatile so a result written by one Default-dispatcher thread is seen by later calls on
     * other threads. Only the latest successful result is kept.
     */
    @Volatile
    private var cachedObjects: CachedFeaturedObjects? = null
    
    /**
     * The whole computation runs off the caller's thread. Cancelling the caller cancels the
     * ensureActive checks inside.
     */
    override suspend fun getFeaturedObjectsForTonight(): DashboardFeaturedObjectsData = withContext(Dispatchers.Default) {
        computeFeaturedObjectsForTonightInternal()
    }

    companion object {
        private const val SUN_OBJECT_ID = "ID10SolarSystem0"
        private const val MOON_OBJECT_ID = "ID10SolarSystem1"
        /**
         * Only objects from the tonight list whose ID is in this set get a card. The Sun's ID is
         * not in the set because buildFeaturedSunOrNull builds its card separately.
         */
        private val SOLAR_SYSTEM_OBJECT_IDS = setOf(
            MOON_OBJECT_ID,
            "ID10SolarSystem2",
            "ID10SolarSystem3",
            "ID10SolarSystem4",
            "ID10SolarSystem5",
            "ID10SolarSystem6"
        )
        /**
         * Guards the process-wide LanguageSetting, so two threads asking for different languages
         * do not switch it at the same time.
         */
        private val LOCK = Any()

        /**
         * Uses double-checked locking. The unlocked check skips the lock when the language already
         * matches, and the second check inside the lock avoids setting the same language twice
         * after another thread has set it.
         */
        private fun applyLanguage(context: Context, language: String) {
            if (LanguageSetting.currentLanguage == language) {
                return
            }

            synchronized(LOCK) {
                if (LanguageSetting.currentLanguage != language) {
                    LanguageSetting.setCurrentLanguage(context, language)
                }
            }
        }

        /**
         * Falls back in three steps: the VisibilityReport text, then the object's short
         * description, then a formatted "best observing" line built from the time, the direction
         * name of coordinates.x and the altitude coordinates.y converted from radians to whole
         * degrees.
         */
        private fun buildObservingSummary(
            language: String,
            context: Context,
            celestialObject: CelestialObject,
            position: DatePosition,
            bestTimeText: String,
            coordinates: Coordinates3D
        ): String {
            // The language is applied again before VisibilityReport runs, because the report text
            // comes from the shared language state.
            applyLanguage(context, language)

            val summary = try {
                val report = VisibilityReport(context, celestialObject)
                report.compute(position)
                report.visibilityText
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                Timber.tag("DashboardFeaturedObjects")
                    .e(exception, "Failed to compute visibility summary for ${celestialObject.getId()}")
                null
            }

            // cleanHtmlText returns null for blank text, which lets the elvis chain move on. An
            // empty report therefore falls through to the description.
            return cleanHtmlText(summary)
                ?: cleanHtmlText(celestialObject.getShortDescription(context))
                ?: context.getString(
                    R.string.BestObservingX3,
                    bestTimeText,
                    Ephemeris.getDirectionName(context, coordinates.x),
                    NiceLayout.format0Digits.format(coordinates.y * 57.29577951308232)
                )
        }

        /**
         * A null analysis gives no status. With a flare count of 0 the text is "no flares"; with 1
         * it is the one-flare text, with or without the max class. With 2 or more a max class is
         * required: three flares with max "M1.2" give the with-max text, and three flares without
         * a class give null.
         */
        private fun buildXrayStatusText(
            analysis: Xray24HourAnalysis?,
            context: Context
        ): String? {
            analysis ?: return null
            val maxFlareClass = analysis.maxFlareClass
            val flareCount = analysis.flareCount
            return when {
                flareCount == 0 -> context.getString(R.string.xray_status_no_flares_24h)
                flareCount == 1 && maxFlareClass != null ->
                    context.getString(R.string.xray_status_one_flare_with_max_24h, maxFlareClass)
                flareCount == 1 -> context.getString(R.string.xray_status_one_flare_24h)
                maxFlareClass != null ->
                    context.getString(R.string.xray_status_flares_with_max_24h, flareCount, maxFlareClass)
                else -> null
            }
        }

        /**
         * Starts from the object's own rise, transit and set, each computed separately so one
         * failure only nulls that event. When a non-flat local horizon is in use, the rise and set
         * are then replaced by the upcoming local-horizon events, and the transit is always kept.
         */
        private suspend fun computeRiseSetEvents(
            horizon: TopographicHorizon?,
            position: DatePosition,
            celestialObject: CelestialObject,
            useLocalHorizon: Boolean
        ): FeaturedObjectEvents {
            coroutineContext.ensureActive()
            val riseEvent = try {
                celestialObject.calculateRise(position)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                null
            }
            val transitEvent = try {
                celestialObject.calculateTransit(position)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                null
            }
            val setEvent = try {
                celestialObject.calculateSet(position)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                null
            }

            // A disabled option, a missing horizon or a flat horizon all keep the standard events
            // unchanged.
            if (!useLocalHorizon || horizon == null || horizon.flat) {
                return FeaturedObjectEvents(riseEvent, transitEvent, setEvent)
            }

            return try {
                coroutineContext.ensureActive()
                val dateTime = position.dateTime
                // The current time as fractional hours, for example 21:30:00 gives 21.5. It is
                // later compared with each local event's time.
                val decimalHour = dateTime.hourOfDay.toDouble() + dateTime.minuteOfHour / 60.0 + dateTime.secondOfMinute / 3600.0
                // The local rise and set are computed for noon today and noon tomorrow. Both days
                // are needed so an event that has already passed today can be swapped for
                // tomorrow's.
                val today = position.copy()
                today.setTime(12, 0, 0, 0)
                val tomorrow = today.copy()
                tomorrow.add(DurationFieldType.days(), 1)
                coroutineContext.ensureActive()
                val localToday = LocalHorizonRiseSetCalculator.computeRiseSet(celestialObject, today, horizon)
                coroutineContext.ensureActive()
                val localTomorrow = LocalHorizonRiseSetCalculator.computeRiseSet(celestialObject, tomorrow, horizon)
                FeaturedObjectEvents(
                    pickUpcomingEvent(localToday.rise, localTomorrow.rise, decimalHour) ?: riseEvent,
                    transitEvent,
                    pickUpcomingEvent(localToday.set, localTomorrow.set, decimalHour) ?: setEvent
                )
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                Timber.tag("DashboardFeaturedObjects")
                    .e(exception, "Failed to compute local-horizon times for ${celestialObject.getId()}")
                FeaturedObjectEvents(riseEvent, transitEvent, setEvent)
            }
        }

        /**
         * A missing event today gives tomorrow's event, which may also be null. Today's event is
         * kept when it is circumpolar (never sets or never rises), or when tomorrow has no event.
         */
        private fun pickUpcomingEvent(
            today: RiseSetEvent?,
            tomorrow: RiseSetEvent?,
            decimalHour: Double
        ): RiseSetEvent? {
            if (today == null) {
                return tomorrow
            }
            // Today's event is replaced by tomorrow's when it is not visible or already past.
            val todayNeedsTomorrow = !today.neverSets() && !today.neverRises() &&
                (today.isNone || !(today.time >= decimalHour))
            return if (todayNeedsTomorrow && tomorrow != null) tomorrow else today
        }

        /**
         * Copies the source's GeoLocation into a new instance, so the new position never shares
         * location state with the source. It builds the time in the location's own time zone, with
         * seconds and milliseconds set to zero.
         */
        private fun createDatePosition(
            source: DatePosition,
            year: Int,
            month: Int,
            day: Int,
            hour: Int,
            minute: Int
        ): DatePosition {
            val geoLocation = GeoLocation()
            source.geoLocation.copyTo(geoLocation)
            val target = DatePosition(
                MutableDateTime(
                    year,
                    month,
                    day,
                    hour,
                    minute,
                    0,
                    0,
                    geoLocation.dateTimeZone
                ),
                geoLocation
            )
            // Carries over the 12/24-hour preference so times formatted from this position match
            // the source.
            target.is24Hour = source.is24Hour
            return target
        }

        private fun withJulianDay(source: DatePosition, jd: Double): DatePosition {
            // Julian day 2440587.5 is the Unix epoch.
            val epochMillis = ((jd - 2440587.5) * 86_400_000.0).roundToLong()
            // The position is first built from the source's fields, and its instant is then
            // overwritten with the converted millis. The Julian day is also stored directly, so jd
            // is exactly the value passed in and not re-derived.
            val target = createDatePosition(
                source = source,
                year = source.dateTime.year,
                month = source.dateTime.monthOfYear,
                day = source.dateTime.dayOfMonth,
                hour = source.dateTime.hourOfDay,
                minute = source.dateTime.minuteOfHour
            )
            target.dateTime.setMillis(epochMillis)
            target.jd = jd
            return target
        }

        /**
         * Null, empty or blank input gives null so that callers move to their next fallback.
         * Example: "<b>Mars</b>&nbsp;&nbsp;rises<br><br> late" becomes "Mars rises\nlate".
         */
        private fun cleanHtmlText(text: String?): String? {
            val trimmed = text?.trim().orEmpty()
            if (trimmed.isBlank()) return null
            // The legacy HTML mode turns tags into text and line breaks. Non-breaking spaces
            // become plain spaces before the whitespace is collapsed, so they merge with their
            // neighbours.
            return Html.fromHtml(trimmed, Html.FROM_HTML_MODE_LEGACY)
                .toString()
                .replace('\u00A0', ' ')
                .replace(Regex("[ \\t\\x0B\\f\\r]+"), " ")
                .replace(Regex(" *\\n+ *"), "\n")
                .trim()
                .takeIf { it.isNotBlank() }
        }

        /**
         * Compares the UTC calendar date of the global maximum. An event with the right date in
         * local time but a different date in UTC would not match.
         */
        private fun isSolarEclipse2026Highlight(event: EclipseEvent): Boolean {
            if (event.eclipseCategory != EclipseCategory.SOLAR) return false
            val eclipseDate = MutableDateTime(DateTimeUtils.fromJulianDay(event.dateMaximumJd), DateTimeZone.UTC)
            return eclipseDate.year == 2026 &&
                eclipseDate.monthOfYear == 8 &&
                eclipseDate.dayOfMonth == 12
        }

        /**
         * Only the Sun's scale is clamped, to [0.9, 1.1]; 1.3 becomes 1.1. The other fields pass
         * through unchanged.
         */
        private fun toEclipseThumbnail(diagram: SolarCityEclipseDiagram): DashboardSolarEclipseThumbnail {
            return DashboardSolarEclipseThumbnail(
                diagram.sunRadius.coerceIn(0.9, 1.1),
                diagram.moonRadiusInSunRadii,
                diagram.moonCenterOffsetXInSunRadii,
                diagram.moonCenterOffsetYInSunRadii,
                diagram.isTotal
            )
        }
    }

    /**
     * The order matters: the language and locale are fixed first, because both the cache key and
     * every string depend on the language. The position and horizon come next, then the cache
     * lookup, and only on a miss the object list, Sun card, sorting, highlight and date label.
     */
    private suspend fun computeFeaturedObjectsForTonightInternal(): DashboardFeaturedObjectsData {
        coroutineContext.ensureActive()
        val languageCode = resolveDashboardLanguage(context)
        val locale = languageCode.toLocale()
        // Works on a copy of the application configuration, so the shared resources keep their own
        // locale. localeContext is the only context used for strings below.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        // setLocales is looked up reflectively; failures are ignored.
        try {
            val method = Configuration::class.java.getMethod("setLocales", LocaleList::class.java)
            method.invoke(configuration, LocaleList(locale))
        } catch (ignored: Throwable) {
        }
        // Without this, right-to-left languages would still get the previous layout direction in
        // the derived context.
        configuration.setLayoutDirection(locale)
        val localeContext = context.createConfigurationContext(configuration)
        // Updates the global language used by the text-building helpers to match localeContext.
        applyLanguage(localeContext, languageCode)
        val currentPosition = positionManager.getDatePositionCopy()
        if (currentPosition == null) {
            Timber.tag("DashboardFeaturedObjects")
                .w("Cannot compute featured objects: observation DatePosition unavailable")
            // This early result is not cached, so the next call tries again once a position
            // exists.
            return DashboardFeaturedObjectsData(dateLabel = "", objects = emptyList())
        }

        coroutineContext.ensureActive()
        // Reads the current value of the preference flow once, waiting for its first emission.
        val useLocalHorizonRiseSet = preferences.useLocalHorizonRiseSet.first()
        val activeHorizon = if (useLocalHorizonRiseSet) {
            // A flat horizon counts as no horizon here, so it adds nothing to the key's horizon
            // hash and computeRiseSetEvents uses the standard events for it.
            horizonCoordinator.currentHorizon.value?.takeUnless { it.flat }
        } else {
            null
        }
        val currentDateTime = currentPosition.dateTime
        val geo = currentPosition.geoLocation
        // Every field that changes the text or the times is part of the key. Changing the
        // language, location, time zone, horizon option or 12/24-hour setting forces a fresh
        // computation even on the same day.
        val requestKey = FeaturedObjectsRequestKey(
            year = currentDateTime.year,
            month = currentDateTime.monthOfYear,
            day = currentDateTime.dayOfMonth,
            languageCode = languageCode,
            latitude = geo.latitudeDeg,
            longitude = geo.longitudeDeg,
            timezoneId = geo.timezoneID,
            timezoneOffsetHrs = geo.timeZoneOffsetHrs,
            useLocalHorizonRiseSet = useLocalHorizonRiseSet,
            localHorizonHash = activeHorizon?.hashCode(),
            is24Hour = currentPosition.is24Hour
        )

        // let is inline, so this return leaves the whole function with the cached data.
        cachedObjects?.takeIf { it.key == requestKey }?.let { return it.data }

        coroutineContext.ensureActive()
        val featuredList: List<*> = TonightsBestObjectList.getTonightsBestObjects(localeContext, currentPosition)
        val ymd = ArrayList<Double>()
        // Fills ymd with altitude candidates once for this position. The same list is then offered
        // to every object's best-time search.
        SearchBestVisibility.collectAltitudes(currentPosition, ymd)

        val sortedObjects = buildList<SortableFeaturedObject> {
            for (element in featuredList) {
                // Each list element is cast to CelestialObject outside any try block, and only IDs
                // in SOLAR_SYSTEM_OBJECT_IDS are turned into cards.
                val celestialObject = element as CelestialObject
                coroutineContext.ensureActive()
                if (celestialObject.getId() in SOLAR_SYSTEM_OBJECT_IDS) {
                    buildFeaturedObjectOrNull(
                        language = languageCode,
                        context = localeContext,
                        celestialObject = celestialObject,
                        position = currentPosition,
                        candidates = ymd,
                        useLocalHorizon = useLocalHorizonRiseSet,
                        horizon = activeHorizon
                    )?.let { add(it) }
                }
            }
        }
        coroutineContext.ensureActive()
        val sunFeaturedObject = buildFeaturedSunOrNull(
            context = localeContext,
            position = currentPosition,
            useLocalHorizon = useLocalHorizonRiseSet,
            horizon = activeHorizon
        )
        // The Sun's key of -1.0 puts it before any object whose key is zero or more. sortedBy is
        // stable, so objects with equal keys keep the tonight list's order.
        val featuredObjects = (listOfNotNull(sunFeaturedObject) + sortedObjects)
            .sortedBy { it.sortKey }
            .map { it.item }
        coroutineContext.ensureActive()
        val highlights = listOfNotNull(
            buildFeaturedSolarEclipse2026HighlightOrNull(
                context = localeContext,
                position = currentPosition
            )
        )

        // The header date uses the observing location's time zone, so near midnight it can differ
        // from the device's own date.
        val headerDateFormat = java.text.DateFormat.getDateInstance(
            java.text.DateFormat.MEDIUM,
            languageCode.toLocale()
        ).apply {
            timeZone = geo.dateTimeZone.toTimeZone()
        }

        val result = DashboardFeaturedObjectsData(
            dateLabel = headerDateFormat.format(currentDateTime.toDate()),
            objects = featuredObjects,
            featuredHighlights = highlights
        )
        // Only a fully built result reaches the cache. Failures inside single cards are already
        // logged as missing cards, so a result with fewer cards is still cached.
        cachedObjects = CachedFeaturedObjects(requestKey, result)
        return result
    }

    /**
     * Returns null when the object is below the horizon both at its best time and now, when it has
     * no ID, or when any Exception escapes. Cancellation is always rethrown.
     */
    private suspend fun buildFeaturedObjectOrNull(
        language: String,
        context: Context,
        celestialObject: CelestialObject,
        position: DatePosition,
        candidates: ArrayList<Double>,
        useLocalHorizon: Boolean,
        horizon: TopographicHorizon?
    ): SortableFeaturedObject? = try {
        coroutineContext.ensureActive()
        val bestVisibilityPosition = try {
            // Each call gets its own copy of the candidates, so nothing the search does to the
            // list can carry over to the next object.
            SearchBestVisibility.findBestVisibleTimeCached(position, celestialObject, 10, ArrayList(candidates))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            Timber.tag("DashboardFeaturedObjects")
                .e(exception, "Failed to compute best visibility time for ${celestialObject.getId()}")
            null
        }
        // If the best-time search fails, the current position stands in, so altitude, direction
        // and sort key are all taken for now.
        val visibilityPosition = bestVisibilityPosition ?: position

        coroutineContext.ensureActive()
        val bestVisibilityCoordinates = Coordinates3D()
        val coordinates = celestialObject.getCoordinates(visibilityPosition)
        Ephemeris.setHorizontalFromCoords(
            visibilityPosition,
            coordinates,
            bestVisibilityCoordinates,
            ObjectCoordinatesManager.altitudeRefractionCalculator
        )

        // Altitude from radians to degrees. Only its sign is tested below.
        val bestAltitude = bestVisibilityCoordinates.y * 57.29577951308232
        val currentCoordinates = Coordinates3D()
        Ephemeris.setHorizontalFromCoords(
            position,
            celestialObject.getCoordinates(position),
            currentCoordinates,
            ObjectCoordinatesManager.altitudeRefractionCalculator
        )

        // Both altitudes must be at or below zero to drop the card. An object that is up now but
        // has no positive best altitude is still shown.
        if (bestAltitude <= 0.0 && currentCoordinates.y <= 0.0) {
            return null
        }

        // Stays null when the search failed, so the card shows no best time. The summary below
        // still gets the current time as its fallback.
        val bestTimeText = bestVisibilityPosition?.let {
            NiceLayout.formatTime(it.getDecimalHour(), it.is24Hour)
        }
        // The best-time coordinates are shown only when the object is above the horizon then, and
        // otherwise the current ones.
        val displayCoordinates = if (bestAltitude > 0.0) bestVisibilityCoordinates else currentCoordinates
        val observingSummary = buildObservingSummary(
            language = language,
            context = context,
            celestialObject = celestialObject,
            position = position,
            bestTimeText = bestTimeText
                ?: NiceLayout.formatTime(position.getDecimalHour(), position.is24Hour),
            coordinates = displayCoordinates
        )
        val riseSetEvents = computeRiseSetEvents(
            horizon = horizon,
            position = position,
            celestialObject = celestialObject,
            useLocalHorizon = useLocalHorizon
        )
        coroutineContext.ensureActive()
        val positionForDirection = if (bestAltitude > 0.0) bestVisibilityCoordinates else currentCoordinates

        SortableFeaturedObject(
            item = DashboardFeaturedObject(
                id = celestialObject.getId() ?: return null,
                objectType = celestialObject.getType().toString(),
                name = celestialObject.getDisplayName(context),
                iconResId = celestialObject.getIconResId(context),
                bestVisibilityTime = bestTimeText,
                bestVisibilityDirection = Ephemeris.getDirectionName(context, positionForDirection.x),
                bestVisibilityAltitude = NiceLayout.format0Digits.format(positionForDirection.y * 57.29577951308232),
                riseTime = formatRiseSetTime(riseSetEvents.rise, context),
                transitTime = formatRiseSetTime(riseSetEvents.transit, context),
                setTime = formatRiseSetTime(riseSetEvents.set, context),
                visibilitySummary = observingSummary
            ),
            sortKey = (bestVisibilityPosition ?: position).getDecimalHourStartingAt(13f)
        )
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        Timber.tag("DashboardFeaturedObjects")
            .e(exception, "Failed to build featured dashboard object for ${celestialObject.getId()}")
        null
    }

    /**
     * Returns null outside the date window, when no matching eclipse is found, when the
     * calculation fails, or when the eclipse is not visible from the location.
     */
    private suspend fun buildFeaturedSolarEclipse2026HighlightOrNull(
        context: Context,
        position: DatePosition
    ): DashboardFeaturedHighlight? {
        val currentDateTime = position.dateTime
        if (currentDateTime.year != 2026) return null

        val currentMonth = currentDateTime.monthOfYear
        val currentDay = currentDateTime.dayOfMonth
        // Shown only from 6 July until the eclipse day, 12 August.
        if ((currentMonth != 7 || currentDay < 6) && (currentMonth != 8 || currentDay > 12)) {
            return null
        }

        // The search starts from noon on 1 August 2026 in the location's time zone, so the 12
        // August eclipse comes after the query date.
        val queryJd = createDatePosition(
            source = position,
            year = 2026,
            month = 8,
            day = 1,
            hour = 12,
            minute = 0
        ).jd
        coroutineContext.ensureActive()
        val calculatedEvent: EclipseEvent? = try {
            // Takes only the first emission of the flow, and ignores it if it is not a list.
            // Non-EclipseEvent items are filtered out and the first event on the 12 August UTC
            // date is kept.
            calculateEclipsesUseCase.calculateEclipses(EclipseCategory.SOLAR, 3, queryJd, false)
                .first()
                .let { it as? List<*> }
                ?.filterIsInstance<EclipseEvent>()
                ?.firstOrNull { event ->
                    event.eclipseCategory == EclipseCategory.SOLAR && isSolarEclipse2026Highlight(event)
                }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            Timber.tag("DashboardFeaturedObjects")
                .e(exception, "Failed to compute 2026 solar eclipse dashboard highlight")
            null
        }
        if (calculatedEvent == null) return null

        val displayJd = calculatedEvent.dateMaximumJd
        val localPeakJd = calculatedEvent.dateMaximumLocalJd
        val eclipseType = calculatedEvent.localEclipseType
        val visibleFromLocation = calculatedEvent.isVisible
        val eclipseCategory = calculatedEvent.eclipseType
        if (!visibleFromLocation) return null
        coroutineContext.ensureActive()
        // The local eclipse type wins over the global one. Any type other than total, annular or
        // hybrid, including a local partial view of a total eclipse, gets the partial label.
        val typeLabelRes = when (eclipseType ?: eclipseCategory) {
            EclipseType.TOTAL -> R.string.solar_eclipse_local_type_total_value
            EclipseType.ANNULAR -> R.string.solar_eclipse_local_type_annular_value
            EclipseType.HYBRID -> R.string.solar_eclipse_local_type_hybrid_value
            else -> R.string.solar_eclipse_local_type_partial_value
        }
        val typeLabel = context.getString(typeLabelRes)
        // Converts the local peak to a time in the location's zone. Without a local peak, the meta
        // text uses the global form that shows only the date.
        val localMaxTime = localPeakJd?.let { jd ->
            dateFormats.formatTime(withJulianDay(position, jd).dateTime)
        }
        val eclipseDateTime = withJulianDay(position, displayJd).dateTime
        val dateLocale = DateFormats.currentLocale()
        // The skeleton asks for weekday, abbreviated month and day in the locale's own order, for
        // example "Wed, Aug 12" in English.
        val dateLabel = DateTimeFormat.forPattern(DateFormat.getBestDateTimePattern(dateLocale, "EEEMMMd"))
            .withLocale(dateLocale)
            .print(eclipseDateTime)
        val metaLabel = localMaxTime
            ?.let {
                context.getString(
                    R.string.dashboard_featured_eclipse_meta_local_max,
                    dateLabel,
                    it
                )
            }
            ?: context.getString(
                R.string.dashboard_featured_eclipse_meta_global,
                dateLabel
            )
        // The event's obscuration is in percent; it is rounded and clamped, so 63.4 gives 63.
        val obscurationPercent = calculatedEvent.obscuration.coerceAtLeast(0.0).roundToInt().coerceIn(0, 100)
        // The app language is resolved again from the injected context and is used only to
        // lowercase the type label, for example "Total" to "total".
        val appLanguage = resolveDashboardLanguage(this.context)
        val visibleSummary = context.getString(
            R.string.dashboard_featured_eclipse_visible_summary,
            typeLabel.lowercase(appLanguage.toLocale()),
            obscurationPercent
        )
        val previewJd = localPeakJd ?: displayJd
        val title = context.getString(R.string.dashboard_featured_eclipse_title)
        // Locale.US keeps a dot as the decimal separator, so the key is the same in every
        // language. An example key is
        // "solar_eclipse_2026_08_12:2461265.234567:40.4168:-3.7038:TOTAL", which changes whenever
        // the time, place or type changes.
        val renderKey = String.format(
            Locale.US,
            "%s:%.6f:%.4f:%.4f:%s",
            "solar_eclipse_2026_08_12",
            previewJd,
            position.geoLocation.latitudeDeg,
            position.geoLocation.longitudeDeg,
            (eclipseType ?: eclipseCategory).name
        )
        // Joins the event's category and its global type with an underscore.
        val eclipseObjectType = "${calculatedEvent.eclipseCategory}_${eclipseCategory}"

        coroutineContext.ensureActive()
        // The event's own observer coordinates are preferred, and otherwise the location's are
        // widened from Float.
        val latitude = calculatedEvent.observerLatitude
            ?: position.geoLocation.latitudeDeg.toDouble()
        val longitude = calculatedEvent.observerLongitude
            ?: position.geoLocation.longitudeDeg.toDouble()
        // A failure or a null diagram leaves the highlight without a thumbnail instead of dropping
        // it.
        val eclipseThumbnail = try {
            calculateSolarCityEclipseDiagram(
                eventJd = previewJd,
                localLatitude = latitude,
                localLongitude = longitude
            )?.let { toEclipseThumbnail(it) }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            Timber.tag("DashboardFeaturedObjects")
                .e(exception, "Failed to compute dashboard solar eclipse thumbnail geometry")
            null
        }

        return DashboardFeaturedHighlight(
            id = "solar_eclipse_2026_08_12",
            title = title,
            iconResId = 0,
            badgeText = typeLabel,
            metadataText = metaLabel,
            visibilitySummary = visibleSummary,
            action = DashboardFeaturedHighlightAction.FeaturedSolarEclipse2026,
            renderPreview = DashboardFeaturedHighlightRenderPreview(
                cacheKey = renderKey,
                eventJd = previewJd,
                celestialObjectId = MOON_OBJECT_ID,
                celestialObjectId2 = SUN_OBJECT_ID,
                eventType = eclipseObjectType,
                eventTypeInt = 37,
                isVisible = visibleFromLocation,
                solarEclipseThumbnail = eclipseThumbnail
            )
        )
    }

    /**
     * The Sun card needs solar activity data with at least six regions, and a Sun object that can
     * be created for the position. The X-ray status is optional and is left out on failure.
     */
    private suspend fun buildFeaturedSunOrNull(
        context: Context,
        position: DatePosition,
        useLocalHorizon: Boolean,
        horizon: TopographicHorizon?
    ): SortableFeaturedObject? {
        coroutineContext.ensureActive()
        val solarData = try {
            solarDataService.fetchSolarData()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            Timber.tag("DashboardFeaturedObjects").e(exception, "Failed to load solar activity for dashboard")
            null
        }
        // For example, 5 active regions give no Sun card at all, while 6 or more give one.
        if (solarData == null || solarData.regionCount < 6) return null

        coroutineContext.ensureActive()
        val xrayStatus = try {
            val chartData = xrayFluxService.fetchXrayFluxData()
            buildXrayStatusText(chartData?.analysis24h, context)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            Timber.tag("DashboardFeaturedObjects").e(exception, "Failed to load GOES X-ray activity for dashboard")
            null
        }

        coroutineContext.ensureActive()
        val sunObject = try {
            // Created at the observing date, so its rise, transit and set refer to the same day as
            // the other cards.
            CelestialObjectFactory.createCelestialObjectAtDate(context, SUN_OBJECT_ID, position)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            Timber.tag("DashboardFeaturedObjects").e(exception, "Failed to resolve Sun object for dashboard")
            null
        }
        if (sunObject == null) return null

        coroutineContext.ensureActive()
        val riseSetEvents = computeRiseSetEvents(
            horizon = horizon,
            position = position,
            celestialObject = sunObject,
            useLocalHorizon = useLocalHorizon
        )

        return SortableFeaturedObject(
            item = DashboardFeaturedObject(
                id = SUN_OBJECT_ID,
                objectType = sunObject.getType().toString(),
                name = sunObject.getDisplayName(context),
                iconResId = sunObject.getIconResId(context),
                badgeText = context.resources.getQuantityString(
                    R.plurals.dashboard_featured_objects_sun_badge,
                    solarData.regionCount,
                    solarData.regionCount
                ),
                metadataText = context.getString(
                    R.string.dashboard_featured_objects_sun_meta,
                    context.getString(
                        when {
                            // The thresholds mean exactly 150 is high, 150.1 is very high, 100 is
                            // high and 49.9 is low. The number shown is truncated, so 87.9 shows
                            // 87.
                            solarData.sunspotNumber > 150.0 -> R.string.dashboard_featured_objects_sun_activity_very_high
                            solarData.sunspotNumber >= 100.0 -> R.string.dashboard_featured_objects_sun_activity_high
                            solarData.sunspotNumber >= 50.0 -> R.string.dashboard_featured_objects_sun_activity_moderate
                            else -> R.string.dashboard_featured_objects_sun_activity_low
                        }
                    ),
                    solarData.sunspotNumber.toInt()
                ),
                riseTime = formatRiseSetTime(riseSetEvents.rise, context),
                transitTime = formatRiseSetTime(riseSetEvents.transit, context),
                setTime = formatRiseSetTime(riseSetEvents.set, context),
                visibilitySummary = listOfNotNull(
                    context.resources.getQuantityString(
                        R.plurals.sun_visibility_activity,
                        solarData.regionCount,
                        when {
                            // Uses the same thresholds as the badge's activity level, but with a
                            // different set of level strings.
                            solarData.sunspotNumber > 150.0 -> context.getString(R.string.solar_activity_level_very_high)
                            solarData.sunspotNumber >= 100.0 -> context.getString(R.string.solar_activity_level_high)
                            solarData.sunspotNumber >= 50.0 -> context.getString(R.string.solar_activity_level_moderate)
                            else -> context.getString(R.string.solar_activity_level_low)
                        },
                        solarData.regionCount
                    ),
                    xrayStatus?.takeIf { it.isNotBlank() }
                ).joinToString(" ")
            ),
            sortKey = -1.0
        )
    }

    /**
     * The special states are checked in order: never sets first, then never rises, then no event.
     * Only a real event time is formatted as an hour.
     */
    private fun formatRiseSetTime(event: RiseSetEvent?, context: Context): String? = when {
        event == null -> null
        event.neverSets() -> context.getString(R.string.AlwaysAboveHorizon)
        event.neverRises() -> context.getString(R.string.AlwaysBelowHorizon)
        event.isNone -> context.getString(R.string.visibility_not_visible)
        else -> {
            // The time is wrapped by one day, so -1.5 becomes 22.5 and 25.0 becomes 1.0. Values
            // more than a day out of range are only shifted once.
            var hour = event.time
            if (hour < 0.0) {
                hour += 24.0
            } else if (hour >= 24.0) {
                hour -= 24.0
            }
            dateFormats.formatHour(hour)
        }
    }
}
