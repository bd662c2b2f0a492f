/*
 * Builds the content of a satellite detail screen from three sources: catalogue metadata looked up
 * by catalogue number, a stored text description looked up by name, and an orbit snapshot read
 * from the live satellite object. buildDetailContent reads the object's catalogue number, names
 * and orbital values, then hands them to getSatelliteDetailContent. That method fetches metadata
 * and description, turning any failure into null, and fills separate lists of summary, orbit,
 * launch and source rows. Live snapshot values take precedence over catalogue values, and
 * catalogue words are mapped to localized strings through keys made by normalizeKey.
 */
package com.sollazo.mobileobservatorypro.data.repository

import android.content.Context
import com.sollazo.database.entity.SatelliteGeneralPropertiesEntity
import com.sollazo.database.manager.ArtificialSatellitePropertiesManager
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService
import com.sollazo.mobileobservatorypro.domain.model.ObjectDescription
import com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model.SatelliteDetailContent
import com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model.SatelliteFactRow
import com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model.SatelliteOrbitSnapshot
import com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model.SatelliteSourceLink
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.flow.first
import timber.log.Timber
import unnamed.SqliteHelperProvider

/**
 * Holds no state of its own between calls; every result is built from the three providers and the
 * arguments passed in.
 */
@Singleton
class SatelliteDetailsRepository(
    private val context: Context,
    private val metadataProvider: SatelliteMetadataProvider,
    private val descriptionProvider: SatelliteDescriptionProvider,
    private val stringProvider: SatelliteStringProvider,
) {
    /**
     * The injected constructor wraps the properties manager and the description service in the
     * provider interfaces the primary constructor takes, and passes a SqliteHelperProvider as the
     * string provider.
     */
    @Inject
    constructor(
        @ApplicationContext context: Context,
        propertiesManager: ArtificialSatellitePropertiesManager,
        objectDescriptionsService: ObjectDescriptionsDownloadService,
    ) : this(
        context,
        object : SatelliteMetadataProvider {
            override suspend fun getGeneralProperties(noradNumber: Int): SatelliteGeneralPropertiesEntity? =
                propertiesManager.getGeneralProperties(noradNumber)
        },
        object : SatelliteDescriptionProvider {
            // Takes only the first value emitted by the description flow, so the call suspends
            // until one arrives and ignores later updates.
            override suspend fun getDescription(objectName: String): ObjectDescription? =
                objectDescriptionsService.databaseManager.getDescriptionById(objectName).first()
        },
        SqliteHelperProvider(context),
    )

    /**
     * Each row list only holds facts that have a usable value, so any list may come back empty;
     * only the catalogue number row is always present.
     */
    suspend fun getSatelliteDetailContent(
        noradNumber: Int,
        identifier: String,
        fallbackName: String?,
        orbitSnapshot: SatelliteOrbitSnapshot,
    ): SatelliteDetailContent {
        // A lookup that throws is treated the same as a satellite missing from the catalogue:
        // every later step falls back to the snapshot or the fallback name.
        val generalProperties = runCatching {
            metadataProvider.getGeneralProperties(noradNumber)
        }.getOrNull()
        val objectDescription = runCatching {
            descriptionProvider.getDescription(identifier)
        }.getOrNull()?.takeUnless {
            it.longDescription.isBlank() &&
                it.shortDescription.isBlank() &&
                it.observingNotes.isBlank() &&
                it.funFacts.isBlank()
        }

        // Catalogue name wins over the caller's name; either is whitespace-collapsed first, and a
        // blank value counts as missing.
        val displayName = generalProperties?.name.cleanText() ?: fallbackName.cleanText()
        val isStarlinkFamily = displayName?.contains("starlink", ignoreCase = true) == true
        // The family description is used only when no specific description exists, so the two
        // narratives are never both set.
        val localizedDescription = if (objectDescription == null && isStarlinkFamily) {
            stringProvider.getString(R.string.satellite_family_starlink_description)
        } else {
            null
        }

        val summaryRows = buildList {
            displayName?.let { add(SatelliteFactRow(stringProvider.getString(R.string.Name), it)) }
            add(SatelliteFactRow(stringProvider.getString(R.string.satellite_norad_number_label), noradNumber.toString()))
            generalProperties?.countryRegistry.cleanText()?.let {
                add(SatelliteFactRow(stringProvider.getString(R.string.satellite_country_registry_label), it))
            }
            (generalProperties?.`operator` ?: generalProperties?.countryOperator).cleanText()?.let {
                // Adds spaces around slashes that already have a space on one side, then collapses
                // runs of whitespace; "A /B" becomes "A / B", while "A/B" is left unchanged.
                val normalizedOperator = it
                    .replace(" /", " / ")
                    .replace("/ ", " / ")
                    .replace("\\s+".toRegex(), " ")
                    .trim()
                add(SatelliteFactRow(stringProvider.getString(R.string.satellite_operator_label), normalizedOperator))
            }
            // A value such as "Civil/Military/Civil" becomes the localized civil and military
            // words joined by " / ", with the duplicate dropped.
            localizeSlashList(generalProperties?.users) { localizedUserToken(it) }?.let {
                add(SatelliteFactRow(stringProvider.getString(R.string.satellite_users_label), it))
            }
            val purposePrimary = localizeSlashList(generalProperties?.purpose) { localizedPurposeToken(it) }
            val purposeDetail = localizeSlashList(generalProperties?.purposeDetail) { localizedPurposeToken(it) }
            // With primary "Communications" and detail "Navigation" the row reads
            // "<communications> (<navigation>)"; when both lists localize to the same text, only
            // the primary is shown.
            val purpose = when {
                purposePrimary != null && purposeDetail != null && purposePrimary != purposeDetail -> "$purposePrimary ($purposeDetail)"
                purposePrimary != null -> purposePrimary
                else -> purposeDetail
            }
            purpose?.let {
                add(SatelliteFactRow(stringProvider.getString(R.string.satellite_purpose_label), it))
            }
        }

        val technicalRows = buildList {
            generalProperties?.orbitClass.cleanText()?.let {
                // Matching uses normalizeKey, so "GEO", "geo" or "G.E.O." all map to the same
                // label; unknown classes are shown as written.
                val label = when (it.normalizeKey()) {
                    "geo" -> stringProvider.getString(R.string.satellite_orbit_class_geo)
                    "leo" -> stringProvider.getString(R.string.satellite_orbit_class_leo)
                    "meo" -> stringProvider.getString(R.string.satellite_orbit_class_meo)
                    "elliptical" -> stringProvider.getString(R.string.satellite_orbit_class_elliptical)
                    else -> it
                }
                add(SatelliteFactRow(stringProvider.getString(R.string.satellite_orbit_class_label), label))
            }
            generalProperties?.orbitType.cleanText()?.let {
                // Hyphens and spaces are dropped before matching, so "Sun-Synchronous" hits the
                // "sunsynchronous" key and "Non-Polar Inclined" hits "nonpolarinclined".
                val label = when (it.normalizeKey()) {
                    "sunsynchronous" -> stringProvider.getString(R.string.satellite_orbit_type_sun_synchronous)
                    "polar" -> stringProvider.getString(R.string.satellite_orbit_type_polar)
                    "nonpolarinclined" -> stringProvider.getString(R.string.satellite_orbit_type_non_polar_inclined)
                    "molniya" -> stringProvider.getString(R.string.satellite_orbit_type_molniya)
                    "cislunar" -> stringProvider.getString(R.string.satellite_orbit_type_cislunar)
                    "elliptical" -> stringProvider.getString(R.string.satellite_orbit_type_elliptical)
                    "equatorial" -> stringProvider.getString(R.string.satellite_orbit_type_equatorial)
                    "deephighlyeccentric" -> stringProvider.getString(R.string.satellite_orbit_type_deep_highly_eccentric)
                    else -> it
                }
                add(SatelliteFactRow(stringProvider.getString(R.string.satellite_orbit_type_label), label))
            }
            (formatRadiansToDegrees(orbitSnapshot.inclinationRadians)
                ?: generalProperties?.inclination.takeIfFinite()?.let { String.format(Locale.getDefault(), "%.1f°", it) })
                ?.let {
                    add(SatelliteFactRow(stringProvider.getString(R.string.satellite_orbital_inclination_label), it))
                }
            (orbitSnapshot.eccentricity.formatEccentricity() ?: generalProperties?.eccentricity.formatEccentricity())
                ?.let {
                    add(SatelliteFactRow(stringProvider.getString(R.string.satellite_orbital_eccentricity_label), it))
                }
            (orbitSnapshot.perigeeKm.formatDistanceKm() ?: generalProperties?.perigee.formatDistanceKm())?.let {
                add(SatelliteFactRow(stringProvider.getString(R.string.satellite_perigee_label), it))
            }
            (orbitSnapshot.apogeeKm.formatDistanceKm() ?: generalProperties?.apogee.formatDistanceKm())?.let {
                add(SatelliteFactRow(stringProvider.getString(R.string.satellite_apogee_label), it))
            }
            (orbitSnapshot.semimajorAxisKm.estimateOrbitPeriodMinutes() ?: generalProperties?.period.formatDuration())?.let {
                add(SatelliteFactRow(stringProvider.getString(R.string.satellite_orbital_period_label), it))
            }
            orbitSnapshot.currentAltitudeKm.formatDistanceKm()?.let {
                add(SatelliteFactRow(stringProvider.getString(R.string.satellite_current_altitude_label), it))
            }
            // A finite speed of zero or less is dropped; positive speeds are printed with grouping
            // and no decimals, such as "27,600 km/h".
            orbitSnapshot.currentVelocityKmH.takeIfFinite()?.let {
                if (it > 0.0) {
                    add(
                        SatelliteFactRow(
                            stringProvider.getString(R.string.satellite_current_speed_label),
                            String.format(Locale.getDefault(), "%,.0f km/h", it),
                        ),
                    )
                }
            }
        }

        val launchRows = buildList {
            generalProperties?.let { properties ->
                properties.launchDate.cleanText()?.let { rawDate ->
                    val formattedDate = rawDate.split("/").takeIf { it.size == 3 }?.let {
                        val month = it[0].padStart(2, '0')
                        val day = it[1].padStart(2, '0')
                        val year = it[2]
                        "$year-$month-$day"
                    } ?: rawDate
                    add(SatelliteFactRow(stringProvider.getString(R.string.satellite_launch_date_label), formattedDate))
                }
                properties.launchSite.cleanText()?.let {
                    add(SatelliteFactRow(stringProvider.getString(R.string.satellite_launch_site_label), it))
                }
                properties.launchVehicle.cleanText()?.let {
                    add(SatelliteFactRow(stringProvider.getString(R.string.satellite_launch_vehicle_label), it))
                }
                properties.contractor.cleanText()?.let {
                    add(SatelliteFactRow(stringProvider.getString(R.string.satellite_contractor_label), it))
                }
                properties.massLaunch.cleanText()?.let {
                    add(SatelliteFactRow(stringProvider.getString(R.string.satellite_mass_launch_label), it))
                }
            }
        }

        // The description is passed through as-is, while the family text is only a string, so the
        // screen can tell a specific description from the generic one.
        return SatelliteDetailContent(
            localizedNarrative = objectDescription,
            familyNarrative = localizedDescription,
            summaryFacts = summaryRows,
            orbitFacts = technicalRows,
            launchFacts = launchRows,
            sourceLinks = buildList {
                // The catalogue source is credited whenever the metadata lookup returned a record,
                // even if none of its fields produced a row.
                if (generalProperties != null) {
                    add(
                        SatelliteSourceLink(
                            label = stringProvider.getString(R.string.satellite_source_ucs),
                            url = "https://www.ucs.org/resources/satellite-database",
                        ),
                    )
                }
                // TLE data is credited when any orbital value could be computed
                val hasOrbitData = listOf(
                    orbitSnapshot.inclinationRadians,
                    orbitSnapshot.eccentricity,
                    orbitSnapshot.semimajorAxisKm,
                    orbitSnapshot.perigeeKm,
                    orbitSnapshot.apogeeKm,
                    orbitSnapshot.currentAltitudeKm,
                    orbitSnapshot.currentVelocityKmH,
                ).any { it.takeIfFinite() != null }
                if (hasOrbitData) {
                    add(
                        SatelliteSourceLink(
                            label = stringProvider.getString(R.string.satellite_source_celestrak_tle),
                            url = "https://celestrak.org/",
                        ),
                    )
                }
            },
        )
    }

    /**
     * Each orbital getter is wrapped on its own, so one getter that throws only blanks that value
     * and leaves the others in the snapshot.
     */
    suspend fun buildDetailContent(satelliteObject: ArtificialSatelliteObject): SatelliteDetailContent {
        val name = runCatching { satelliteObject.getDisplayName(context) }.getOrNull()
        // The object is expected to carry a satellite; the call throws here when it does not.
        val satellite = satelliteObject.satellite!!
        // Starts from the satellite's stored id and replaces it with the propagator's catalogue
        // number when a wrapper exists; without a wrapper, the stored id is logged and used.
        var noradID = satellite.noradId
        val wrapper = satellite.satelliteWrapper
        if (wrapper == null) {
            Timber.tag("ArtificialSatellite").d(
                "Cannot get NORAD number - satellite wrapper is null for NORAD ID: %s",
                noradID,
            )
        } else {
            noradID = wrapper.satellite.propagator.catalogNumber
        }

        // The raw name from getName is the description key, while the display name is only a
        // fallback for the name row.
        return getSatelliteDetailContent(
            noradNumber = noradID,
            identifier = satelliteObject.getName(),
            fallbackName = name,
            orbitSnapshot = SatelliteOrbitSnapshot(
                inclinationRadians = runCatching { satelliteObject.inclination }.getOrNull(),
                eccentricity = runCatching { satelliteObject.eccentricity }.getOrNull(),
                semimajorAxisKm = runCatching { satelliteObject.semimajorAxis }.getOrNull(),
                perigeeKm = runCatching { satelliteObject.perigeeDistance }.getOrNull(),
                apogeeKm = runCatching { satelliteObject.apogeeDistance }.getOrNull(),
                currentAltitudeKm = runCatching { satelliteObject.altitude }.getOrNull(),
                currentVelocityKmH = runCatching { satelliteObject.getVelocity() }.getOrNull(),
            ),
        )
    }

    /**
     * Splits on "/", cleans each part and drops blank ones, maps them, removes duplicates after
     * mapping and joins with " / "; null, blank or all-blank input gives null.
     */
    private fun localizeSlashList(value: String?, mapper: (String) -> String): String? =
        value.cleanText()
            ?.split("/")
            ?.mapNotNull { it.cleanText() }
            ?.map(mapper)
            ?.distinct()
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(" / ")

    /**
     * Unknown purposes are returned in their original spelling, so new catalogue values still show
     * up, just not translated.
     */
    private fun localizedPurposeToken(value: String): String =
        when (value.normalizeKey()) {
            "communications" -> stringProvider.getString(R.string.satellite_purpose_communications)
            "navigation" -> stringProvider.getString(R.string.satellite_purpose_navigation)
            "earthobservation" -> stringProvider.getString(R.string.satellite_purpose_earth_observation)
            "globalpositioning" -> stringProvider.getString(R.string.satellite_purpose_global_positioning)
            "spacescience" -> stringProvider.getString(R.string.satellite_purpose_space_science)
            "surveillance" -> stringProvider.getString(R.string.satellite_purpose_surveillance)
            "technologydemonstration" -> stringProvider.getString(R.string.satellite_purpose_technology_demonstration)
            "meteorology" -> stringProvider.getString(R.string.satellite_purpose_meteorology)
            "maritimetracking" -> stringProvider.getString(R.string.satellite_purpose_maritime_tracking)
            "regionalpositioning" -> stringProvider.getString(R.string.satellite_purpose_regional_positioning)
            "earthscience" -> stringProvider.getString(R.string.satellite_purpose_earth_science)
            "spaceobservation" -> stringProvider.getString(R.string.satellite_purpose_space_observation)
            "technologydevelopment" -> stringProvider.getString(R.string.satellite_purpose_technology_development)
            "educational", "education" -> stringProvider.getString(R.string.satellite_purpose_education)
            else -> value
        }

    /**
     * Same rule as for purposes: only the four known user groups are translated, anything else
     * passes through untouched.
     */
    private fun localizedUserToken(value: String): String =
        when (value.normalizeKey()) {
            "commercial" -> stringProvider.getString(R.string.satellite_user_commercial)
            "civil" -> stringProvider.getString(R.string.satellite_user_civil)
            "military" -> stringProvider.getString(R.string.satellite_user_military)
            "government" -> stringProvider.getString(R.string.satellite_user_government)
            else -> value
        }

    /**
     * Collapses every whitespace run to one space and trims, so "  Foo \n Bar " becomes "Foo Bar";
     * null or blank input gives null.
     */
    private fun String?.cleanText(): String? =
        this
            ?.replace("\\s+".toRegex(), " ")
            ?.trim()
            ?.takeIf { it.isNotBlank() }

    /**
     * Lowercases with the root locale so matching does not depend on the device language, turns
     * "&" into "and", then strips everything outside a-z and 0-9.
     */
    private fun String.normalizeKey(): String =
        lowercase(Locale.ROOT)
            .replace("&", "and")
            .replace(Regex("[^a-z0-9]"), "")

    /**
     * NaN fails the comparison and infinities exceed the maximum, so only real finite numbers
     * pass, and null stays null.
     */
    private fun Double?.takeIfFinite(): Double? =
        this?.takeIf { abs(it) <= Double.MAX_VALUE }

    private fun Double?.formatDistanceKm(): String? = takeIfFinite()
        ?.takeIf { it > 0.0 }
        ?.let { String.format(Locale.getDefault(), "%,.0f km", it) }

    /**
     * Below 120 minutes the value keeps one decimal, as in "95.3 min"; from 120 on it is split
     * into hours and minutes.
     */
    private fun Double?.formatDuration(): String? = takeIfFinite()
        ?.takeIf { it > 0.0 }
        ?.let { minutes ->
            if (minutes >= 120.0) {
                // Both parts are truncated, not rounded: 125.9 minutes gives 2 hours and 5
                // minutes, shown as "2h 05m".
                val hours = (minutes / 60.0).toInt()
                val remainingMinutes = (minutes - hours * 60.0).toInt()
                String.format(Locale.getDefault(), "%dh %02dm", hours, remainingMinutes)
            } else {
                String.format(Locale.getDefault(), "%.1f min", minutes)
            }
        }

    /**
     * Zero is allowed here, unlike for distances, so a circular orbit is shown as "0.0000".
     */
    private fun Double?.formatEccentricity(): String? = takeIfFinite()
        ?.takeIf { it >= 0.0 }
        ?.let { String.format(Locale.getDefault(), "%.4f", it) }

    private fun formatRadiansToDegrees(valueRadians: Double?): String? = valueRadians.takeIfFinite()
        ?.let { Math.toDegrees(it) }
        ?.let { String.format(Locale.getDefault(), "%.1f°", it) }

    // Kepler's third law with Earth's gravitational parameter, semimajor axis in km
    private fun Double?.estimateOrbitPeriodMinutes(): String? = takeIfFinite()
        ?.takeIf { it > 0.0 }
        ?.let {
            // Earth's standard gravitational parameter in km³/s², matching the kilometre semimajor
            // axis.
            val gravitationalParameterKm3PerSec2 = 398_600.4418
            // For a 6,778 km axis this gives about 5,553 seconds, or 92.6 minutes, which
            // formatDuration shows as "92.6 min".
            val periodSeconds = 2.0 * Math.PI * sqrt(it.pow(3.0) / gravitationalParameterKm3PerSec2)
            periodSeconds / 60.0
        }
        ?.formatDuration()
}
