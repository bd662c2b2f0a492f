/*
 * Searches the app's local astronomical catalogues by name and ranks the combined hits against the
 * query. Each catalogue search switches to the injected IO dispatcher itself. searchCatalogs
 * gathers candidates from every catalogue, adding the deep-sky, star and asterism lists only when
 * a date position is known. It then passes the pooled list to searchLocalObjects together with the
 * repository's one SearchableTextCache. searchWithFallback runs a caller-supplied source over
 * query variants, and widens to seed prefixes and a full object list only when that strict pass
 * matches nothing.
 */
package com.sollazo.mobileobservatorypro.feature.search.data.repository

import android.content.Context
import android.database.Cursor
import android.os.SystemClock
import com.sollazo.common.dispatcher.Dispatcher
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager
import com.sollazo.mobileobservatorypro.data.local.SatelliteDatabaseManager
import com.sollazo.mobileobservatorypro.database.DataBaseCometHelper
import com.sollazo.mobileobservatorypro.database.DataBaseMeteorShowerHelper
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import com.sollazo.mobileobservatorypro.feature.search.SearchableTextCache
import com.sollazo.mobileobservatorypro.feature.search.buildSearchQueryVariants
import com.sollazo.mobileobservatorypro.feature.search.domain.repository.SearchRepository
import com.sollazo.mobileobservatorypro.feature.search.digitLetterBoundaryRegex
import com.sollazo.mobileobservatorypro.feature.search.normalizeForSearch
import com.sollazo.mobileobservatorypro.feature.search.searchLocalObjects
import com.sollazo.mobileobservatorypro.feature.search.separatorRegex
import com.sollazo.mobileobservatorypro.feature.search.stripSeparators
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.tools.CelestialObjectSearchAdapter
import com.sollazo.mobileobservatorypro.feature.search.data.repository.searchDeepSky as searchDeepSkyCatalog
import com.sollazo.mobileobservatorypro.feature.search.data.repository.searchMinorPlanets as searchMinorPlanetCatalog
import com.sollazo.mobileobservatorypro.feature.search.data.repository.searchSolarSystem as searchSolarSystemCatalog
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implementation of [SearchRepository] searching the local object databases
 * (Solar System, Deep Sky, Stars, etc.) and combining their results.
 */
