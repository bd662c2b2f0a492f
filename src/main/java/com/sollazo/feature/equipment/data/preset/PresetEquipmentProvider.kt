/*
 * Loads the preset equipment catalogues (telescopes, eyepieces, filters, mounts, binoculars,
 * cameras and lenses) from bundled JSON assets and answers text searches over them. Each getter
 * reads one asset on the IO dispatcher, parses it with Gson into a wrapper object and sorts the
 * list by two normalized keys. It then keeps the result in that category's nullable cache field,
 * so later calls skip the asset. Each search method goes through its getter, filters by
 * case-insensitive substring and re-sorts so that prefix matches come first.
 */
package com.sollazo.feature.equipment.data.preset

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Singleton scope means every injection point shares one instance and so one set of caches.
 */
@Singleton
class PresetEquipmentProvider @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Reused for every category, since parsing happens once per category at most.
     */
    private val gson = Gson()

    // Caches
    private var telescopes: List<PresetTelescope>? = null
    private var eyepieces: List<PresetEyepiece>? = null
    private var filters: List<PresetFilter>? = null
    private var mounts: List<PresetMount>? = null
    private var binoculars: List<PresetBinoculars>? = null
    private var cameras: List<PresetCamera>? = null
    private var lenses: List<PresetLens>? = null

    // ── Coroutine Loaders ────────────────────────────────────────────────────────

    suspend fun getTelescopes(): List<PresetTelescope> {
        // A null field means the category has not been loaded yet, so a non-null value is returned
        // without switching dispatcher.
        telescopes?.let { return it }
        // The asset read and JSON parse run on the IO dispatcher, so callers on the main thread
        // are not blocked.
        return withContext(Dispatchers.IO) {
            val loaded = try {
                val json = context.assets.open("telescopes.json").bufferedReader().use {
                    it.readText()
                }
                // A missing asset, unreadable text, malformed JSON or a missing list in the parsed
                // object throws inside this try, so all of these cases end in the catch branch.
                val data = gson.fromJson(json, TelescopeJsonData::class.java)
                // Sorting here means the cached list, and the unfiltered result of a blank search,
                // is already ordered by manufacturer and then name.
                data.telescopes.sortByKeys({ it.manufacturer }, { it.name })
            } catch (e: Exception) {
                Timber.tag("PresetEquipmentProvider").e(e, "Failed to load telescope presets")
                // On failure, callers get an empty list rather than an exception.
                emptyList()
            }
            // The empty list from a failure is cached as well, so a failed category stays empty
            // and its asset is not read again for the life of this instance.
            telescopes = loaded
            loaded
        }
    }

    /**
     * Same load, sort and cache steps as telescopes, using the eyepieces asset and ordering by
     * brand instead of manufacturer.
     */
    suspend fun getEyepieces(): List<PresetEyepiece> {
        eyepieces?.let { return it }
        return withContext(Dispatchers.IO) {
            val loaded = try {
                val json = context.assets.open("eyepieces.json").bufferedReader().use {
                    it.readText()
                }
                val data = gson.fromJson(json, EyepieceJsonData::class.java)
                data.eyepieces.sortByKeys({ it.brand }, { it.name })
            } catch (e: Exception) {
                Timber.tag("PresetEquipmentProvider").e(e, "Failed to load eyepiece presets")
                emptyList()
            }
            eyepieces = loaded
            loaded
        }
    }

    /**
     * Filters follow the same pattern and are also ordered by brand and then name.
     */
    suspend fun getFilters(): List<PresetFilter> {
        filters?.let { return it }
        return withContext(Dispatchers.IO) {
            val loaded = try {
                val json = context.assets.open("filters.json").bufferedReader().use { it.readText() }
                val data = gson.fromJson(json, FilterJsonData::class.java)
                data.filters.sortByKeys({ it.brand }, { it.name })
            } catch (e: Exception) {
                Timber.tag("PresetEquipmentProvider").e(e, "Failed to load filter presets")
                emptyList()
            }
            filters = loaded
            loaded
        }
    }

    /**
     * Mounts, binoculars, cameras and lenses all follow the telescope pattern, ordered by
     * manufacturer and then name.
     */
    suspend fun getMounts(): List<PresetMount> {
        mounts?.let { return it }
        return withContext(Dispatchers.IO) {
            val loaded = try {
                val json = context.assets.open("mounts.json").bufferedReader().use { it.readText() }
                val data = gson.fromJson(json, MountJsonData::class.java)
                data.mounts.sortByKeys({ it.manufacturer }, { it.name })
            } catch (e: Exception) {
                Timber.tag("PresetEquipmentProvider").e(e, "Failed to load mount presets")
                emptyList()
            }
            mounts = loaded
            loaded
        }
    }

    suspend fun getBinoculars(): List<PresetBinoculars> {
        binoculars?.let { return it }
        return withContext(Dispatchers.IO) {
            val loaded = try {
                val json = context.assets.open("binoculars.json").bufferedReader().use {
                    it.readText()
                }
                val data = gson.fromJson(json, BinocularsJsonData::class.java)
                data.binoculars.sortByKeys({ it.manufacturer }, { it.name })
            } catch (e: Exception) {
                Timber.tag("PresetEquipmentProvider").e(e, "Failed to load binocular presets")
                emptyList()
            }
            binoculars = loaded
            loaded
        }
    }

    suspend fun getCameras(): List<PresetCamera> {
        cameras?.let { return it }
        return withContext(Dispatchers.IO) {
            val loaded = try {
                val json = context.assets.open("cameras.json").bufferedReader().use {
                    it.readText()
                }
                val data = gson.fromJson(json, CameraJsonData::class.java)
                data.cameras.sortByKeys({ it.manufacturer }, { it.name })
            } catch (e: Exception) {
                Timber.tag("PresetEquipmentProvider").e(e, "Failed to load camera presets")
                emptyList()
            }
            cameras = loaded
            loaded
        }
    }

    suspend fun getLenses(): List<PresetLens> {
        lenses?.let { return it }
        return withContext(Dispatchers.IO) {
            val loaded = try {
                val json = context.assets.open("lenses.json").bufferedReader().use {
                    it.readText()
                }
                val data = gson.fromJson(json, LensJsonData::class.java)
                data.lenses.sortByKeys({ it.manufacturer }, { it.name })
            } catch (e: Exception) {
                Timber.tag("PresetEquipmentProvider").e(e, "Failed to load lens presets")
                emptyList()
            }
            lenses = loaded
            loaded
        }
    }

    // ── Search Methods ──────────────────────────────────────────────────────────

    suspend fun searchTelescopes(query: String): List<PresetTelescope> {
        // A blank query, including one of only spaces, skips filtering and returns the cached list
        // in plain alphabetical order rather than prefix-first order.
        if (query.isBlank()) return getTelescopes()
        // Trimming lets a query such as " cel " match the same entries as "cel".
        val lower = query.trim().lowercase()
        // Prefix-first sorting applies only to the filtered subset, so the cached list keeps its
        // alphabetical order.
        return getTelescopes().filter {
            // The optional design field uses == true, so an entry with a null design matches only
            // through its name or manufacturer.
            it.name.lowercase().contains(lower) ||
                it.manufacturer.lowercase().contains(lower) ||
                it.opticalDesign?.lowercase()?.contains(lower) == true
        }.sortedWith(buildComparator(lower, { it.manufacturer }, { it.name }))
    }

    suspend fun searchEyepieces(query: String): List<PresetEyepiece> {
        if (query.isBlank()) return getEyepieces()
        val lower = query.trim().lowercase()
        return getEyepieces().filter {
            it.name.lowercase().contains(lower) ||
                it.brand.lowercase().contains(lower) ||
                it.designType?.lowercase()?.contains(lower) == true
        }.sortedWith(buildComparator(lower, { it.brand }, { it.name }))
    }

    suspend fun searchFilters(query: String): List<PresetFilter> {
        if (query.isBlank()) return getFilters()
        val lower = query.trim().lowercase()
        // Filter type is non-nullable here, so it is lowercased directly with no null check.
        return getFilters().filter {
            it.name.lowercase().contains(lower) ||
                it.brand.lowercase().contains(lower) ||
                it.filterType.lowercase().contains(lower)
        }.sortedWith(buildComparator(lower, { it.brand }, { it.name }))
    }

    suspend fun searchMounts(query: String): List<PresetMount> {
        if (query.isBlank()) return getMounts()
        val lower = query.trim().lowercase()
        return getMounts().filter {
            it.name.lowercase().contains(lower) ||
                it.manufacturer.lowercase().contains(lower) ||
                it.mountType.lowercase().contains(lower)
        }.sortedWith(buildComparator(lower, { it.manufacturer }, { it.name }))
    }

    suspend fun searchBinoculars(query: String): List<PresetBinoculars> {
        if (query.isBlank()) return getBinoculars()
        val lower = query.trim().lowercase()
        // Binoculars are matched on name and manufacturer only, with no third field.
        return getBinoculars().filter {
            it.name.lowercase().contains(lower) ||
                it.manufacturer.lowercase().contains(lower)
        }.sortedWith(buildComparator(lower, { it.manufacturer }, { it.name }))
    }

    suspend fun searchCameras(query: String): List<PresetCamera> {
        if (query.isBlank()) return getCameras()
        val lower = query.trim().lowercase()
        return getCameras().filter {
            // A null sensor type never matches, so the entry must match on name or manufacturer.
            it.name.lowercase().contains(lower) ||
                it.manufacturer.lowercase().contains(lower) ||
                it.sensorType?.lowercase()?.contains(lower) == true
        }.sortedWith(buildComparator(lower, { it.manufacturer }, { it.name }))
    }

    suspend fun searchLenses(query: String): List<PresetLens> {
        if (query.isBlank()) return getLenses()
        val lower = query.trim().lowercase()
        return getLenses().filter {
            // The lens mount type is optional and is checked with the same null-tolerant
            // comparison as the other optional fields.
            it.name.lowercase().contains(lower) ||
                it.manufacturer.lowercase().contains(lower) ||
                it.mountType?.lowercase()?.contains(lower) == true
        }.sortedWith(buildComparator(lower, { it.manufacturer }, { it.name }))
    }

    // ── Helpers ──────────────────────────────────────────────────────────────────

    private fun <T> List<T>.sortByKeys(
        keyA: (T) -> String,
        keyB: (T) -> String,
    ): List<T> = this.sortedWith(compareBy({ normalize(keyA(it)) }, { normalize(keyB(it)) }))

    // Entries whose keys start with the query come first, then alphabetical order
    private fun <T> buildComparator(
        query: String,
        primaryA: (T) -> String,
        primaryB: (T) -> String,
    ): Comparator<T> {
        // Keys are compared in order, so a manufacturer prefix match beats a name prefix match.
        // For query "cel", an entry with manufacturer Celestron and name NexStar gets keys (0, 1)
        // and sorts ahead of Sky-Watcher Celestial, which gets (1, 0). Entries with equal flags
        // then fall back to manufacturer and name order.
        val primary: Comparator<T> = compareBy<T>(
            { if (normalize(primaryA(it)).startsWith(query)) 0 else 1 },
            { if (normalize(primaryB(it)).startsWith(query)) 0 else 1 },
            { normalize(primaryA(it)) },
            { normalize(primaryB(it)) },
        )
        // A new comparator is built for each search because it captures that search's query.
        return primary
    }

    companion object {
        private const val NO_INDEX = 0

        /**
         * A null value becomes an empty string, and Locale.ROOT keeps lowercasing the same
         * whatever the device locale.
         */
        private fun normalize(value: String?): String = value?.trim()?.lowercase(Locale.ROOT).orEmpty()
    }
}
