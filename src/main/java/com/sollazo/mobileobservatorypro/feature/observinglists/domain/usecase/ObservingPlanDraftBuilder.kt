/*
 * Turns the generation criteria into a GeneratedObservingPlanDraft through a single suspend call
 * to build(). The call sets the shared date position to the chosen location and date, splits the
 * session into half-hour steps, and computes the sun's altitude at each step. It then filters the
 * use case's candidates by equipment mode, has the use case score them, and picks a
 * family-balanced subset of at most targetObjectCount objects. Finally it builds a localized title
 * and summary. Missing data at any stage (no date position, no candidates, nothing left after
 * filtering) returns the use case's empty draft instead.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.domain.usecase

import com.sollazo.feature.location.domain.model.TimeZoneMode
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SunSingleton
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.GeneratedObservingPlanDraft
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.GeneratedObservingPlanItem
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingEquipmentMode
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingObjectFamily
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingPlanGenerationCriteria
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingSessionPreset
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.usecase.GenerateObservingPlanUseCase.ScoredCandidate
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.usecase.GenerateObservingPlanUseCase.SessionHours
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlin.comparisons.compareBy
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.max
import org.joda.time.DurationFieldType

/**
 * Builds the generated observing plan draft for [GenerateObservingPlanUseCase]:
 * sun ephemeris for each session step, filtering and scoring candidates, balanced selection,
 * and assembling the final draft.
 */
