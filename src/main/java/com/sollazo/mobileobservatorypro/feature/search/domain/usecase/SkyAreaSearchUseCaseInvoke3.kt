/*
 * Runs one sky-area search. The criteria describe a rectangle in one of two systems: equatorial
 * (right ascension in hours, declination in degrees) or horizontal (azimuth and altitude in
 * degrees). The code loads candidates from each enabled catalog, keeps those inside the area at
 * the current date and observer position, and returns them scored and ordered. The invoke operator
 * derives an equatorial bounding box for the star and deep-sky loaders, calls addCatalogCandidates
 * once per type in a fixed order into one shared list, filters that list through matchesFilter,
 * and scores the matches. Progress moves through Preparing, LoadingCatalogs, FilteringCandidates
 * and Finalizing, with a shared counter that also reaches some nested loaders.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.usecase

import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.TimeSingleton
import com.sollazo.mobileobservatorypro.feature.search.domain.model.ObservingQualityBadge
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaCoordinateSystem
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaRankReason
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchCriteria
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchPayload
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchProgress
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchProgressPhase
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchResultItem
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchStats

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin

import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.ensureActive

import timber.log.Timber

import unnamed.CommonHelpers
import unnamed.GeneralHelpers
import unnamed.MiscUtils

/**
 * Holds the inputs of one search. The use case supplies the date position, repository, horizon and
 * catalog loaders, and every progress report goes to the listener.
 */
