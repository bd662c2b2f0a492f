/*
 * Loads artificial-satellite rows from the local satellite database and turns them into two kinds
 * of render input. CPU-side ArtificialSatelliteObject entries are built by parsing each row's
 * three TLE lines. GPU-side SolarSystem3DSatelliteOrbit records carry SGP4 near-earth terms
 * precomputed here from the TLE fields. Most loaders first pass isDownloaded, which caches its
 * answer in a process-wide flag; several also consult the show-satellites preference and the
 * enabled display groups, then read every row and filter it in memory by group. The bulk
 * conversions run in chunks of 256 on parallel coroutines, and a row that fails to convert is
 * logged and dropped rather than failing the whole load.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatellite
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.JulianDate
import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.satellites.Satellite
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroupClassifier
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroupFilter
import com.sollazo.mobileobservatorypro.satellites.SatelliteRenderSelection
import com.sollazo.mobileobservatorypro.satellites.SolarSystem3DSatelliteOrbit
import com.sollazo.skyview.PreferenceItemCheckBox
import java.io.BufferedReader
import java.io.StringReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cbrt
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import timber.log.Timber

/**
 * Main entry point for satellite database operations.
 */
@Suppress("SpellCheckingInspection")
class SatelliteDatabaseManager(context: Context) {

