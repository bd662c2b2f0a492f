package com.sollazo.mobileobservatorypro.feature.search.domain.usecase

import android.content.Context
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDCalc
import com.sollazo.mobileobservatorypro.NewCelestialObjectListFactory
import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.LocalHorizonRiseSetCalculator
import com.sollazo.mobileobservatorypro.data.local.FaintStarConverter
import com.sollazo.mobileobservatorypro.data.local.FaintStarDatabaseManager
import com.sollazo.mobileobservatorypro.data.local.entity.FaintStarEntity
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaCoordinateSystem
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchCriteria
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchResultItem
import com.sollazo.mobileobservatorypro.feature.search.domain.repository.SearchRepository
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.domain.model.TopographicHorizon
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class SkyAreaSearchUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val jdPositionManager: JDPositionManager,
    private val searchRepository: SearchRepository,
    private val faintStarDatabaseManager: FaintStarDatabaseManager,
    private val locationRepository: LocationRepository
) {

    suspend operator fun invoke(
        criteria: SkyAreaSearchCriteria,
        onProgress: ((SearchProgressEvent) -> Unit)? = null
    ): SkyAreaSearchResult? = withContext(Dispatchers.Default) {
        var progress = 0f
        onProgress?.invoke(
            SearchProgressEvent(
                context.getString(R.string.starting_search),
                progress,
                context.getString(R.string.preparing_sky_area)
            )
        )

        val position = jdPositionManager.GetCurrentJDPosition()
        val topographicHorizon = resolveTopographicHorizon(criteria, position)
        
        val referenceMillis = jdToMillis(position.jD)
        val skyAreaPositionEngine = EnhancedCelestialPositionEngine(
            context = context,
            latitude = position.geoLocation.latitudeDeg,
            longitude = position.geoLocation.longitudeDeg,
            targetTimeMillis = referenceMillis,
            topographicHorizon = topographicHorizon
        )

        // Objects offered by the search repository
        val listSearchObjects = ArrayList<CelestialObject>()
        val loadSearchObjects: suspend () -> Unit = {
            listSearchObjects += searchRepository.loadSearchObjects(false)
        }
        loadSearchObjects()
        
        // Cancellation is checked between phases so a cancelled search stops before the next
        // database or pass runs.
        ensureActive()
        
        val items = ArrayList<SkyAreaSearchResultItem>()
        val diagnostics = SkyAreaSearchDiagnostics()
        // The trace keeps at most 256 entries, and later entries are dropped.
        val traceAppender: (SkyAreaSearchTraceEntry) -> Unit = { entry ->
            if (diagnostics.trace.size < 256) diagnostics.trace.add(entry)
        }
        val seenObjects = HashSet<String>()
        val algolMinimumsCache = HashMap<Long, List<AlgolMinimumDisplayTime>>()
        
        val savedMagMax = criteria.magnitudeMax

        val candidateBounds = buildCandidateBounds(criteria, position, SEARCH_MARGIN_RAD)

        fun appendResults(
            resultItems: List<SkyAreaSearchResultItem>,
            candidateCount: Int,
            visibleCount: Int
        ) {
            diagnostics.scannedCount += candidateCount
            diagnostics.visibleCount += visibleCount
            diagnostics.selectedCount += resultItems.size
            items += resultItems
        }

        suspend fun buildMatchedItems(
            objects: List<CelestialObject>,
            runWholeTaskPass: Boolean,
            magnitudeRangeOverride: SkyAreaSearchMagnitudeRange? = null
        ): List<SkyAreaSearchResultItem> {
            val candidateBuffer = ArrayList<CelestialObject>()
            val prefilledCandidates = searchRepository.prefilterWholeTaskObservableObjects(
                objects = objects,
                targetTimeMillis = referenceMillis,
                location = position.geoLocation,
                observingDate = position.observingDate,
                mode = position.type,
                magnitudeRangeOverride = magnitudeRangeOverride
            )
             // Moon distances and the occultation filter apply only in the whole-task pass, and
             // only when the prefilter left candidates.
             if (runWholeTaskPass && prefilledCandidates.isNotEmpty()) {
                 val wholeTaskMoonDistances = searchRepository.applyMoonDistanceToObjects(
                     objects = prefilledCandidates,
                     targetTimeMillis = referenceMillis,
                     topographicHorizon = topographicHorizon
                 )
                 appendList(candidateBuffer, wholeTaskMoonDistances.filter { candidate ->
                     val perigymmMin = candidate.occultationPerigymmMinutesAbs
                     val inc = candidate.orbitInclinationDeg
                     val firstOcc = candidate.firstOccultationJD
                     // The start offset is in hours, so dividing by 24 gives days: an offset of 6
                     // puts the earliest allowed first occultation 0.25 day after the current JD.
                     // An unknown first occultation always passes.
                     val inverseStartOk = firstOcc.isNaN() || firstOcc >= (position.jD + (criteria.invConjStart / 24.0))
                     // A negative minute limit turns this filter off. Objects with an unknown or
                     // zero inclination skip the start check and need only an unknown or in-limit
                     // minute value.
                     criteria.invConjMinutes < 0 ||
                         (!perigymmMin.isNaN() && perigymmMin <= criteria.invConjMinutes && inverseStartOk) ||
                         ((inc.isNaN() || inc == 0.0) &&
                             (perigymmMin.isNaN() || perigymmMin <= criteria.invConjMinutes))
                 })
            } else {
                 appendList(candidateBuffer, prefilledCandidates)
            }

            val wholeTaskItems = ArrayList<SkyAreaSearchResultItem>()
            // Progress is index over total, clamped to 0..1. A total of 0 reports 0.
            val wholeTaskAdapter = SkyAreaSearchAdapter { index, total, status ->
                val currentProgress = if (total > 0) {
                    (index.toFloat() / total.toFloat()).coerceIn(0f, 1f)
                } else {
                    0f
                }
                
                onProgress?.invoke(
                    SearchProgressEvent(
                        status,
                        currentProgress,
                        context.getString(R.string.checking_current_period)
                    )
                )
            }

            val wholeTaskLimit = criteria.currentLimit
            val wholeTaskScanned = wholeTaskAdapter.appendItems(
                items = wholeTaskItems,
                remaining = wholeTaskLimit,
                observingDate = position.observingDate,
                position = position,
                objects = candidateBuffer,
                flags = createDefaultSearchFlags(searchRepository).apply {
                    typeId = -1
                },
                mode = position.type,
                searchRepository = searchRepository,
                jdTime = referenceMillis,
                myTime = position.myTime,
                algolMinimumsCache = algolMinimumsCache,
                horizon = topographicHorizon
            )

            // Only the whole-task pass adds to the render pipeline candidate count.
            if (runWholeTaskPass) {
                diagnostics.renderMatchPipelineCandidateCount += wholeTaskScanned.totalCount
            }

            return wholeTaskItems
        }

        // This load reports progress without advancing the shared progress value. The second load
        // below does.
        val preplannedWholeTaskStars = loadFaintStarCandidates(criteria, candidateBounds) { localFraction ->
            onProgress?.invoke(
                SearchProgressEvent(
                    context.getString(R.string.loading_faint_stars),
                    progress,
                    context.getString(R.string.preparing_sky_area),
                    context.getString(R.string.progress_faint_stars_percent, (localFraction * 100).roundToInt())
                )
            )
        }
        // Only the first non-star object from the repository joins this pass, which is why it
        // counts as one candidate below.
        val nonStarObjects = listSearchObjects.firstOrNull { it.getType() != CelestialObjectFactory.Type.Star }
        val wholeTaskSourceObjects = preplannedWholeTaskStars + listOfNotNull(nonStarObjects)
        val wholeTaskItems = buildMatchedItems(
            objects = wholeTaskSourceObjects,
            runWholeTaskPass = true
        )

        appendResults(
            resultItems = wholeTaskItems,
            candidateCount = preplannedWholeTaskStars.size + (if (nonStarObjects != null) 1 else 0),
            visibleCount = wholeTaskItems.size
        )

        ensureActive()
        
        val faintStars = loadFaintStarCandidates(criteria, candidateBounds) { localFraction ->
            progress = localFraction
            onProgress?.invoke(
                SearchProgressEvent(
                    context.getString(R.string.loading_faint_stars),
                    progress,
                    context.getString(R.string.preparing_sky_area),
                    context.getString(R.string.progress_faint_stars_percent, (localFraction * 100).roundToInt())
                )
            )
        }
        // Stars whose elements carry an exception are ordered by descending magnitude, then by
        // name, capped at the label limit, and placed ahead of the other faint stars.
        val labeledFaintStars = faintStars
            .asSequence()
            .filter { it.elements?.exception != null }
            .sortedWith(
                compareByDescending<CelestialObject> { it.magnitude.toDouble() }
                    .thenBy { it.getName() }
            )
            .take(POLE_STAR_DB_LABEL_LIMIT)
            .toList()
        val labeledFaintStarIds = labeledFaintStars.mapTo(HashSet()) { it.identifier }
        val remainingFaintStars = faintStars.filterNot { it.identifier in labeledFaintStarIds }
        val preplannedItems = buildMatchedItems(
            objects = labeledFaintStars + remainingFaintStars,
            runWholeTaskPass = false,
            magnitudeRangeOverride = SkyAreaSearchMagnitudeRange(-30.0, (savedMagMax ?: 11.0).coerceAtMost(11.0))
        )
        appendResults(
            resultItems = preplannedItems,
            candidateCount = labeledFaintStars.size + remainingFaintStars.size,
            visibleCount = preplannedItems.size
        )
        
        ensureActive()
        
        var lastTraceStatus: String? = null
        val finalResult = searchEvents(
             criteria = criteria,
             position = position,
             listObjects = listSearchObjects,
             skyAreaPositionEngine = skyAreaPositionEngine,
             referenceMillis = referenceMillis,
             topographicHorizon = topographicHorizon,
             topographicHorizonDebugMaskPreview = topographicHorizon?.debugMaskPreview,
             seenObjects = seenObjects,
             items = items,
             diagnostics = diagnostics,
             traceAppender = traceAppender,
             algolMinimumsCache = algolMinimumsCache,
             onStatus = { status: String ->
                  if (onProgress != null) {
                      // The latest status is remembered so that progress events without details
                      // can show it.
                      lastTraceStatus = status
                      onProgress.invoke(
                            SearchProgressEvent(
                                status = status,
                                progress = progress,
                                details = status
                            )
                      )
                  }
             },
             onProgress = { event: SearchProgressEvent ->
                  if (onProgress != null) {
                      // Progress from the event search replaces the shared value, so later status
                      // events report it.
                      progress = event.progress
                      val details = event.details ?: lastTraceStatus
                      onProgress.invoke(
                            SearchProgressEvent(
                                status = event.status,
                                progress = progress,
                                details = details
                            )
                      )
                  }
             },
             recordTrace = traceAppender,
             diagnosticsMirror = diagnostics
        )
        
        if (finalResult != null) {
            // The trace counts as bounded once it reaches 256 entries, even if none were dropped.
            // The flag is set only when a result exists.
            diagnostics.traceWasBounded = diagnostics.trace.size >= 256
        }
        
        finalResult
    }

    private fun jdToMillis(jd: Double): Long = JDCalc.aTmToEpoch(JDCalc.jDtoMyTime(jd))

    private suspend fun loadFaintStarCandidates(
        criteria: SkyAreaSearchCriteria,
        bounds: SkyAreaCandidateBounds,
        onProgress: (Float) -> Unit
    ): List<CelestialObject> {
        val dao = faintStarDatabaseManager.getFaintStarDao() ?: return emptyList()
        // Magnitude defaults to -30..14 and the upper bound never exceeds 14. An inverted range
        // loads nothing.
        val magnitudeMin = (criteria.magnitudeMin ?: -30.0).toFloat()
        val magnitudeMax = (criteria.magnitudeMax ?: 14.0).coerceAtMost(14.0).toFloat()
        if (magnitudeMax < magnitudeMin) {
            return emptyList()
        }

        // With no RA ranges no cell can match, so the load returns an empty list.
        val cellIds = if (bounds.raRangesRad.isEmpty()) {
            emptyList()
        } else {
            val icoCells = faintStarDatabaseManager.getIcoCells()
            if (icoCells.isEmpty()) {
                emptyList()
            } else {
                // Declination bounds are widened by 0.08 rad and clamped to the poles at ±π/2.
                val decMin = (bounds.decMinRad - 0.08f).coerceAtLeast(-PI / 2)
                val decMax = (bounds.decMaxRad + 0.08f).coerceAtMost(PI / 2)
                val raRanges = ArrayList<ClosedFloatingPointRange<Double>>()
                for (range in bounds.raRangesRad) {
                    // A range that already spans the full circle is taken whole rather than padded
                    // and wrapped, since wrapping both padded ends could leave only a narrow arc
                    // around RA 0.
                    raRanges += if (range.endInclusive - range.start >= 2.0 * PI - 1e-9) {
                        listOf(0.0..2.0 * PI)
                    } else {
                        val start = FaintStarDatabaseManager.normalizeRa(range.start - 0.08f)
                        val end = FaintStarDatabaseManager.normalizeRa(range.endInclusive + 0.08f)
                        // A range crossing RA 0 is split in two
                        if (end < start) listOf(start..2.0 * PI, 0.0..end) else listOf(start..end)
                    }
                }
                icoCells.asSequence()
                    .filter { cell -> faintStarDatabaseManager.isCellInRange(cell, decMin, decMax, raRanges) }
                    .map { cell -> cell.id }
                    .distinct()
                    .toList()
            }
        }
        if (cellIds.isEmpty()) {
            return emptyList()
        }

        val entities = ArrayList<FaintStarEntity>()
        // Cell ids are queried in chunks of 800, with a cancellation check before each chunk.
        val chunks = cellIds.chunked(800)
        chunks.forEachIndexed { index, chunk ->
            coroutineContext.ensureActive()
            // Each chunk query is capped at 5000 rows, and the merged list is cut to 5000 again
            // below. Progress is the share of chunks done: 2000 cells make 3 chunks, reported as
            // 1/3, 2/3 and 1.
            entities += dao.getStarEntitiesInIcoCells(chunk, magnitudeMin, magnitudeMax, 5000)
            onProgress((index + 1).toFloat() / chunks.size)
        }
        // A star returned by more than one chunk is kept once, then the brightest 5000 by
        // magnitude are kept.
        return entities
            .distinctBy { it.id }
            .sortedBy { it.magnitude }
            .take(5000)
            // Faint star ids are offset to keep them apart from catalogue ids
            .map { entity -> FaintStarConverter.toCelestialObject(entity, entity.id + 10000000) }
    }

    private suspend fun resolveTopographicHorizon(
        criteria: SkyAreaSearchCriteria,
        position: DatePosition
    ): TopographicHorizon? {
        // A topographic horizon is used only for horizontal coordinates with the option enabled.
        // Otherwise the horizon is null.
        if (criteria.coordinateSystem != SkyAreaCoordinateSystem.Horizontal || !criteria.useTopographicHorizon) {
            return null
        }

        val lat = position.geoLocation.latitudeDeg
        val lon = position.geoLocation.longitudeDeg
        // A saved location is used only if both its latitude and longitude lie within 0.001
        // degrees of the current position.
        val entity = locationRepository.updateCoordinates(lat, lon)
            ?: locationRepository.findLocationByCoordinates(lat, lon)
            ?: locationRepository.loadSavedLocations()
                ?.takeIf { abs(it.latitude - lat) < 0.001 && abs(it.longitude - lon) < 0.001 }

        // A missing or flat horizon throws instead of returning null, so callers can tell it apart
        // from the case where no horizon was requested.
        return LocalHorizonRiseSetCalculator
            .parseTopographicHorizon(entity?.horizonJson, lat, lon)
            ?.takeUnless { it.isFlat }
            ?: throw LocalHorizonUnavailableException()
    }

    class LocalHorizonUnavailableException : IllegalStateException()

    private fun appendList(target: MutableList<CelestialObject>, source: List<CelestialObject>) {
        target += source
    }

    private fun interleaveByType(items: List<SkyAreaSearchResultItem>): List<SkyAreaSearchResultItem> {
        // Lists of 12 or fewer keep their order.
        if (items.size <= 12) {
            return items
        }
        val head = ArrayList<SkyAreaSearchResultItem>()
        val remaining = items.toMutableList()
        val countsByType = LinkedHashMap<CelestialObjectFactory.Type?, Int>()
        // The first 12 slots take at most 3 items of the same type
        while (head.size < 12 && remaining.isNotEmpty()) {
            // When every remaining type already fills its 3 slots, the first remaining item is
            // taken anyway. A type that cannot be read is counted under null.
            val next = remaining.firstOrNull { item ->
                val type = runCatching { item.objectValue.getType() }.getOrNull()
                (countsByType[type] ?: 0) < 3
            } ?: remaining.first()
            val type = runCatching { next.objectValue.getType() }.getOrNull()
            head.add(next)
            remaining.remove(next)
            countsByType[type] = (countsByType[type] ?: 0) + 1
        }
        return head + remaining
    }

    private fun brightnessWeight(value: Float, denominator: Int): Float {
        // The ratio is clamped to 0..1 and scaled to at most 0.35, with the denominator held at 1
        // or more: 5 of 10 gives 0.175.
        return (value / denominator.coerceAtLeast(1)).coerceIn(0f, 1f) * 0.35f
    }

    private fun normalizeAngleRad(angle: Double): Double {
        // Kotlin's remainder keeps the sign of the angle, so negatives are shifted up: -π/2
        // becomes 3π/2.
        val normalized = angle % (2.0 * PI)
        return if (normalized < 0.0) normalized + 2.0 * PI else normalized
    }

    data class SkyAreaCandidateBounds(
        val raRangesRad: List<ClosedFloatingPointRange<Double>>,
        val decMinRad: Double,
        val decMaxRad: Double
    )

    companion object {
        /**
         * The 8 degree margin widens the candidate area beyond the requested bounds.
         */
        private val SEARCH_MARGIN_RAD = Math.toRadians(8.0)

        private val MINOR_BODY_TYPES = listOf(
            NewCelestialObjectListFactory.ObjectType.MINOR_PLANETS_BRIGHT,
            NewCelestialObjectListFactory.ObjectType.MINOR_PLANETS_NEAR,
            NewCelestialObjectListFactory.ObjectType.MINOR_PLANETS_FAR,
            NewCelestialObjectListFactory.ObjectType.DWARF_PLANETS,
            NewCelestialObjectListFactory.ObjectType.INTERSTELLAR_OBJECTS
        )
    }
}
