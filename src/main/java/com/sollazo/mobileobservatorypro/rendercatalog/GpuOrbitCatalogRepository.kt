/*
 * Builds packed render catalogs for minor planets, comets and satellites from the local databases,
 * and keeps recent ones in two small caches keyed by render catalog keys. Each getter first builds
 * its key, then returns a cached catalog whose stored cache key or name matches that key's string
 * form. Otherwise it queries the database managers, packs the result and stores it. Cache entries
 * are soft references, so a hit also needs the catalog to have survived garbage collection. Each
 * map is locked while it is read or written, but building runs outside the lock, so two callers
 * with one key may both build and the later write wins.
 */
package com.sollazo.mobileobservatorypro.rendercatalog

import android.content.Context
import android.content.SharedPreferences
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager
import com.sollazo.mobileobservatorypro.data.local.SatelliteDatabaseManager
import com.sollazo.mobileobservatorypro.database.DataBaseMinorPlanetHelper
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import com.sollazo.mobileobservatorypro.skyviewopengl.CometBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.CometPopulationMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetPopulationMode
import java.io.File
import java.lang.ref.SoftReference

/**
 * Process-wide shared repository for packed render catalogs of small bodies
 * and satellites, cached by their render catalog keys.
 */
object GpuOrbitCatalogRepository {

    // Access-ordered LRU of soft references to packed catalogs; the eldest entry
    // is dropped once more than this many catalogs are cached.
    private const val MAX_CACHED_CATALOGS = 4

    /**
     * In an access-ordered map a plain get also reorders entries, which is why even lookups on
     * this map run inside synchronized(smallBodyCatalogs).
     */
    internal val smallBodyCatalogs =
        object : LinkedHashMap<SmallBodyRenderCatalogKey, SoftReference<PackedSmallBodyRenderCatalog>>(
            MAX_CACHED_CATALOGS, 0.75f, true
        ) {
            override fun removeEldestEntry(
                eldest: MutableMap.MutableEntry<SmallBodyRenderCatalogKey, SoftReference<PackedSmallBodyRenderCatalog>>
            ): Boolean = size > MAX_CACHED_CATALOGS
        }

    /**
     * Works the same way for satellite catalogs, with its own lock, so small body and satellite
     * lookups never block each other.
     */
    internal val satelliteCatalogs =
        object : LinkedHashMap<SatelliteRenderCatalogKey, SoftReference<PackedSatelliteRenderCatalog>>(
            MAX_CACHED_CATALOGS, 0.75f, true
        ) {
            override fun removeEldestEntry(
                eldest: MutableMap.MutableEntry<SatelliteRenderCatalogKey, SoftReference<PackedSatelliteRenderCatalog>>
            ): Boolean = size > MAX_CACHED_CATALOGS
        }

    /**
     * Fingerprints only the minor planet database file. When the database is not available or the
     * file is missing, both the timestamp and the size are 0, so all such states share one
     * fingerprint. versionMillis is fixed at 0, so only the file's modification time and length
     * tell two downloaded databases apart.
     */
    private fun makeFingerprint(context: Context): RenderDatabaseFingerprint {
        val appContext = context.applicationContext
        val databasePath = appContext.getDatabasePath(MinorPlanetDatabaseManager.DATABASE_FILE_NAME)
        val path = databasePath.toString()
        val downloaded = MinorPlanetDatabaseManager.isDatabaseAvailable(appContext)
        val lastModified = if (downloaded && File(path).exists()) File(path).lastModified() else 0L
        val length = if (downloaded && File(path).exists()) File(path).length() else 0L
        return RenderDatabaseFingerprint(
            downloaded = downloaded,
            versionMillis = 0L,
            lastModifiedMillis = lastModified,
            sizeBytes = length
        )
    }

    /**
     * Returns null when the key is absent, the referent was collected, or the catalog's name
     * differs from key.toCacheString(). Both satellite getters use this as their cache probe.
     */
    internal fun getCachedSatelliteCatalog(key: SatelliteRenderCatalogKey): PackedSatelliteRenderCatalog? = synchronized(satelliteCatalogs) {
        satelliteCatalogs[key]?.get()?.takeIf { it.name == key.toCacheString() }
    }

