/*
 * Produces lists of upcoming solar or lunar eclipses as a Flow by searching forward from a Julian
 * day, one eclipse at a time, and memoizing finished lists. calculateEclipses builds a rounded key
 * from the request and the observer location and returns the stored list on a hit. Otherwise it
 * drives SolarEclipse or LunarEclipse through repeated searches, each one starting after the
 * previous result. The eclipseCache map is shared by every collector of this singleton and is read
 * or written only while holding lock.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses

import android.content.Context
import com.sollazo.feature.eclipses.domain.model.EclipseCategory
import com.sollazo.feature.eclipses.domain.model.EclipseEvent
import com.sollazo.feature.eclipses.domain.usecase.CalculateEclipsesUseCase
import com.sollazo.mobileobservatorypro.CurrentDate
import com.sollazo.mobileobservatorypro.CurrentPosition
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.LunarEclipse
import com.sollazo.mobileobservatorypro.astronomy.SolarEclipse
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.joda.time.DurationFieldType
import timber.log.Timber

/**
 * Use case for calculating eclipse events with caching support.
 *
 * This implementation:
 * 1. Iterates eclipses using findNextEclipse/findEvent
 * 2. Stops when either the desired count or the search call limit is reached
 * 3. Caches results
 *
 * Thread-safe via synchronized cache access.
 */
