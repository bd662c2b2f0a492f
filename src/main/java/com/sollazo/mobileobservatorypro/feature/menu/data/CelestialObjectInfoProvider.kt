/*
 * Supplies Sun and Moon summaries (rise and set times, altitude and compass direction) and a Moon
 * bitmap, all for the position held by jdPositionManager. getSelectedObjectInfo returns the Sun
 * summary, getDefaultObjectInfo returns the Moon summary and fetchObjectInfo returns the bitmap.
 * The formatted rise and set strings and the bitmap are cached in volatile fields. Each cache is
 * keyed by calendar day, location, timezone, 12/24-hour setting and UI language, so it is rebuilt
 * only when one of these changes. Altitude and direction are recomputed on every call. Exceptions
 * are logged and turned into placeholder text or null.
 */
package com.sollazo.mobileobservatorypro.feature.menu.data

import android.content.Context
import android.graphics.Bitmap
import androidx.core.os.ConfigurationCompat
import com.sollazo.data.provider.ICelestialObjectInfoProvider
import com.sollazo.domain.model.CelestialObjectInfo
import com.sollazo.mobileobservatorypro.CurrentDate
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Because there is one instance, all callers share the three caches.
 */
@Singleton
class CelestialObjectInfoProvider @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val jdPositionManager: JDPositionManager,
    private val dynamicImageService: DynamicImageService,
    private val dateFormats: DateFormats,
) : ICelestialObjectInfoProvider {

    /**
     * A cache hit needs data-class equality on every field, so a change of date, place, zone,
     * clock format or language misses the cache. Coordinates are Float degrees.
     */
    private data class DailyContextKey(
        val year: Int,
        val month: Int,
        val day: Int,
        val latitude: Float,
        val longitude: Float,
        val timezoneId: String?,
        val is24Hour: Boolean,
        val languageTag: String,
    )

    private data class CachedDailyEvents(
        val key: DailyContextKey,
        val riseTime: String,
        val setTime: String,
    )

    /**
     * A null bitmap is cached like any other result, so it is not regenerated until the key or
     * size changes.
     */
    private data class CachedDailyMoonBitmap(
        val key: DailyContextKey,
        val size: Int,
        val bitmap: Bitmap?,
    )

    /**
     * Each cache field is replaced as a whole object and never mutated, so a reader always sees a
     * key together with the value computed for it. Two threads that miss at the same time may both
     * compute, and the last write remains.
     */
    @Volatile
    private var cachedSunEvents: CachedDailyEvents? = null

    @Volatile
    private var cachedMoonEvents: CachedDailyEvents? = null

    @Volatile
    private var cachedMoonBitmap: CachedDailyMoonBitmap? = null

    override fun getSelectedObjectInfo(): CelestialObjectInfo? = getSunInfo()

    /**
     * Reuses the cached bitmap only when both key and size match. For example, a call with size
     * 256 after one with 128 redraws the bitmap and replaces the cache.
     */
    override suspend fun fetchObjectInfo(size: Int): Bitmap? {
        return try {
            // The generator receives a copy rather than the manager's own instance. The method
            // returns null while no date position is set.
            val datePosition = jdPositionManager.datePosition?.copy() ?: return null
            val contextKey = createDailyContextKey(datePosition)
            val cached = cachedMoonBitmap
            if (cached != null && cached.key == contextKey && cached.size == size) {
                cached.bitmap
            } else {
                MoonObject().let { moonObject ->
                    dynamicImageService.generatePlanetBitmap(moonObject, datePosition, size)
                }.also { bitmap ->
                    cachedMoonBitmap = CachedDailyMoonBitmap(contextKey, size, bitmap)
                }
            }
        } catch (e: Exception) {
            Timber.tag("CelestialObjectInfoProvider").e(e, "Failed to generate moon dynamic bitmap")
            null
        }
    }

    override fun getDefaultObjectInfo(): CelestialObjectInfo? {
        return getMoonInfo()
    }

    /**
     * Rise and set strings come from the per-day cache, while altitude and direction are computed
     * for the exact current moment.
     */
    private fun getSunInfo(): CelestialObjectInfo? {
        return try {
            val jd = jdPositionManager.jdPosition
            val datePosition = jdPositionManager.datePosition ?: return null
            // This key is built from the JD position, whereas fetchObjectInfo builds its key from
            // the date position.
            val contextKey = createDailyContextKeyFromJd(jd)

            val sun = SunObject()
            val dailyEvents = cachedSunEvents?.takeIf { it.key == contextKey } ?: CachedDailyEvents(
                key = contextKey,
                riseTime = formatEventTime(sun.getRiseEvent(context, jd)),
                setTime = formatEventTime(sun.getSetEvent(context, jd)),
            ).also { cachedSunEvents = it }

            // Must run before reading sun.equatorialCoordinates, which would otherwise be stale.
            sun.updatePosition(datePosition)
            // After the conversion, y holds the altitude in radians and x holds the angle passed
            // to getDirectionName. The shared refraction calculator is applied.
            val horizontal = Coordinates3D()
            Ephemeris.setHorizontalFromJD(
                jd,
                sun.equatorialCoordinates,
                horizontal,
                ObjectCoordinatesManager.altitudeRefractionCalculator,
            )

            // Altitude is rounded to whole degrees in the default locale; for example, 0.5236 rad
            // gives "30°".
            CelestialObjectInfo(
                riseTime = dailyEvents.riseTime,
                setTime = dailyEvents.setTime,
                altitude = String.format(
                    Locale.getDefault(),
                    "%.0f°",
                    Math.toDegrees(horizontal.y),
                ),
                direction = Ephemeris.getDirectionName(context, horizontal.x).trim(),
            )
        } catch (e: Exception) {
            Timber.tag("CelestialObjectInfoProvider").e(e, "Failed to calculate Sun info")
            // A missing date position gives null; any other failure gives these placeholders.
            CelestialObjectInfo("--:--", "--:--", "n/a", "n/a")
        }
    }

    /**
     * Follows the same steps as getSunInfo but uses its own Moon cache field.
     */
    private fun getMoonInfo(): CelestialObjectInfo? {
        return try {
            val jd = jdPositionManager.jdPosition
            val datePosition = jdPositionManager.datePosition ?: return null
            val contextKey = createDailyContextKeyFromJd(jd)

            val moon = MoonObject()
            val dailyEvents = cachedMoonEvents?.takeIf { it.key == contextKey } ?: CachedDailyEvents(
                key = contextKey,
                riseTime = formatEventTime(moon.getRiseEvent(context, jd)),
                setTime = formatEventTime(moon.getSetEvent(context, jd)),
            ).also { cachedMoonEvents = it }

            // As with the Sun, the position is updated before equatorialCoordinates is read.
            moon.updatePosition(datePosition)
            val horizontal = Coordinates3D()
            Ephemeris.setHorizontalFromJD(
                jd,
                moon.equatorialCoordinates,
                horizontal,
                ObjectCoordinatesManager.altitudeRefractionCalculator,
            )

            CelestialObjectInfo(
                riseTime = dailyEvents.riseTime,
                setTime = dailyEvents.setTime,
                altitude = String.format(
                    Locale.getDefault(),
                    "%.0f°",
                    Math.toDegrees(horizontal.y),
                ),
                direction = Ephemeris.getDirectionName(context, horizontal.x).trim(),
            )
        } catch (e: Exception) {
            Timber.tag("CelestialObjectInfoProvider").e(e, "Failed to calculate Moon info")
            CelestialObjectInfo("--:--", "--:--", "n/a", "n/a")
        }
    }

    /**
     * Flags are checked in order: none gives "--:--", the rise flag gives "All day" and the set
     * flag gives "Never". Otherwise the time is in hours and is wrapped by a single ±24 step; for
     * example, -1.5 becomes 22.5 and 25.25 becomes 1.25.
     */
    private fun formatEventTime(event: RiseSetEvent): String {
        return when {
            event.isNone -> "--:--"
            event.isRise -> "All day"
            event.isSet -> "Never"
            else -> {
                var hour = event.time
                if (hour < 0) hour += 24 else if (hour >= 24) hour -= 24
                dateFormats.formatHours(hour)
            }
        }
    }

    private fun createDailyContextKey(datePosition: DatePosition): DailyContextKey {
        val dateTime = datePosition.dateTime
        val geoLocation = datePosition.geoLocation
        // Uses the first configured locale, or an empty tag when none is available.
        val languageTag = ConfigurationCompat.getLocales(
            context.resources.configuration,
        )[0]?.toLanguageTag().orEmpty()
        // The 12/24-hour flag is taken from the date position itself.
        return DailyContextKey(
            year = dateTime.year,
            month = dateTime.monthOfYear,
            day = dateTime.dayOfMonth,
            latitude = geoLocation.latitudeDeg,
            longitude = geoLocation.longitudeDeg,
            timezoneId = geoLocation.timezoneID,
            is24Hour = datePosition.is24Hour,
            languageTag = languageTag,
        )
    }

    /**
     * Converts the radian latitude and longitude to Float degrees, takes the timezone from the JD
     * position and reads the 12/24-hour flag from CurrentDate.
     */
    private fun createDailyContextKeyFromJd(jdPosition: JDPosition): DailyContextKey {
        val dateTime = jdPosition.toMutableDateTime()
        val languageTag = ConfigurationCompat.getLocales(
            context.resources.configuration,
        )[0]?.toLanguageTag().orEmpty()
        return DailyContextKey(
            year = dateTime.year,
            month = dateTime.monthOfYear,
            day = dateTime.dayOfMonth,
            latitude = Math.toDegrees(jdPosition.latitudeRad).toFloat(),
            longitude = Math.toDegrees(jdPosition.longitudeRad).toFloat(),
            timezoneId = jdPosition.timeZone.id,
            is24Hour = CurrentDate.getInstance(context).is24Hour,
            languageTag = languageTag,
        )
    }
}
