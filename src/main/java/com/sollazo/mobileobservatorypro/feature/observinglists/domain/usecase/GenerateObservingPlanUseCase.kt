/*
 * Builds a ranked draft observing plan for one night from the object families, equipment, sky
 * class, horizon and moonlight settings in the criteria. Candidates come from catalogue lists and
 * are deduplicated by id, keeping the strongest family weight. Each candidate is then placed at
 * every time slot of the session to find when it stands above the altitude and terrain gate while
 * the Sun is low enough. Survivors are filtered by limiting magnitude and moonlight and scored
 * from weight, brightness, altitude, visible fraction and bonuses. The invoke entry point hands
 * this instance to a draft builder on the Default dispatcher.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.domain.usecase

import android.content.Context
import androidx.annotation.DrawableRes
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.feature.equipment.domain.repository.EquipmentRepository
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.DeepSkyObject
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.LocalHorizonRiseSetCalculator
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.MoonInterferenceLevel
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.CalculateMoonInterferenceUseCase
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.GetObjectsForListTypeUseCase
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.GeneratedObservingPlanDraft
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.MoonlightPreference
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingEquipmentMode
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingHorizonMode
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingObjectFamily
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingPlanGenerationCriteria
import com.sollazo.mobileobservatorypro.format.ObjectDescriptionFormatter
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.skyviewopengl.BortleScale
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Injected use case whose internal helpers, name lists and repositories are passed to the draft
 * builder through invoke. It keeps no state between calls, so each plan is computed from the
 * criteria and repository data alone.
 */