@Singleton
class CalculateEclipsesUseCaseImpl @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val jdPositionManager: JDPositionManager
) : CalculateEclipsesUseCase {

    /**
     * Thread-safe LRU cache for calculated eclipses.
     * Key: (category, count, normalizedStartJd, onlyVisible, latitude, longitude)
     * Capacity: 8 entries
     */
    private val eclipseCache = object : LinkedHashMap<EclipseCacheKey, List<EclipseEvent>>(8, 0.75f, true) {
        // LinkedHashMap calls this after every put. With access order on (the third constructor
        // argument is true), reads move an entry to the tail, so adding a ninth entry drops the
        // one least recently read or written.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<EclipseCacheKey, List<EclipseEvent>>): Boolean =
            size > 8
    }
    // Lock for synchronizing cache access
    private val lock = Any()

    /**
     * Returns a cold Flow that emits exactly one list per collection. Because of flowOn at the
     * end, the whole body, searches included, runs on Dispatchers.Default. startJd must be
     * non-null even though its type allows null.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun calculateEclipses(
        category: EclipseCategory,
        count: Int,
        startJd: Double?,
        onlyVisible: Boolean
    ): Flow<List<EclipseEvent>> = flow {
        Timber.tag(TAG).d("Request: ${category.name} eclipses (count=$count, onlyVisible=$onlyVisible, startJd=$startJd)")

        val currentDate = CurrentDate.getInstance(context)
        val datePosition = jdPositionManager.getDatePositionCopy()
        // The saved date position's location is used first, and the device position is used only
        // when getDatePositionCopy returns null. The chosen location feeds both the cache key and
        // every search date.
        val geoLocation = datePosition?.geoLocation ?: CurrentPosition.getInstance(context, true).location

        // Cache key using normalized startJd (0.1-day granularity ~2.4 hours)
        val cacheKey = EclipseCacheKey(
            category = category,
            count = count,
            normalizedStartJd = (startJd!! / 0.1).roundToLong(), // 0.1-day precision
            onlyVisible = onlyVisible,
            normalizedLatitude = (geoLocation.latitudeDeg / 0.01).roundToInt(), // ~1km precision
            normalizedLongitude = (geoLocation.longitudeDeg / 0.01).roundToInt()
        )

        // Thread-safe cache access
        val cachedResult = synchronized(lock) {
            // Reads also need lock, because in access-order mode get() reorders the map. Keys
            // match loosely: startJd 2460000.04 and 2460000.02 both round to 24600000 and share an
            // entry, while 2460000.06 rounds to 24600001.
            eclipseCache[cacheKey]
        }

        // A hit returns the stored list as it is, without checking its size against count.
        if (cachedResult != null) {
            Timber.tag(TAG).d("Using cached results (${cachedResult.size} ${category.name} eclipses)")
            emit(cachedResult)
            return@flow
        }

        Timber.tag(TAG).d("Cache miss - calculating ${category.name} eclipses")

        val results = mutableListOf<EclipseEvent>()
        val startDate = DatePosition(currentDate!!, geoLocation)
        // The search starts at startJd with the chosen location. Within this method, currentDate
        // is only used to construct this position.
        startDate.setJD(startJd)
        val stepDays = DurationFieldType.days()

        // Safety limit on search calls
        val maxCalls = count * 3
        // With maxCalls set to count * 3, count = 4 allows at most 12 searches. Empty searches and
        // eclipses rejected by the visibility filter both use up a call, so fewer than count
        // events can come back. A count of zero or less skips the loops and yields an empty list,
        // which is then cached.
        var searchFailed = false

        when (category) {
            EclipseCategory.SOLAR -> {
                var searchDate = startDate.copy()
                geoLocation.copyTo(searchDate.geoLocation)

                var calls = 0
                // The call counter goes up before the try, so a search that finds nothing still
                // uses up the budget.
                while (results.size < count && calls < maxCalls) {
                    calls++

                    try {
                        // A new SolarEclipse is created each pass. Its visibility, the event and
                        // maxDate are all read back from this object after findNextEclipse
                        // returns.
                        val solar = SolarEclipse()
                        // Search window: 365 days
                        val nextEclipse = solar.findNextEclipse(context, 0, searchDate, 365.0)

                        if (nextEclipse != null) {
                            val isVisible = solar.hasEclipseAtLocation

                            // Strict Visibility Filter
                            if (!onlyVisible || isVisible) {
                                results.add(solar.toSolarEclipseEvent(geoLocation, context))
                            }
                            // The next search starts 20 days after this eclipse's maximum, on a
                            // copy of maxDate that carries the user's location. For example, a
                            // maximum at JD 2460100.3 moves the next start to about JD 2460120.3.
                            searchDate = solar.maxDate.copy()
                            geoLocation.copyTo(searchDate.geoLocation)
                            searchDate.add(stepDays, 20)
                        } else {
                            // No event found - advance and keep searching
                            searchDate = searchDate.copy()
                            geoLocation.copyTo(searchDate.geoLocation)
                            // When nothing is found, the start moves 30 days past the previous
                            // start, not past the end of the search window.
                            searchDate.add(stepDays, 30)
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so it ends the flow instead of being logged and
                        // treated as a failed search. kotlinx CancellationException is this same
                        // JVM class.
                        throw e
                    } catch (e: Exception) {
                        Timber.tag(TAG).e(e, "Error calculating solar eclipse")
                        // Ends the search. The results found so far are still emitted but not cached.
                        searchFailed = true
                        break
                    }
                }
            }

            EclipseCategory.LUNAR -> {
                var searchDate = startDate.copy()
                geoLocation.copyTo(searchDate.geoLocation)

                var calls = 0
                while (results.size < count && calls < maxCalls) {
                    calls++
                    try {
                        val lunar = LunarEclipse()
                        // findEvent here takes the place of findNextEclipse in the solar branch
                        // and gets the same arguments.
                        val nextEclipse = lunar.findEvent(context, 0, searchDate, 365.0)

                        if (nextEclipse != null) {
                            // Lazy calculation of visibility
                            lunar.describeVisibility(context, geoLocation)
                            // Lunar visibility comes from describeVisibility for geoLocation,
                            // whereas the solar branch reads hasEclipseAtLocation directly after
                            // the search.
                            val isVisible = lunar.visible

                            // Strict Visibility Filter
                            if (!onlyVisible || isVisible) {
                                // error() throws IllegalStateException, which the catch below
                                // turns into a failed search that is not cached.
                                results.add(
                                    lunar.toLunarEclipseEvent(geoLocation, context)
                                        ?: error(
                                            "Lunar eclipse adapter returned null for a legacy eclipse with a maximum date"
                                        )
                                )
                            }

                            // Always step forward if we found an eclipse
                            searchDate = lunar.maxDate.copy()
                            geoLocation.copyTo(searchDate.geoLocation)
                            searchDate.add(stepDays, 20)
                        } else {
                            // No event found - advance and keep searching
                            searchDate = searchDate.copy()
                            geoLocation.copyTo(searchDate.geoLocation)
                            searchDate.add(stepDays, 30)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Timber.tag(TAG).e(e, "Error calculating lunar eclipse")
                        searchFailed = true
                        break
                    }
                }
            }
        }

        Timber.tag(TAG).d("Calculated ${results.size} ${category.name} eclipses - updating cache")

        // Thread-safe cache write
        if (!searchFailed) synchronized(lock) {
            // Only searches that did not throw are stored. A run that stopped early at maxCalls
            // still counts as complete.
            eclipseCache[cacheKey] = results
        }

        // The list is emitted whether or not it was cached. On a cache hit, execution never
        // reaches this line.
        emit(results)
    }.flowOn(Dispatchers.Default)

    /**
     * Cache key for eclipse calculation results.
     * Uses normalized values for approximate matching:
     * - startJd: 0.1-day precision
     * - lat/lon: ~1km precision
     */
    private data class EclipseCacheKey(
        val category: EclipseCategory,
        val count: Int,
        val normalizedStartJd: Long,
        val onlyVisible: Boolean,
        val normalizedLatitude: Int,
        val normalizedLongitude: Int
    )

    companion object {
        private const val TAG = "CalculateEclipsesUseCase"
    }
}
