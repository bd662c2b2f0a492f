/*
 * Summarizes and searches a satellite metadata list that is fetched once from a data source and
 * then kept in memory. loadOverview counts the whole list by orbit class and by keyword matches,
 * and finds the five most common purposes and user groups. searchSatellites keeps only the entries
 * whose NORAD number the trackable source reports, matches them by number or name, and ranks them.
 * Both paths share the cached list behind a mutex, wrap all work in a Result and log any failure
 * before returning it. Missing or blank text fields appear as "Unknown" throughout.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.data

import com.sollazo.database.entity.SatelliteGeneralPropertiesEntity
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteCount
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteDatabaseCoverage
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteDatabaseOverview
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteSearchResult
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.repository.SatelliteDatabaseOverviewRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

@Singleton
class SatelliteDatabaseOverviewRepositoryImpl @Inject constructor(
    private val generalDataSource: SatelliteGeneralPropertiesDataSource,
    private val trackableDataSource: TrackableSatelliteDataSource
) : SatelliteDatabaseOverviewRepository {

    /**
     * Serializes loadSatellites, so callers arriving together before the cache is filled cause one
     * fetch instead of several.
     */
    private val loadMutex = Mutex()
    /**
     * Stays null until the first fetch returns and is never cleared. An empty list is stored as
     * well and reused.
     */
    private var cachedSatellites: List<SatelliteGeneralPropertiesEntity>? = null

    override suspend fun loadOverview(): Result<SatelliteDatabaseOverview> = runCatching {
        val satellites = loadSatellites()
        // An empty list becomes a failed Result rather than an overview full of zeros.
        if (satellites.isEmpty()) {
            throw IllegalStateException("Artificial satellite metadata database is empty")
        }

        SatelliteDatabaseOverview(
            totalSatellites = satellites.size,
            orbitClassCounts = satellites.orbitClassCounts(),
            starlinkCount = satellites.count { it.isStarlink() },
            securityRelatedCount = satellites.count { it.isMilitary() },
            topPurposes = satellites.topCounts { it.purpose },
            topUserGroups = satellites.topCounts { it.users },
            coverage = DATABASE_COVERAGE
        )
    }.onFailure {
        Timber.tag("SatelliteDatabaseOverview").e(it, "Failed to load satellite database overview")
    }

    override suspend fun searchSatellites(limit: Int, query: String): Result<List<SatelliteSearchResult>> = runCatching {
        val trimmedQuery = query.trim()
        // A query shorter than two characters after trimming succeeds with an empty list and never
        // touches either data source.
        if (trimmedQuery.length < 2) return@runCatching emptyList()

        val lowerQuery = trimmedQuery.lowercase()
        // This is non-null only for an all-digit query such as "48274" and is used for
        // exact-number ranking and the station fallback. The filter below matches digits as a
        // substring, so "255" finds 25544.
        val queryNorad = trimmedQuery.toIntOrNull()
        val trackableNorads = trackableDataSource.getTrackableNoradIds()
        if (trackableNorads.isEmpty()) return@runCatching emptyList()

        // The list is loaded only after the trackable set is known to be non-empty. Each entry
        // must be trackable and match either by number or by its normalized name, ignoring case.
        val trackableResults = loadSatellites()
            .asSequence()
            .filter { satellite ->
                satellite.norad in trackableNorads &&
                    (satellite.norad.toString().contains(trimmedQuery) ||
                        satellite.name.normalizeLabel().lowercase().contains(lowerQuery))
            }
            .map { it.toSearchResult() }
            .toList()

        // The station may be missing from the metadata; add it when it is trackable and the query asks for it.
        val stationFallback = if (
            TIANGONG_NORAD_ID in trackableNorads &&
            trackableResults.none { it.norad == TIANGONG_NORAD_ID } &&
            (queryNorad == TIANGONG_NORAD_ID || matchesStationAlias(lowerQuery))
        ) {
            // matchesStationAlias tests whether an alias contains the query, so partial input such
            // as "tian" or "ss" also brings in this fixed entry.
            TIANGONG_RESULT
        } else {
            null
        }

        (stationFallback?.let { trackableResults + it } ?: trackableResults)
            .distinctBy { it.norad }
            .sortedWith(compareBy<SatelliteSearchResult> { relevanceRank(it, trimmedQuery, lowerQuery, queryNorad) }.thenBy { it.name })
            .take(limit.coerceAtLeast(0))
    }.onFailure {
        Timber.tag("SatelliteDatabaseOverview").e(it, "Failed to search satellite metadata")
    }

    private suspend fun loadSatellites(): List<SatelliteGeneralPropertiesEntity> = loadMutex.withLock {
        cachedSatellites?.let { return@withLock it }
        generalDataSource.getAllSatellites().also { cachedSatellites = it }
    }

    /**
     * Searches name, operator and country operator joined together, ignoring case. A null field is
     * joined as the text "null" and cannot match.
     */
    private fun SatelliteGeneralPropertiesEntity.isStarlink(): Boolean {
        return listOf(name, operator, countryOperator).joinToString(" ")
            .contains("starlink", ignoreCase = true)
    }

    /**
     * An entry counts once if any of the five fields contains any keyword as a substring, so
     * "defense" in the operator is enough.
     */
    private fun SatelliteGeneralPropertiesEntity.isMilitary(): Boolean {
        val metadata = listOf(users, purpose, purposeDetail, operator, countryOperator)
            .joinToString(" ")
            .lowercase()
        return MILITARY_KEYWORDS.any(metadata::contains)
    }

    private fun SatelliteGeneralPropertiesEntity.toSearchResult(): SatelliteSearchResult =
        SatelliteSearchResult(
            norad = norad,
            name = name.normalizeLabel(),
            operator = operator.normalizeLabel(),
            orbitClass = orbitClass.normalizeLabel(),
            purpose = purpose.normalizeLabel()
        )

    private fun matchesStationAlias(lowerQuery: String): Boolean =
        STATION_ALIASES.any { it.contains(lowerQuery) }

    /**
     * A lower rank sorts first, and ties fall back to name order. For the query "iss", the
     * ISS_NORAD_ID entry gets 1 and an entry named "Issa" gets 3.
     */
    private fun relevanceRank(
        result: SatelliteSearchResult,
        query: String,
        lowerQuery: String,
        queryNorad: Int?
    ): Int = when {
        // An exact number match outranks every name rule, including the station shortcuts below.
        queryNorad != null && result.norad == queryNorad -> 0
        result.norad == ISS_NORAD_ID && lowerQuery == "iss" -> 1
        result.norad == TIANGONG_NORAD_ID && (queryNorad == TIANGONG_NORAD_ID || matchesStationAlias(lowerQuery)) -> 2
        result.name.lowercase().startsWith(lowerQuery) -> 3
        result.norad.toString().startsWith(query) -> 4
        else -> 5
    }

    /**
     * Known classes come first, in ORBIT_CLASSES order and only when present. Any other label
     * follows by descending count, so {MEO=2, Other=3, LEO=9} yields LEO 9, MEO 2, Other 3.
     */
    private fun List<SatelliteGeneralPropertiesEntity>.orbitClassCounts(): List<SatelliteCount> {
        val counts = groupingBy { it.orbitClass.normalizeLabel() }.eachCount()
        val preferred = ORBIT_CLASSES.mapNotNull { orbitClass ->
            counts[orbitClass]?.let { SatelliteCount(orbitClass, it) }
        }
        val other = counts.filterKeys { it !in ORBIT_CLASSES }
            .map { SatelliteCount(it.key, it.value) }
            .sortedByDescending { it.count }
        return preferred + other
    }

    /**
     * Null or blank values are counted together under "Unknown". Results sort by count descending,
     * then alphabetically, and only the first SUMMARY_LIMIT are kept.
     */
    private fun List<SatelliteGeneralPropertiesEntity>.topCounts(selector: (SatelliteGeneralPropertiesEntity) -> String?): List<SatelliteCount> =
        map { selector(it).normalizeLabel() }
            .groupingBy { it }
            .eachCount()
            .map { SatelliteCount(it.key, it.value) }
            .sortedWith(compareByDescending<SatelliteCount> { it.count }.thenBy { it.label })
            .take(SUMMARY_LIMIT)

    /**
     * null, "" and "   " all become "Unknown", and " LEO " becomes "LEO".
     */
    private fun String?.normalizeLabel(): String = this?.trim()?.ifEmpty { null } ?: "Unknown"

    private companion object {
        const val SUMMARY_LIMIT = 5
        const val ISS_NORAD_ID = 25544
        const val TIANGONG_NORAD_ID = 48274

        val ORBIT_CLASSES = listOf("LEO", "GEO", "MEO", "Elliptical")
        val MILITARY_KEYWORDS = listOf("military", "defense", "defence", "security")
        /**
         * These are kept lowercase because matchesStationAlias compares them against the already
         * lowercased query.
         */
        val STATION_ALIASES = setOf(
            "tiangong / css (tianhe)",
            "tiangong",
            "css",
            "china space station",
            "chinese space station",
            "tianhe"
        )
        val TIANGONG_RESULT = SatelliteSearchResult(
            norad = TIANGONG_NORAD_ID,
            name = "Tiangong / CSS (Tianhe)",
            operator = "CMSA",
            orbitClass = "LEO",
            purpose = "Space Science"
        )

        /**
         * These fixed figures are returned unchanged in every overview and are not derived from
         * the loaded list.
         */
        val DATABASE_COVERAGE = SatelliteDatabaseCoverage("2026-04-27", 15596, 1301, 8.3, 58.9, 10238, 0)
    }
}