class SkyAreaSearchUseCaseInvoke3(
    private val progressListener: (SkyAreaSearchProgress) -> Unit,
    private val useCase: SkyAreaSearchUseCase,
    private val criteria: SkyAreaSearchCriteria,
) {
    companion object {
        private const val TWO_PI = 2.0 * PI
        private const val PI_2 = PI / 2.0

        /**
         * Reports progress from inside one catalog's slot. The fraction, clamped to 0..1, is added
         * to the count of catalogs already finished. With 2 catalogs done and fraction 0.5 the raw
         * value is 2.5, which is then weighted against typeCount by the use case helper.
         */
        fun reportCatalogProgress(
            progressListener: (SkyAreaSearchProgress) -> Unit,
            progressCounter: Ref.IntRef,
            typeCount: Int,
            fraction: Float,
        ) {
            val rawProgress = progressCounter.element + fraction.coerceIn(0f, 1f)
            progressListener(
                SkyAreaSearchProgress(
                    SkyAreaSearchUseCase.brightnessWeight(rawProgress, typeCount),
                    SkyAreaSearchProgressPhase.LoadingCatalogs,
                ),
            )
        }

        /**
         * Loads one catalog type inside its own progress slot. It reports the slot's start, runs
         * block, then advances the shared counter and reports the slot's end.
         */
        suspend fun addCatalogCandidates(
            progressListener: (SkyAreaSearchProgress) -> Unit,
            useCase: SkyAreaSearchUseCase,
            progressCounter: Ref.IntRef,
            typeCount: Int,
            label: String,
            includeType: Boolean,
            block: suspend () -> Unit,
        ) {
            // Excluded types return before touching the counter, so the counter only advances for
            // types that are also counted in typeCount.
            if (!includeType) return
            val weightedType = SkyAreaSearchUseCase.brightnessWeight(progressCounter.element.toFloat(), typeCount)
            progressListener(
                SkyAreaSearchProgress(
                    weightedType,
                    SkyAreaSearchProgressPhase.LoadingCatalogs,
                ),
            )
            try {
                block()
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                Timber.tag("SkyAreaSearch").e(exception, "Failed to load sky-area candidates for %s", label)
            }
            // The counter advances even after a logged failure, so later slots keep their
            // positions and the final value equals the number of included types.
            progressCounter.element += 1
            progressListener(
                SkyAreaSearchProgress(
                    SkyAreaSearchUseCase.brightnessWeight(progressCounter.element.toFloat(), typeCount),
                    SkyAreaSearchProgressPhase.LoadingCatalogs,
                ),
            )
        }
    }

    /**
     * Runs the full pipeline and returns the payload, always ending with a 1.0 Finalizing report.
     */
    suspend operator fun invoke(): SkyAreaSearchPayload {
        // The first axis is right ascension in hours for equatorial searches and azimuth in
        // degrees for horizontal ones. The second axis is declination or altitude, in degrees.
        val firstMin = criteria.firstAxisMin
        val firstMax = criteria.firstAxisMax
        val secondMin = criteria.secondAxisMin
        val secondMax = criteria.secondAxisMax
        val coordinateSystem = criteria.coordinateSystem
        val enabledTypes = criteria.enabledObjectTypes

        progressListener(
            SkyAreaSearchProgress(
                fraction = 0f,
                phase = SkyAreaSearchProgressPhase.Preparing,
            ),
        )

        // Without a date position nothing can be placed on the sky. An empty payload is returned
        // right after a 1.0 Finalizing report, and no catalog is loaded.
        val currentDate = useCase.jdPositionManager.datePosition ?: return SkyAreaSearchPayload(
            criteria = criteria,
            items = emptyList(),
        ).also {
            progressListener(
                SkyAreaSearchProgress(
                    fraction = 1f,
                    phase = SkyAreaSearchProgressPhase.Finalizing,
                ),
            )
        }

        // Any throw here but cancellation is read as false. That drops Comet and MinorPlanet from
        // the type count and from loading below.
        val showComets = try {
            useCase.searchRepository.areMinorBodiesAvailable()
        } catch (exception: CancellationException) {
            throw exception
        } catch (_: Throwable) {
            false
        }

        // May be null, in which case matchesFilter applies no terrain check.
        val topoHorizon = useCase.resolveTopographicHorizon(criteria, currentDate)

        // Equatorial bounds come straight from the criteria; horizontal areas are sampled on a grid
        // and converted into an equatorial bounding box.
        val candidateBounds = when (coordinateSystem) {
            SkyAreaCoordinateSystem.Equatorial -> {
                val range = when {
                    // A span of 24 hours or more covers the whole circle. Otherwise hours become
                    // radians: 22h to 2h gives start ≈ 5.76 and end ≈ 0.52 rad, so end < start and
                    // the wrapped area is split into two ranges.
                    abs(firstMax - firstMin) >= 24.0 -> listOf(0.0..TWO_PI)
                    else -> {
                        val start = SkyAreaSearchUseCase.normalizeAngleRad(firstMin / 24.0 * TWO_PI)
                        val end = SkyAreaSearchUseCase.normalizeAngleRad(firstMax / 24.0 * TWO_PI)
                        if (end < start) listOf(start..TWO_PI, 0.0..end) else listOf(start..end)
                    }
                }
                SkyAreaSearchUseCase.SkyAreaCandidateBounds(
                    raRangesRad = range,
                    decMinRad = Math.toRadians(secondMin),
                    decMaxRad = Math.toRadians(secondMax)
                )
            }
            SkyAreaCoordinateSystem.Horizontal -> {
                // The same margin pads both the declination limits and the right-ascension arc
                // below.
                val searchRadiusRad = SkyAreaSearchUseCase.SEARCH_MARGIN_RAD

                val rawSpan = firstMax - firstMin
                // Reduces the azimuth span to 0..360. For example, 300° to 60° gives rawSpan −240,
                // which becomes 120°.
                val az_span = if (abs(rawSpan) >= 360.0) 360.0 else (rawSpan % 360.0).let { if (it < 0) it + 360.0 else it }

                // Takes nine azimuth samples. A full circle uses 0, 40, …, 320, so 360 is not
                // repeated. A partial span includes both ends: 300, 315, …, 405 → 45, 420 → 60.
                val azSamples = if (az_span >= 360.0) {
                    (0 until 9).map { it * 360.0 / 9.0 }
                } else {
                    (0 until 9).map { i -> ((firstMin + (az_span * i.toDouble() / 8.0)) % 360.0).let { if (it < 0) it + 360.0 else it } }
                }
                // Five altitude samples come from the helper using the altitude span and minimum.
                // Together with nine azimuths the grid holds 45 points.
                val altSamples = (0 until 5).map { i ->
                    MiscUtils.scaleAndOffset(secondMax - secondMin, i.toDouble(), 4.0, secondMin)
                }
                val coordsList = ArrayList<Coordinates3D>()
                for (azDeg in azSamples) {
                    for (altDeg in altSamples) {
                        val az = Math.toRadians(azDeg)
                        val alt = Math.toRadians(altDeg)
                        // Each grid point becomes an equatorial direction, using the observer
                        // latitude carried by the date position.
                        val sinLat = currentDate.sinLat
                        val cosLat = currentDate.cosLat
                        val sinAlt = sin(alt)
                        val cosAlt = cos(alt)
                        // The argument is clamped to −1..1 because rounding just past ±1 would
                        // make asin return NaN.
                        val dec = asin(CommonHelpers.cosineTerm(az, cosAlt * cosLat, sinAlt * sinLat).coerceIn(-1.0, 1.0))
                        val y = -sin(az) * cosAlt
                        val x = GeneralHelpers.subtractCosProduct(az, cosAlt * sinLat, sinAlt * cosLat)
                        // h is the hour angle from atan2. Right ascension is sidereal time minus
                        // the hour angle, normalized.
                        val h = atan2(y, x)
                        val gmst = TimeSingleton.getSiderealTimeFor(currentDate)
                        val ra = SkyAreaSearchUseCase.normalizeAngleRad(gmst - h)
                        // Right ascension goes in x and declination in y, which the bounds code
                        // below reads back.
                        coordsList.add(Coordinates3D().also { it.x = ra; it.y = dec })
                    }
                }
                if (coordsList.isEmpty()) {
                    SkyAreaSearchUseCase.SkyAreaCandidateBounds(
                        raRangesRad = listOf(0.0..TWO_PI),
                        decMinRad = -PI_2,
                        decMaxRad = PI_2,
                    )
                } else {
                    val rawMinDec = coordsList.minOf { it.y }
                    val rawMaxDec = coordsList.maxOf { it.y }
                    // The grid's declination extremes are padded by the margin and clamped to the
                    // poles.
                    val minDec = (rawMinDec - searchRadiusRad).coerceAtLeast(-PI_2)
                    val maxDec = (rawMaxDec + searchRadiusRad).coerceAtMost(PI_2)

                    // Near a pole, lines of right ascension converge. So once the padded box comes
                    // within one margin of either pole, every right ascension is kept.
                    val ranges = if (minDec <= -PI_2 + searchRadiusRad || maxDec >= PI_2 - searchRadiusRad) {
                        listOf(0.0..TWO_PI)
                    } else {
                        val ras = coordsList.map { it.x }.map { SkyAreaSearchUseCase.normalizeAngleRad(it) }.sorted()
                        if (ras.isEmpty()) {
                            listOf(0.0..TWO_PI)
                        } else if (ras.size == 1) {
                            val ra = ras.first()
                            val start = SkyAreaSearchUseCase.normalizeAngleRad(ra - searchRadiusRad)
                            val end = SkyAreaSearchUseCase.normalizeAngleRad(ra + searchRadiusRad)
                            if (end < start) listOf(start..TWO_PI, 0.0..end) else listOf(start..end)
                        } else {
                            // Finds the largest circular gap between sorted right ascensions,
                            // including the wrap from the last value back to the first plus 2π.
                            // Every sample lies on the arc that excludes this gap.
                            var maxGap = -1.0
                            var maxGapIdx = 0
                            for (i in ras.indices) {
                                val val1 = ras[i]
                                val val2 = if (i == ras.lastIndex) {
                                    ras.first() + TWO_PI
                                } else {
                                    ras[i + 1]
                                }
                                val gap = val2 - val1
                                if (gap > maxGap) {
                                    maxGap = gap
                                    maxGapIdx = i
                                }
                            }
                            // The arc runs from the sample after the gap to the sample before it.
                            // For RAs 0.1, 0.3 and 6.0, the gaps are 0.2, 5.7 and 0.38, so the gap
                            // follows index 1, start = 6.0 and end = 0.3.
                            val start = ras[(maxGapIdx + 1) % ras.size]
                            val end = ras[maxGapIdx]

                            val startExpanded = start - searchRadiusRad
                            // An end below start is unwrapped by 2π before padding. With margin m,
                            // the example becomes 6.0 − m to 6.583 + m.
                            val endExpanded = (if (end < start) end + TWO_PI else end) + searchRadiusRad

                            // A padded arc of a full turn or more covers everything. Otherwise it
                            // is normalized and split in two if it crosses zero.
                            if (endExpanded - startExpanded >= TWO_PI) {
                                listOf(0.0..TWO_PI)
                            } else {
                                val s = SkyAreaSearchUseCase.normalizeAngleRad(startExpanded)
                                val e = SkyAreaSearchUseCase.normalizeAngleRad(endExpanded)
                                if (e < s) listOf(s..TWO_PI, 0.0..e) else listOf(s..e)
                            }
                        }
                    }

                    SkyAreaSearchUseCase.SkyAreaCandidateBounds(
                        raRangesRad = ranges,
                        decMinRad = minDec,
                        decMaxRad = maxDec
                    )
                }
            }
        }

        val candidates = ArrayList<CelestialObject>()
        // Counts the same types, under the same conditions, as the includeType arguments below, so
        // each included catalog owns one progress slot. The count is kept at least 1 for the
        // weighting helper.
        var typeCount = 0
        if (enabledTypes.contains(CelestialObjectFactory.Type.SolarSystem)) typeCount++
        if (enabledTypes.contains(CelestialObjectFactory.Type.Star)) typeCount++
        if (enabledTypes.contains(CelestialObjectFactory.Type.DeepSky)) typeCount++
        if (enabledTypes.contains(CelestialObjectFactory.Type.Asterism)) typeCount++
        if (showComets && enabledTypes.contains(CelestialObjectFactory.Type.Comet)) typeCount++
        if (showComets && enabledTypes.contains(CelestialObjectFactory.Type.MinorPlanet)) typeCount++
        if (enabledTypes.contains(CelestialObjectFactory.Type.Constellation)) typeCount++
        if (enabledTypes.contains(CelestialObjectFactory.Type.MeteorShower)) typeCount++
        if (typeCount < 1) typeCount = 1

        // Shared counter of finished catalogs. addCatalogCandidates advances it, and it is also
        // passed as catalogPosition to the star and minor-planet loaders.
        val progressCounter = Ref.IntRef()

        // Catalogs fill one shared list in this fixed order. The order matters for deduplication
        // below, where the first candidate with a given name wins.
        addCatalogCandidates(
            progressListener = progressListener,
            useCase = useCase,
            progressCounter = progressCounter,
            typeCount = typeCount,
            label = "solar system",
            includeType = enabledTypes.contains(CelestialObjectFactory.Type.SolarSystem),
        ) {
            useCase.searchSolarSystemCandidates(candidates)
        }
        addCatalogCandidates(
            progressListener = progressListener,
            useCase = useCase,
            progressCounter = progressCounter,
            typeCount = typeCount,
            label = "stars",
            includeType = enabledTypes.contains(CelestialObjectFactory.Type.Star),
        ) {
            useCase.collectFaintStars(
                objects = candidates,
                bounds = candidateBounds,
                criteria = criteria,
                progressListener = progressListener,
                catalogPosition = progressCounter,
                catalogCount = typeCount,
            )
        }
        addCatalogCandidates(
            progressListener = progressListener,
            useCase = useCase,
            progressCounter = progressCounter,
            typeCount = typeCount,
            label = "deep sky",
            includeType = enabledTypes.contains(CelestialObjectFactory.Type.DeepSky),
        ) {
            useCase.addDeepSkyObjects(candidates, candidateBounds, criteria, currentDate)
        }
        addCatalogCandidates(
            progressListener = progressListener,
            useCase = useCase,
            progressCounter = progressCounter,
            typeCount = typeCount,
            label = "asterisms",
            includeType = enabledTypes.contains(CelestialObjectFactory.Type.Asterism),
        ) {
            useCase.addDeepSkyNebulae(candidates, candidateBounds, criteria, currentDate)
        }
        addCatalogCandidates(
            progressListener = progressListener,
            useCase = useCase,
            progressCounter = progressCounter,
            typeCount = typeCount,
            label = "comets",
            includeType = showComets && enabledTypes.contains(CelestialObjectFactory.Type.Comet),
        ) {
            useCase.addComets(candidates, currentDate)
        }
        addCatalogCandidates(
            progressListener = progressListener,
            useCase = useCase,
            progressCounter = progressCounter,
            typeCount = typeCount,
            label = "minor planets",
            includeType = showComets && enabledTypes.contains(CelestialObjectFactory.Type.MinorPlanet),
        ) {
            useCase.addMinorPlanets(
                objects = candidates,
                datePosition = currentDate,
                progressListener = progressListener,
                catalogPosition = progressCounter,
                catalogCount = typeCount,
            )
        }
        addCatalogCandidates(
            progressListener = progressListener,
            useCase = useCase,
            progressCounter = progressCounter,
            typeCount = typeCount,
            label = "constellations",
            includeType = enabledTypes.contains(CelestialObjectFactory.Type.Constellation),
        ) {
            useCase.addConstellations(candidates, currentDate)
        }
        addCatalogCandidates(
            progressListener = progressListener,
            useCase = useCase,
            progressCounter = progressCounter,
            typeCount = typeCount,
            label = "meteor showers",
            includeType = enabledTypes.contains(CelestialObjectFactory.Type.MeteorShower),
        ) {
            useCase.addMeteorShowers(candidates, currentDate)
        }

        // Filter candidates, reporting progress every 64 objects and at the end.
        progressListener(
            SkyAreaSearchProgress(
                fraction = 0.35f,
                phase = SkyAreaSearchProgressPhase.FilteringCandidates,
            ),
        )
        val matchedResults = ArrayList<CelestialObject>()
        // Names already accepted for filtering. Insertion keeps the first object with each name.
        val seenNames = LinkedHashSet<String>()
        val totalCandidates = candidates.size
        // done of total candidates filtered, clamped to 0..1, maps into 0.35..0.95; a total of zero
        // or less counts as complete.
        val updateFilterProgress = { done: Int, total: Int ->
            val fraction = (if (total <= 0) 1.0f else done.toFloat() / total).coerceIn(0.0f, 1.0f) * 0.6f + 0.35f
            progressListener(SkyAreaSearchProgress(fraction, SkyAreaSearchProgressPhase.FilteringCandidates))
        }
        // Each iteration checks for cancellation before doing any ephemeris work.
        candidates.forEachIndexed { index, candidate ->
            coroutineContext.ensureActive()
            // A later candidate whose name was already seen is skipped without filtering, but it
            // still counts towards progress.
            if (!seenNames.add(candidate.name)) {
                val processed = index + 1
                if (processed == totalCandidates || processed % 64 == 0) {
                    updateFilterProgress(processed, totalCandidates)
                }
                return@forEachIndexed
            }

            val isMatch = matchesFilter(
                candidate = candidate,
                currentDate = currentDate,
                topoHorizon = topoHorizon,
                coordinateSystem = coordinateSystem,
                criteria = criteria,
                firstMin = firstMin,
                firstMax = firstMax,
                secondMin = secondMin,
                secondMax = secondMax,
            )
            if (isMatch) {
                matchedResults += candidate
            }

            val processed = index + 1
            // For example, 128 of 256 done reports 0.35 + 0.5 × 0.6 = 0.65.
            if (processed == totalCandidates || processed % 64 == 0) {
                updateFilterProgress(processed, totalCandidates)
            }
        }
        // With no candidates the loop never reports. A single call with a zero total then moves
        // progress to 0.95.
        if (totalCandidates == 0) {
            updateFilterProgress(0, 0)
        }

        progressListener(
            SkyAreaSearchProgress(
                fraction = 0.98f,
                phase = SkyAreaSearchProgressPhase.Finalizing,
            ),
        )
        // Magnitudes that are NaN, at or below −30, or above 90 are treated as unknown, so they
        // add no score and earn no brightness badge.
        val scoredResults = matchedResults.map { obj ->
            val magnitude = obj.magnitude.toDouble()
                .takeUnless { it.isNaN() || it <= -30.0 || it > 90.0 }

            // Altitude at the current date, in degrees. A null position or an exception leaves it
            // unknown, which adds no altitude score.
            val altitudeDegrees = try {
                obj.getCoordinatesAt(currentDate)?.let { coords ->
                    val view = Coordinates3D()
                    Ephemeris.setHorizontalFromCoords(currentDate, coords, view, ObjectCoordinatesManager.altitudeCalculator)
                    Math.toDegrees(view.y)
                }
            } catch (_: Exception) {
                null
            }

            // A failing type lookup leaves the type unknown, which earns no type bonus and no
            // InterestingType reason.
            val objectType = try {
                obj.type
            } catch (_: Throwable) {
                null
            }

            // Linked sets keep insertion order and drop repeats. EquipmentFriendly or
            // NeedsMoreAperture added twice appears once, and the first three badges in the order
            // added are kept.
            val qualityBadges = linkedSetOf<ObservingQualityBadge>()
            val rankReasons = linkedSetOf<SkyAreaRankReason>()
            var recommendationScore = 0.0
            if (altitudeDegrees != null) {
                // An altitude of −10° scores 0, and 70° or more scores the full 42. For example,
                // 30° gives 40 / 80 × 42 = 21. Below 15°, a further 8 is subtracted.
                val normalizedAltitude = (altitudeDegrees + 10.0).coerceIn(0.0, 80.0) / 80.0
                recommendationScore += normalizedAltitude * 42.0
                when {
                    altitudeDegrees >= 45.0 -> {
                        qualityBadges += ObservingQualityBadge.HighNow
                        rankReasons += SkyAreaRankReason.HighAltitude
                    }
                    altitudeDegrees < 15.0 -> {
                        qualityBadges += ObservingQualityBadge.LowAltitude
                        rankReasons += SkyAreaRankReason.LowAltitude
                        recommendationScore -= 8.0
                    }
                }
            }
            if (magnitude != null) {
                // Magnitude 12 or fainter adds 0, and −6 or brighter adds the maximum 54. For
                // example, magnitude 2 adds 30. Magnitudes above 9 and up to 12 get neither the
                // binocular nor the telescope badge.
                recommendationScore += (12.0 - magnitude).coerceIn(0.0, 18.0) * 3.0
                if (magnitude <= 4.0) {
                    qualityBadges += ObservingQualityBadge.Bright
                    rankReasons += SkyAreaRankReason.BrightObject
                }
                if (magnitude <= 9.0) {
                    qualityBadges += ObservingQualityBadge.Binocular
                    rankReasons += SkyAreaRankReason.EquipmentFriendly
                } else if (magnitude > 12.0) {
                    qualityBadges += ObservingQualityBadge.NeedsTelescope
                    rankReasons += SkyAreaRankReason.NeedsMoreAperture
                }

                // When the equipment preset has a limit, reachable objects gain 12. Fainter ones
                // lose 6 per magnitude beyond the limit, at most 30: limit 10 and magnitude 11.5
                // lose 9.
                val equipmentLimitMagnitude = criteria.equipmentPreset.magnitudeLimit
                if (equipmentLimitMagnitude != null) {
                    if (magnitude <= equipmentLimitMagnitude) {
                        recommendationScore += 12.0
                        rankReasons += SkyAreaRankReason.EquipmentFriendly
                    } else {
                        recommendationScore -= ((magnitude - equipmentLimitMagnitude) * 6.0).coerceAtMost(30.0)
                        rankReasons += SkyAreaRankReason.NeedsMoreAperture
                    }
                }
            }

            // For example, a SolarSystem object at 50° altitude and magnitude −2, with no
            // equipment limit, scores 31.5 + 42 + 18 = 91.5.
            recommendationScore += when (objectType) {
                CelestialObjectFactory.Type.SolarSystem -> 18.0
                CelestialObjectFactory.Type.Star -> 12.0
                CelestialObjectFactory.Type.DeepSky,
                CelestialObjectFactory.Type.Asterism,
                -> 10.0
                CelestialObjectFactory.Type.Comet -> 9.0
                CelestialObjectFactory.Type.MinorPlanet -> 6.0
                CelestialObjectFactory.Type.Constellation -> 4.0
                CelestialObjectFactory.Type.MeteorShower -> 2.0
                else -> 0.0
            }

            when (objectType) {
                CelestialObjectFactory.Type.DeepSky,
                CelestialObjectFactory.Type.Asterism,
                -> {
                    rankReasons += SkyAreaRankReason.InterestingType
                    // An unknown magnitude counts as 99 here, so a deep-sky or asterism object
                    // without one is marked as a dark-sky target.
                    if ((magnitude ?: 99.0) > 6.0) {
                        qualityBadges += ObservingQualityBadge.DarkSkyTarget
                        rankReasons += SkyAreaRankReason.DarkSkyObject
                    }
                }
                CelestialObjectFactory.Type.SolarSystem,
                CelestialObjectFactory.Type.Star,
                CelestialObjectFactory.Type.Comet,
                CelestialObjectFactory.Type.MinorPlanet,
                -> rankReasons += SkyAreaRankReason.InterestingType
                else -> {
                    // Any other known type also gets InterestingType. Only an unknown type gets
                    // none.
                    if (objectType != null) rankReasons += SkyAreaRankReason.InterestingType
                }
            }

            SkyAreaSearchResultItem(
                objectValue = obj,
                recommendationScore = recommendationScore,
                badges = qualityBadges.toList().take(3),
                rankReasons = rankReasons.toList(),
            )
        }.sortedWith(
            compareByDescending<SkyAreaSearchResultItem> { it.recommendationScore }
                .thenBy { it.objectValue.name }
        )

        // Interleave by type, then cap at 500 results.
        val orderedResults = SkyAreaSearchUseCase.interleaveByType(scoredResults)
        // Stats and hasMoreResults use every match, not only the 500 items kept, so stats can
        // cover objects missing from items.
        val payload = SkyAreaSearchPayload(
            criteria = criteria,
            items = orderedResults.take(500),
            stats = SkyAreaSearchStats.fromObjects(matchedResults),
            hasMoreResults = matchedResults.size > 500,
            resultLimit = 500,
        )
        progressListener(
            SkyAreaSearchProgress(
                fraction = 1f,
                phase = SkyAreaSearchProgressPhase.Finalizing,
            ),
        )
        return payload
    }

    /**
     * Decides whether one candidate lies in the searched area at the given date. Any exception
     * during this work is logged and counts as no match.
     */
    private fun matchesFilter(
        candidate: CelestialObject,
        currentDate: DatePosition,
        topoHorizon: TopographicHorizon?,
        coordinateSystem: SkyAreaCoordinateSystem,
        criteria: SkyAreaSearchCriteria,
        firstMin: Double,
        firstMax: Double,
        secondMin: Double,
        secondMax: Double,
    ): Boolean {
        return try {
            // The object is updated to the date first, so the magnitude and coordinates read below
            // refer to that date.
            candidate.update(currentDate)
            // Magnitude limits apply only when the criteria ask for them. In that case an invalid
            // magnitude rejects the object, and each optional bound is inclusive.
            if (criteria.hasMagnitudeRange) {
                val magnitude = candidate.magnitude
                if (magnitude.isNaN() || magnitude <= -30.0 || magnitude > 90.0) {
                    return false
                }
                criteria.magnitudeMin?.let { minimum ->
                    if (magnitude < minimum) return false
                }
                criteria.magnitudeMax?.let { maximum ->
                    if (magnitude > maximum) return false
                }
            }

            // A candidate without a position at this date never matches.
            val coordinates = candidate.getCoordinatesAt(currentDate) ?: return false

            when (coordinateSystem) {
                SkyAreaCoordinateSystem.Equatorial -> {
                    // Right ascension in radians becomes hours and is wrapped with mod, which
                    // stays non-negative for a positive divisor. For example, π rad → 180° → 12 h.
                    val raHours = Math.toDegrees(coordinates.x).div(15.0).mod(24.0)
                    val decDeg = Math.toDegrees(coordinates.y)

                    // The first axis is checked against the circular range built from the
                    // criteria. Declination is compared inclusively against the raw second-axis
                    // bounds.
                    val raInRange = criteria.toCircularRange().contains(raHours)
                    val decInRange = decDeg >= secondMin && decDeg <= secondMax

                    raInRange && decInRange
                }
                SkyAreaCoordinateSystem.Horizontal -> {
                    val altAz = Coordinates3D()
                    Ephemeris.setHorizontalFromCoords(currentDate, coordinates, altAz, ObjectCoordinatesManager.altitudeCalculator)
                    // Azimuth is wrapped into 0..360 degrees before the range check and the
                    // horizon lookup both use it.
                    val azimuthDeg = Math.toDegrees(altAz.x).mod(360.0)
                    val altitudeDeg = Math.toDegrees(altAz.y)

                    val azInRange = criteria.toCircularRange().contains(azimuthDeg)
                    val altInRange = altitudeDeg >= secondMin && altitudeDeg <= secondMax
                    // Without a horizon profile every object passes. Otherwise an object is
                    // rejected only when its altitude is strictly below the terrain elevation at
                    // its azimuth, compared as floats.
                    val horizonPasses = topoHorizon == null ||
                        !(altitudeDeg.toFloat() < topoHorizon.elevationAt(azimuthDeg.toFloat()))

                    azInRange && altInRange && horizonPasses
                }
            }
        } catch (exception: Exception) {
            Timber.tag("SkyAreaSearch").e(exception, "Skipping sky-area candidate after ephemeris failure")
            false
        }
    }
}
