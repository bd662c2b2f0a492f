package com.sollazo.mobileobservatorypro.data.repository

import android.content.Context
import androidx.annotation.StringRes
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.feature.events.presentation.CalculationProgress
import com.sollazo.feature.events.presentation.EventTimingFacet
import com.sollazo.feature.events.presentation.EventTimingFacetKind
import com.sollazo.feature.events.presentation.buildEventKey
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.feature.eclipses.domain.model.EclipseCategory
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.LunarEclipse
import com.sollazo.mobileobservatorypro.astronomy.SolarEclipse
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.core.resources.R
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.domain.model.CombinedEventDescriptions
import com.sollazo.mobileobservatorypro.domain.model.EventDomainModel
import com.sollazo.mobileobservatorypro.domain.model.buildObjectPairKey
import com.sollazo.mobileobservatorypro.domain.model.createDomainModel
import com.sollazo.mobileobservatorypro.domain.model.resolveEventType
import com.sollazo.mobileobservatorypro.domain.model.separationEventTypes
import com.sollazo.mobileobservatorypro.domain.model.toTimingFacet
import com.sollazo.mobileobservatorypro.events.AllObjectsEventsCalculator
import com.sollazo.mobileobservatorypro.events.EventsObjects
import com.sollazo.mobileobservatorypro.events.EventsPreferences
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import org.joda.time.DurationFieldType
import kotlin.math.floor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.MutableDateTime
import timber.log.Timber

fun formatRiseSetTime(
    riseSetData: RiseSetEvent,
    dateTime: MutableDateTime,
    dateFormats: DateFormats,
): String? {
    // A time is returned only for type 0 events (an actual rise or set; 1 and 2 mark an object that
    // stays up or down) not flagged as none; everything else yields null. The time is in local
    // hours of the given day.
    return if (riseSetData.eventType == 0 && !riseSetData.isNone) {
        val time = riseSetData.time
        val dateTimeCopy = dateTime.clone() as MutableDateTime
        dateTimeCopy.millisOfDay = 0
        dateTimeCopy.add((time * 3_600_000.0).toLong())
        dateFormats.formatTime(dateTimeCopy)
    } else {
        null
    }
}

