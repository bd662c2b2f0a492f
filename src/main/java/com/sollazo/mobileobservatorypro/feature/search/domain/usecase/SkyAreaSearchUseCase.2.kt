/*
 * Runs a sky-area search on the default dispatcher in stages, all against one date position read
 * at the start. It loads the repository's search objects and faint-star candidates inside the
 * criteria's widened bounds. It scores them in two passes of buildMatchedItems: a whole-task pass
 * with a moon-distance filter, then a pass over the faint stars the first pass did not return.
 * Both passes add to the shared items and diagnostics, which then go with seenObjects and the
 * Algol cache to searchEvents for the final result. The shared progress value, the trace status
 * and cancellation checks between stages tie the progress reports together.
 */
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


// Another version of SkyAreaSearchUseCase.invoke (moved here from SkyAreaSearchUseCase.kt; not compiled):
// it reports SearchProgressEvent and returns SkyAreaSearchResult through searchEvents, SkyAreaSearchAdapter,
// EnhancedCelestialPositionEngine and repository members written nowhere. The build runs SkyAreaSearchUseCaseInvoke3.
class SkyAreaSearchUseCase {
    /**
     * Returns whatever searchEvents returns. onProgress is optional, and every report is skipped
     * when it is null.
     */
    suspend operator fun invoke(
        criteria: SkyAreaSearchCriteria,
        onProgress: ((SearchProgressEvent) -> Unit)? = null
    ): SkyAreaSearchResult? = withContext(Dispatchers.Default) {
        // This value is shared by all stages. The second faint-star load and searchEvents'
        // progress events change it, while the first faint-star load only reports it, so that load
        // always shows 0.
        var progress = 0f
        onProgress?.invoke(
            SearchProgressEvent(
                context.getString(R.string.starting_search),
                progress,
                context.getString(R.string.preparing_sky_area)
            )
        )

        // The position is read once, so every stage uses the same time, location and mode even if
        // the shared position changes during the search.
        val position = jdPositionManager.GetCurrentJDPosition()
        val topographicHorizon = resolveTopographicHorizon(criteria, position)
        
        // The Julian date goes through JDCalc to epoch milliseconds. This value is the target time
        // for the position engine, the prefilter, the moon distances and the adapter.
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
        
        // Throws CancellationException if the caller cancelled while the objects loaded, which
        // stops the search before any scoring.
        ensureActive()
        
        val items = ArrayList<SkyAreaSearchResultItem>()
        val diagnostics = SkyAreaSearchDiagnostics()
        // The trace is capped at 256 entries, and later entries are dropped without notice.
        val traceAppender: (SkyAreaSearchTraceEntry) -> Unit = { entry ->
            if (diagnostics.trace.size < 256) diagnostics.trace.add(entry)
        }
        val seenObjects = HashSet<String>()
        // One cache is shared by both adapter passes and searchEvents, so Algol minima already
        // computed for a key are reused.
        val algolMinimumsCache = HashMap<Long, List<AlgolMinimumDisplayTime>>()
        
        // The magnitude maximum is kept here to cap the faint-star pass below.
        val savedMagMax = criteria.magnitudeMax

        val candidateBounds = buildCandidateBounds(criteria, position, SEARCH_MARGIN_RAD)

        // The counters add up across calls, so the diagnostics hold the totals of both passes.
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

        // Prefilters the objects, optionally applies moon distances with the occultation filter,
        // then has the adapter score the survivors into a fresh list that is returned without
        // being added to items.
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
             // The moon-distance step and its filter run only for the whole-task pass and only
             // when the prefilter left something.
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
                     // invConjStart is in hours. With jD 2460000.5 and invConjStart 12, an
                     // occultation must start at or after 2460001.0. NaN means no occultation is
                     // known, which passes.
                     val inverseStartOk = firstOcc.isNaN() || firstOcc >= (position.jD + (criteria.invConjStart / 24.0))
                     // A negative invConjMinutes keeps everything. Otherwise, with invConjMinutes
                     // 30: perigymm 20 with a valid start is kept; perigymm 45 with inclination 5
                     // is dropped; an inclination of NaN or 0 is kept when perigymm is NaN or at
                     // most 30.
                     criteria.invConjMinutes < 0 ||
                         (!perigymmMin.isNaN() && perigymmMin <= criteria.invConjMinutes && inverseStartOk) ||
                         ((inc.isNaN() || inc == 0.0) &&
                             (perigymmMin.isNaN() || perigymmMin <= criteria.invConjMinutes))
                 })
            } else {
                 appendList(candidateBuffer, prefilledCandidates)
            }

            val wholeTaskItems = ArrayList<SkyAreaSearchResultItem>()
            // The fraction is index/total clamped to 0..1, for example 25 of 100 gives 0.25. A
            // total of 0 gives 0 and avoids dividing by zero.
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

            // Each call passes the full currentLimit as remaining, not what earlier passes left,
            // so each pass can add up to that many items.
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

            // Only the whole-task pass counts toward the render pipeline candidate total.
            if (runWholeTaskPass) {
                diagnostics.renderMatchPipelineCandidateCount += wholeTaskScanned.totalCount
            }

            return wholeTaskItems
        }

        // The first load reports its percentage (a fraction of 0.374 shows 37) but leaves the
        // shared progress unchanged.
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
        // Only the first non-star object in the repository list joins the whole-task candidates.
        // If every object is a star, it adds nothing.
        val nonStarObjects = listSearchObjects.firstOrNull { it.getType() != CelestialObjectFactory.Type.Star }
        val wholeTaskSourceObjects = preplannedWholeTaskStars + listOfNotNull(nonStarObjects)
        val wholeTaskItems = buildMatchedItems(
            objects = wholeTaskSourceObjects,
            runWholeTaskPass = true
        )

        // The scanned count is the input size, so 40 stars plus one non-star object count as 41.
        appendResults(
            resultItems = wholeTaskItems,
            candidateCount = preplannedWholeTaskStars.size + (if (nonStarObjects != null) 1 else 0),
            visibleCount = wholeTaskItems.size
        )

        ensureActive()
        
        // The second load uses the same criteria and bounds, but this time its fraction also
        // becomes the shared progress.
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
        // Stars the whole-task pass already returned are excluded below, so they are not scored
        // twice.
        val wholeTaskStarIds = wholeTaskItems.mapTo(HashSet()) { it.objectValue.identifier }
        // Stars with a non-null elements exception are taken numerically highest magnitude first,
        // ties by name, up to POLE_STAR_DB_LABEL_LIMIT, and they come ahead of the other faint
        // stars in the second pass.
        val labeledFaintStars = faintStars
            .asSequence()
            .filter { it.elements?.exception != null && it.identifier !in wholeTaskStarIds }
            .sortedWith(
                compareByDescending<CelestialObject> { it.magnitude.toDouble() }
                    .thenBy { it.getName() }
            )
            .take(POLE_STAR_DB_LABEL_LIMIT)
            .toList()
        val labeledFaintStarIds = labeledFaintStars.mapTo(HashSet()) { it.identifier }
        val remainingFaintStars = faintStars.filterNot { it.identifier in labeledFaintStarIds || it.identifier in wholeTaskStarIds }
        // The magnitude range here is -30 up to the criteria maximum capped at 11. A maximum of
        // 9.5 stays 9.5, while 13 or a null maximum becomes 11.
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
        
        // This holds the latest status text, which fills the details of progress events that carry
        // none.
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
                      progress = event.progress
                      // An event without details reuses the last status text. If no status has
                      // arrived yet, the details stay null.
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
            // The flag is set only when a result exists, and it is true once the trace reached its
            // 256-entry cap.
            diagnostics.traceWasBounded = diagnostics.trace.size >= 256
        }
        
        finalResult
    }

    /**
     * Converts a Julian date through JDCalc's own time form into epoch milliseconds.
     */
    private fun jdToMillis(jd: Double): Long = JDCalc.aTmToEpoch(JDCalc.jDtoMyTime(jd))
}