internal class ObservingPlanDraftBuilder(
    private val useCase: GenerateObservingPlanUseCase,
    private val criteria: ObservingPlanGenerationCriteria,
    private val scoringCallback: ((Int, Int) -> Unit)?,
) {

    suspend fun build(): GeneratedObservingPlanDraft {
        val context = useCase.context
        val targetCount = criteria.targetObjectCount
        val requestedPreset = criteria.sessionPreset
        val equipmentMode = criteria.equipmentMode
        val selectedDate = criteria.selectedDate

        // A null position ends the build at once with an empty draft. Otherwise this object is
        // mutated below (location, date, time) and is later handed to scoreCandidates.
        val jdPosition = useCase.jdPositionManager.getDatePositionCopy() ?: return useCase.createEmptyDraft(criteria)

        // Apply the location chosen on the generator screen, if any.
        criteria.selectedLocation?.let { preferred ->
            val preferredGeo = GeoLocation().apply {
                name = preferred.name
                // Latitude and longitude are narrowed from the criteria's values to Float because
                // GeoLocation stores them that way.
                latitudeDeg = preferred.latitude.toFloat()
                longitudeDeg = preferred.longitude.toFloat()
                timezoneID = preferred.timezoneId
                // valueOf throws for a name that is not an enum constant, so an unknown or renamed
                // mode falls back to AUTOMATIC instead of failing the build.
                timeZoneMode = runCatching { TimeZoneMode.valueOf(preferred.timeZoneMode) }
                    .getOrDefault(TimeZoneMode.AUTOMATIC)
                timeZoneDataVersion = "2026b.29"
            }
            // This must happen before setDate and before resolving the horizon and session window,
            // because all of them read the position's location.
            jdPosition.geoLocation = preferredGeo
        }

        jdPosition.setDate(selectedDate.year, selectedDate.monthValue, selectedDate.dayOfMonth)
        // Noon on the selected date is the reference time for resolving the topographic horizon
        // and the session window. The per-step positions below get their own times.
        jdPosition.setTime(12, 0, 0, 0)
        val topographicHorizon = useCase.resolveTopographicHorizon(criteria, jdPosition)
        val sessionWindow = resolveSessionWindow(
            preset = requestedPreset,
            date = jdPosition,
            startTime = criteria.customStartTime,
            endTime = criteria.customEndTime,
        )
        // MORNING and PREDAWN share one label, so the two presets cannot be told apart in the
        // generated title.
        val sessionLabel = when (requestedPreset) {
            ObservingSessionPreset.EVENING -> context.getString(R.string.observing_plan_generator_session_evening)
            ObservingSessionPreset.FULL_NIGHT -> context.getString(R.string.observing_plan_generator_session_full_night)
            ObservingSessionPreset.MORNING, ObservingSessionPreset.PREDAWN -> context.getString(R.string.observing_plan_generator_session_morning)
            ObservingSessionPreset.CUSTOM -> context.getString(R.string.observing_plan_generator_session_custom)
        }

        val sessionHours = SessionHours(
            startHour = sessionWindow.startHour,
            endHour = sessionWindow.endHour,
            label = sessionLabel,
        )

        // Half-hour steps across the session; at least the start hour.
        val sessionHourSteps = buildList {
            var current = sessionHours.startHour
            // The small epsilon keeps the end hour despite floating-point drift. For example,
            // start 20.0 and end 22.0 give 20, 20.5, 21, 21.5, 22 (five steps). If the end is
            // before the start, the loop adds nothing and the ifEmpty fallback leaves a single
            // step.
            while (current <= sessionHours.endHour + 0.00001) {
                add(current)
                current += 0.5
            }
        }.ifEmpty {
            listOf(sessionHours.startHour)
        }
        val ephemerisPositions = sessionHourSteps.map { totalHours ->
            val dayOffset = floor(totalHours / 24.0).toInt()
            // Hours outside 0–24 become a day shift plus an hour of day. For 25.5, dayOffset = 1
            // and normalizedHour = 1.5, which gives 01:30 next day. For -1.0, floor(-1/24) = -1
            // and normalizedHour = 23, which gives 23:00 the previous day.
            val normalizedHour = totalHours - (dayOffset * 24.0)
            val hour = floor(normalizedHour).toInt()
            // The fraction of an hour becomes minutes. Steps from an integer start give 0 or 30; a
            // start of 20.25 gives 15 and 45. The clamp guards against rounding past 59.
            val minute = ((normalizedHour - hour) * 60.0).toInt().coerceIn(0, 59)
            // Each step adds the day shift and sets the time on the result of copy(), so
            // jdPosition itself keeps the noon time.
            jdPosition.copy().apply {
                add(DurationFieldType.days(), dayOffset)
                setTime(hour, minute, 0, 0)
            }
        }
        val sunAltitudes = ephemerisPositions.map { position ->
            val sunEcliptic = Coordinates3D()
            val sunEquatorial = Coordinates3D()
            // The sun's ecliptic position is computed first. setHorizontalFromCoords then fills
            // the second object using the refraction calculator, and its y component is kept as
            // the altitude.
            SunSingleton.getSunAt(position, sunEcliptic)
            Ephemeris.setHorizontalFromCoords(
                position,
                sunEcliptic,
                sunEquatorial,
                ObjectCoordinatesManager.altitudeRefractionCalculator,
            )
            // The list has one altitude per step, in the same order as ephemerisPositions and
            // sessionHourSteps. scoreCandidates receives all three side by side, so their indices
            // must stay aligned.
            sunEquatorial.y
        }

        // An empty family selection is treated as selecting every family. This also makes
        // familySummary below use the "all" label.
        val selectedFamilies =
            criteria.selectedFamilies.ifEmpty { ObservingObjectFamily.entries.toSet() }

        val candidates = useCase.buildCandidates(selectedFamilies, equipmentMode)
        if (candidates.isEmpty()) {
            return useCase.createEmptyDraft(criteria)
        }

        val effectiveLimitingMagnitude = useCase.computeEffectiveLimitingMagnitude(criteria)

        // An aperture exists only in telescope mode with a selected telescope found in the
        // repository. When it is null, the double-star checks below fall back to fixed limits.
        val scopeApertureMm: Double? = if (equipmentMode == ObservingEquipmentMode.TELESCOPE) {
            criteria.selectedTelescopeId?.let {
                useCase.equipmentRepository.getTelescopeById(it)?.apertureMm
            }
        } else null

        val filtered = candidates.filter { candidate ->
            when (equipmentMode) {
                // With the naked eye, planets, bright stars, meteor showers and constellations
                // always pass. Messier, open-cluster, nebula and galaxy objects pass only if their
                // normalized name contains one of the deepSkyNames entries, and every other family
                // is dropped.
                ObservingEquipmentMode.UNAIDED_EYE -> when (candidate.family) {
                    ObservingObjectFamily.PLANETS_AND_MOON, ObservingObjectFamily.BRIGHT_STARS -> true
                    ObservingObjectFamily.MESSIER, ObservingObjectFamily.OPEN_CLUSTERS,
                    ObservingObjectFamily.NEBULAE, ObservingObjectFamily.GALAXIES -> {
                        val name = useCase.normalizedName(candidate)
                        useCase.deepSkyNames.any { name.contains(it) }
                    }
                    ObservingObjectFamily.METEOR_SHOWERS, ObservingObjectFamily.CONSTELLATIONS -> true
                    else -> false
                }
                ObservingEquipmentMode.BINOCULARS -> when (candidate.family) {
                    ObservingObjectFamily.NEBULAE, ObservingObjectFamily.GALAXIES -> {
                        val family = candidate.family
                        if (family == ObservingObjectFamily.MESSIER ||
                            family == ObservingObjectFamily.CALDWELL ||
                            family == ObservingObjectFamily.GLOBULAR_CLUSTERS ||
                            family == ObservingObjectFamily.OPEN_CLUSTERS ||
                            family == ObservingObjectFamily.HIDDEN_TREASURES ||
                            family == ObservingObjectFamily.ASTERISMS
                        ) {
                            true
                        } else {
                            // Nebulae and galaxies are kept only when the normalized name contains
                            // one of the binocularTargetNames entries.
                            val name = useCase.normalizedName(candidate)
                            useCase.binocularTargetNames.any { name.contains(it) }
                        }
                    }
                    // Binocular double stars must come from the BinocularBinaries list. Variable
                    // stars are excluded, and all other families pass.
                    ObservingObjectFamily.DOUBLE_STARS -> candidate.sourceType == ObjectListType.BinocularBinaries
                    ObservingObjectFamily.VARIABLE_STARS -> false
                    else -> true
                }
                ObservingEquipmentMode.TELESCOPE -> when (candidate.family) {
                    ObservingObjectFamily.DOUBLE_STARS -> {
                        val separation = candidate.binarySeparationArcSec
                        // The minimum separation is 116 divided by the aperture, clamped to
                        // 0.3–3.0 arcsec. For example, 200 mm gives 0.58, 20 mm gives 5.8 clamped
                        // to 3.0, and 500 mm gives 0.232 clamped to 0.3. Without an aperture the
                        // minimum is 0.8. A pair with unknown separation always passes this test.
                        val minUsefulSeparation = if (scopeApertureMm != null && scopeApertureMm > 0) {
                            (116.0 / scopeApertureMm).coerceIn(0.3, 3.0)
                        } else 0.8
                        val passesSeparation = separation == null || separation >= minUsefulSeparation
                        val primaryMagnitude = candidate.binaryPrimaryMagnitude
                        val passesMagnitude = primaryMagnitude == null || run {
                            // The primary's limit is 2 + 5·log10(aperture), capped at half a
                            // magnitude below the effective limiting magnitude. For 100 mm that is
                            // 12.0, but with an effective limit of 6.5 it becomes 6.0. Without an
                            // aperture the limit is 11.5, and an unknown primary magnitude always
                            // passes.
                            val derivedLimit = if (scopeApertureMm != null && scopeApertureMm > 0) {
                                (2.0 + 5.0 * log10(scopeApertureMm)).coerceAtMost(effectiveLimitingMagnitude - 0.5)
                            } else 11.5
                            primaryMagnitude <= derivedLimit
                        }
                        passesSeparation && passesMagnitude
                    }
                    ObservingObjectFamily.VARIABLE_STARS -> {
                        // The smaller of the two magnitudes is the star's brightest state. If both
                        // are null, brightestMagnitude is null and the star cannot be rejected as
                        // too faint.
                        val brightestMagnitude = listOfNotNull(candidate.variableMagnitudeMin, candidate.variableMagnitudeMax).minOrNull()
                        // The limit is one magnitude inside the effective limiting magnitude,
                        // clamped to 8–13. An effective limit of 6.5 gives 5.5, which is raised to
                        // 8.0.
                        val derivedLimit = (effectiveLimitingMagnitude - 1.0).coerceIn(8.0, 13.0)
                        val tooFaint = brightestMagnitude != null && brightestMagnitude > derivedLimit
                        val smallAmplitude = candidate.variableAmplitude?.let { it < 0.10 } ?: false
                        // Stars that vary by less than 0.10 mag are also dropped when their
                        // brightest state is fainter than 8.5 or unknown (treated as 99.0). So
                        // amplitude 0.05 at magnitude 9.0 is rejected, while the same amplitude at
                        // 7.0 is kept.
                        !tooFaint && !(smallAmplitude && (brightestMagnitude ?: 99.0) > 8.5)
                    }
                    else -> true
                }
            }
        }

        if (filtered.isEmpty()) {
            return useCase.createEmptyDraft(criteria)
        }

        // The scored list's order drives every selection phase below, and scoringCallback is
        // passed through unchanged.
        val scoredCandidates = useCase.scoreCandidates(filtered, criteria, sessionHourSteps, ephemerisPositions, sunAltitudes, effectiveLimitingMagnitude, sessionHours, jdPosition, topographicHorizon, scoringCallback)

        val selectedObjects = buildList {
            // With nothing scored or a non-positive target, the selection is empty. The draft is
            // still built, with no items.
            if (scoredCandidates.isEmpty() || targetCount <= 0) {
                return@buildList
            }

            // seenIds holds each objectId once, so an object repeated in scoredCandidates is added
            // at most once across all three phases.
            val seenIds = linkedSetOf<String>()

            // Phase 1: Pick the first object of each family to guarantee representation
            val familyBestObjects = scoredCandidates
                .groupBy { it.candidate.family }
                .mapNotNull { (_, familyCandidates) ->
                    familyCandidates.firstOrNull()
                }
            // Phase 1 takes the first-listed candidate of each family and adds them in descending
            // score order until the target is reached. If there are more families than slots, the
            // lowest-scoring family leaders are left out.
            familyBestObjects
                .sortedByDescending { it.score }
                .forEach { sc ->
                    if (size < targetCount) {
                        add(sc)
                        seenIds += sc.candidate.objectId
                    }
                }

            // Phase 2: Fill remaining slots with diversity-aware selection
            // (limit how many objects from the same family we take)
            val familyMaxCount = max(2, ceil(targetCount * 0.35).toInt())
            val familyCounts = mutableMapOf<ObservingObjectFamily, Int>()
            // Count current selections per family
            for (sc in this) {
                // Phase 1 picks are counted first, so the cap in phase 2 includes the family
                // leader already chosen.
                familyCounts[sc.candidate.family] = (familyCounts[sc.candidate.family] ?: 0) + 1
            }

            for (sc in scoredCandidates) {
                if (size >= targetCount) break
                if (sc.candidate.objectId in seenIds) continue
                val family = sc.candidate.family
                val currentCount = familyCounts[family] ?: 0
                // A family at its cap is skipped here but can still contribute in phase 3.
                if (currentCount >= familyMaxCount) continue

                add(sc)
                seenIds += sc.candidate.objectId
                familyCounts[family] = currentCount + 1
            }

            // Phase 3: If still not enough, fill with best remaining
            if (size < targetCount) {
                // Phase 3 ignores the family cap and fills any remaining slots in scoredCandidates
                // order. It stops only at the target or when candidates run out, so the result can
                // hold fewer than targetCount objects.
                for (sc in scoredCandidates) {
                    if (size >= targetCount) break
                    if (sc.candidate.objectId !in seenIds) {
                        add(sc)
                        seenIds += sc.candidate.objectId
                    }
                }
            }
        }.let { unsorted ->
            // Order the selection for the observing flow.
            if (unsorted.size <= 1) {
                unsorted
            } else {
                // Items are grouped by family in enum declaration order, then sorted by name and
                // id. Score only breaks ties between entries with the same family, name and id.
                unsorted.sortedWith(
                    compareBy<ScoredCandidate>(
                        { it.candidate.family.ordinal },
                        { it.candidate.objectName },
                        { it.candidate.objectId },
                    ).thenByDescending { it.score }
                )
            }
        }

        // The date label uses the device's default locale in medium style, so its wording depends
        // on the user's settings.
        val targetDateLabel = selectedDate.format(
            DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(Locale.getDefault()),
        )
        val title = useCase.buildGeneratedTitle(criteria, targetDateLabel, sessionHours)
        // This value is the number of selected objects, and it fills the first count in the
        // summary.
        val familyCount = selectedObjects.size
        // The "all" label is used when the selection is at least as large as the enum, which
        // includes the empty-selection case expanded above.
        val familySummary = if (selectedFamilies.size >= ObservingObjectFamily.entries.size) {
            context.getString(R.string.observing_plan_generator_preset_all)
        } else {
            // Labels follow enum declaration order, not the order the user picked them in.
            ObservingObjectFamily.entries.filter { it in selectedFamilies }
                .map { family ->
                    when (family) {
                        ObservingObjectFamily.PLANETS_AND_MOON -> context.getString(R.string.observing_plan_generator_family_planets)
                        ObservingObjectFamily.BRIGHT_STARS -> context.getString(R.string.observing_plan_generator_family_bright_stars)
                        ObservingObjectFamily.MESSIER -> context.getString(R.string.observing_plan_generator_family_messier)
                        ObservingObjectFamily.CALDWELL -> context.getString(R.string.observing_plan_generator_family_caldwell)
                        ObservingObjectFamily.GLOBULAR_CLUSTERS -> context.getString(R.string.observing_plan_generator_family_globular_clusters)
                        ObservingObjectFamily.OPEN_CLUSTERS -> context.getString(R.string.observing_plan_generator_family_open_clusters)
                        ObservingObjectFamily.NEBULAE -> context.getString(R.string.observing_plan_generator_family_nebulae)
                        ObservingObjectFamily.GALAXIES -> context.getString(R.string.observing_plan_generator_family_galaxies)
                        ObservingObjectFamily.DOUBLE_STARS -> context.getString(R.string.observing_plan_generator_family_double_stars)
                        ObservingObjectFamily.VARIABLE_STARS -> context.getString(R.string.observing_plan_generator_family_variable_stars)
                        ObservingObjectFamily.COMETS -> context.getString(R.string.observing_plan_generator_family_comets)
                        ObservingObjectFamily.MINOR_PLANETS -> context.getString(R.string.observing_plan_generator_family_minor_planets)
                        ObservingObjectFamily.SATELLITES -> context.getString(R.string.observing_plan_generator_family_satellites)
                        ObservingObjectFamily.METEOR_SHOWERS -> context.getString(R.string.observing_plan_generator_family_meteor_showers)
                        ObservingObjectFamily.CONSTELLATIONS -> context.getString(R.string.observing_plan_generator_family_constellations)
                        ObservingObjectFamily.DWARF_PLANETS -> context.getString(R.string.observing_plan_generator_family_dwarf_planets)
                        ObservingObjectFamily.INTERSTELLAR_OBJECTS -> context.getString(R.string.observing_plan_generator_family_interstellar_objects)
                        ObservingObjectFamily.NATURAL_SATELLITES -> context.getString(R.string.observing_plan_generator_family_natural_satellites)
                        ObservingObjectFamily.HIDDEN_TREASURES -> context.getString(R.string.observing_plan_generator_family_hidden_treasures)
                        ObservingObjectFamily.ASTERISMS -> context.getString(R.string.observing_plan_generator_family_asterisms)
                    }
                }
                .let { labels ->
                    if (labels.isEmpty()) {
                        context.getString(R.string.observing_plan_generator_preset_all)
                    } else {
                        val visibleLabels = labels.take(3).joinToString(", ")
                        // Only the first three labels are shown. With five families, three appear
                        // and hiddenCount is 2, and the plural resource formats the visible list
                        // plus the number of hidden families.
                        val hiddenCount = labels.size - 3
                        if (hiddenCount > 0) {
                            context.resources.getQuantityString(
                                R.plurals.observing_plan_generator_family_list_with_more,
                                hiddenCount,
                                visibleLabels,
                                hiddenCount,
                            )
                        } else {
                            visibleLabels
                        }
                    }
                }
        }
        // The plural form is chosen by targetCount, while the arguments are the selected count,
        // the target and the family summary. The text can therefore report fewer objects than
        // requested.
        val summary = context.resources.getQuantityString(
            R.plurals.observing_plan_generator_description_generated_summary,
            targetCount,
            familyCount,
            targetCount,
            familySummary,
        )

        // Each item copies the candidate's identity and display fields, and takes score, max
        // altitude, visible fraction and reason from the scoring result, in the sorted selection
        // order.
        return GeneratedObservingPlanDraft(
            criteria = criteria,
            title = title,
            description = summary,
            items = selectedObjects.map { candidate ->
                GeneratedObservingPlanItem(
                    objectId = candidate.candidate.objectId,
                    objectName = candidate.candidate.objectName,
                    family = candidate.candidate.family,
                    iconResId = candidate.candidate.iconResId,
                    subtitle = candidate.candidate.subtitle,
                    objectTypeLabel = candidate.objectTypeLabel,
                    score = candidate.score,
                    maxAltitudeDeg = candidate.maxAltitudeDeg,
                    visibleFraction = candidate.visibleFraction,
                    reason = candidate.summaryReason,
                )
            },
        )
    }
}
