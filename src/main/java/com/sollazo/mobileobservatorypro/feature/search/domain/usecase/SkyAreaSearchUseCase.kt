/*
 * Runs a sky-area search for validated criteria on the default dispatcher by building a
 * SkyAreaSearchUseCaseInvoke3 with this instance and a callback, then invoking it. The use case
 * also supplies helpers for that search: loading faint-star candidates from icosphere cells,
 * resolving a topographic horizon for horizontal searches, and reordering results so the first
 * twelve mix object types. Faint-star loading checks for cancellation between database chunks and
 * reports progress as the fraction of chunks done.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.usecase

import android.content.Context
import com.sollazo.mobileobservatorypro.DatePosition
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
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchPayload
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchProgressPhase
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchResultItem
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchValidationResult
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
    @ApplicationContext internal val context: Context,
    internal val jdPositionManager: JDPositionManager,
    internal val searchRepository: SearchRepository,
    private val faintStarDatabaseManager: FaintStarDatabaseManager,
    private val locationRepository: LocationRepository
) {

    /**
     * Searches the criteria's sky area (SkyAreaSearchUseCaseInvoke3) at the position manager's date
     * and place, handing each phase it enters to onPhase.
     */
    suspend operator fun invoke(
        validation: SkyAreaSearchValidationResult.Valid,
        onPhase: (SkyAreaSearchProgressPhase) -> Unit
    ): SkyAreaSearchPayload = withContext(Dispatchers.Default) {
        // withContext(Dispatchers.Default) keeps the search off the caller's thread, and the
        // lambda forwards only each progress update's phase to onPhase.
        SkyAreaSearchUseCaseInvoke3({ progress -> onPhase(progress.phase) }, this@SkyAreaSearchUseCase, validation.criteria)()
    }

    /**
     * Returns an empty list when there is no DAO, when the magnitude window is inverted, when
     * there are no RA ranges or icosphere cells, or when no cell matches. Missing magnitudes
     * default to -30 and 14, and the upper limit is capped at 14, so a requested maximum of 16
     * becomes 14.
     */
    internal suspend fun loadFaintStarCandidates(
        criteria: SkyAreaSearchCriteria,
        bounds: SkyAreaCandidateBounds,
        onProgress: (Float) -> Unit
    ): List<CelestialObject> {
        val dao = faintStarDatabaseManager.getDao() ?: return emptyList()
        val magnitudeMin = (criteria.magnitudeMin ?: -30.0).toFloat()
        val magnitudeMax = (criteria.magnitudeMax ?: 14.0).coerceAtMost(14.0).toFloat()
        if (magnitudeMax < magnitudeMin) {
            return emptyList()
        }

        val cellIds = if (bounds.raRangesRad.isEmpty()) {
            emptyList()
        } else {
            val icoCells = faintStarDatabaseManager.getIcoSphereVectors()
            if (icoCells.isEmpty()) {
                emptyList()
            } else {
                // Declination bounds are widened by 0.08 rad on each side and clamped to the poles
                // at ±π/2.
                val decMin = (bounds.decMinRad - 0.08f).coerceAtLeast(-PI / 2)
                val decMax = (bounds.decMaxRad + 0.08f).coerceAtMost(PI / 2)
                val raRanges = ArrayList<ClosedFloatingPointRange<Double>>()
                for (range in bounds.raRangesRad) {
                    // A range at least 2π wide, within a 1e-9 tolerance, becomes the whole circle
                    // without padding. Any other range is widened by 0.08 rad at each end before
                    // normalizing. If the normalized end is below the start, for example 6.2 and
                    // 0.1, the range becomes 6.2..2π and 0..0.1.
                    raRanges += if (range.endInclusive - range.start >= 2.0 * PI - 1e-9) {
                        listOf(0.0..2.0 * PI)
                    } else {
                        val start = FaintStarDatabaseManager.normalizeRa(range.start - 0.08f)
                        val end = FaintStarDatabaseManager.normalizeRa(range.endInclusive + 0.08f)
                        // A range crossing RA 0 is split in two
                        if (end < start) listOf(start..2.0 * PI, 0.0..end) else listOf(start..end)
                    }
                }
                // distinct stops a cell id from being queried twice.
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
        // Cell ids are queried in chunks of 800, each returning at most 5000 rows. For example,
        // 2000 cells give three chunks, and progress is reported as 1/3, 2/3 and 1.
        val chunks = cellIds.chunked(800)
        // ensureActive lets cancellation stop the loop between chunk queries.
        chunks.forEachIndexed { index, chunk ->
            coroutineContext.ensureActive()
            entities += dao.getStarEntitiesInIcoCells(chunk, magnitudeMin, magnitudeMax, 5000)
            onProgress((index + 1).toFloat() / chunks.size)
        }
        // Rows can repeat across chunks, so they are deduplicated by id, sorted by ascending vmag
        // and cut to 5000 overall before conversion.
        return entities
            .distinctBy { it.id }
            .sortedBy { it.vmag }
            .take(5000)
            // Faint star ids are offset to keep them apart from catalogue ids
            .map { entity -> FaintStarConverter.toStarObject(entity, entity.id + 10000000) }
    }

    /**
     * Returns null unless the criteria use horizontal coordinates with the topographic horizon
     * enabled. Otherwise it loads recent horizon data for the position's latitude and longitude.
     */
    internal suspend fun resolveTopographicHorizon(
        criteria: SkyAreaSearchCriteria,
        position: DatePosition
    ): TopographicHorizon? {
        if (criteria.coordinateSystem != SkyAreaCoordinateSystem.Horizontal || !criteria.useTopographicHorizon) {
            return null
        }

        val lat = position.geoLocation.latitudeDeg.toDouble()
        val lon = position.geoLocation.longitudeDeg.toDouble()
        val entity = locationRepository.getRecentLocationHorizonData(lat, lon)

        // A missing or unparsable horizon, or a flat one (turned into null by takeUnless), ends in
        // LocalHorizonUnavailableException rather than a null result.
        return LocalHorizonRiseSetCalculator
            .parseTopographicHorizon(entity?.horizonJson, lat, lon)
            ?.takeUnless { it.flat }
            ?: throw LocalHorizonUnavailableException()
    }

    class LocalHorizonUnavailableException : IllegalStateException()

    private fun appendList(target: MutableList<CelestialObject>, source: List<CelestialObject>) {
        target += source
    }

    /**
     * Candidate sky window in radians. An empty raRangesRad makes loadFaintStarCandidates return
     * no stars.
     */
    data class SkyAreaCandidateBounds(
        val raRangesRad: List<ClosedFloatingPointRange<Double>>,
        val decMinRad: Double,
        val decMaxRad: Double
    )

    companion object {
        /**
         * Lists of 12 or fewer items are returned unchanged. Otherwise each of the first 12 slots
         * takes the earliest remaining item whose type has fewer than 3 picks, or the first
         * remaining item if none qualifies. An item whose getType throws counts as a null type.
         * For example, with items A,A,A,A,B,…, the head starts A,A,A,B.
         */
        internal fun interleaveByType(items: List<SkyAreaSearchResultItem>): List<SkyAreaSearchResultItem> {
            if (items.size <= 12) {
                return items
            }
            val head = ArrayList<SkyAreaSearchResultItem>()
            val remaining = items.toMutableList()
            val countsByType = LinkedHashMap<CelestialObjectFactory.Type?, Int>()
            // The first 12 slots take at most 3 items of the same type
            while (head.size < 12 && remaining.isNotEmpty()) {
                val next = remaining.firstOrNull { item ->
                    val type = runCatching { item.objectValue.getType() }.getOrNull()
                    (countsByType[type] ?: 0) < 3
                } ?: remaining.first()
                val type = runCatching { next.objectValue.getType() }.getOrNull()
                head.add(next)
                remaining.remove(next)
                countsByType[type] = (countsByType[type] ?: 0) + 1
            }
            // Items left after the head keep their original relative order.
            return head + remaining
        }

        /**
         * The ratio is clamped to 0..1 and scaled to at most 0.35, and a denominator below 1 is
         * treated as 1. For example, value 5 with denominator 10 gives 0.5 × 0.35 = 0.175.
         */
        internal fun brightnessWeight(value: Float, denominator: Int): Float {
            return (value / denominator.coerceAtLeast(1)).coerceIn(0f, 1f) * 0.35f
        }

        internal fun normalizeAngleRad(angle: Double): Double {
            // Kotlin's % keeps the sign of the dividend, so negative results are shifted up by 2π.
            // For example, -π/2 becomes 3π/2.
            val normalized = angle % (2.0 * PI)
            return if (normalized < 0.0) normalized + 2.0 * PI else normalized
        }

        /**
         * 8 degrees, about 0.1396 rad.
         */
        internal val SEARCH_MARGIN_RAD = Math.toRadians(8.0)

        internal val MINOR_BODY_TYPES = listOf(
            NewCelestialObjectListFactory.ObjectType.MINOR_PLANETS_BRIGHT,
            NewCelestialObjectListFactory.ObjectType.MINOR_PLANETS_NEAR,
            NewCelestialObjectListFactory.ObjectType.MINOR_PLANETS_FAR,
            NewCelestialObjectListFactory.ObjectType.DWARF_PLANETS,
            NewCelestialObjectListFactory.ObjectType.INTERSTELLAR_OBJECTS
        )
    }
}