    fun getSmallBodyCatalog(
        context: Context,
        includeMinorPlanets: Boolean,
        includeComets: Boolean,
        minorPlanetMode: MinorPlanetPopulationMode,
        minorPlanetBrightnessMode: MinorPlanetBrightnessMode,
        minorPlanetBrightnessLow: Float = 0f,
        minorPlanetBrightnessHigh: Float = 6f,
        cometMode: CometPopulationMode,
        cometBrightnessMode: CometBrightnessMode,
        cometBrightnessLow: Float = 0f,
        cometBrightnessHigh: Float = 6f
    ): PackedSmallBodyRenderCatalog {
        val appContext = context.applicationContext
        val fingerprint = makeFingerprint(appContext)
        // The key keeps the raw brightness arguments, while the catalog below is built from
        // clamped ones. A low value of 9 and a low value of 10 both clamp to 8, yet they make two
        // keys and two cache entries for identical catalogs.
        val key = SmallBodyRenderCatalogKey(
            databaseFingerprint = fingerprint,
            includeMinorPlanets = includeMinorPlanets,
            includeComets = includeComets,
            minorPlanetPopulationMode = minorPlanetMode,
            minorPlanetBrightnessMode = minorPlanetBrightnessMode,
            minorPlanetMagnitudeOffset = minorPlanetBrightnessLow,
            minorPlanetUniformMagnitude = minorPlanetBrightnessHigh,
            cometPopulationMode = cometMode,
            cometBrightnessMode = cometBrightnessMode,
            cometMagnitudeOffset = cometBrightnessLow,
            cometUniformMagnitude = cometBrightnessHigh
        )
        synchronized(smallBodyCatalogs) {
            // A hit must also carry the same cacheKey string. Otherwise the lookup falls through
            // and the catalog is rebuilt.
            smallBodyCatalogs[key]?.get()?.takeIf { it.cacheKey == key.cacheKey() }?.let {
                return it
            }
        }

        // Skips the database entirely when it is not downloaded or both body kinds are excluded.
        // The result is then a valid catalog with no orbits, and it is cached like any other.
        val orbits = if (!key.databaseFingerprint.downloaded || (!key.includeMinorPlanets && !key.includeComets)) {
            emptyList()
        } else {
            val database = DataBaseMinorPlanetHelper.getInstance(appContext)
            database.minorPlanetDatabaseManager.getSolarSystem3DSmallBodyOrbits(
                showMinorPlanets = key.includeMinorPlanets,
                showComets = key.includeComets,
                minorPlanetPopulationMode = key.minorPlanetPopulationMode,
                cometPopulationMode = key.cometPopulationMode
            )
        }
        // Clamps each pair before packing: a low of -1 becomes 0, and a high of 15 becomes 12. The
        // low range 0..8 and the high range -2..12 are separate.
        val normalizedMinor = minorPlanetBrightnessLow.coerceIn(0f, 8f) to minorPlanetBrightnessHigh.coerceIn(-2f, 12f)
        val normalizedComet = cometBrightnessLow.coerceIn(0f, 8f) to cometBrightnessHigh.coerceIn(-2f, 12f)
        val catalog = PackedSmallBodyRenderCatalog.create(
            cacheKey = key.cacheKey(),
            orbits = orbits,
            minorPlanetBrightnessMode = minorPlanetBrightnessMode,
            minorPlanetBrightnessLow = normalizedMinor.first,
            minorPlanetBrightnessHigh = normalizedMinor.second,
            cometBrightnessMode = cometBrightnessMode,
            cometBrightnessLow = normalizedComet.first,
            cometBrightnessHigh = normalizedComet.second
        )
        // Overwrites any entry another caller stored for the same key in the meantime. Inserting
        // may evict the least recently used catalog.
        synchronized(smallBodyCatalogs) {
            smallBodyCatalogs[key] = SoftReference(catalog)
        }
        return catalog
    }