class GenerateObservingPlanUseCase @Inject constructor(
    @param:ApplicationContext internal val context: Context,
    internal val jdPositionManager: JDPositionManager,
    private val listObjectsUseCase: GetObjectsForListTypeUseCase,
    internal val equipmentRepository: EquipmentRepository,
    private val locationRepository: LocationRepository,
    private val moonInterferenceUseCase: CalculateMoonInterferenceUseCase,
    objectDescriptionFormatter: ObjectDescriptionFormatter
) {

    /**
     * Lowercase substrings matched against a candidate's lowercased name and subtitle to give a
     * small bonus for naked-eye deep-sky showpieces. Each entry is a substring, not an exact name.
     */
    internal val deepSkyNames = listOf(
        "m31", "andromeda", "m42", "orion nebula", "m45", "pleiades",
        "seven sisters", "m44", "beehive", "praesepe", "double cluster", "ngc 869", "ngc 884", "m8", "lagoon",
        "m7", "omega centauri", "47 tuc"
    )

    /**
     * Star-name substrings that earn the largest naked-eye name bonus. They are checked before the
     * deep-sky names, so a name matching both gets 0.08, not 0.07.
     */
    private val brightStarNames = listOf(
        "sirius", "betelgeuse", "rigel", "vega", "arcturus", "capella",
        "aldebaran", "antares", "polaris", "mizar", "alcor", "deneb", "altair", "spica", "castor", "pollux"
    )

    /**
     * Substrings that give the only name bonus in telescope mode (0.06).
     */
    private val doubleStarNames = listOf("albireo", "algol")

    /**
     * Substrings that give a 0.04 bonus in binocular mode, checked only after the double-star and
     * Mizar/Alcor check fails.
     */
    internal val binocularTargetNames = listOf(
        "m13", "m22", "m31", "andromeda", "m33", "m42", "orion nebula", "m45",
        "pleiades", "m44", "beehive", "m6", "m7", "m8", "lagoon", "m11", "m27", "m81", "m82", "double cluster",
        "ngc 869", "ngc 884"
    )

    /**
     * Moves the work to Dispatchers.Default so the catalogue loading and per-slot coordinate maths
     * stay off the caller's thread. onProgress receives (done, total) counts while candidates are
     * scored.
     */
    suspend operator fun invoke(
        criteria: ObservingPlanGenerationCriteria,
        onProgress: ((Int, Int) -> Unit)? = null
    ): GeneratedObservingPlanDraft = withContext(Dispatchers.Default) {
        ObservingPlanDraftBuilder(this@GenerateObservingPlanUseCase, criteria, onProgress).build()
    }

    /**
     * One catalogue list to load, the family its objects count as, and how many leading items to
     * keep; a null maxCount keeps the whole list.
     */
    internal data class SourceSpec(
        val listType: ObjectListType,
        val family: ObservingObjectFamily,
        val maxCount: Int?
    )

    /**
     * A deduplicated object before scoring. The binary and variable fields are null when the list
     * item has no such data or when the value fails sanitizeDegrees or the separation range check.
     */
    internal data class Candidate(
        val objectId: String,
        val objectName: String,
        val subtitle: String?,
        @param:DrawableRes val iconResId: Int,
        val family: ObservingObjectFamily,
        val baseWeight: Double,
        val sourceType: ObjectListType,
        val binaryPrimaryMagnitude: Double?,
        val binarySeparationArcSec: Double?,
        val variableMagnitudeMin: Double?,
        val variableMagnitudeMax: Double?,
        val variableAmplitude: Double?
    )

    /**
     * A candidate that passed every filter. The hour fields are taken from the same hours list
     * used for scoring, at the first, last and highest visible slots.
     */
    internal data class ScoredCandidate(
        val candidate: Candidate,
        val score: Double,
        val maxAltitudeDeg: Double,
        val visibleFraction: Double,
        val firstVisibleHour: Double,
        val lastVisibleHour: Double,
        val bestVisibleHour: Double,
        val setsWithinSession: Boolean,
        val objectTypeLabel: String,
        val summaryReason: String
    )

    /**
     * Session window with a display label; the label is reused in the plan title and in every
     * candidate's summary text.
     */
    internal data class SessionHours(
        val startHour: Double,
        val endHour: Double,
        val label: String
    )

    /**
     * Gathers candidates from every enabled family's lists, in the order the sources are added
     * below. An object that appears in several lists is kept once, under the source with the
     * highest equipment-adjusted weight. On a tie the earlier source wins, so this order decides
     * ties. Example with binoculars: M13 from Messier weighs 0.92 × 1.10 = 1.012 and from
     * GlobularClusters 0.88 × 1.10 = 0.968, so it stays Messier.
     */
    internal suspend fun buildCandidates(
        enabledFamilies: Set<ObservingObjectFamily>,
        equipmentMode: ObservingEquipmentMode
    ): List<Candidate> {
        /**
         * LinkedHashMap keyed by cacheId, so duplicates merge and the result keeps first-seen
         * order.
         */
        val result = LinkedHashMap<String, Candidate>()
        val sources = ArrayList<SourceSpec>()

        addSourceIfEnabled(enabledFamilies, sources, ObservingObjectFamily.PLANETS_AND_MOON, ObjectListType.SolarSystem)
        addSourceIfEnabled(enabledFamilies, sources, ObservingObjectFamily.BRIGHT_STARS, ObjectListType.BrightStars, 80)
        addSourceIfEnabled(enabledFamilies, sources, ObservingObjectFamily.MESSIER, ObjectListType.Messier)
        addSourceIfEnabled(enabledFamilies, sources, ObservingObjectFamily.CALDWELL, ObjectListType.Caldwell)
        addSourceIfEnabled(enabledFamilies, sources, ObservingObjectFamily.GLOBULAR_CLUSTERS, ObjectListType.GlobularClusters)
        addSourceIfEnabled(enabledFamilies, sources, ObservingObjectFamily.OPEN_CLUSTERS, ObjectListType.OpenClusters, 120)

        /**
         * Nebula, galaxy and double-star lists grow with the equipment: one capped list by eye, a
         * larger cap with binoculars and extra list types with a telescope.
         */
        if (ObservingObjectFamily.NEBULAE in enabledFamilies) {
            when (equipmentMode) {
                ObservingEquipmentMode.UNAIDED_EYE -> {
                    sources += SourceSpec(ObjectListType.GasNebulae, ObservingObjectFamily.NEBULAE, 40)
                }
                ObservingEquipmentMode.BINOCULARS -> {
                    sources += SourceSpec(ObjectListType.GasNebulae, ObservingObjectFamily.NEBULAE, 80)
                }
                ObservingEquipmentMode.TELESCOPE -> {
                    sources += SourceSpec(ObjectListType.GasNebulae, ObservingObjectFamily.NEBULAE, 100)
                    sources += SourceSpec(ObjectListType.PlanetaryNebulae, ObservingObjectFamily.NEBULAE, 80)
                    sources += SourceSpec(ObjectListType.SupernovaRemnants, ObservingObjectFamily.NEBULAE, 50)
                }
            }
        }

        if (ObservingObjectFamily.GALAXIES in enabledFamilies) {
            when (equipmentMode) {
                ObservingEquipmentMode.UNAIDED_EYE -> {
                    sources += SourceSpec(ObjectListType.SpiralGalaxies, ObservingObjectFamily.GALAXIES, 50)
                }
                ObservingEquipmentMode.BINOCULARS -> {
                    sources += SourceSpec(ObjectListType.SpiralGalaxies, ObservingObjectFamily.GALAXIES, 110)
                }
                ObservingEquipmentMode.TELESCOPE -> {
                    sources += SourceSpec(ObjectListType.SpiralGalaxies, ObservingObjectFamily.GALAXIES, 120)
                    sources += SourceSpec(ObjectListType.EllipticalGalaxies, ObservingObjectFamily.GALAXIES, 100)
                    sources += SourceSpec(ObjectListType.IrregularGalaxies, ObservingObjectFamily.GALAXIES, 80)
                }
            }
        }

        if (ObservingObjectFamily.DOUBLE_STARS in enabledFamilies) {
            when (equipmentMode) {
                // Double stars give no source by eye, even when the family is enabled.
                ObservingEquipmentMode.UNAIDED_EYE -> Unit
                ObservingEquipmentMode.BINOCULARS -> {
                    sources += SourceSpec(ObjectListType.BinocularBinaries, ObservingObjectFamily.DOUBLE_STARS, 120)
                }
                ObservingEquipmentMode.TELESCOPE -> {
                    sources += SourceSpec(ObjectListType.PopularBinaries, ObservingObjectFamily.DOUBLE_STARS, 120)
                    sources += SourceSpec(ObjectListType.SelectedBinaries, ObservingObjectFamily.DOUBLE_STARS, 120)
                    sources += SourceSpec(ObjectListType.BinaryStars, ObservingObjectFamily.DOUBLE_STARS, 200)
                }
            }
        }

        /**
         * Variable stars are loaded only in telescope mode; other modes add nothing for this
         * family.
         */
        if (ObservingObjectFamily.VARIABLE_STARS in enabledFamilies && equipmentMode == ObservingEquipmentMode.TELESCOPE) {
            sources += SourceSpec(ObjectListType.VariableStars, ObservingObjectFamily.VARIABLE_STARS, 150)
        }

        addSourceIfEnabled(enabledFamilies, sources, ObservingObjectFamily.COMETS, ObjectListType.Comets)
        addSourceIfEnabled(enabledFamilies, sources, ObservingObjectFamily.MINOR_PLANETS, ObjectListType.MinorPlanets, 150)
        addSourceIfEnabled(enabledFamilies, sources, ObservingObjectFamily.METEOR_SHOWERS, ObjectListType.MeteorShowers)
        addSourceIfEnabled(enabledFamilies, sources, ObservingObjectFamily.CONSTELLATIONS, ObjectListType.Constellations, 88)
        addSourceIfEnabled(enabledFamilies, sources, ObservingObjectFamily.DWARF_PLANETS, ObjectListType.DwarfPlanets)
        addSourceIfEnabled(enabledFamilies, sources, ObservingObjectFamily.INTERSTELLAR_OBJECTS, ObjectListType.InterstellarObjects)
        addSourceIfEnabled(enabledFamilies, sources, ObservingObjectFamily.NATURAL_SATELLITES, ObjectListType.AllNaturalSatellites, 100)
        addSourceIfEnabled(enabledFamilies, sources, ObservingObjectFamily.HIDDEN_TREASURES, ObjectListType.Treasures)
        addSourceIfEnabled(enabledFamilies, sources, ObservingObjectFamily.ASTERISMS, ObjectListType.Asterisms)

        for (spec in sources) {
            // A failing list is logged and treated as empty, so one broken source does not abort
            // the plan. CancellationException is rethrown so that cancelling the coroutine still
            // stops generation.
            val loaded = runCatching { listObjectsUseCase(spec.listType).items }
                .getOrElse { e ->
                    if (e is CancellationException) throw e
                    Timber.tag("GenerateObservingPlan").e(e, "Source failed: ${spec.listType}")
                    emptyList()
                }
            // maxCount keeps the first N items in the order the list use case returns them.
            val items = if (spec.maxCount != null) loaded.take(spec.maxCount) else loaded

            items.forEach { item ->
                val key = item.cacheId
                val binaryData = item.binaryStarData
                val variableData = item.variableStarData

                val previous = result[key]
                if (previous == null) {
                    // The first source to see an object fixes its name, subtitle, icon and binary
                    // and variable data; later sources can only change family, weight and source
                    // type.
                    result[key] = Candidate(
                        objectId = key,
                        objectName = item.name,
                        subtitle = item.subtitle,
                        iconResId = item.iconResId,
                        family = spec.family,
                        baseWeight = getFamilyWeight(spec.family, equipmentMode),
                        sourceType = spec.listType,
                        binaryPrimaryMagnitude = binaryData?.let {
                            sanitizeDegrees(it.mag1)
                        },
                        binarySeparationArcSec = binaryData?.separationArcSec?.toDouble()?.takeIf { it > 0.0 && !it.isNaN() && it <= 100000.0 },
                        variableMagnitudeMin = variableData?.let { sanitizeDegrees(it.magMin) },
                        variableMagnitudeMax = variableData?.let { sanitizeDegrees(it.magMax) },
                        variableAmplitude = variableData?.let { sanitizeDegrees(it.magAmp) }
                    )
                } else {
                    val weight = getFamilyWeight(spec.family, equipmentMode)
                    // A source with a higher weight takes over family, weight and source type
                    if (weight > previous.baseWeight) {
                        result[key] = previous.copy(
                            family = spec.family,
                            baseWeight = weight,
                            sourceType = spec.listType
                        )
                    }
                }
            }
        }

        return result.values.toList()
    }

    /**
     * Gives a family's base weight scaled by an equipment factor. Examples: constellations by eye
     * 0.60 × 1.35 = 0.81, bright stars by eye 0.80 × 1.25 = 1.0, planets by eye 1.0 × 1.18 = 1.18.
     * With these tables the largest product is 1.18, so the 1.35 cap only applies if a weight or
     * factor is raised.
     */
    private fun getFamilyWeight(
        family: ObservingObjectFamily,
        equipmentMode: ObservingEquipmentMode
    ): Double {
        val baseWeight = when (family) {
            ObservingObjectFamily.PLANETS_AND_MOON -> 1.0
            ObservingObjectFamily.BRIGHT_STARS -> 0.80
            ObservingObjectFamily.DOUBLE_STARS -> 0.78
            ObservingObjectFamily.VARIABLE_STARS -> 0.74
            ObservingObjectFamily.MESSIER -> 0.92
            ObservingObjectFamily.CALDWELL -> 0.90
            ObservingObjectFamily.GLOBULAR_CLUSTERS -> 0.88
            ObservingObjectFamily.OPEN_CLUSTERS -> 0.85
            ObservingObjectFamily.GALAXIES -> 0.82
            ObservingObjectFamily.NEBULAE -> 0.84
            ObservingObjectFamily.COMETS -> 0.80
            ObservingObjectFamily.MINOR_PLANETS -> 0.72
            ObservingObjectFamily.METEOR_SHOWERS -> 0.66
            ObservingObjectFamily.CONSTELLATIONS -> 0.60
            ObservingObjectFamily.DWARF_PLANETS -> 0.64
            ObservingObjectFamily.INTERSTELLAR_OBJECTS -> 0.70
            ObservingObjectFamily.NATURAL_SATELLITES -> 0.70
            ObservingObjectFamily.HIDDEN_TREASURES -> 0.88
            ObservingObjectFamily.ASTERISMS -> 0.80
            else -> 0.68
        }

        val equipmentFactor = when (equipmentMode) {
            ObservingEquipmentMode.UNAIDED_EYE -> when (family) {
                ObservingObjectFamily.PLANETS_AND_MOON -> 1.18
                ObservingObjectFamily.BRIGHT_STARS -> 1.25
                ObservingObjectFamily.MESSIER,
                ObservingObjectFamily.OPEN_CLUSTERS,
                ObservingObjectFamily.NEBULAE,
                ObservingObjectFamily.GALAXIES -> 0.90
                ObservingObjectFamily.CONSTELLATIONS -> 1.35
                ObservingObjectFamily.DOUBLE_STARS,
                ObservingObjectFamily.VARIABLE_STARS,
                ObservingObjectFamily.MINOR_PLANETS,
                ObservingObjectFamily.NATURAL_SATELLITES -> 0.50
                else -> 0.85
            }
            ObservingEquipmentMode.BINOCULARS -> when (family) {
                ObservingObjectFamily.MESSIER,
                ObservingObjectFamily.GLOBULAR_CLUSTERS,
                ObservingObjectFamily.OPEN_CLUSTERS,
                ObservingObjectFamily.NEBULAE -> 1.10
                ObservingObjectFamily.DOUBLE_STARS -> 1.20
                ObservingObjectFamily.VARIABLE_STARS -> 0.85
                else -> 1.00
            }
            ObservingEquipmentMode.TELESCOPE -> when (family) {
                ObservingObjectFamily.VARIABLE_STARS,
                ObservingObjectFamily.DOUBLE_STARS,
                ObservingObjectFamily.GALAXIES,
                ObservingObjectFamily.NEBULAE -> 1.12
                else -> 1.00
            }
        }
        // The result feeds both duplicate resolution in buildCandidates and the 0.10 × baseWeight
        // term of the score.
        return (baseWeight * equipmentFactor).coerceAtMost(1.35)
    }

    /**
     * Fills the detailed title string resource with the date label, the session label and a text
     * describing the equipment.
     */
    internal suspend fun buildGeneratedTitle(
        criteria: ObservingPlanGenerationCriteria,
        selectedDateLabel: String,
        sessionHours: SessionHours
    ): String {
        val equipmentDescription = resolveEquipmentDescription(criteria)
        return context.getString(
            R.string.observing_plan_generator_title_template_detailed,
            selectedDateLabel,
            sessionHours.label,
            equipmentDescription
        )
    }

    /**
     * Describes the equipment from the criteria. For binoculars and telescopes it appends brand
     * and name when a selected id resolves in the repository. Otherwise it returns only the
     * generic mode text.
     */
    private suspend fun resolveEquipmentDescription(criteria: ObservingPlanGenerationCriteria): String {
        return when (criteria.equipmentMode) {
            ObservingEquipmentMode.UNAIDED_EYE -> context.getString(R.string.observing_plan_generator_equipment_unaided)
            ObservingEquipmentMode.BINOCULARS -> {
                val base = context.getString(R.string.observing_plan_generator_equipment_binoculars)
                val binoculars = criteria.selectedBinocularsId?.let { equipmentRepository.getBinocularsById(it) }
                // Brand and name are joined with a space, and a blank join falls back to the name
                // alone. The binocular size text is always appended, so details is non-blank once
                // binoculars are found.
                val details = binoculars?.let { b ->
                    listOfNotNull(b.brand, b.name)
                        .joinToString(" ")
                        .ifBlank { b.name }
                        .plus(" (${b.describeSize()})")
                }.orEmpty()
                if (details.isBlank()) base else context.getString(R.string.observing_plan_generator_equipment_with_name, base, details)
            }
            ObservingEquipmentMode.TELESCOPE -> {
                val base = context.getString(R.string.observing_plan_generator_equipment_telescope)
                val telescope = criteria.selectedTelescopeId?.let { equipmentRepository.getTelescopeById(it) }
                val name = telescope?.let { tel ->
                    listOfNotNull(tel.brand, tel.name)
                        .joinToString(" ")
                        .ifBlank { tel.name }
                }.orEmpty()
                if (name.isBlank()) base else context.getString(R.string.observing_plan_generator_equipment_with_name, base, name)
            }
        }
    }

    /**
     * Returns a terrain horizon only in TOPOGRAPHIC mode. Without a selected location, the
     * coordinates fall back to the date position's geolocation.
     */
    internal suspend fun resolveTopographicHorizon(
        criteria: ObservingPlanGenerationCriteria,
        datePosition: DatePosition
    ): TopographicHorizon? {
        if (criteria.horizonMode != ObservingHorizonMode.TOPOGRAPHIC) return null
        val lat = criteria.selectedLocation?.latitude ?: datePosition.geoLocation.latitudeDeg.toDouble()
        val lon = criteria.selectedLocation?.longitude ?: datePosition.geoLocation.longitudeDeg.toDouble()
        // Lookup order: recent-location data for these coordinates, then a favourite at these
        // coordinates, then the current location's data. The current location is used only when
        // both its latitude and longitude are within 0.001° of the target.
        val horizonData = locationRepository.getRecentLocationHorizonData(lat, lon)
            ?: locationRepository.getFavoriteIdByCoordinates(lat, lon)?.let { locationRepository.getHorizonDataByFavoriteId(it) }
            ?: locationRepository.getCurrentLocationHorizonData()?.takeIf {
                abs(it.latitude - lat) < 0.001 && abs(it.longitude - lon) < 0.001
            }
        val parsed = LocalHorizonRiseSetCalculator.parseTopographicHorizon(horizonData?.horizonJson, lat, lon)
        // A horizon that parses as flat is dropped, so callers get null and fall back to the plain
        // minimum-altitude gate.
        return parsed?.takeUnless { it.flat }
    }

    /**
     * Scores candidates over the session. hours, positions and sunAltitudes are parallel lists
     * indexed by the same slot, and sunAltitudes must have at least as many entries as positions.
     * Candidates with no visible slot, too faint for the equipment, or excluded by binocular or
     * STRICT moonlight rules are dropped, as are those scoring at or below zero. The rest are
     * returned with the highest score first.
     */
    internal suspend fun scoreCandidates(
        candidates: List<Candidate>,
        criteria: ObservingPlanGenerationCriteria,
        hours: List<Number>,
        positions: List<DatePosition>,
        sunAltitudes: List<Number>,
        limitingMagnitude: Double,
        sessionHours: SessionHours,
        datePosition: DatePosition,
        topographicHorizon: TopographicHorizon?,
        onProgress: ((Int, Int) -> Unit)?
    ): List<ScoredCandidate> {
        if (positions.isEmpty() || hours.isEmpty()) return emptyList()

        val result = ArrayList<ScoredCandidate>()
        // The terrain horizon applies only in TOPOGRAPHIC mode, whatever the caller passes in.
        val horizon = if (criteria.horizonMode == ObservingHorizonMode.TOPOGRAPHIC) topographicHorizon else null
        // Sun altitudes are compared in radians; sky bands use this fixed -6° threshold instead of
        // the object's own.
        val sunTwilightThresholdRad = Math.toRadians(-6.0)
        val total = candidates.size
        val minAltDeg = criteria.minAltitudeDeg.toDouble()
        // One coordinate buffer is reused for every slot and candidate; each call to
        // setHorizontalFromCoords overwrites it before it is read.
        val thCoords = Coordinates3D()

        for ((index, candidate) in candidates.withIndex()) {
            // Checks for cancellation once per candidate, so a cancelled generation stops between
            // objects.
            coroutineContext.ensureActive()

            // Ids the factory cannot turn into an object are skipped silently.
            val obj = CelestialObjectFactory.createCelestialObjectAtDate(context, candidate.objectId, datePosition)
                ?: continue

            val family = candidate.family
            if (candidate.objectId == "ID10SolarSystem0") continue

            // Prefer the object's own type description
            val detailedTypeLabel = obj.basis.getTypeName(context)?.takeIf { it.isNotBlank() } ?: when (family) {
                ObservingObjectFamily.PLANETS_AND_MOON -> context.getString(R.string.ObjectTypePlanet)

                ObservingObjectFamily.METEOR_SHOWERS -> context.getString(R.string.ObjectTypeMeteorShower)
                ObservingObjectFamily.MESSIER,
                ObservingObjectFamily.CALDWELL,
                ObservingObjectFamily.GLOBULAR_CLUSTERS,
                ObservingObjectFamily.OPEN_CLUSTERS,
                ObservingObjectFamily.NEBULAE,
                ObservingObjectFamily.GALAXIES,
                ObservingObjectFamily.HIDDEN_TREASURES,
                ObservingObjectFamily.ASTERISMS -> context.getString(R.string.ObjectTypeDeepSkyObject)

                ObservingObjectFamily.MINOR_PLANETS -> context.getString(R.string.ObjectTypeAsteroid)

                ObservingObjectFamily.COMETS -> context.getString(R.string.ObjectTypeComet)
                ObservingObjectFamily.DWARF_PLANETS -> context.getString(R.string.ObjectTypeAsteroid)
                ObservingObjectFamily.INTERSTELLAR_OBJECTS -> context.getString(R.string.ObjectTypeAsteroid)
                ObservingObjectFamily.NATURAL_SATELLITES -> context.getString(R.string.ObjectTypeMoon)
                ObservingObjectFamily.CONSTELLATIONS -> context.getString(R.string.ObjectTypeConstellation)
                ObservingObjectFamily.BRIGHT_STARS,
                ObservingObjectFamily.DOUBLE_STARS,
                ObservingObjectFamily.VARIABLE_STARS -> context.getString(R.string.ObjectTypeStar)
                else -> context.getString(R.string.ObjectTypeSatellite)
            }

            // Constellations and meteor showers are judged only against the -6° Sun limit and the
            // altitude gate, without the object's own Sun threshold or horizon altitude.
            val isSkyBand = family == ObservingObjectFamily.CONSTELLATIONS ||
                family == ObservingObjectFamily.METEOR_SHOWERS

            var visibleCount = 0
            var firstVisibleIndex = -1
            var lastVisibleIndex = -1
            var bestIndex = -1
            var maxAltitudeDeg = Double.NEGATIVE_INFINITY

            for (slot in positions.indices) {
                val position = positions[slot]

                val coords = obj.getCoordinates(position)
                Ephemeris.setHorizontalFromCoords(position, coords, thCoords, ObjectCoordinatesManager.altitudeRefractionCalculator)

                // Horizontal y and x are in radians and are converted to degrees for the altitude
                // gate and the terrain lookup.
                val objectAltitudeDeg = thCoords.y * (180.0 / Math.PI)
                val horizontalCoords = thCoords

                val azimuthDeg = horizontalCoords.x * (180.0 / Math.PI)
                // Terrain elevation is read at the object's azimuth; with no horizon it is 0°, so
                // the gate becomes the user's minimum altitude unless that is negative.
                val terrainMinDeg = horizon?.elevationAt(azimuthDeg.toFloat())?.toDouble() ?: 0.0
                // Example: minimum 20°, terrain 27° at this azimuth, so the object must reach 27°.
                val visibilityGateDeg = max(minAltDeg, terrainMinDeg)

                val isVisible = if (isSkyBand) {
                    sunAltitudes[slot].toDouble() < sunTwilightThresholdRad &&
                        objectAltitudeDeg >= visibilityGateDeg
                } else {
                    sunAltitudes[slot].toDouble() < obj.altitudeThreshold &&
                        horizontalCoords.y > Math.toRadians(obj.horizonAltitude) &&
                        objectAltitudeDeg >= visibilityGateDeg
                }

                if (!isVisible) continue
                visibleCount++
                if (firstVisibleIndex < 0) firstVisibleIndex = slot
                lastVisibleIndex = slot
                // Keeps the highest visible slot; a strict comparison means the earliest slot wins
                // a tie.
                if (objectAltitudeDeg > maxAltitudeDeg) {
                    maxAltitudeDeg = objectAltitudeDeg
                    bestIndex = slot
                }
            }

            if (visibleCount == 0) continue
            // After any visible slot all three indices are set; this guards the list lookups
            // below.
            if (firstVisibleIndex < 0 || lastVisibleIndex < 0 || bestIndex < 0) continue

            // Example: 6 visible slots out of 12 gives 0.5, which counts 0.22 in the score.
            val visibleFraction = visibleCount.toDouble() / positions.size.toDouble()
            // Prevent division by zero when the minimum altitude is 90°
            val altitudeQuality = ((maxAltitudeDeg - minAltDeg) / (90.0 - minAltDeg).coerceAtLeast(1.0)).coerceIn(0.0, 1.0)
            val firstVisibleHour = hours[firstVisibleIndex].toDouble()
            val lastVisibleHour = hours[lastVisibleIndex].toDouble()
            val bestVisibleHour = hours[bestIndex].toDouble()
            // True when the last visible slot is before the final slot, meaning the object leaves
            // visibility before the session ends.
            val setsWithinSession = lastVisibleIndex < (hours.lastIndex)

            val magnitude = obj.magnitude.toDouble()

            // Magnitudes outside -80..40 (and NaN) are treated as unknown
            val hasValidMagnitude = magnitude >= -80.0 && magnitude <= 40.0

            // Planets, the Moon, meteor showers, constellations and Solar System objects skip the
            // magnitude cut; the checks below also use this flag for binocular deep-sky objects.
            val isMagnitudeChecked = family != ObservingObjectFamily.PLANETS_AND_MOON &&
                family != ObservingObjectFamily.METEOR_SHOWERS &&
                family != ObservingObjectFamily.CONSTELLATIONS &&
                obj.type != CelestialObjectFactory.Type.SolarSystem &&
                obj.type != CelestialObjectFactory.Type.Moon

            if (isMagnitudeChecked) {
                // Objects may exceed the limiting magnitude by this margin. Example by eye with a
                // 6.0 limit: 6.1 passes and 6.3 is dropped.
                val allowedExcess = when (criteria.equipmentMode) {
                    ObservingEquipmentMode.UNAIDED_EYE -> 0.2
                    ObservingEquipmentMode.BINOCULARS -> 0.4
                    ObservingEquipmentMode.TELESCOPE -> 0.8
                }
                // An unknown magnitude never triggers this cut.
                if (hasValidMagnitude && magnitude > limitingMagnitude + allowedExcess) continue
            }

            // Binoculars: drop deep-sky objects close to the limiting magnitude or too small
            if (isDeepSky(family) && criteria.equipmentMode == ObservingEquipmentMode.BINOCULARS) {
                // With binoculars a deep-sky object must be at least 0.5 mag brighter than the
                // limit. Example: with a limit of 9.0, magnitude 8.7 is dropped.
                if (isMagnitudeChecked && hasValidMagnitude && magnitude > limitingMagnitude - 0.5) continue

                val illuminationPercent = angularSizeArcsec(obj)
                // The size is in arcseconds, so dividing by 60 gives arcminutes. Objects with a
                // known size under 2′ are dropped; a size of 0 means unknown and passes.
                if (illuminationPercent > 0.0 && illuminationPercent / 60.0 < 2.0) continue
            }

            // Brighter objects (more headroom below the limit) score higher
            val magnitudePenalty = if (!hasValidMagnitude) {
                0.65
            } else if (!(magnitude <= limitingMagnitude)) {
                0.0
            } else {
                ((limitingMagnitude - magnitude) / 6.0).coerceIn(0.0, 1.0)
            }

            var moonInterferencePenalty = 0.0
            // Check if the object is "deep-sky" (where the Moon matters most)
            val isDeepSkyFamily = setOf(
                ObservingObjectFamily.MESSIER,
                ObservingObjectFamily.CALDWELL,
                ObservingObjectFamily.GLOBULAR_CLUSTERS,
                ObservingObjectFamily.OPEN_CLUSTERS,
                ObservingObjectFamily.NEBULAE,
                ObservingObjectFamily.GALAXIES,
                ObservingObjectFamily.BRIGHT_STARS, // The Moon also affects bright stars
                ObservingObjectFamily.VARIABLE_STARS,
                ObservingObjectFamily.HIDDEN_TREASURES,
                ObservingObjectFamily.ASTERISMS
            ).any { it == family }

            if (isDeepSkyFamily) {
                // Get Moon interference data at the best visibility time
                val interference = moonInterferenceUseCase.calculate(obj, positions[bestIndex], null)

                // Penalty increases with interference level
                moonInterferencePenalty = when (interference.level) {
                    MoonInterferenceLevel.NONE -> 0.0
                    MoonInterferenceLevel.MINIMAL -> 0.02
                    MoonInterferenceLevel.MODERATE -> 0.08
                    MoonInterferenceLevel.SIGNIFICANT -> 0.16
                    MoonInterferenceLevel.SEVERE -> 0.28
                }

                // STRICT mode: Exclude deep-sky objects with significant or worse interference
                if (criteria.moonlightPreference == MoonlightPreference.STRICT &&
                    interference.level >= MoonInterferenceLevel.SIGNIFICANT &&
                    isDeepSky(candidate.family)) {
                    // Skip this object entirely
                    continue
                }
            }

            // RELAXED mode: Reduce penalty by 60% (multiply by 0.4)
            if (criteria.moonlightPreference == MoonlightPreference.RELAXED) {
                moonInterferencePenalty *= 0.4
            }

            // Flat additions per equipment mode. With binoculars, any family not listed still gets
            // 0.03, and with a telescope 0.04.
            val equipmentBonus = when (criteria.equipmentMode) {
                ObservingEquipmentMode.UNAIDED_EYE -> when (family) {
                    ObservingObjectFamily.PLANETS_AND_MOON -> 0.08
                    ObservingObjectFamily.BRIGHT_STARS -> 0.10
                    ObservingObjectFamily.MESSIER,
                    ObservingObjectFamily.GALAXIES,
                    ObservingObjectFamily.NEBULAE,
                    ObservingObjectFamily.OPEN_CLUSTERS -> 0.05
                    ObservingObjectFamily.CONSTELLATIONS -> 0.12
                    else -> 0.0
                }
                ObservingEquipmentMode.BINOCULARS -> when (family) {
                    ObservingObjectFamily.MESSIER,
                    ObservingObjectFamily.NEBULAE,
                    ObservingObjectFamily.OPEN_CLUSTERS,
                    ObservingObjectFamily.GLOBULAR_CLUSTERS -> 0.07
                    ObservingObjectFamily.DOUBLE_STARS -> 0.10
                    else -> 0.03
                }
                ObservingEquipmentMode.TELESCOPE -> when (family) {
                    ObservingObjectFamily.DOUBLE_STARS,
                    ObservingObjectFamily.VARIABLE_STARS,
                    ObservingObjectFamily.GALAXIES,
                    ObservingObjectFamily.NEBULAE -> 0.08
                    else -> 0.04
                }
            }

            // Names are matched by substring on lowercased name plus subtitle, and the first
            // matching branch wins within each mode.
            val nameLower = normalizedName(candidate)
            val brightObjectBonus = when (criteria.equipmentMode) {
                ObservingEquipmentMode.UNAIDED_EYE -> when {
                    brightStarNames.any { nameLower.contains(it) } -> 0.08
                    deepSkyNames.any { nameLower.contains(it) } -> 0.07
                    else -> 0.0
                }
                ObservingEquipmentMode.BINOCULARS -> when {
                    family == ObservingObjectFamily.DOUBLE_STARS ||
                        nameLower.contains("mizar") ||
                        nameLower.contains("alcor") -> 0.05
                    binocularTargetNames.any { nameLower.contains(it) } -> 0.04
                    else -> 0.0
                }
                ObservingEquipmentMode.TELESCOPE -> when {
                    doubleStarNames.any { nameLower.contains(it) } -> 0.06
                    else -> 0.0
                }
            }

            // Only deep-sky objects with a known magnitude are adjusted. saturation is 0 when the
            // object is at least 4 mag brighter than the limit and 1 at or beyond the limit.
            // Example: Bortle 8, limit 5.0, magnitude 4.0 gives saturation 0.75 and subtracts
            // 0.105. Classes 2 and below and class 3 give negative values, which raise the score.
            var bortleAdjustment = 0.0
            if (isDeepSky(family) && hasValidMagnitude) {
                val bortle = criteria.bortleClass
                val saturation = ((magnitude - (limitingMagnitude - 4.0)) / 4.0).coerceIn(0.0, 1.0)
                bortleAdjustment = when {
                    bortle <= 2 -> -0.06 * saturation
                    bortle == 3 -> -0.03 * saturation
                    bortle in 4..5 -> 0.0
                    bortle == 6 -> 0.04 * saturation
                    bortle == 7 -> 0.08 * saturation
                    bortle == 8 -> 0.14 * saturation
                    else -> 0.20 * saturation
                }
            }

            // For binocular deep-sky objects this reads the angular size in arcminutes, not a Moon
            // age. Sizes between 0′ and 5′ give up to 0.06, which is then subtracted from the
            // score. Objects under 2′ were already dropped, so example: 3′ gives (5 − 3) / 3 ×
            // 0.06 = 0.04.
            val binocularMoonBonus = if (isDeepSky(family) && criteria.equipmentMode == ObservingEquipmentMode.BINOCULARS) {
                val moonAgeDays = angularSizeArcsec(obj).takeIf { it > 0 }?.div(60.0) ?: 0.0
                if (moonAgeDays > 0.0 && moonAgeDays < 5.0) {
                    ((5.0 - moonAgeDays) / 3.0 * 0.06).coerceIn(0.0, 0.06)
                } else {
                    0.0
                }
            } else {
                0.0
            }

            // Weighted sum of the terms above. Example (telescope Messier object, limit 13,
            // magnitude 7, best altitude 60° with a 20° minimum, half the slots visible, MODERATE
            // Moon, Bortle 6): 0.092 + 0.14 + 0.154 + 0.22 + 0.04 − 0.08 − 0 − 0 ≈ 0.566.
            val score = (candidate.baseWeight * 0.10) +
                ((magnitudePenalty * 0.14) +
                    ((altitudeQuality * 0.27) +
                        (visibleFraction * 0.44))) +
                equipmentBonus +
                brightObjectBonus -
                moonInterferencePenalty -
                bortleAdjustment -
                binocularMoonBonus

            // Heavy moonlight or sky-brightness adjustments can push a weak candidate to zero or
            // below, which removes it.
            if (score <= 0.0) continue

            val reasonBuilder = buildString {
                // toInt truncates toward zero, so 47.9° is shown as "47° max" and 0.499 visible as
                // "49% visible".
                append("${maxAltitudeDeg.toInt()}° max")
                append(" · ")
                append("${(visibleFraction * 100.0).toInt()}% visible")
                append(" · ")
                append(sessionHours.label)
            }

            result += ScoredCandidate(
                candidate = candidate,
                score = score,
                maxAltitudeDeg = maxAltitudeDeg,
                visibleFraction = visibleFraction,
                firstVisibleHour = firstVisibleHour,
                lastVisibleHour = lastVisibleHour,
                bestVisibleHour = bestVisibleHour,
                setsWithinSession = setsWithinSession,
                objectTypeLabel = detailedTypeLabel,
                summaryReason = reasonBuilder
            )
            // Progress is reported after a candidate is added. Skipped candidates send no update
            // here; the final count is reported once the loop ends.
            onProgress?.invoke(index + 1, total)
        }
        // Sends a final (total, total) so listeners see completion even when the last candidates
        // were skipped.
        if (total > 0) onProgress?.invoke(total, total)

        // Sorted highest score first; sortedByDescending is stable, so equal scores keep candidate
        // order.
        return result.sortedByDescending { it.score }
    }

    /**
     * Estimates the faintest magnitude reachable. By eye it is the midpoint of the Bortle class's
     * naked-eye range. Example: skyBase 5.5 gives skyTuning −1.0. Without selected equipment it
     * adds a fixed step (2.2 or 4.2) with a cap (11.5 or 14.5). With selected equipment it uses an
     * aperture formula plus skyTuning, which has no cap.
     */
    internal suspend fun computeEffectiveLimitingMagnitude(criteria: ObservingPlanGenerationCriteria): Double {
        val bortle = BortleScale.getByLevel(criteria.bortleClass)
        val skyBase = ((bortle.nelmMin + bortle.nelmMax) / 2f).toDouble()
        val skyTuning = (skyBase - 6.5).coerceIn(-3.0, 1.2)

        return when (criteria.equipmentMode) {
            ObservingEquipmentMode.UNAIDED_EYE -> skyBase
            ObservingEquipmentMode.BINOCULARS -> {
                // A selected id that does not resolve gives null and falls back to the fixed step.
                val binoculars = criteria.selectedBinocularsId?.let { equipmentRepository.getBinocularsById(it) }
                if (binoculars == null) {
                    min(skyBase + 2.2, 11.5)
                } else {
                    val aperture = binoculars.objectiveDiameterMm
                    // require throws IllegalArgumentException for a non-positive aperture or
                    // magnification, which aborts the whole generation rather than falling back.
                    require(aperture > 0.0) { "Aperture must be positive" }
                    require(binoculars.magnification > 0.0) { "Magnification must be positive" }
                    val exitPupil = aperture / binoculars.magnification
                    // Example: 50 mm at 10× gives an exit pupil of 5 mm and a gain of 5 ×
                    // log10(50) + 2 ≈ 10.49. The pupil factor is 5 / 7 ≈ 0.714, whose log10 × 2.5
                    // ≈ −0.37, giving ≈ 10.13. With skyTuning −1.0 the result is ≈ 9.13.
                    val magnitudeGain = log10(aperture) * 5.0 + 2.0
                    // Exit pupils below 7 mm reduce the gain
                    val pupilFactor = min(1.0, exitPupil / 7.0)
                    (if (pupilFactor >= 1.0) magnitudeGain else magnitudeGain + log10(pupilFactor) * 2.5) + skyTuning
                }
            }
            ObservingEquipmentMode.TELESCOPE -> {
                val telescope = criteria.selectedTelescopeId?.let { equipmentRepository.getTelescopeById(it) }
                if (telescope == null) {
                    min(skyBase + 4.2, 14.5)
                } else {
                    require(telescope.apertureMm > 0.0) { "Aperture must be positive" }
                    // Example: 200 mm gives 5 × log10(200) + 2 ≈ 13.51, plus skyTuning.
                    log10(telescope.apertureMm) * 5.0 + 2.0 + skyTuning
                }
            }
        }
    }

    /**
     * Adds one source for the family only when the family is enabled; the default null maxCount
     * means the whole list is used.
     */
    private fun addSourceIfEnabled(
        enabledFamilies: Set<ObservingObjectFamily>,
        sources: MutableList<SourceSpec>,
        family: ObservingObjectFamily,
        listType: ObjectListType,
        maxCount: Int? = null
    ) {
        if (!enabledFamilies.contains(family)) return
        sources += SourceSpec(
            listType = listType,
            family = family,
            maxCount = maxCount
        )
    }

    /** A deep-sky object's apparent size in arc seconds (its getPhaseFraction is the angular radius in radians); 0 for other objects. */
    private fun angularSizeArcsec(obj: CelestialObject): Double =
        (obj as? DeepSkyObject)?.phaseFraction?.let { Math.toDegrees(it) * 7200.0 } ?: 0.0

    /**
     * Families that receive the binocular filters, STRICT moonlight exclusion, Bortle adjustment
     * and size term; it leaves out stars.
     */
    private fun isDeepSky(family: ObservingObjectFamily): Boolean = family in setOf(
        ObservingObjectFamily.MESSIER,
        ObservingObjectFamily.CALDWELL,
        ObservingObjectFamily.GLOBULAR_CLUSTERS,
        ObservingObjectFamily.OPEN_CLUSTERS,
        ObservingObjectFamily.NEBULAE,
        ObservingObjectFamily.GALAXIES,
        ObservingObjectFamily.HIDDEN_TREASURES,
        ObservingObjectFamily.ASTERISMS
    )

    /**
     * Lowercases with Locale.US so matching does not depend on the device's language rules. A null
     * subtitle leaves a trailing space, which does not affect substring checks.
     */
    internal fun normalizedName(candidate: Candidate): String {
        return (candidate.objectName + " " + candidate.subtitle.orEmpty()).lowercase(Locale.US)
    }

    // Returns null for placeholder values (-9999999, -99.999), NaN and values outside -80..80
    private fun sanitizeDegrees(value: Float): Double? {
        // The Float is widened to Double before comparison, so the second sentinel is written as
        // its exact widened value.
        val v = value.toDouble()
        if (v == -9999999.0 || v == -99.9990005493164 || v.isNaN()) return null
        if (v < -80.0 || v > 80.0) return null
        return v
    }

    /**
     * Draft with no items, titled with the selected date in the device locale's medium date format
     * and carrying the empty-plan description.
     */
    internal fun createEmptyDraft(
        criteria: ObservingPlanGenerationCriteria
    ): GeneratedObservingPlanDraft {
        val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
            .withLocale(Locale.getDefault())
        val dateLabel = criteria.selectedDate.format(formatter)
        return GeneratedObservingPlanDraft(
            criteria = criteria,
            title = context.getString(R.string.observing_plan_generator_title_template, dateLabel),
            description = context.getString(R.string.observing_plan_generator_empty_description),
            items = emptyList()
        )
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