@Singleton
class EventsRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dateFormats: DateFormats,
    private val horizonCoordinator: HorizonCoordinator,
    private val preferences: MobileObservatoryPreferences
) {

    // Progress channel for active calculation (allows external cancellation)
    @Volatile
    private var progressChannel: Channel<CalculationProgress>? = null

    // Cache state for general events
    private var cachedJd: Double? = null
    private var cachedLocation: Pair<Double, Double>? = null
    private var cachedStopDays: Int? = null
    private var cachedEvents: List<EventDomainModel> = emptyList()
    /**
     * The general cache is reused only while this is false. Both calculation paths set it to false
     * after storing results (a full calculation that found no events sets null), clearEventCache
     * sets it to null, and nothing in this class ever sets it to true.
     */
    private var cacheReady: Boolean? = null

    // Cache state for object-specific events
    private var cachedObjectJd: Double? = null
    private var cachedObjectLocation: Pair<Double, Double>? = null
    private var cachedObjectName: String? = null
    private var cachedObjectEvents: List<EventDomainModel> = emptyList()
    /**
     * An object cache hit needs this to be false. It starts as null and only becomes false after a
     * completed object calculation. clearEventCache does not touch it.
     */
    private var objectCacheDirty: Boolean? = null

    /**
     * This returns null when the preference is off, when no horizon is loaded yet, or when the
     * horizon is flat. first() suspends until the preference emits a value.
     */
    private suspend fun getLocalHorizonIfEnabled(): TopographicHorizon? {
        val enabled = preferences.useLocalHorizonRiseSet.first()
        if (!enabled) return null
        val h = horizonCoordinator.currentHorizon.value ?: return null
        return if (h.flat) null else h
    }

    /**
     * Calculate rise/set times for the current day
     * @param position The current date/time position
     * @return DayRiseSetTimes with formatted times and moon phase icon
     */
    suspend fun calculateDayRiseSetTimes(position: DatePosition): DayRiseSetTimes = withContext(Dispatchers.Default) {
        try {
            val sun = SunObject()
            val moon = MoonObject()

            val sunRise = sun.calculateRise(position)
            val sunSet = sun.calculateSet(position)
            val moonRise = moon.calculateRise(position)
            val moonSet = moon.calculateSet(position)

            // Format times
            val dateTime = position.dateTime.clone() as MutableDateTime
            val sunRiseTime = formatRiseSetTime(sunRise, dateTime, dateFormats)
            val sunSetTime = formatRiseSetTime(sunSet, dateTime, dateFormats)
            val moonRiseTime = formatRiseSetTime(moonRise, dateTime, dateFormats)
            val moonSetTime = formatRiseSetTime(moonSet, dateTime, dateFormats)

            // Calculate moon phase
            moon.update(position)
            val moonIconRes = moon.getPhaseResourceId()

            DayRiseSetTimes(
                sunRise = sunRiseTime,
                sunSet = sunSetTime,
                moonRise = moonRiseTime,
                moonSet = moonSetTime,
                moonPhaseIcon = moonIconRes
            )
        } catch (e: Exception) {
            Timber.tag("EventsRepository").e(e, "Failed to calculate rise/set times")
            // On any failure every time is null and the generic moon icon is shown, so the
            // function does not fail with an ordinary exception.
            DayRiseSetTimes(
                sunRise = null,
                sunSet = null,
                moonRise = null,
                moonSet = null,
                moonPhaseIcon = R.drawable.icon_moon
            )
        }
    }

    /**
     * Calculate general astronomical events (eclipses, conjunctions, etc.)
     * Uses incremental calculation when date range overlaps with cache
     *
     * @param position The date/time position to calculate from
     * @param stopDays Number of days to calculate events
     * @param onProgress Callback for progress updates
     * @return Result containing list of EventDomainModel or error
     */
    suspend fun calculateEvents(
        position: DatePosition,
        stopDays: Int,
        onProgress: (CalculationProgress) -> Unit
    ): Result<List<EventDomainModel>> = withContext(Dispatchers.Default) {
        try {
            // Flooring makes cached and new start days whole numbers, so daysSinceLastCalc is an
            // exact day count. Example: 2460000.7 becomes 2460000.0.
            val startJd = floor(position.jd)
            // latitudeDeg is converted so that Pair equality compares Double with Double against
            // cachedLocation.
            val currentLocation = Pair(position.latitudeDeg.toDouble(), position.longitudeDeg.toDouble())

            // Check if we can use incremental calculation
            val cache = cachedJd
            if (cache != null &&
                cachedLocation == currentLocation &&
                cachedStopDays == stopDays &&
                cacheReady == false
            ) {

                // A positive value means the user moved forward and a negative value means
                // backward. Both operands are whole, so toInt drops nothing.
                val daysSinceLastCalc = (startJd - cache).toInt()

                when {
                    daysSinceLastCalc == 0 -> {
                        // Exact match - return cached results
                        Timber.tag("EventsRepository").d("Cache HIT! Returning ${cachedEvents.size} cached events (startJD=$startJd)")
                        return@withContext Result.success(cachedEvents)
                    }

                    // stopDays / 2 is integer division. With stopDays = 30, a shift of 16 or more
                    // days recalculates everything and 1 to 15 days is incremental. With stopDays
                    // = 1 the limit is 0, so any shift recalculates fully.
                    abs(daysSinceLastCalc) > (stopDays / 2) -> {
                        // Change too large (> 50% of range) - do full recalculation
                        Timber.tag("EventsRepository").d("Large date change (${abs(daysSinceLastCalc)} days) - performing FULL calculation")
                        return@withContext performFullCalculation(position, stopDays, onProgress, startJd, currentLocation)
                    }

                    else -> {
                        // Small incremental change - calculate only new days
                        Timber.tag("EventsRepository").d("Small date change ($daysSinceLastCalc days) - performing INCREMENTAL calculation")
                        return@withContext performIncrementalCalculation(position, stopDays, onProgress, daysSinceLastCalc, startJd, currentLocation)
                    }
                }
            }

            // Cache invalid or location/parameters changed - full calculation
            Timber.tag("EventsRepository").d("Cache invalid (location/params changed) - performing FULL calculation")
            // This is also reached after clearEventCache, since cacheReady is then null.
            performFullCalculation(position, stopDays, onProgress, startJd, currentLocation)

        } catch (e: CancellationException) {
            Timber.tag("EventsRepository").d("Event calculation cancelled")
            // Cancellation is rethrown rather than wrapped in Result.failure. This catch must come
            // before the Exception catch because CancellationException is an Exception.
            throw e
        } catch (e: Exception) {
            Timber.tag("EventsRepository").e(e, "Event calculation failed")
            Result.failure(e)
        }
    }

    /**
     * Perform incremental calculation for small date changes
     * Only calculates new days and reuses cached results for overlapping range
     */
    private suspend fun performIncrementalCalculation(
        position: DatePosition,
        stopDays: Int,
        onProgress: (CalculationProgress) -> Unit,
        daysSinceLastCalc: Int,
        startJd: Double,
        currentLocation: Pair<Double, Double>
    ): Result<List<EventDomainModel>> {
        // The caller has already checked that cachedJd is non-null and that cachedStopDays equals
        // stopDays, so oldEndJd is the end of the cached range. Example: cachedJd = 100, stopDays
        // = 30, startJd = 105 gives old [100, 130) and new [105, 135).
        val oldEndJd = cachedJd!! + stopDays
        val newEndJd = startJd + stopDays
        val eventsToReturn = if (daysSinceLastCalc > 0) {
            // FORWARD: User moved forward in time
            Timber.tag("EventsRepository").d("Incremental FORWARD by $daysSinceLastCalc days")
            Timber.tag("EventsRepository").d("  Old range: [${cachedJd}, $oldEndJd]")
            Timber.tag("EventsRepository").d("  New range: [$startJd, $newEndJd]")

            // 1. Filter cached events that are still in the new range
            val validCachedEvents = cachedEvents.filter { event ->
                event.jd >= startJd && event.jd < newEndJd
            }
            Timber.tag("EventsRepository").d("  Reusing ${validCachedEvents.size} cached events (from ${cachedEvents.size})")

            // 2. Calculate events for new days (from oldEndJd to newEndJd)
            val newDaysToCalculate = (newEndJd - oldEndJd).toInt()

            if (newDaysToCalculate <= 0) {
                Timber.tag("EventsRepository").d("  No new events needed - fully covered by cache")
                validCachedEvents
            } else {
                // Create position for new days only
                val newPosition = position.copy().apply {
                    // This adds to the unfloored position, so the fraction of the day is kept. For
                    // position.jd = 105.4 the copy lands at 130.4 and covers the 5 days the cache
                    // lacks (135 − 130).
                    addJD(oldEndJd - startJd) // Move to where old calculation ended
                }

                Timber.tag("EventsRepository").d("  Calculating NEW events for $newDaysToCalculate days from JD $oldEndJd")

                val newEvents = calculateEventsInternal(
                    position = newPosition,
                    stopDays = newDaysToCalculate,
                    onProgress = onProgress
                )

                Timber.tag("EventsRepository").d("  Calculated ${newEvents.size} new events")

                // 3. Merge valid cached events + new calculated events
                validCachedEvents + newEvents
            }

        } else {
            // BACKWARD: User moved backward in time
            Timber.tag("EventsRepository").d("Incremental BACKWARD by ${abs(daysSinceLastCalc)} days")
            Timber.tag("EventsRepository").d("  Old range: [${cachedJd}, $oldEndJd]")
            Timber.tag("EventsRepository").d("  New range: [$startJd, $newEndJd]")

            // 1. Filter cached events that are still in the new range (from startJd to newEndJd)
            val validCachedEvents = cachedEvents.filter { event ->
                event.jd >= startJd && event.jd < newEndJd
            }
            Timber.tag("EventsRepository").d("  Reusing ${validCachedEvents.size} cached events (from ${cachedEvents.size})")

            // 2. Calculate events for missing days (from startJd to cachedJd)
            val missingDaysCount = (cachedJd!! - startJd).toInt()

            if (missingDaysCount <= 0) {
                Timber.tag("EventsRepository").d("  No new events needed - fully covered by cache")
                validCachedEvents
            } else {
                Timber.tag("EventsRepository").d("  Calculating NEW events for $missingDaysCount days from JD $startJd")

                // The current position is already at startJd
                val missingEvents = calculateEventsInternal(
                    position = position,
                    stopDays = missingDaysCount,
                    onProgress = onProgress
                )

                Timber.tag("EventsRepository").d("  Calculated ${missingEvents.size} new events")

                // 3. Merge new calculated events + valid cached events
                missingEvents + validCachedEvents
            }
        }

        // The merged list is combined again so that a close encounter and a conjunction on
        // opposite sides of the cached/new boundary can still be paired.
        val eventsToCache = combineCloseEncounterAndConjunctionEvents(eventsToReturn)

        // Update cache with merged results
        synchronized(this) {
            cachedJd = startJd
            cachedLocation = currentLocation
            cachedStopDays = stopDays
            cachedEvents = eventsToCache
            cacheReady = false
        }

        Timber.tag("EventsRepository").d("Incremental calculation completed: ${eventsToCache.size} events total - cache updated")

        return Result.success(eventsToCache)
    }

    /**
     * Perform full calculation from scratch
     */
    private suspend fun performFullCalculation(
        position: DatePosition,
        stopDays: Int,
        onProgress: (CalculationProgress) -> Unit,
        startJd: Double,
        currentLocation: Pair<Double, Double>
    ): Result<List<EventDomainModel>> {

        Timber.tag("EventsRepository").d("Starting FULL calculation (JD=$startJd, stopDays=$stopDays)")

        val rawEvents = calculateEventsInternal(
            position = position,
            stopDays = stopDays,
            onProgress = onProgress
        )

        val events = combineCloseEncounterAndConjunctionEvents(rawEvents)

        // Update cache
        synchronized(this) {
            cachedJd = startJd
            cachedLocation = currentLocation
            cachedStopDays = stopDays
            cachedEvents = events
            cacheReady = if (rawEvents.isEmpty()) null else false
        }

        Timber.tag("EventsRepository").d("Full calculation completed: ${events.size} events - cache updated")

        return Result.success(events)
    }

    /**
     * Merges each close encounter with the nearest not yet used conjunction of the same object pair.
     * Conjunctions merged this way are dropped from the result.
     */
    private fun combineCloseEncounterAndConjunctionEvents(
        events: List<EventDomainModel>
    ): List<EventDomainModel> {
        val describeCombined = { closeEncounter: EventDomainModel, _: EventTimingFacet,
                                 _: EventDomainModel, _: EventTimingFacet ->
            CombinedEventDescriptions(closeEncounter.description, closeEncounter.longDescription)
        }

        // With fewer than two events nothing can pair, and the list is returned unchanged and
        // unsorted.
        if (events.size < 2) return events

        // Conjunction events grouped by their object pair, in time order
        val conjunctionsByPair = events
            .asSequence()
            .filter { event -> resolveEventType(event) == 17 }
            .filter { event -> buildObjectPairKey(event) != null }
            .groupBy { event -> buildObjectPairKey(event)!! }
            .mapValues { (_, pairEvents) -> pairEvents.sortedBy { it.jd } }

        if (conjunctionsByPair.isEmpty()) return events

        val combinedIds = LinkedHashSet<String>()
        val combinedById = LinkedHashMap<String, EventDomainModel>()
        for (event in events) {
            if (resolveEventType(event) !in separationEventTypes) continue
            val pairKey = buildObjectPairKey(event) ?: continue
            val closestApproach = toTimingFacet(event, EventTimingFacetKind.CLOSEST_APPROACH)

            // This finds the unused conjunction of the same pair that is closest in time to the
            // closest approach. Example: conjunctions at 10.0 and 12.0 with a closest approach at
            // 11.2 give 12.0 (gap 0.8). A NaN gap never matches, so that event stays uncombined.
            // Earlier events in the list claim conjunctions first.
            val nearest = (conjunctionsByPair[pairKey] ?: emptyList())
                .asSequence()
                .filterNot { conjunction -> conjunction.id in combinedIds }
                .map { conjunction -> conjunction to abs(conjunction.jd - closestApproach.jd) }
                .filter { (_, gap) -> !gap.isNaN() }
                .minByOrNull { it.second }
            val conjunction = nearest?.first ?: continue

            val conjunctionTiming = toTimingFacet(conjunction, EventTimingFacetKind.CONJUNCTION)
            val descriptions = describeCombined(event, closestApproach, conjunction, conjunctionTiming)
            // Each conjunction is merged into at most one close encounter.
            combinedIds.add(conjunction.id)

            // The key order is the encounter's own key, its inherited keys, then the conjunction's
            // keys. Blank keys are removed, and distinct keeps the first occurrence.
            val sourceEventKeys = buildList {
                add(buildEventKey(event.eventType, event.celestialObject1, event.celestialObject2, event.jd))
                addAll(event.sourceEventKeys)
                add(
                    buildEventKey(
                        conjunction.eventType,
                        conjunction.celestialObject1,
                        conjunction.celestialObject2,
                        conjunction.jd
                    )
                )
                addAll(conjunction.sourceEventKeys)
                conjunctionTiming.sourceEventKey?.let { add(it) }
            }
                .filter { it.isNotBlank() }
                .distinct()

            // The combined event keeps the encounter's id, but its jd moves to the closest
            // approach time, so the list must be re-sorted at the end.
            combinedById[event.id] = event.copy(
                description = descriptions.description,
                longDescription = descriptions.longDescription,
                jd = closestApproach.jd,
                exactEventJd = closestApproach.jd,
                exactEventTimeText = closestApproach.timeText,
                secondaryTimingFacet = conjunctionTiming,
                sourceEventKeys = sourceEventKeys
            )
        }

        val combinedEvents = events.mapNotNull { event ->
            val combined = combinedById[event.id]
            when {
                combined != null -> combined
                // A conjunction is dropped only if some encounter claimed it; unclaimed
                // conjunctions stay in the result.
                resolveEventType(event) == 17 && event.id in combinedIds -> null
                else -> event
            }
        }

        // sortedBy is stable, so events with equal jd keep their input order.
        return combinedEvents.sortedBy { it.jd }
    }

    private suspend fun calculateEventsInternal(
        position: DatePosition,
        stopDays: Int,
        onProgress: (CalculationProgress) -> Unit
    ): List<EventDomainModel> {
        // Initialize EventsObjects singleton for current location
        synchronized(EventsObjects::class.java) {
            EventsObjects.getInstance(context, position)
        }

        // Create calculator and execute calculation
        val calculator = AllObjectsEventsCalculator(context, position, 1)
        val eventsPrefs = EventsPreferences(false, stopDays.toDouble(), false)

        // Close previous channel to signal cancellation of old calculation
        progressChannel?.let { oldChannel ->
            Timber.tag("EventsRepository").d("Closing previous calculation's progress channel to signal cancellation")
            // Closing the previous channel is how an in-flight calculation is told to stop. That
            // calculation's catch block treats a CancellationException with a still-active Job as
            // this case and returns an empty list.
            oldChannel.close()
        }

        // Create a new channel for this calculation
        val thisCalculationChannel = Channel<CalculationProgress>(Channel.BUFFERED)
        progressChannel = thisCalculationChannel

        // Launch progress collector
        val progressJob = CoroutineScope(Dispatchers.Main).launch {
            for (progress in thisCalculationChannel) {
                onProgress(progress)
            }
        }

        val progressBar = CoroutineProgressBar(context, thisCalculationChannel)

        try {
            val manager = calculator.calculate(eventsPrefs, position, progressBar)

            // If the caller was cancelled during the blocking calculation, this throws before any
            // results are converted.
            currentCoroutineContext().ensureActive()

            if (manager == null) {
                Timber.tag("EventsRepository").w("Event calculation returned null (likely cancelled)")
                return emptyList()
            }

            // Convert to domain model
            val localHorizon = getLocalHorizonIfEnabled()
            return manager.events.map { event ->
                createDomainModel(event, context, dateFormats, localHorizon)
            }

        } catch (e: CancellationException) {
            // Check if parent scope was cancelled
            val thisJob = currentCoroutineContext()[Job]
            // A CancellationException while the Job is still active came from the closed progress
            // channel, not from the caller. Only caller cancellation is rethrown.
            if (thisJob == null || !thisJob.isActive) {
                Timber.tag("EventsRepository").d("Event calculation cancelled (coroutine cancelled)")
                throw e
            } else {
                // Channel was closed by new calculation - return empty list
                Timber.tag("EventsRepository").d("Event calculation cancelled by user (channel closed)")
                return emptyList()
            }
        } finally {
            // Cleanup this calculation's resources
            thisCalculationChannel.close()
            progressJob.cancel()
            // Clear reference if it's still pointing to this channel
            if (progressChannel === thisCalculationChannel) {
                progressChannel = null
            }
        }
    }

    /**
     * Cancel active calculation
     */
    fun cancelActiveCalculation() {
        // This only affects a calculation that is observing its channel through
        // CoroutineProgressBar.
        progressChannel?.let { channel ->
            Timber.tag("EventsRepository").d("Cancelling active calculation from external request")
            channel.close()
            progressChannel = null
        }
    }

    /**
     * The calculation starts when the flow is collected. The flow emits exactly one Success or
     * Error and then completes. Progress is delivered through onProgress, not through the flow.
     */
    fun calculateEventsFlow(
        position: DatePosition,
        stopDays: Int,
        onProgress: (CalculationProgress) -> Unit
    ): Flow<EventCalculationState> = callbackFlow {
        try {
            val result = calculateEvents(position, stopDays, onProgress)
            result
                .onSuccess { events -> trySend(EventCalculationState.Success(events)) }
                .onFailure { error -> trySend(EventCalculationState.Error(error)) }
            close()
        } catch (e: Exception) {
            trySend(EventCalculationState.Error(e))
            close(e)
        }
        // callbackFlow requires awaitClose. The close calls above let it return at once.
        awaitClose()
    }

    /**
     * Clear all cached calculation results
     */
    fun clearEventCache() {
        Timber.tag("EventsRepository").d("Clearing event cache")
        synchronized(this) {
            cachedEvents = emptyList()
            cachedJd = null
            cachedLocation = null
            cachedStopDays = null
            cacheReady = null
        }
    }

    fun formatEventLabel(
        @StringRes singleLabelRes: Int,
        @StringRes pairLabelRes: Int,
        first: String,
        second: String?
    ): String {
        // A blank second name becomes null, so the single-object label is used.
        val secondClean = second?.takeIf { it.isNotBlank() }
        return if (secondClean.isNullOrBlank()) {
            context.getString(singleLabelRes, first)
        } else {
            context.getString(pairLabelRes, first, secondClean)
        }
    }

    /**
     * Calculate events for a specific object using the object's own event calculation
     *
     * @param celestialObject The celestial object to calculate events for
     * @param position The date/time position
     * @param onProgress Progress callback
     * @param isCancelled Cancellation check function
     * @return Result containing the events involving this object or error
     */
    suspend fun calculateEventsForObject(
        celestialObject: CelestialObject,
        position: DatePosition,
        onProgress: (CalculationProgress) -> Unit,
        isCancelled: () -> Boolean
    ): Result<List<EventDomainModel>> = withContext(Dispatchers.Default) {
        // Get object name for caching
        val objectName = try {
            // This string is the object cache key, so two objects with the same name share cached
            // results. The class simple name is used only when reading the name throws.
            celestialObject.name ?: celestialObject.getDisplayName(context)
        } catch (e: Exception) {
            celestialObject.javaClass.simpleName
        }

        if (isCancelled()) throw CancellationException("Event calculation cancelled")

        val currentJd = position.jd
        val currentLocation = Pair(position.latitudeDeg.toDouble(), position.longitudeDeg.toDouble())
        // The 0.0 fallback only keeps the arithmetic defined; the null check below rejects that
        // case anyway.
        val dateChange = abs(currentJd - (cachedObjectJd ?: 0.0))

        // Cache hit: object same, date changed < 1 day, location same, cache marked clean
        if (cachedObjectName == objectName &&
            cachedObjectJd != null &&
            dateChange < 1.0 &&
            cachedObjectLocation == currentLocation &&
            objectCacheDirty == false &&
            cachedObjectEvents.isNotEmpty()
        ) {

            Timber.tag("EventsRepository")
                .d("Object cache HIT! Returning ${cachedObjectEvents.size} cached events for $objectName (JD=$currentJd)")

            return@withContext Result.success(cachedObjectEvents)
        }

        Timber.tag("EventsRepository")
            .d("Object cache MISS - calculating events for $objectName (JD=$currentJd)")

        // Create a new channel for this calculation (same pattern as main calculation)
        val thisCalculationChannel = Channel<CalculationProgress>(Channel.BUFFERED)

        val progressJob = CoroutineScope(Dispatchers.Main).launch {
            for (progress in thisCalculationChannel) {
                // Throwing here ends only the progress collector. The calculation itself sees
                // isCancelled through progressBar and through the checks around getEvents.
                if (isCancelled()) throw CancellationException("Event calculation cancelled")
                onProgress(progress)
            }
        }

        val progressBar = CoroutineProgressBar(context, thisCalculationChannel, isCancelled)

        try {
            if (isCancelled()) throw CancellationException("Event calculation cancelled")
            val eventsManager = celestialObject.getEvents(context, position, false, progressBar)

            coroutineContext.ensureActive()  // Check cancellation after heavy calculation

            if (isCancelled()) throw CancellationException("Event calculation cancelled")
            // Convert to domain models
            val localHorizon = getLocalHorizonIfEnabled()
            // The Sun's conjunction and closest approach are searched from three start dates 29 days
            // apart; for a body that meets the Sun less often they find the same event, kept once.
            val domainEvents = eventsManager.events
                .map { event -> createDomainModel(event, context, dateFormats, localHorizon) }
                .fold(mutableListOf<EventDomainModel>()) { kept, event ->
                    kept.apply { if (none { it.eventType == event.eventType && it.celestialObject1 == event.celestialObject1 && it.celestialObject2 == event.celestialObject2 && abs(it.jd - event.jd) < 1.0 }) add(event) }
                }

            val resultEvents = combineCloseEncounterAndConjunctionEvents(domainEvents)

            // Update cache
            cachedObjectEvents = resultEvents
            cachedObjectName = objectName
            cachedObjectJd = currentJd
            cachedObjectLocation = currentLocation
            // The cache is written only after conversion succeeds, so a cancellation or failure
            // leaves the previous object results in place.
            objectCacheDirty = false

            Timber.tag("EventsRepository")
                .d("Object calculation completed: ${resultEvents.size} events for $objectName - cache updated")

            Result.success(resultEvents)

        } catch (e: CancellationException) {
            // The finally block closes the channel again; a second close has no effect.
            thisCalculationChannel.close()
            throw e // Propagate cancellation (NOT a failure)
        } catch (e: Exception) {
            Result.failure(e)
        } finally {
            thisCalculationChannel.close()
            progressJob.cancel()
        }
    }


    /**
     * The eclipse of [category] at [position]'s moment (within a day of it), as the eclipse search
     * of the events list finds it starting a day before; null when there is none.
     */
    suspend fun findEclipseEvent(category: EclipseCategory, position: DatePosition): EventDomainModel? =
        withContext(Dispatchers.Default) {
            val start = position.copy().apply { add(DurationFieldType.days(), -1) }
            val event = if (category == EclipseCategory.SOLAR) {
                SolarEclipse().findNextEclipse(context, 0, start, 365.0)
            } else {
                LunarEclipse().findEvent(context, 0, start, 365.0)
            }
            event?.takeIf { abs(it.jd - position.jd) <= 1.0 }
                ?.let { createDomainModel(it, context, dateFormats, getLocalHorizonIfEnabled()) }
        }

}