    suspend fun getSatelliteCatalog(
        context: Context,
        sharedPreferences: SharedPreferences,
        globalToggleEnabled: Boolean,
        enabledCategories: Set<String>?,
        showSatelliteNames: Boolean?
    ): PackedSatelliteRenderCatalog {
        val appContext = context.applicationContext
        // The categories are group names; null keeps the groups saved in the preferences.
        val groups = enabledCategories?.let { names -> SatelliteDisplayGroup.displayOrder.filter { it.name in names }.toSet() }
        // Passes satelliteModeNow as false and always overrides the global toggle with the
        // caller's flag. The saved toggle setting therefore never decides this path.
        val key = RenderCatalogSignatures.satelliteCatalogKey(
            context = appContext,
            preferences = sharedPreferences,
            satelliteModeNow = false,
            enabledGroups = groups,
            globalToggleOverride = globalToggleEnabled
        )

        // A hit returns at once, without any database query.
        getCachedSatelliteCatalog(key)?.let { return it }

        // Produces no orbits when the database is missing, the toggle is off, or the key holds no
        // enabled groups. Category names that match no display group leave an empty set.
        val currentData = if (!key.databaseFingerprint.downloaded || !key.globalToggleEnabled || key.enabledGroups.isEmpty()) {
            emptyList()
        } else {
            SatelliteDatabaseManager.getSolarSystem3DSatelliteOrbits(
                context = appContext,
                preferences = sharedPreferences,
                useAllGroups = key.forceAllSatelliteGroups,
                enabledGroupsOverride = groups
            )
        }
        val catalog = PackedSatelliteRenderCatalog.create(
            name = key.toCacheString(),
            orbits = currentData,
            objects = if (currentData.isEmpty()) {
                emptyList()
            } else {
                SatelliteDatabaseManager.getSkyViewSatelliteLabelObjects(
                    context = appContext,
                    preferences = sharedPreferences,
                    useAllGroups = key.forceAllSatelliteGroups,
                    enabledGroupsOverride = groups
                )
            }
        )
        // Stored under the same key that getCachedSatelliteCatalog probes, so the next identical
        // request is a hit.
        synchronized(satelliteCatalogs) {
            satelliteCatalogs[key] = SoftReference(catalog)
        }
        return catalog
    }

    /**
     * Returns the satellite render catalog together with the label objects Sky View
     * needs. On a catalog cache hit only the label objects are loaded; otherwise both
     * are built from one render data query and the catalog is cached.
     */
    suspend fun loadSkyViewSatelliteCatalog(
        context: Context,
        sharedPreferences: SharedPreferences,
        forceAllGroups: Boolean
    ): SkyViewSatelliteCatalogData {
        val appContext = context.applicationContext
        // With forceAllGroups false this is the key getSatelliteCatalog builds for null categories
        // when its global toggle agrees with the saved setting, so both paths share one entry.
        val key = RenderCatalogSignatures.satelliteCatalogKey(
            context = appContext,
            preferences = sharedPreferences,
            satelliteModeNow = forceAllGroups,
            enabledGroups = null,
            globalToggleOverride = null
        )
        // Even on a hit, the label objects are queried fresh from the database manager with the
        // same group choice, and only the packing work is saved.
        getCachedSatelliteCatalog(key)?.let { catalog ->
            return SkyViewSatelliteCatalogData(
                packedCatalog = catalog,
                labelSatellites = SatelliteDatabaseManager.getSkyViewSatelliteLabelObjects(
                    context = appContext,
                    preferences = sharedPreferences,
                    useAllGroups = forceAllGroups,
                    enabledGroupsOverride = null
                )
            )
        }
        // One query returns both the orbits and the label objects, so they are built from the same
        // set of satellites.
        val data = SatelliteDatabaseManager.getSkyViewSatelliteRenderData(
            context = appContext,
            preferences = sharedPreferences,
            useAllGroups = forceAllGroups
        )
        // The catalog name is the key's cache string, which is the same check
        // getCachedSatelliteCatalog applies on later lookups.
        val catalog = PackedSatelliteRenderCatalog.create(
            name = key.toCacheString(),
            orbits = data.orbits,
            objects = data.labelObjects
        )
        synchronized(satelliteCatalogs) {
            satelliteCatalogs[key] = SoftReference(catalog)
        }
        // The label list handed back is the same one packed into the catalog.
        return SkyViewSatelliteCatalogData(catalog, data.labelObjects)
    }

    /**
     * Pairs the packed catalog with the label satellites that loadSkyViewSatelliteCatalog returns
     * on both the hit and miss paths.
     */
    data class SkyViewSatelliteCatalogData(
        val packedCatalog: PackedSatelliteRenderCatalog,
        val labelSatellites: List<ArtificialSatelliteObject>
    )
}