    /**
     * All state and operations live in this companion, so the flag and the satellite cache below
     * are shared by every caller in the process.
     */
    companion object {
        /**
         * Main-looper handler that checkShowArtificialSatellites uses to post its preference write
         * onto the main thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Process-wide answer of isDownloaded, where null means not yet checked. Within this file
         * it is only ever assigned, never reset to null. Once it holds true or false, isDownloaded
         * returns that value for the rest of the process unless other code in the module clears
         * it.
         */
        @Volatile
        internal var downloadedCache: Boolean? = null

        // Satellite object cache to avoid recreating satellites from TLE
        private val satelliteCache = LinkedHashMap<String, Satellite>()

        private val DEFAULT_SATELLITE_GROUPS = setOf(
            SatelliteDisplayGroup.GEO,
            SatelliteDisplayGroup.VISUAL,
            SatelliteDisplayGroup.OTHER
        )

        /**
         * Returns every stored satellite, unfiltered, sorted by magnitude, or an empty collection
         * when isDownloaded reports no data. Rows whose TLE fails to parse are left out, so the
         * result can be smaller than the row count, and the log reports that difference. Unlike
         * getFilteredPaginated it parses a fresh Satellite for each row and does not use the
         * cache.
         */
        suspend fun getAll(context: Context): CelestialObjectCollection {
            val satellites = CelestialObjectCollection()

            if (!isDownloaded(context)) {
                return satellites
            }

            // Only the query runs on the IO dispatcher; the conversion loop below runs back on the
            // caller's dispatcher.
            val satelliteEntities = withContext(Dispatchers.IO) {
                SatelliteDatabase.useDatabase(context) { db -> db.satelliteDao().getAllSatellites() }
            }

            Timber.d("📊 Retrieved ${satelliteEntities.size} satellites from database helper")

            // Convert entities to Satellite objects
            var successCount = 0
            satelliteEntities.forEach { entity ->
                try {
                    // createSatelliteFromEntity logs and rethrows parse errors, and the catch
                    // below turns each one into a skipped row.
                    val satellite = createSatelliteFromEntity(entity)
                    val artificialSatellite = ArtificialSatellite(satellite, entity.standardMagnitude)
                    val displayGroup = SatelliteDisplayGroupClassifier.classify(entity)
                    satellites.add(ArtificialSatelliteObject(artificialSatellite, displayGroup))
                    successCount++
                } catch (e: Exception) {
                    Timber.e(e, "❌ Failed to convert satellite entity: ${entity.name} (NORAD: ${entity.noradId})")
                    // Continue with other satellites
                }
            }

            Timber.d("🔍 SatelliteDatabaseManager: Successfully loaded $successCount satellites from database (${satelliteEntities.size - successCount} skipped due to data issues)")
            satellites.sortByMagnitude()
            return satellites
        }

        /**
         * Get satellites with filters applied to the database query.
         * Only returns satellites if artificial satellites are enabled in the preferences.
         */
        suspend fun getFilteredPaginated(
            context: Context,
            pageSize: Int,
            offset: Int,
            limit: Int,
            preferencesNonnull: SharedPreferences
        ): CelestialObjectCollection {
            // Both early exits return this empty collection. Whenever the show preference is off,
            // checkShowArtificialSatellites also posts a write that switches tracking off.
            val satellites = CelestialObjectCollection()

            if (!isDownloaded(context)) {
                return satellites
            }

            if (!checkShowArtificialSatellites(preferencesNonnull)) {
                return satellites
            }

            // Get the enabled display groups from the preferences
            val enabledGroups: Set<SatelliteDisplayGroup> = SatelliteDisplayGroup.loadEnabledGroups(
                preferencesNonnull
            )

            Timber.d("📋 Satellite filter preferences: global=true, groups=$enabledGroups")

            // Every row is read and filtered by group in memory before paging, so the work grows
            // with the whole table, not the page. The page is the slice starting at offset with
            // length min(pageSize, limit): offset 40, pageSize 20 and limit 50 give filtered items
            // 40 to 59. An offset past the end gives an empty page.
            val filteredEntities = withContext(Dispatchers.IO) {
                SatelliteDisplayGroupFilter.filter(
                    SatelliteDatabase.useDatabase(context) { db -> db.satelliteDao().getAllSatellites() },
                    enabledGroups
                ).drop(offset).take(minOf(pageSize, limit))
            }

            // Convert entities to Satellite objects with caching
            filteredEntities.forEach { entity ->
                try {
                    // Goes through the process-wide satellite cache, so repeated pages over
                    // unchanged TLEs get the same Satellite instances back instead of reparsing
                    // them.
                    val satellite = getOrCreateCachedSatellite(entity)
                    val artificialSatellite = ArtificialSatellite(satellite, entity.standardMagnitude)
                    val displayGroup = SatelliteDisplayGroupClassifier.classify(entity)
                    satellites.add(ArtificialSatelliteObject(artificialSatellite, displayGroup))
                } catch (e: Exception) {
                    Timber.e(e, "Failed to convert satellite entity: ${entity.name}")
                    // Continue with other satellites
                }
            }

            // Sorting happens after paging, so magnitude order holds only within this page; which
            // rows land on which page follows the filter's order, not brightness.
            satellites.sortByMagnitude()

            Timber.d("🎯 Loaded ${filteredEntities.size} satellites with pagination (pageSize=$pageSize, offset=$offset)")
            return satellites
        }

        /**
         * Search satellites by name pattern.
         */
        suspend fun searchArtificialSatellites(
            context: Context,
            query: String
        ): List<ArtificialSatelliteObject> {
            // Surrounding spaces are dropped before both the blank check and the lookup, so a
            // query of spaces around 25544 searches for the id 25544.
            val normalizedQuery = query.trim()
            if (normalizedQuery.isBlank()) {
                return emptyList()
            }

            if (!isDownloaded(context)) {
                return emptyList()
            }

            // The search runs on IO. The parallel conversion keeps the order built by
            // searchSatelliteEntities, so an exact id hit stays first.
            val entities = withContext(Dispatchers.IO) {
                searchSatelliteEntities(context, normalizedQuery)
            }

            if (entities.isEmpty()) {
                return emptyList()
            }

            return convertEntitiesToArtificialSatelliteObjectsParallel(entities)
        }

        suspend fun getSkyViewSatelliteLabelObjects(
            context: Context,
            preferences: SharedPreferences,
            useAllGroups: Boolean,
            enabledGroupsOverride: Set<SatelliteDisplayGroup>?
        ): List<ArtificialSatelliteObject> {
            // Satellites count as switched off only when no explicit group set is given,
            // useAllGroups is false and the show preference is off. Because of short-circuiting,
            // the preference, with its side effect of posting the tracking-off write, is read only
            // in that case.
            val satellitesDisabled = enabledGroupsOverride == null &&
                !useAllGroups &&
                !checkShowArtificialSatellites(preferences)

            if (!isDownloaded(context) || satellitesDisabled) {
                return emptyList()
            }

            // Groups are chosen by precedence: the explicit override, then every group when
            // useAllGroups is set, then the groups saved in preferences. An explicit empty
            // override returns nothing at the check below.
            val enabledGroups = enabledGroupsOverride ?: if (useAllGroups) {
                SatelliteDisplayGroup.entries.toSet()
            } else {
                SatelliteDisplayGroup.loadEnabledGroups(preferences)
            }

            if (enabledGroups.isEmpty()) {
                return emptyList()
            }

            // All matching rows are read, then groupEntitiesByDisplayGroup buckets them and passes
            // them through SatelliteRenderSelection with a renderCap of 200 before conversion.
            val entities = queryFilteredSatelliteEntities(context, enabledGroups)

            return convertEntitiesToArtificialSatelliteObjectsParallel(
                groupEntitiesByDisplayGroup(entities)
            )
        }

        /**
         * Builds both render inputs from one query. Every filtered row becomes a shader orbit,
         * while only the rows kept by groupEntitiesByDisplayGroup become CPU label objects. Unlike
         * the label and 3D loaders, it takes no group override and has no shortcut for an empty
         * group set.
         */
        suspend fun getSkyViewSatelliteRenderData(
            context: Context,
            preferences: SharedPreferences,
            useAllGroups: Boolean
        ): SkyViewSatelliteRenderData {
            if (!isDownloaded(context)) {
                return SkyViewSatelliteRenderData(emptyList(), emptyList())
            }

            // With useAllGroups set, the show-satellites preference is not read at all, so its
            // tracking-off side effect does not happen either.
            if (
                !useAllGroups &&
                !checkShowArtificialSatellites(preferences)
            ) {
                return SkyViewSatelliteRenderData(emptyList(), emptyList())
            }

            val enabledGroups = if (useAllGroups) {
                SatelliteDisplayGroup.entries.toSet()
            } else {
                SatelliteDisplayGroup.loadEnabledGroups(preferences)
            }

            val entities = queryFilteredSatelliteEntities(context, enabledGroups)
            val boundedEntities = groupEntitiesByDisplayGroup(entities)
            // Orbits come from the unbounded list and labels from the bounded one, so orbits.size
            // can exceed labelObjects.size. A row that fails one conversion drops out of that list
            // only.
            val orbits = convertEntitiesToSolarSystem3DOrbitsParallel(entities)
            val labelObjects = convertEntitiesToArtificialSatelliteObjectsParallel(boundedEntities)

            Timber.d(
                "Loaded ${orbits.size} SkyView satellite shader orbits and ${labelObjects.size} CPU label satellites"
            )

            return SkyViewSatelliteRenderData(
                orbits = orbits,
                labelObjects = labelObjects
            )
        }

        /**
         * Uses the same gating and group precedence as getSkyViewSatelliteLabelObjects, but
         * returns shader orbits for every filtered row, with no render cap.
         */
        suspend fun getSolarSystem3DSatelliteOrbits(
            context: Context,
            preferences: SharedPreferences,
            useAllGroups: Boolean,
            enabledGroupsOverride: Set<SatelliteDisplayGroup>?
        ): List<SolarSystem3DSatelliteOrbit> {
            val satellitesDisabled = enabledGroupsOverride == null &&
                !useAllGroups &&
                !checkShowArtificialSatellites(preferences)

            if (!isDownloaded(context) || satellitesDisabled) {
                return emptyList()
            }

            val enabledGroups = enabledGroupsOverride ?: if (useAllGroups) {
                SatelliteDisplayGroup.entries.toSet()
            } else {
                SatelliteDisplayGroup.loadEnabledGroups(preferences)
            }

            if (enabledGroups.isEmpty()) {
                return emptyList()
            }

            // The query is moved onto the IO dispatcher here. queryFilteredSatelliteEntities
            // already turns failures into an empty list, which then yields no orbits.
            val entities = withContext(Dispatchers.IO) {
                queryFilteredSatelliteEntities(context, enabledGroups)
            }

            val orbits = convertEntitiesToSolarSystem3DOrbitsParallel(entities)
            Timber.d("Loaded ${orbits.size} Solar System 3D satellite shader orbits")
            return orbits
        }

        /**
         * Converts satellite entities to ArtificialSatelliteObject instances in parallel
         */
        suspend fun convertEntitiesToArtificialSatelliteObjectsParallel(entities: List<SatelliteEntity>): List<ArtificialSatelliteObject> = coroutineScope {
            // Entities are split into chunks of 256, and each chunk is converted in its own async
            // child of this scope, which inherits the caller's dispatcher; 600 entities give
            // chunks of 256, 256 and 88. awaitAll returns results in chunk order and flatten joins
            // them, so the output keeps input order minus the failed entities.
            val chunkSize = 256
            val chunks = entities.chunked(chunkSize)
            
            chunks.map { chunk ->
                async {
                    // Entities that fail to convert are logged and skipped
                    val satellites = ArrayList<ArtificialSatelliteObject>(chunk.size)
                    chunk.forEach { entity ->
                        try {
                            val artificialSatellite = createSatelliteFromEntity(entity)
                            satellites.add(
                                ArtificialSatelliteObject(
                                    ArtificialSatellite(artificialSatellite, entity.standardMagnitude),
                                    SatelliteDisplayGroupClassifier.classify(entity),
                                ),
                            )
                        } catch (e: Exception) {
                            Timber.e(e, "Failed to convert satellite entity: ${entity.name}")
                        }
                    }
                    satellites
                }
            }.awaitAll().flatten()
        }

        /**
         * Converts satellite entities to SolarSystem3DSatelliteOrbit instances in parallel
         */
        suspend fun convertEntitiesToSolarSystem3DOrbitsParallel(entities: List<SatelliteEntity>): List<SolarSystem3DSatelliteOrbit> = coroutineScope {
            val chunkSize = 256
            entities.chunked(chunkSize).map { chunk ->
                async {
                    // Entities that fail to convert are logged and skipped
                    val orbits = ArrayList<SolarSystem3DSatelliteOrbit>(chunk.size)
                    chunk.forEach { entity ->
                        try {
                            orbits.add(createSolarSystem3DOrbit(entity))
                        } catch (e: Exception) {
                            Timber.e(e, "Failed to convert satellite TLE for GPU rendering: ${entity.name}")
                        }
                    }
                    orbits
                }
            }.awaitAll().flatten()
        }

        /**
         * Loads all satellites from the satellite database
         */
        private suspend fun loadAllSatellites(context: Context): List<SatelliteEntity> {
            // Reads every row with no group filter. Any exception becomes an empty list, so a
            // caller cannot tell a failed read from an empty table.
            return try {

                SatelliteDatabase.useDatabase(context) { database ->
                    database.satelliteDao().getAllSatellites()
                }

            } catch (e: Exception) {
                Timber.e(e, "Failed to get all satellites from database")
                listOf()
            }
        }

        /**
         * Reads the whole table and, inside the same useDatabase block, keeps the rows whose group
         * is in enabledGroups. Any exception, including one from the filter, is logged and yields
         * an empty list. isDownloaded is not checked here.
         */
        suspend fun queryFilteredSatelliteEntities(
            context: Context,
            enabledGroups: Set<SatelliteDisplayGroup>
        ): List<SatelliteEntity> = try {
            SatelliteDatabase.useDatabase(context) { db ->
                SatelliteDisplayGroupFilter.filter(
                    db.satelliteDao().getAllSatellites(),
                    enabledGroups
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to query satellite database")
            emptyList()
        }

        /**
         * Although it shares a name with the orbit loader, this overload takes only a group set
         * and returns raw entities. Its read-and-filter body matches
         * queryFilteredSatelliteEntities, and only the log message differs; it checks neither
         * isDownloaded nor preferences.
         */
        suspend fun getSolarSystem3DSatelliteOrbits(
            context: Context,
            enabledGroups: Set<SatelliteDisplayGroup>
        ): List<SatelliteEntity> = try {
            SatelliteDatabase.useDatabase(context) { db ->
                SatelliteDisplayGroupFilter.filter(
                    db.satelliteDao().getAllSatellites(),
                    enabledGroups
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to query Solar System 3D satellite database")
            emptyList()
        }

        /**
         * Entities whose NORAD id equals a numeric query, then those whose name matches it.
         */
        private suspend fun searchSatelliteEntities(
            context: Context,
            queryString: String
        ): List<SatelliteEntity> = try {
            // All matches are collected inside one useDatabase call. A numeric query adds the
            // exact NORAD id hit first, and name matches follow. The HashSet drops any row whose
            // id is already present, including repeats among the name matches, so the id hit never
            // appears twice.
            SatelliteDatabase.useDatabase(context) { db ->
                val dao = db.satelliteDao()
                val matches = ArrayList<SatelliteEntity>()
                val matchedNoradUniques = HashSet<Int>()

                // A numeric query is also tried as a NORAD catalog id
                val noradId = queryString.toIntOrNull()
                if (noradId != null) {
                    dao.getSatelliteByNoradId(noradId)?.let { entity ->
                        matches.add(entity)
                        matchedNoradUniques.add(entity.noradId)
                    }
                }

                dao.searchSatellitesByName(queryString).forEach { entity ->
                    if (matchedNoradUniques.add(entity.noradId)) {
                        matches.add(entity)
                    }
                }
                matches
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to search artificial satellites")
            emptyList()
        }
        /**
         * Helper method to add satellite entities to a collection.
         * Converts entities to Satellite objects and adds them to the provided collection.
         */
        private fun addEntitiesToCollection(
            entities: List<com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity>,
            collection: CelestialObjectCollection
        ) {
            // Performs the same per-row conversion as getAll but appends into the caller's
            // collection without sorting it; failed rows are logged and skipped.
            entities.forEach { entity ->
                try {
                    val satellite = createSatelliteFromEntity(entity)
                    val artificialSatellite = ArtificialSatellite(satellite, entity.standardMagnitude)
                    val displayGroup = SatelliteDisplayGroupClassifier.classify(entity)
                    collection.add(ArtificialSatelliteObject(artificialSatellite, displayGroup))
                } catch (e: Exception) {
                    Timber.e(e, "Failed to convert satellite entity: ${entity.name}")
                }
            }
        }

        fun createSatelliteFromEntity(entity: com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity): Satellite {
            return try {
                val newOne = Satellite()
                newOne.computeEquatorialPosition()

                // Convert individual entity to TLE format
                val tleContent = buildString {
                    append(entity.name).append("\n")
                    append(entity.line1).append("\n")
                    append(entity.line2)
                }

                // Parse the TLE content using BufferedReader
                val tleReader = BufferedReader(StringReader(tleContent))
                newOne.parseTle(tleReader)

                newOne
            } catch (e: Exception) {
                Timber.e(e, "❌ Failed to convert TLE for ${entity.name} (NORAD: ${entity.noradId})")
                throw e
            }
        }

        /**
         * Get satellite from cache or create new one if not cached.
         * The cache key combines the NORAD ID with hash codes of both TLE lines.
         */
        private fun getOrCreateCachedSatellite(entity: com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity): Satellite {
            // The key combines the NORAD id with the hash codes of both TLE lines. A new TLE for
            // the same satellite therefore gets a new key and is parsed again, while the entry for
            // the old lines stays until it is evicted.
            val cacheKey = "${entity.noradId}_${entity.line1.hashCode()}_${entity.line2.hashCode()}"

            return satelliteCache[cacheKey] ?: run {
                val satellite = createSatelliteFromEntity(entity)
                // Eviction follows insertion order: LinkedHashMap's default order is not changed
                // by the lookup above. When the map already holds 1000 entries, the 250
                // oldest-inserted keys are removed, leaving 751 after the new one is added. A
                // cached Satellite instance is shared by every collection built from this cache.
                if (satelliteCache.size < 1000) {
                    satelliteCache[cacheKey] = satellite
                } else {
                    // Remove oldest entries if cache is full
                    val oldestKeys = satelliteCache.keys.take(250)
                    oldestKeys.forEach { satelliteCache.remove(it) }
                    satelliteCache[cacheKey] = satellite
                }
                satellite
            }
        }

        /**
         * Builds the shader orbit data of a satellite, including precomputed SGP4 coefficients, from its TLE.
         */
        fun createSolarSystem3DOrbit(
            entity: com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
        ): SolarSystem3DSatelliteOrbit {
            val line2Fields = entity.line2
                .trim()
                .split(Regex("\\s+"))

            if (line2Fields.size < 8 || line2Fields[0] != "2") {
                throw IllegalArgumentException("Invalid TLE line 2 for NORAD ${entity.noradId}")
            }

            val inclinationRadians = line2Fields[2].toDouble() * RAD_PER_DEG
            val rightAscensionRadians = line2Fields[3].toDouble() * RAD_PER_DEG
            val rawEccentricity = line2Fields[4].trim()
            // TLEs store eccentricity with an implied leading decimal point, so 0006703 becomes
            // 0.0006703; a token that already contains a dot is parsed as written. A non-numeric
            // token throws NumberFormatException, which the callers' catch turns into a skipped
            // row.
            val eccentricity = if (rawEccentricity.contains('.')) {
                rawEccentricity.toDouble()
            } else {
                "0.$rawEccentricity".toDouble()
            }
            val argumentOfPerigeeRadians = line2Fields[5].toDouble() * RAD_PER_DEG
            val meanAnomalyRadians = line2Fields[6].toDouble() * RAD_PER_DEG
            val meanMotionRevolutionsPerDay = line2Fields[7].toDouble()

            // The check is written as a negated conjunction so that a NaN mean motion or
            // eccentricity also fails it. This keeps a zero or negative rate and a non-elliptic
            // orbit out of the formulas below.
            if (!(meanMotionRevolutionsPerDay > 0.0 && eccentricity >= 0.0 && eccentricity < 1.0)) {
                throw IllegalArgumentException("Invalid orbital elements for NORAD ${entity.noradId}")
            }

            val meanMotionRadiansPerDay = meanMotionRevolutionsPerDay * TWO_PI
            val meanMotionRadiansPerSecond = meanMotionRadiansPerDay / SECONDS_PER_DAY
            // Kepler's third law, a = cbrt(mu / n²) with n in rad/s, gives kilometres. For 15.5
            // rev/day, n is about 0.0011272 rad/s, so a = cbrt(398600.4418 / 1.2706e-6), about
            // 6795 km.
            val semimajorAxisKm =
                cbrt(EARTH_GRAVITATIONAL_PARAMETER_KM3_S2 / (meanMotionRadiansPerSecond * meanMotionRadiansPerSecond))

            if (!semimajorAxisKm.isFinite()) {
                throw IllegalArgumentException("Invalid semimajor axis for NORAD ${entity.noradId}")
            }

            val bstar = parseTleDecimalField(
                line = entity.line1,
                startInclusive = 53,
                endExclusive = 61
            )
            // The SGP4 terms work in minutes, so the rate is rescaled from radians per day: 15.5
            // rev/day becomes about 0.06763 rad/min.
            val meanMotionRadiansPerMinute = meanMotionRadiansPerDay / MINUTES_PER_DAY
            val coefficients = buildSgp4Coefficients(
                inclinationRadians = inclinationRadians,
                eccentricity = eccentricity,
                meanMotionRadiansPerMinute = meanMotionRadiansPerMinute,
                argumentOfPerigeeRadians = argumentOfPerigeeRadians,
                meanAnomalyRadians = meanAnomalyRadians,
                bstar = bstar
            )

            // Two-digit TLE years pivot at 57: values below 57 land in the 2000s and 57 to 99 in
            // the 1900s. A value of 100 or more is treated as a full year.
            val epochYear = entity.epochYear.let { year ->
                when {
                    year < 57 -> year + 2000
                    year < 100 -> year + 1900
                    else -> year
                }
            }
            val epochDay = entity.epochDay
            // Days since J2000.0 (JD 2451545.0)
            val daysSinceJ2000 = JulianDate.calendarToJulianDate(epochYear, 1, 1) + epochDay - 1.0 - 2_451_545.0
            // The TLE epoch day counts the first of January as day 1.0, hence the minus one above.
            // The total is split into whole days and a fraction in [0, 1) because a single Float
            // near 9000 days resolves only about 0.001 day. floor keeps the fraction non-negative
            // even for epochs before J2000: -3.25 splits into -4 and 0.75.
            val julianCycle = floor(daysSinceJ2000)
            val julianDay = daysSinceJ2000 - julianCycle

            // Every double is narrowed to Float for the shader record. sgp4Mode is 0 for fallback
            // coefficients and 1 for a full near-earth set. objectId prefixes the NORAD id, and
            // the name is trimmed of TLE padding.
            return SolarSystem3DSatelliteOrbit(
                noradId = entity.noradId,
                displayGroup = SatelliteDisplayGroupClassifier.classify(entity),
                intrinsicMagnitude = entity.standardMagnitude + 1f,
                epochWholeDaysSinceJ2000 = julianCycle.toFloat(),
                epochDayFractionSinceJ2000 = julianDay.toFloat(),
                semiMajorAxisKm = semimajorAxisKm.toFloat(),
                eccentricity = eccentricity.toFloat(),
                inclinationRad = inclinationRadians.toFloat(),
                raanRad = rightAscensionRadians.toFloat(),
                argumentPerigeeRad = argumentOfPerigeeRadians.toFloat(),
                meanAnomalyRad = meanAnomalyRadians.toFloat(),
                meanMotionRadPerDay = meanMotionRadiansPerDay.toFloat(),
                sgp4Mode = coefficients.mode.toFloat(),
                sgp4Aodp = coefficients.aodp.toFloat(),
                sgp4Xnodp = coefficients.xnodp.toFloat(),
                sgp4C1 = coefficients.c1.toFloat(),
                sgp4C4 = coefficients.c4.toFloat(),
                sgp4Xmdot = coefficients.xmdot.toFloat(),
                sgp4Omgdot = coefficients.omgdot.toFloat(),
                sgp4Xnodot = coefficients.xnodot.toFloat(),
                sgp4Xnodcf = coefficients.xnodcf.toFloat(),
                sgp4T2cof = coefficients.t2cof.toFloat(),
                sgp4Omgcof = coefficients.omgcof.toFloat(),
                sgp4Xmcof = coefficients.xmcof.toFloat(),
                sgp4C5 = coefficients.c5.toFloat(),
                sgp4Eta = coefficients.eta.toFloat(),
                sgp4Delmo = coefficients.delmo.toFloat(),
                sgp4Sinmo = coefficients.sinmo.toFloat(),
                sgp4Aycof = coefficients.aycof.toFloat(),
                sgp4Xlcof = coefficients.xlcof.toFloat(),
                sgp4Isimp = coefficients.isimp.toFloat(),
                sgp4D2 = coefficients.d2.toFloat(),
                sgp4D3 = coefficients.d3.toFloat(),
                sgp4D4 = coefficients.d4.toFloat(),
                sgp4T3cof = coefficients.t3cof.toFloat(),
                sgp4T4cof = coefficients.t4cof.toFloat(),
                sgp4T5cof = coefficients.t5cof.toFloat(),
                sgp4Bstar = coefficients.bstar.toFloat(),
                objectId = "ID90ArtificialSatellite${entity.noradId}",
                name = entity.name.trim()
            )
        }

        /**
         * Precomputes the SGP4 initialization terms for the shader.
         * Returns fallback coefficients when they cannot be derived for near-earth propagation.
         */
        private fun buildSgp4Coefficients(
            inclinationRadians: Double,
            eccentricity: Double,
            meanMotionRadiansPerMinute: Double,
            argumentOfPerigeeRadians: Double,
            meanAnomalyRadians: Double,
            bstar: Double
        ): Sgp4ShaderCoefficients {
            // Derives near-earth SGP4 initialization terms in Earth radii and minutes, the units
            // of XKE and CK2. Every path that cannot produce finite near-earth terms returns
            // createFallback, which keeps bstar but sets mode 0 and isimp 1. Each check guards the
            // divisions in the steps that follow it, so the order of the steps matters.
            if (!meanMotionRadiansPerMinute.isFinite() || meanMotionRadiansPerMinute <= 0.0) {
                return Sgp4ShaderCoefficients.createFallback(bstar)
            }

            val cosInclination = cos(inclinationRadians)
            val cosInclinationSquared = cosInclination * cosInclination
            val theta2 = cosInclinationSquared
            val theta4 = theta2 * theta2
            // x3thm1 is 3cos²i − 1, which is zero near 54.74° inclination. There k1 and k0 vanish,
            // so aodp equals a1 and xnodp equals the input mean motion.
            val x3thm1 = 3.0 * cosInclinationSquared - 1.0
            val eccentricitySquared = eccentricity * eccentricity
            val beta02 = 1.0 - eccentricitySquared

            // beta02 is 1 − e². It stays positive because the caller already rejects e of 1 or
            // more, but it is guarded because beta0 and the k terms divide by it.
            if (beta02 <= 0.0) {
                return Sgp4ShaderCoefficients.createFallback(bstar)
            }

            val beta0 = sqrt(beta02)
            // a1 = (XKE / n)^(2/3) is the first semimajor axis in Earth radii, taken from the TLE
            // mean motion; the k1 and k0 steps then recover xnodp and aodp. For n of about 0.06763
            // rad/min, a1 is about 1.065 Earth radii, matching the 6795 km figure above.
            val a1 = (XKE / meanMotionRadiansPerMinute).pow(0.66666667)
            val k1 = 1.5 * CK2 * x3thm1 / (a1 * a1 * beta0 * beta02)
            val initialA0 = a1 * (1.0 - k1 * (0.333333335 + k1 * (1.0 + 134.0 / 81.0 * k1)))
            val k0 = 1.5 * CK2 * x3thm1 / (initialA0 * initialA0 * beta0 * beta02)
            val aodp = initialA0 / (1.0 - k0)
            val xnodp = meanMotionRadiansPerMinute / (1.0 + k0)

            if (!aodp.isFinite() || !xnodp.isFinite()) {
                return Sgp4ShaderCoefficients.createFallback(bstar)
            }

            // Deep-space orbits (period of 225 minutes or more) are not handled by the shader
            val periodMinutes = TWO_PI / xnodp
            // 225 minutes is 0.15625 of a 1440-minute day. A 15.5 rev/day orbit, with a period
            // near 93 minutes, passes, while a geostationary orbit near 1436 minutes gets the
            // fallback set.
            if (periodMinutes / MINUTES_PER_DAY >= 0.15625) {
                return Sgp4ShaderCoefficients.createFallback(bstar)
            }

            val perigeeRadiusEr = aodp * (1.0 - eccentricity)
            // Simplified propagation for perigee below 220 km
            val isimp = if (perigeeRadiusEr / 1.0 < 1.034492841559484) 1 else 0

            var qoms2tEr = DEFAULT_QOMS2T
            val perigeeAltitudeKm = (perigeeRadiusEr - 1.0) * EARTH_EQUATORIAL_RADIUS_KM
            val s4Er: Double
            // Low perigees shrink the s parameter. Below 156 km it becomes perigee minus 78 km,
            // floored at 20 km for perigees of 98 km or less, and qoms2t is recomputed as ((120 −
            // s) / Re)^4. A 130 km perigee gives s = 52 km, qoms2t about 1.292e-8 and s4Er about
            // 1.00815.
            if (perigeeAltitudeKm < 156.0) {
                val s4Km = if (perigeeAltitudeKm <= 98.0) 20.0 else perigeeAltitudeKm - 78.0
                val qomsRoot = (120.0 - s4Km) * 1.0 / EARTH_EQUATORIAL_RADIUS_KM
                val qomsRootSquared = qomsRoot * qomsRoot
                qoms2tEr = qomsRootSquared * qomsRootSquared
                s4Er = s4Km / EARTH_EQUATORIAL_RADIUS_KM + 1.0
            } else {
                // 78 km above the earth radius
                s4Er = 1.0122292801892716
            }

            val pinvsq = 1.0 / (aodp * aodp * beta02 * beta02)
            // xi = 1 / (aodp − s4Er) and eta = aodp·e·xi feed every drag term. psisq = |1 − eta²|
            // is raised to the 3.5 power and divided into, so a zero or non-finite value falls
            // back. For a near-circular orbit, eta is close to 0 and psisq close to 1.
            val xi = 1.0 / (aodp - s4Er)
            val eta = aodp * eccentricity * xi
            val eta2 = eta * eta
            val eccentricityEta = eccentricity * eta
            val psisq = abs(1.0 - eta2)
            if (psisq <= 0.0 || !psisq.isFinite()) {
                return Sgp4ShaderCoefficients.createFallback(bstar)
            }

            val coef = qoms2tEr * xi * xi * xi * xi
            val coef1b = coef / psisq.pow(3.5)
            val c2 = coef1b *
                xnodp *
                (
                    aodp * (1.0 + 1.5 * eta2 + eccentricityEta * (4.0 + eta2)) +
                        0.75 * CK2 * xi / psisq * x3thm1 * (8.0 + 3.0 * eta2 * (8.0 + eta2))
                    )
            // c1 scales c2 by bstar, so a zero or unparsed BSTAR zeroes c1 and every term built
            // from c1 or bstar: t2cof, xnodcf, omgcof, xmcof, d2 to d4 and t3cof to t5cof. c4 and
            // c5 do not depend on bstar.
            val c1 = bstar * c2
            // c3 divides by eccentricity, so an eccentricity from 0 up to 1e-12 uses 1e-12
            // instead; this keeps a circular orbit finite.
            val c3 = coef * xi * A3OVK2 * xnodp * 1.0 * sin(inclinationRadians) /
                (if (abs(eccentricity) < 1.0e-12) 1.0e-12 else eccentricity)
            val c4 = 2.0 *
                xnodp *
                coef1b *
                aodp *
                beta02 *
                (
                    eta * (2.0 + 0.5 * eta2) +
                        eccentricity * (0.5 + 2.0 * eta2) -
                        2.0 * CK2 * xi / (aodp * psisq) * (
                            -3.0 * x3thm1 * (1.0 - 2.0 * eccentricityEta + eta2 * (1.5 - eccentricityEta * 0.5)) +
                                0.75 * (1.0 - theta2) *
                                (2.0 * eta2 - eccentricityEta * (1.0 + eta2)) *
                                cos(2.0 * argumentOfPerigeeRadians)
                            )
                    )
            val c5 = 2.0 *
                coef1b *
                aodp *
                beta02 *
                (1.0 + 2.75 * (eta2 + eccentricityEta) + eccentricityEta * eta2)
            val temp1 = 3.0 * CK2 * pinvsq * xnodp
            val temp2 = temp1 * CK2 * pinvsq
            val temp3 = 1.25 * CK4 * pinvsq * pinvsq * xnodp
            // xmdot starts from xnodp and adds J2 and J2² terms weighted by beta0. omgdot and
            // xnodot are built from the same temp factors, with temp3 carrying the CK4 term.
            val xmdot = xnodp +
                0.5 * temp1 * beta0 * x3thm1 +
                0.0625 * temp2 * beta0 * (13.0 - 78.0 * theta2 + 137.0 * theta4)
            val omgdot = -0.5 * temp1 * (1.0 - 5.0 * theta2) +
                0.0625 * temp2 * (7.0 - 114.0 * theta2 + 395.0 * theta4) +
                temp3 * (3.0 - 36.0 * theta2 + 49.0 * theta4)
            val xhdot1 = -temp1 * cosInclination
            val xnodot = xhdot1 +
                (0.5 * temp2 * (4.0 - 19.0 * theta2) + 2.0 * temp3 * (3.0 - 7.0 * theta2)) * cosInclination
            val omgcof = bstar * c3 * cos(argumentOfPerigeeRadians)
            val t2cof = 1.5 * c1
            val sineo1 = sin(inclinationRadians)
            val xnodcf = 3.5 * beta02 * xhdot1 * c1
            // Keeps the sign of eccentricity·eta while keeping its magnitude away from zero: a
            // product of 0 becomes 1e-12 and a tiny negative one −1e-12. xmcof then stays finite
            // for circular orbits, though it can be very large.
            val xmcofDivisor = if (abs(eccentricityEta) >= 1.0e-12) {
                eccentricityEta
            } else if (eccentricityEta < 0.0) {
                -1.0e-12
            } else {
                1.0e-12
            }
            val xmcof = coef * -0.66666667 * bstar * 1.0 / xmcofDivisor
            val aycof = 0.25 * A3OVK2 * sineo1
            // Guards inclinations near 180°, where 1 + cos i approaches zero, by dividing by 1e-12
            // instead.
            val xlcof = if (abs(1.0 + cosInclination) >= 1.0e-12) {
                0.125 * A3OVK2 * sineo1 * (3.0 + 5.0 * cosInclination) / (1.0 + cosInclination)
            } else {
                0.125 * A3OVK2 * sineo1 * (3.0 + 5.0 * cosInclination) / 1.0e-12
            }
            // delmo is stored as the cube of this root, and sinmo as sin M0; both depend only on
            // the epoch mean anomaly.
            val delmoRoot = 1.0 + eta * cos(meanAnomalyRadians)

            val d2: Double
            val d3: Double
            val d4: Double
            val t3cof: Double
            val t4cof: Double
            val t5cof: Double
            // d2 to d4 and t3cof to t5cof are computed only for the full model, each built from c1
            // and the terms before it. When isimp is 1 they are all zero, the same as in the
            // fallback set.
            if (isimp == 1) {
                d2 = 0.0
                d3 = 0.0
                d4 = 0.0
                t3cof = 0.0
                t4cof = 0.0
                t5cof = 0.0
            } else {
                val c1sq = c1 * c1
                d2 = 4.0 * aodp * xi * c1sq
                val temp = d2 * xi * c1 / 3.0
                d3 = (17.0 * aodp + s4Er) * temp
                d4 = 0.5 * temp * aodp * xi * (221.0 * aodp + 31.0 * s4Er) * c1
                t3cof = d2 + 2.0 * c1sq
                t4cof = 0.25 * (3.0 * d3 + c1 * (12.0 * d2 + 10.0 * c1sq))
                t5cof = 0.2 * (3.0 * d4 + 12.0 * c1 * d3 + 6.0 * d2 * d2 + 15.0 * c1sq * (2.0 * d2 + c1sq))
            }

            val coefficients = Sgp4ShaderCoefficients(
                mode = 1.0,
                aodp = aodp,
                xnodp = xnodp,
                c1 = c1,
                c4 = c4,
                xmdot = xmdot,
                omgdot = omgdot,
                xnodot = xnodot,
                xnodcf = xnodcf,
                t2cof = t2cof,
                omgcof = omgcof,
                xmcof = xmcof,
                c5 = c5,
                eta = eta,
                delmo = delmoRoot * delmoRoot * delmoRoot,
                sinmo = sin(meanAnomalyRadians),
                aycof = aycof,
                xlcof = xlcof,
                isimp = isimp.toDouble(),
                d2 = d2,
                d3 = d3,
                d4 = d4,
                t3cof = t3cof,
                t4cof = t4cof,
                t5cof = t5cof,
                bstar = bstar
            )

            // Any NaN or infinity among the 26 values sends the whole set to the fallback instead
            // of passing a partial set on. Such values can come, for example, from xmcof
            // overflowing or from aodp lying very close to s4Er.
            if (!listOf(
                    coefficients.mode,
                    coefficients.aodp,
                    coefficients.xnodp,
                    coefficients.c1,
                    coefficients.c4,
                    coefficients.xmdot,
                    coefficients.omgdot,
                    coefficients.xnodot,
                    coefficients.xnodcf,
                    coefficients.t2cof,
                    coefficients.omgcof,
                    coefficients.xmcof,
                    coefficients.c5,
                    coefficients.eta,
                    coefficients.delmo,
                    coefficients.sinmo,
                    coefficients.aycof,
                    coefficients.xlcof,
                    coefficients.isimp,
                    coefficients.d2,
                    coefficients.d3,
                    coefficients.d4,
                    coefficients.t3cof,
                    coefficients.t4cof,
                    coefficients.t5cof,
                    coefficients.bstar
                ).all { it.isFinite() }
            ) {
                return Sgp4ShaderCoefficients.createFallback(bstar)
            }

            return coefficients
        }

        /**
         * Get satellite synchronously.
         * This method blocks the calling thread.
         * Prefer the suspend version in coroutine contexts.
         */
        @JvmStatic
        fun getSatelliteByNoradIdBlocking(context: Context, noradId: Int): Satellite? {
            // Returns null both when no row has the id and when reading or parsing fails, as the
            // suspend version does; this catch also covers exceptions from runBlocking itself.
            return try {
                runBlocking {
                    getSatelliteByNoradId(context, noradId)
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to load satellite with NORAD ID (blocking): $noradId")
                null
            }
        }

        /**
         * Get satellite magnitude synchronously.
         * This method blocks the calling thread.
         * Prefer the suspend version in coroutine contexts.
         */
        @JvmStatic
        fun getSatelliteMagnitudeBlocking(context: Context, noradId: Int): Float {
            // 4.5 is returned both for a missing row and on any failure, so a caller cannot tell
            // an unknown satellite from a stored magnitude of 4.5. It uses the database's blocking
            // entry point rather than runBlocking.
            return try {
                SatelliteDatabase.useDatabaseBlocking(context) { db ->
                    db.satelliteDao().getSatelliteByNoradId(noradId)?.standardMagnitude ?: 4.5f
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to load magnitude for NORAD ID (blocking): $noradId")
                4.5f
            }
        }

        /**
         * Get satellite by NORAD ID (catalogue number) - suspend version.
         */
        suspend fun getSatelliteByNoradId(context: Context, noradId: Int): Satellite? {
            // Returns null for a missing row, and also when the TLE fails to parse, because
            // createSatelliteFromEntity rethrows into the catch below. It consults neither
            // isDownloaded nor the cache.
            return try {
                Timber.d("🔍 Searching for satellite with NORAD ID: $noradId")

                SatelliteDatabase.useDatabase(context) { db ->
                    val satellite = db.satelliteDao().getSatelliteByNoradId(noradId)

                    if (satellite != null) {
                        createSatelliteFromEntity(satellite)
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to load satellite with NORAD ID: $noradId")
                null
            }
        }

        /**
         * A cached answer wins immediately, even when checkData is false. Otherwise the timestamp
         * under PREFERENCE_ARTIFICIAL_SATELLITE_DATE is read. If it is 0, the older flag and
         * timestamp keys are consulted, and a valid older timestamp is copied to the newer key so
         * later calls skip that path. With checkData false, a positive timestamp is enough and
         * nothing is cached.
         */
        fun isDownloaded(context: Context, checkData: Boolean = true): Boolean {
            // 內存緩存，減少重複檢測的 IO
            downloadedCache?.let { return it }
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)

            var storedEpochMillis = preferences.getLong(
                "PREFERENCE_ARTIFICIAL_SATELLITE_DATE",
                0L
            )
            if (storedEpochMillis == 0L) {
                val legacyDownloaded = preferences.getBoolean("ArtificialSatellites_Downloaded", false)
                storedEpochMillis = preferences.getLong("ArtificialSatellites_Downloaded_timestamp", 0L)
                // Both the older flag and a positive older timestamp are required. If either is
                // missing, false is cached, and that answer holds for the rest of the process.
                if (!legacyDownloaded || storedEpochMillis <= 0L) {
                    downloadedCache = false
                    return false
                }
                preferences.edit {
                    putLong(
                        "PREFERENCE_ARTIFICIAL_SATELLITE_DATE",
                        storedEpochMillis
                    )
                }
            }

            if (!checkData) {
                return storedEpochMillis > 0L
            }

            return try {
                // runBlocking on IO blocks the calling thread until the count query returns,
                // including when a suspend loader here calls it. Only InterruptedException is
                // caught, and other database exceptions propagate. An interrupted check is not
                // cached, so the next call runs the check again.
                val result = runBlocking(Dispatchers.IO) {
                    SatelliteDatabase.useDatabase(context) { db -> db.satelliteDao().getSatelliteCount() > 0 }
                }

                downloadedCache = result
                result
            } catch (e: InterruptedException) {
                Timber.d("Satellite database check interrupted")
                // 如果被中斷，返回false而不是卡住
                false
            }
        }

        /**
         * Reads the show-satellites checkbox preference. When it is off, it also posts to the main
         * thread a write that sets the tracking-enabled preference to false. That write lands
         * after this method returns, and it is posted again on every call made while the setting
         * stays off.
         */
        fun checkShowArtificialSatellites(preferencesNonnull: SharedPreferences): Boolean {
            val result = PreferenceItemCheckBox.ShowArtificialSatellites.getCurrentValue(preferencesNonnull)
            if (!result) {
                mainHandler.post {
                    with(preferencesNonnull.edit()) {
                        putBoolean(PREFERENCE_ARTIFICIAL_SATELLITE_TRACKING_ENABLED, false)
                        apply()
                    }
                }
            }
            return result
        }

        /**
         * True when the stored download time lies within 10 days either side of the given night's
         * time; 10 days is 864,000,000 ms. A missing timestamp, stored as 0, means no data and
         * returns false.
         */
        @Suppress("ReturnCount")
        fun isDataNearDate(context: Context, nightTime: DatePosition): Boolean {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val dataMillis = preferences.getLong(
                "PREFERENCE_ARTIFICIAL_SATELLITE_DATE",
                0L
            )
            if (dataMillis == 0L) return false

            // 用 calendar 的絕對毫秒直接计算差值
            val timeDiff = abs(nightTime.timeInMillis - dataMillis)
            val tenDaysInMillis = 10L * 24 * 60 * 60 * 1000

            return timeDiff <= tenDaysInMillis
        }

        /**
         * Makes the same comparison as isDataNearDate, but against the current clock with a 3-day
         * window of 259,200,000 ms. Because of abs, a stored time up to 3 days in the future also
         * counts as fresh.
         */
        fun isDataFresh(context: Context): Boolean {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val dataMillis = preferences.getLong(
                "PREFERENCE_ARTIFICIAL_SATELLITE_DATE",
                0L
            )
            if (dataMillis == 0L) return false

            val nowMillis = System.currentTimeMillis()
            val diff = kotlin.math.abs(nowMillis - dataMillis)
            val threeDaysMillis = 3L * 24 * 60 * 60 * 1000 // 3天的毫秒數

            return diff <= threeDaysMillis
        }

        /**
         * Buckets entities by their classified group, keeping input order within each bucket. It
         * then hands all the buckets to SatelliteRenderSelection.select, with a renderCap of 200
         * and the NORAD id as the key for the starlinkSorter parameter.
         */
        private fun groupEntitiesByDisplayGroup(
            entities: List<com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity>
        ): List<com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity> {
            // The map is pre-filled with one empty list per SatelliteDisplayGroup entry, in enum
            // order, with an initial capacity of at least 16. Every group is therefore present
            // even when empty, and the add below always finds its list.
            val groupedEntities = SatelliteDisplayGroup.entries.associateWithTo(
                LinkedHashMap(maxOf(16, SatelliteDisplayGroup.entries.size.coerceIn(0, Int.MAX_VALUE) * 4 / 3))
            ) { mutableListOf<com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity>() }

            entities.forEach { entity ->
                val displayGroup = SatelliteDisplayGroupClassifier.classify(entity)
                groupedEntities[displayGroup]?.add(entity)
            }

            return SatelliteRenderSelection.select(
                grouped = LinkedHashMap<SatelliteDisplayGroup, List<com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity>>(groupedEntities),
                renderCap = 200,
                starlinkSorter = { entity -> entity.noradId }
            )
        }

        /**
         * Parses a TLE decimal field with an implied decimal point and exponent (such as BSTAR).
         */
        private fun parseTleDecimalField(
            line: String,
            startInclusive: Int,
            endExclusive: Int
        ): Double {
            // The slice is clamped to the line length, so a short line yields an empty or partial
            // field instead of throwing. Spaces inside the field are removed before parsing.
            val rawField = line
                .substring(
                    minOf(startInclusive, line.length),
                    minOf(endExclusive, line.length)
                )
                .trim()
                .replace(" ", "")

            if (rawField.isEmpty()) {
                return 0.0
            }

            if (rawField.contains('E', ignoreCase = true)) {
                return rawField.toDoubleOrNull() ?: 0.0
            }

            if (rawField.length < 3) {
                return 0.0
            }

            // Without an E, the last two characters are the signed exponent and the rest is a
            // mantissa with an implied leading decimal point. So 12345-3 gives 12345 × 1e-5 × 1e-3
            // = 1.2345e-4, -11606-4 gives −1.1606e-5, and 00000+0 gives 0. Unparsable parts give
            // 0.0.
            val mantissa = rawField.take(rawField.length - 2).toDoubleOrNull() ?: return 0.0
            val exponent = rawField.takeLast(minOf(2, rawField.length)).toIntOrNull() ?: return 0.0
            return mantissa * 1.0e-5 * 10.0.pow(exponent.toDouble())
        }

        /**
         * Holds the 26 precomputed SGP4 values in double precision before createSolarSystem3DOrbit
         * narrows them to Float. mode is 1.0 for a full near-earth set and 0.0 for the fallback.
         */
        private data class Sgp4ShaderCoefficients(
            val mode: Double,
            val aodp: Double,
            val xnodp: Double,
            val c1: Double,
            val c4: Double,
            val xmdot: Double,
            val omgdot: Double,
            val xnodot: Double,
            val xnodcf: Double,
            val t2cof: Double,
            val omgcof: Double,
            val xmcof: Double,
            val c5: Double,
            val eta: Double,
            val delmo: Double,
            val sinmo: Double,
            val aycof: Double,
            val xlcof: Double,
            val isimp: Double,
            val d2: Double,
            val d3: Double,
            val d4: Double,
            val t3cof: Double,
            val t4cof: Double,
            val t5cof: Double,
            val bstar: Double
        ) {
            companion object {
                /**
                 * Every term is zero except isimp, which is 1, and the original bstar. Its mode of
                 * 0.0 distinguishes it from a computed set.
                 */
                fun createFallback(bstar: Double): Sgp4ShaderCoefficients {
                    return Sgp4ShaderCoefficients(
                        mode = 0.0,
                        aodp = 0.0,
                        xnodp = 0.0,
                        c1 = 0.0,
                        c4 = 0.0,
                        xmdot = 0.0,
                        omgdot = 0.0,
                        xnodot = 0.0,
                        xnodcf = 0.0,
                        t2cof = 0.0,
                        omgcof = 0.0,
                        xmcof = 0.0,
                        c5 = 0.0,
                        eta = 0.0,
                        delmo = 0.0,
                        sinmo = 0.0,
                        aycof = 0.0,
                        xlcof = 0.0,
                        isimp = 1.0,
                        d2 = 0.0,
                        d3 = 0.0,
                        d4 = 0.0,
                        t3cof = 0.0,
                        t4cof = 0.0,
                        t5cof = 0.0,
                        bstar = bstar
                    )
                }
            }
        }

        /**
         * Key of the preference that checkShowArtificialSatellites switches off while satellites
         * are hidden.
         */
        private const val PREFERENCE_ARTIFICIAL_SATELLITE_TRACKING_ENABLED = "PREFERENCE_ARTIFICIAL_SATELLITE_TRACKING_ENABLED"
        private const val RAD_PER_DEG = PI / 180.0
        private const val TWO_PI = PI * 2.0
        private const val SECONDS_PER_DAY = 86_400.0
        private const val MINUTES_PER_DAY = 1_440.0
        /**
         * Earth's mu in km³/s², used only for the kilometre semimajor axis; the SGP4 terms use
         * XKE, in Earth radii and minutes, instead.
         */
        private const val EARTH_GRAVITATIONAL_PARAMETER_KM3_S2 = 398_600.4418
        /**
         * Earth radius in km, used to convert perigee heights and the s parameter to and from
         * Earth radii.
         */
        private const val EARTH_EQUATORIAL_RADIUS_KM = 6_378.135
        private const val XKE = 0.0743669161
        /**
         * CK2 is half of J2 and CK4 is −3/8 of J4, both in Earth-radius units. A3OVK2 is −J3
         * divided by CK2.
         */
        private const val CK2 = 5.413080e-4
        private const val CK4 = 0.62098875e-6
        private const val A3OVK2 = 0.004690139440023056

        // Default SGP4 (q0 - s)^4 term for an s of 78 km
        private const val DEFAULT_QOMS2T = 1.880279159015271e-9

        /**
         * Pairs the unbounded list of shader orbits with the render-capped list of label objects,
         * both built from the same query in getSkyViewSatelliteRenderData.
         */
        data class SkyViewSatelliteRenderData(
            val orbits: List<SolarSystem3DSatelliteOrbit>,
            val labelObjects: List<ArtificialSatelliteObject>
        )
    }
}