@Singleton
class SearchRepositoryImpl @Inject constructor(
    @param:ApplicationContext internal val appContext: Context,
    internal val jdPositionManager: JDPositionManager,
    @param:Dispatcher(Dispatcher.Mpo.IO) private val ioDispatcher: CoroutineDispatcher,
) : SearchRepository {

    /**
     * This one instance is passed to every searchLocalObjects call in this class, in both
     * searchCatalogs and searchWithFallback, so it is shared across queries for the life of this
     * singleton.
     */
    internal val searchableTextCache = SearchableTextCache()

    override suspend fun searchObjectsByName(query: String): List<CelestialObject> {
        // When the manager has no date position, the position-bound catalogues (deep sky, stars,
        // asterisms) are skipped instead of being searched at some default moment.
        val position = jdPositionManager.datePosition
        return if (position != null) searchAtDatePosition(query, position) else searchCatalogs(query, null)
    }

    override suspend fun searchAtDatePosition(query: String, datePosition: DatePosition): List<CelestialObject> =
        searchCatalogs(query, datePosition)

    /**
     * Asks every catalogue (the position-bound ones only with a position) and ranks all their
     * results together against the query.
     */
    private suspend fun searchCatalogs(query: String, datePosition: DatePosition?): List<CelestialObject> {
        // A query that is empty or only whitespace returns nothing before any database is opened.
        if (query.isBlank()) return emptyList()
        // The catalogues are queried one after another, not in parallel; this order is the order
        // in which candidates reach searchLocalObjects.
        val candidates = buildList {
            addAll(searchSolarSystem(query, true))
            addAll(searchConstellations(query))
            addAll(searchMeteorShowers(query))
            addAll(searchComets(query))
            addAll(searchMinorPlanets(query))
            addAll(searchArtificialSatellites(query))
            if (datePosition != null) {
                addAll(searchDeepSky(query, datePosition))
                addAll(searchStars(query, datePosition))
                addAll(searchAsterisms(query, datePosition))
            }
        }
        // Matching against the query happens once here, over the pooled candidates, not separately
        // inside each catalogue search.
        return withContext(ioDispatcher) {
            searchLocalObjects(appContext, candidates, query, cache = searchableTextCache)
        }
    }

    override suspend fun searchSolarSystem(
        query: String,
        isLive: Boolean,
    ): List<CelestialObject> = withContext(ioDispatcher) {
        searchSolarSystemCatalog(query, isLive)
    }

    override suspend fun searchAsterisms(
        query: String,
        datePosition: DatePosition,
    ): List<CelestialObject> = withContext(ioDispatcher) {
        emptyList()
    }

    override suspend fun searchMeteorShowers(query: String): List<CelestialObject> = withContext(ioDispatcher) {
        // Each per-catalogue wrapper trims to 50 after its helper returns, so the helper may load
        // more than is kept. For example, constellations can read up to 120 rows per statement in
        // searchStarDatabase before take(50).
        searchMeteorShowerDatabase(query).take(50)
    }

    override suspend fun searchArtificialSatellites(query: String): List<CelestialObject> = withContext(ioDispatcher) {
        searchArtificialSatellitesStrict(query).take(50)
    }

    override suspend fun searchConstellations(query: String): List<CelestialObject> = withContext(ioDispatcher) {
        searchStarDatabase(query).take(50)
    }

    override suspend fun searchDeepSky(
        query: String,
        datePosition: DatePosition,
    ): List<CelestialObject> = withContext(ioDispatcher) {
        searchDeepSkyCatalog(query, datePosition)
    }

    override suspend fun searchStars(
        query: String,
        datePosition: DatePosition,
    ): List<CelestialObject> = withContext(ioDispatcher) {
        // Prefix match on the catalogue numbers, the star's name on the map and its variable-star name.
        val helper = DataBaseStarsHelper.getInstance(appContext)
        val stars = CelestialObjectCollection()
        // All five placeholders get the same prefix pattern; query "48" becomes "48%" and matches
        // any HD, HR or HIP number, map name or variable-star name starting with 48. LIMIT 50
        // after ORDER BY Vmag keeps the matches with the lowest magnitude values, and use closes
        // the cursor even if reading a row throws.
        helper.readableDatabase.rawQuery(
            "${DataBaseStarsHelper.getStarQueryBase()} WHERE HD LIKE ? OR HR LIKE ? OR HIP LIKE ? OR " +
                "MapName_${DataBaseStarsHelper.getLanguageCode()} LIKE ? OR VarName LIKE ? ORDER BY Vmag LIMIT 50;",
            Array(5) { "$query%" },
        ).use { cursor -> while (cursor.moveToNext()) stars.add(helper.readStarObject(cursor)) }
        stars.objects
    }

    override suspend fun areMinorBodiesAvailable(): Boolean = withContext(ioDispatcher) {
        // Only reports whether the minor-planet database can be used; it runs on the IO dispatcher
        // because the check takes the app context.
        MinorPlanetDatabaseManager.isDatabaseAvailable(appContext)
    }

    override suspend fun searchMinorPlanets(query: String): List<CelestialObject> = withContext(ioDispatcher) {
        searchMinorPlanetCatalog(query)
    }

    override suspend fun getSolarSystemObjects(isLive: Boolean): List<CelestialObject> = withContext(ioDispatcher) {
        // Live objects are computed for now; otherwise for the date and place the app shows.
        val position = if (isLive) null else jdPositionManager.datePosition
        // mapNotNull drops any planet for which the factory returns null, so the list can be
        // shorter than the enum.
        SolarSystemObject.Planet.entries.mapNotNull { planet ->
            CelestialObjectFactory.createCelestialObjectAtDate(appContext, planet.objectId, position)
        }
    }

    override suspend fun searchComets(query: String): List<CelestialObject> = withContext(ioDispatcher) {
        searchCometDatabase(query).take(50)
    }

    /**
     * Executes a search using multiple query variants and resolving duplicates.
     */
    internal suspend fun collectStrictCandidates(
        label: String,
        query: String,
        searchSource: suspend (String) -> List<CelestialObject>,
    ): List<CelestialObject> {
        // Each variant is searched in turn and the results are concatenated before duplicates are
        // removed.
        val variants = buildSearchQueryVariants(query)
        val total = SystemClock.elapsedRealtime()
        val merged = mutableListOf<CelestialObject>()
        variants.forEach { variant ->
            currentCoroutineContext().ensureActive()
            val startedAt = SystemClock.elapsedRealtime()
            val results = searchSource(variant)
            val duration = SystemClock.elapsedRealtime() - startedAt
            Timber.tag("SearchPerf").d(
                "[%s] strict variant=\"%s\" results=%d duration=%dms", label, variant, results.size, duration
            )
            merged += results
        }
        Timber.tag("SearchPerf").d(
            "[%s] strict query=\"%s\" variants=%d mergedCandidates=%d duration=%dms",
            label,
            query,
            variants.size,
            merged.size,
            SystemClock.elapsedRealtime() - total
        )
        // distinctBy keeps the first object seen for each name, so hits from earlier variants win,
        // and different objects that share a name collapse to one.
        return merged.distinctBy(CelestialObject::getName)
    }

    /**
     * Searches with short prefixes of the query's words (and a leading number/letter split)
     * and merges the results without duplicates.
     */
    internal suspend fun collectSeedCandidates(
        label: String,
        query: String,
        searchSource: suspend (String) -> List<CelestialObject>,
    ): List<CelestialObject> {
        val normalized = query.normalizeForSearch()
        val seeds = buildSet {
            // A normalized query shorter than 4 characters produces no seeds, and the function
            // then returns an empty list before calling the source.
            if (normalized.length < 4) return@buildSet
            // Only fragments of at least 4 characters that contain a letter give seeds: a fragment
            // "andromeda" adds "andr" and "and", while an all-digit fragment adds nothing.
            normalized.split(separatorRegex)
                .filter { fragment -> fragment.length >= 4 && fragment.any(Char::isLetter) }
                .forEach { fragment ->
                    add(fragment.take(4))
                    add(fragment.take(3))
                }
            // On the query with separators removed, the first digitLetterBoundaryRegex match adds
            // its first group alone and both groups joined by a space.
            stripSeparators(normalized).let { compact ->
                val digitLetter = digitLetterBoundaryRegex.find(compact)
                if (digitLetter != null) {
                    add(digitLetter.groupValues[1])
                    add("${digitLetter.groupValues[1]} ${digitLetter.groupValues[2]}")
                }
            }
        }.toList()
        if (seeds.isEmpty()) return emptyList()
        val total = SystemClock.elapsedRealtime()
        val merged = mutableListOf<CelestialObject>()
        seeds.forEach { seed ->
            currentCoroutineContext().ensureActive()
            val startedAt = SystemClock.elapsedRealtime()
            val results = searchSource(seed)
            Timber.tag("SearchPerf").d(
                "[%s] seed=\"%s\" results=%d duration=%dms",
                label,
                seed,
                results.size,
                SystemClock.elapsedRealtime() - startedAt
            )
            merged += results
        }
        Timber.tag("SearchPerf").d(
            "[%s] seed query=\"%s\" seeds=%d mergedCandidates=%d duration=%dms",
            label,
            query,
            seeds.size,
            merged.size,
            SystemClock.elapsedRealtime() - total
        )
        // As in the strict pass, the first object with a given name wins, so results from earlier
        // seeds take precedence.
        return merged.distinctBy(CelestialObject::getName)
    }

    /**
     * The explicit type arguments only widen each ArtificialSatelliteObject to CelestialObject so
     * the list matches the declared return type.
     */
    private suspend fun searchArtificialSatellitesStrict(query: String): List<CelestialObject> =
        SatelliteDatabaseManager.searchArtificialSatellites(appContext, query)
            .map<ArtificialSatelliteObject, CelestialObject> { it }

    private fun searchCometDatabase(query: String): List<CelestialObject> {
        // The adapter groups whatever the comet manager reports by type; only the comet group is
        // read, and a missing group gives an empty list.
        val callback = CelestialObjectSearchAdapter(appContext, null)
        DataBaseCometHelper.getInstance(appContext).cometDatabaseManager.getAdapterFromSuggestion(query, callback, appContext)
        return callback.childrenByType[CelestialObjectFactory.Type.Comet] ?: emptyList()
    }

    private fun searchStarDatabase(query: String): List<CelestialObject> {
        val dbHelper = DataBaseStarsHelper.getInstance(appContext)
        val tableName = DataBaseStarsHelper.CONSTELLATIONS_TABLE
        val db = dbHelper.readableDatabase
        val callback = CelestialObjectCollection()
        val limit = 120
        var cursor: Cursor? = null

        try {
            val statement =
                "SELECT Abbrev, RA, DEC, Latin, ${DataBaseStarsHelper.getLanguageCode()} FROM $tableName WHERE Abbrev = ? OR ${DataBaseStarsHelper.getLanguageCode()} = ? OR Latin = ?  ORDER BY ${DataBaseStarsHelper.getLanguageCode()} LIMIT $limit;"
            val exactArgs = arrayOf(query, query, query)

            // The exact match is only loaded when a probing query succeeds.
            var exactQuerySucceeded = false
            // The exact statement is first run as a probe; if rawQuery throws, exact matches are
            // skipped and the substring search below still runs.
            try {
                cursor = db.rawQuery(statement, exactArgs)
                exactQuerySucceeded = true
            } catch (e: Exception) {
                cursor = null
            }
            // The probe cursor is closed unread; a successful probe leads to a second, identical
            // query that is actually loaded.
            cursor?.close()
            if (exactQuerySucceeded) {
                cursor = db.rawQuery(statement, exactArgs)
                // Exact matches are added before the substring pass, which can return the same
                // rows again; whatever the collection does with repeats, exact rows come first.
                DataBaseStarsHelper.loadConstellationObjects(callback, cursor)
                cursor.close()
            }

            val fallbackStatement =
                "SELECT Abbrev, RA, DEC, Latin, ${DataBaseStarsHelper.getLanguageCode()} FROM $tableName WHERE Abbrev LIKE ? OR ${DataBaseStarsHelper.getLanguageCode()} LIKE ? OR Latin LIKE ?  ORDER BY ${DataBaseStarsHelper.getLanguageCode()} LIMIT $limit;"
            // The query is wrapped for a substring match, so "ori" finds "Orion"; SQLite's LIKE
            // ignores ASCII case.
            val likePattern = "%$query%"

            cursor = db.rawQuery(fallbackStatement, arrayOf(likePattern, likePattern, likePattern))
            DataBaseStarsHelper.loadConstellationObjects(callback, cursor)
            cursor.close()
            return callback.objects
        } catch (e: Throwable) {
            cursor?.close()
            throw e
        }
    }

    private fun searchMeteorShowerDatabase(query: String): List<CelestialObject> {
        val adapter = CelestialObjectSearchAdapter(appContext, null)
        // Works like the comet search, reading only the meteor-shower group from the adapter and
        // falling back to an empty list.
        DataBaseMeteorShowerHelper.getInstance(appContext).meteorShowerDatabaseManager.getAdapterFromSuggestion(query, adapter)
        return adapter.childrenByType[CelestialObjectFactory.Type.MeteorShower] ?: emptyList()
    }

    /**
     * Matches the strict query variants in memory first; if nothing matches, falls back to
     * seed candidates and all objects of the source.
     */
    internal suspend fun searchWithFallback(
        query: String,
        searchSource: suspend (String) -> List<CelestialObject>,
        searchSeedSource: (suspend (String) -> List<CelestialObject>)? = null,
        allObjectsSource: (suspend () -> List<CelestialObject>)? = null,
    ): List<CelestialObject> {
        // A blank query returns empty without calling any source.
        if (query.isBlank()) return emptyList()
        return try {
            val results = collectStrictCandidates("fallback_search", query, searchSource)
            // The strict candidates are ranked against the original query; any match returns up to
            // 50 and skips the seed and full-list sources entirely.
            val exactResults = searchLocalObjects(appContext, results, query, cache = searchableTextCache)
            if (exactResults.isNotEmpty()) {
                return exactResults.take(50)
            }

            // A null seed source or a null all-objects source contributes nothing; with both null,
            // the final ranking runs over an empty list.
            val seedCandidates =
                searchSeedSource?.let { collectSeedCandidates("fallback_search", query, it) } ?: emptyList()
            val allCandidates = allObjectsSource?.invoke() ?: emptyList()
            // Seed candidates come before the full list in the concatenation, so distinctBy keeps
            // the seed copy when both contain an object with the same name.
            searchLocalObjects(
                appContext, (seedCandidates + allCandidates).distinctBy(CelestialObject::getName),
                query, cache = searchableTextCache
            ).take(50)
        } catch (throwable: Exception) {
            // CancellationException is rethrown so that cancellation, including the one raised by
            // ensureActive, still stops the coroutine. Any other Exception is logged and becomes
            // an empty list, which callers cannot tell apart from a search with no matches.
            if (throwable is CancellationException) throw throwable
            Timber.tag("SearchRepository").e(throwable, "Error searching objects for query: $query")
            emptyList()
        }
    }

    companion object
}
