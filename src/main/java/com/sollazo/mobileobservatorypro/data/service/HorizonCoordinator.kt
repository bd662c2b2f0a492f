/*
 * Keeps one current topographic horizon for the user's location, plus the terrain panorama bitmap
 * and mesh built for it, and publishes each through a StateFlow. A location change or refresh
 * launches autoFetchHorizon on an IO scope. It computes through localHorizonComputeService,
 * discards the result if the target location moved meanwhile, and otherwise passes it to
 * updateHorizon and then persistHorizon. ensureCurrentHorizon first tries memory, then favorites,
 * then recent locations, then the current-location cache, and computes only when all of these
 * miss. updateHorizon loads panorama and mesh files from the cache directory, or launches a
 * terrain job that generates and saves the missing ones. The shared computing flag is cleared only
 * by finishComputation once no terrain job runs and no panorama apply is awaited, or by
 * onPanoramaApplied, or by the 5 s timeout.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.HorizonData
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import timber.log.Timber

/** Manages horizon lifecycle: computation, terrain assets (panorama + mesh), and persistence. */
@Singleton
class HorizonCoordinator @Inject constructor(
    @ApplicationContext private val context: Context,
    private val locationRepository: LocationRepository,
    val localHorizonComputeService: LocalHorizonComputeService,
    private val terrainPanoramaGenerator: TerrainPanoramaGenerator,
    private val terrainMeshGenerator: TerrainMeshGenerator,
    private val preferences: MobileObservatoryPreferences,
) {
    companion object {
        private const val TAG = "HorizonCoordinator"

    }

    /**
     * SupervisorJob lets one failing coroutine end without cancelling the others launched on this
     * scope, including the preference collector started in init.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Maximum file count for each of the panorama and mesh cache directories; it starts at 20 and
     * is replaced by every value the preference flow emits.
     */
    private var cacheLimit = 20 // Default
    /**
     * True while a computation waits for the drawer to confirm that it applied a newly set
     * panorama. Volatile because scope coroutines, the timeout job and callers of
     * onPanoramaApplied all read and write it.
     */
    @Volatile
    private var awaitingPanorama: Boolean = false
    // A screen that leaves sets it to null (setSkyViewDrawer is the attach call).
    @set:JvmName("detachSkyViewDrawer")
    var skyViewDrawer: SkyViewOpenGLDrawer? = null

    /**
     * The collector runs for the scope's whole life, so eviction follows the user's setting; 20
     * applies until the first emission arrives.
     */
    init {
        scope.launch {
            preferences.panoramaCacheLimit.collect { limit ->
                cacheLimit = limit
                Timber.tag(TAG).d("Panorama cache limit updated to $limit")
            }
        }

    }
    /**
     * Latest coroutine launched by onLocationChanged; it is cancelled when a different location
     * arrives.
     */
    private var locationJob: Job? = null
    /**
     * Holds the 5 s panorama-apply timeout launched by markAwaitingPanoramaApplyIfNeeded. It is
     * cancelled whenever the wait ends, the state is cleared or a new computation starts.
     */
    private var horizonJob: Job? = null
    /**
     * Coroutine that generates missing terrain assets; its completion can end the computation.
     */
    private var terrainJob: Job? = null
    // autoFetchHorizon calls still running; their finally block ends the computation itself.
    private val activeFetches = AtomicInteger(0)

    /**
     * Last horizon passed to updateHorizon, which may be flat or null; ensureCurrentHorizon reuses
     * it for the same coordinates.
     */
    private val _currentHorizon = MutableStateFlow<TopographicHorizon?>(null)
    val currentHorizon = _currentHorizon.asStateFlow()

    /**
     * Set true at the start of autoFetchHorizon; refreshHorizon refuses to start while it is true.
     */
    private val _computing = MutableStateFlow(false)
    val computing = _computing.asStateFlow()

    /**
     * Ranges from 0 to 1 through the compute callbacks, is held at 0.99 while a panorama apply is
     * awaited, and returns to 0 when the computation ends.
     */
    private val _progress = MutableStateFlow(0f)
    val progress = _progress.asStateFlow()

    /**
     * The shown code only ever resets this to null, at the start of each fetch.
     */
    private val _pendingLocation = MutableStateFlow<UserLocation?>(null)
    val pendingLocation = _pendingLocation.asStateFlow()

    /**
     * The previous bitmap is recycled before a new one is published, so a collector must not keep
     * drawing an earlier value.
     */
    private val _terrainPanoramaBitmap = MutableStateFlow<Bitmap?>(null)
    val terrainPanoramaBitmap = _terrainPanoramaBitmap.asStateFlow()

    private val _terrainMesh = MutableStateFlow<TerrainMeshData?>(null)
    val terrainMesh = _terrainMesh.asStateFlow()

    /**
     * Mirrors the edited argument of the last updateHorizon call.
     */
    private val _edited = MutableStateFlow(false)
    val edited = _edited.asStateFlow()

    /**
     * Created on first use; mkdirs makes sure listFiles and the file writes find an existing
     * directory.
     */
    private val panoramaDirectory by lazy { File(context.cacheDir, "terrain_panoramas").apply { mkdirs() } }
    private val meshDirectory by lazy { File(context.cacheDir, "terrain_meshes").apply { mkdirs() } }

    /**
     * Only onLocationChanged sets this. A finished computation whose coordinates differ from it,
     * or that ends while it is still null, is discarded.
     */
    private val targetLocation = AtomicReference<UserLocation?>(null)

    /** Called when the user's position changes; starts a horizon computation for the new location. */
    fun onLocationChanged(location: UserLocation) {
        Timber.tag(TAG).d("onLocationChanged called for: ${location.name} (${location.latitude}, ${location.longitude})")

        // Check if location actually changed to prevent unnecessary processing
        val currentTarget = targetLocation.get()
        // Both coordinates must lie within 0.0001 of the target; for example 45.12340 against
        // 45.12348 differs by 0.00008, so the call is skipped. A null target fails the latitude
        // test and processing continues.
        if (currentTarget?.latitude?.let { abs(it - location.latitude) < 0.0001 } == true &&
            currentTarget.longitude.let { abs(it - location.longitude) < 0.0001 }
        ) {
            Timber.tag(TAG).d("Same location as current target, skipping redundant processing")
            return
        }

        // A cancelled autoFetchHorizon rethrows the cancellation, but its finally block still
        // decrements activeFetches and calls finishComputation.
        locationJob?.let { job ->
            if (job.isActive) {
                Timber.tag(TAG).d("Cancelling previous horizon computation")
                job.cancel()
            }
        }
        // The target is set before launching so that the new run passes isTargetLocation, while an
        // older run still finishing sees a different target and drops its result.
        targetLocation.set(location)

        locationJob = scope.launch {
            autoFetchHorizon(location)
        }
    }

    /** Discards cached horizon and triggers a fresh computation. */
    fun refreshHorizon(location: UserLocation) {
        // While computing is true, including the up to 5 s panorama wait, a refresh request is
        // ignored rather than queued.
        if (_computing.value) {
            Timber.tag(TAG).d("Skipping refreshHorizon \u2014 computation already in progress")
            return
        }
        scope.launch {
            // Cancels terrain work and drops the in-memory bitmap and mesh. Files on disk stay, so
            // updateHorizon can reload them after the recompute.
            clearHorizonState()
            autoFetchHorizon(location)
        }
    }

    /**
     * Saves a manually-edited horizon for a location. Stores the data with the edited flag set to
     * true.
     *
     * @param location The location whose horizon is being edited
     * @param altitudes Updated altitude values for each azimuth direction
     */
    fun saveManualHorizon(location: UserLocation, altitudes: FloatArray) {
        scope.launch {
            try {
                // computedAt is in epoch seconds, e.g. 1_700_000_123_456 ms becomes 1_700_000_123.
                val horizon = TopographicHorizon(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    observerElevation = location.elevation,
                    horizonAngles = altitudes,
                    computedAt = System.currentTimeMillis() / 1000
                )

                // Clear old 3D terrain files
                deleteTerrainPanorama(location.latitude, location.longitude)
                // Both terrain files for these coordinates are removed; updateHorizon with
                // edited=true then clears the in-memory assets as well.
                deleteTerrainMesh(location.latitude, location.longitude)

                // Published before persisting, so the drawer shows the edit even if the repository
                // writes fail.
                updateHorizon(horizon, true)
                persistHorizon(location, horizon, true)
                Timber.tag(TAG).d("Saved manual horizon for ${location.name} (edited=true)")
            } catch (e: Exception) {
                // Failures are only logged; callers get no signal.
                Timber.tag(TAG).e(e, "Failed to save manual horizon for ${location.name}")
            }
        }
    }

    /**
     * Coordinates loading a horizon from cache or starting a fresh computation.
     * Pass force=true to bypass the caches.
     */
    suspend fun ensureCurrentHorizon(force: Boolean) {
        // A failed or null location lookup ends the call without changing any state.
        val location = try {
            locationRepository.fetchCurrentLocation()
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to load current location for horizon computation")
            null
        } ?: return

        // Forced runs still go through refreshHorizon's guard, so they do nothing while a
        // computation is in progress.
        if (force) {
            refreshHorizon(location)
            return
        }

        // First check if we already have a horizon in memory (e.g., just computed)
        val existingHorizon = _currentHorizon.value
        // An in-memory horizon is reused only for the same location, and a flat one only when it
        // was edited; otherwise the persisted caches are checked.
        if (existingHorizon != null &&
            abs(existingHorizon.latitude - location.latitude) < 0.0001 &&
            abs(existingHorizon.longitude - location.longitude) < 0.0001
        ) {
            val isEditedFromMemory = _edited.value

            // Trust the flag on the object
            if (!existingHorizon.flat || isEditedFromMemory) {
                Timber.tag(TAG).d("Reusing in-memory cached horizon for current location")
                // Republishing sets the drawer's horizon again and reloads or regenerates the
                // terrain assets for it.
                updateHorizon(existingHorizon, isEditedFromMemory)
                return
            }
        }

        // Then check favorites
        val cachedFromFavorites = try {
            // Favorites are looked up by the exact coordinates passed; any repository exception
            // counts as a cache miss.
            val savedId = locationRepository.getFavoriteIdByCoordinates(location.latitude, location.longitude)
            if (savedId != null) {
                locationRepository.getHorizonDataByFavoriteId(savedId)
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to read cached horizon from favorites")
            null
        }

        if (cachedFromFavorites != null) {
            // parseHorizon returns null for blank or malformed JSON, or for a horizon without
            // exactly 360 angles.
            val cachedHorizon = parseHorizon(cachedFromFavorites)
            val isEdited = isEditedHorizon(cachedFromFavorites.horizonJson)

            if (cachedHorizon != null && (!cachedHorizon.flat || isEdited)) {
                Timber.tag(TAG).d("Loaded horizon from favorites for current location (edited=$isEdited)")
                updateHorizon(cachedHorizon, isEdited)
                return
            } else {
                Timber.tag(TAG).d("Horizon from favorites is null/flat, will fetch")
            }
        }

        // Then check recent locations
        val cachedRecent = try {
            // Any exception here also counts as a miss, and the search moves on to the
            // current-location cache.
            locationRepository.getRecentLocationHorizonData(location.latitude, location.longitude)
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to read cached horizon from recent locations")
            null
        }
        if (cachedRecent != null) {
            val cachedHorizon = parseHorizon(cachedRecent)
            val isEdited = isEditedHorizon(cachedRecent.horizonJson)

            if (cachedHorizon != null && (!cachedHorizon.flat || isEdited)) {
                Timber.tag(TAG).d("Loaded horizon from recent locations for current location (edited=$isEdited)")
                updateHorizon(cachedHorizon, isEdited)
                return
            } else {
                 Timber.tag(TAG).d("Horizon from recent locations is null/flat, will fetch")
            }
        }


        val cached = try {
            locationRepository.getCurrentLocationHorizonData()
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to read cached horizon from current location cache")
            null
        }

        // This cache matches within 0.001, which is wider than elsewhere; a stored 45.1234 matches
        // a current 45.1240, a difference of 0.0006.
        if (cached != null &&
            kotlin.math.abs(cached.latitude - location.latitude) < 0.001 &&
            kotlin.math.abs(cached.longitude - location.longitude) < 0.001
        ) {
            val cachedHorizon = parseHorizon(cached)
            val isEdited = isEditedHorizon(cached.horizonJson)

            if (cachedHorizon != null && (!cachedHorizon.flat || isEdited)) {
                Timber.tag(TAG).d("Loaded horizon from current location cache (edited=$isEdited)")
                updateHorizon(cachedHorizon, isEdited)
                return
            } else {
                 Timber.tag(TAG).d("Horizon from cache is null/flat, will fetch")
            }
        }

        // Reached only when every cache missed or held a flat, unedited horizon.
        refreshHorizon(location)
    }

    /**
     * Saves horizon data to persistence layer (favorites, recent, and current cache).
     */
    private suspend fun persistHorizon(location: UserLocation, horizon: TopographicHorizon, edited: Boolean) {
        // A flat horizon at an elevated observer is more likely missing DEM data than a real flat horizon
        val mightBeMissingDEM = horizon.flat && horizon.observerElevation > 50.0

        // For example, a flat horizon computed for an observer at 120 m is not stored, while one
        // at 10 m is.
        if (mightBeMissingDEM) {
            // Don't persist potentially bad computations - they may be missing DEM data
            Timber.tag(TAG).d("Not persisting flat horizon for ${location.name} (likely missing DEM data at ${horizon.observerElevation}m)")
            return
        }

        if (horizon.flat) {
            Timber.tag(TAG).d("Persisting flat horizon for ${location.name} (valid ocean/sea-level location)")
        }

        // An exception at any step skips the remaining steps; writes that already succeeded stay
        // in place.
        try {
            val horizonArray = horizon.horizonAngles.joinToString(",") { it.toString() }
            val editedField = if (edited) ",\"edited\":true" else ""
            // With version 2 and angles 1.5, 0.0 and so on, this yields {"v":2,"h":[1.5,0.0,...]},
            // with ,"edited":true appended for manual edits. parseHorizon and isEditedHorizon read
            // back exactly these keys.
            val diskJson = "{\"v\":${horizon.version},\"h\":[$horizonArray]$editedField}"

            // 1. Persist to Favorites (if it exists there)
            val savedId = locationRepository.getFavoriteIdByCoordinates(location.latitude, location.longitude)
            // A favorite is updated only if one exists at these coordinates; the recent and
            // current caches are always written.
            if (savedId != null) {
                locationRepository.updateFavoriteHorizon(
                    id = savedId,
                    horizonJson = diskJson,
                    computedAt = horizon.computedAt,
                    version = horizon.version
                )
                Timber.tag(TAG).d("Persisted horizon for favorite $savedId (${location.name})")
            }

            // 2. Persist to the location cache by coordinates
            locationRepository.updateRecentLocationHorizon(
                latitude = location.latitude,
                longitude = location.longitude,
                horizonJson = diskJson,
                computedAt = horizon.computedAt,
                version = horizon.version
            )

            // 3. Persist to the current location cache
            locationRepository.setCurrentLocationHorizonData(
                horizonJson = diskJson,
                latitude = location.latitude,
                longitude = location.longitude,
                elevation = location.elevation,
                computedAt = horizon.computedAt,
                version = horizon.version
            )

            Timber.tag(TAG).d("Persisted horizon to current location cache (${location.name})")

        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to persist horizon for ${location.name}")
        }
    }

    /**
     * Cancelling the terrain job runs its completion handler, which may end the computation when
     * no fetch is active. The bitmap is recycled before the flow is nulled; computing,
     * currentHorizon and the files on disk are left untouched.
     */
    fun clearHorizonState() {
        terrainJob?.cancel()
        awaitingPanorama = false
        horizonJob?.cancel()
        _terrainPanoramaBitmap.value?.recycle()
        _terrainPanoramaBitmap.value = null
        _terrainMesh.value = null
    }

    /** Computes the horizon for the location and stores it if the location is still the target. */
    private suspend fun autoFetchHorizon(location: UserLocation) {
        // Incremented first so that a terrain job finishing during this fetch does not end the
        // computation while the fetch is still running.
        activeFetches.incrementAndGet()
        try {
            _computing.value = true
            _progress.value = 0f
            _pendingLocation.value = null
            awaitingPanorama = false
            // Cancels any panorama timeout left over from an earlier computation.
            horizonJob?.cancel()
            Timber.tag(TAG).d("Starting local horizon computation for ${location.name}")
            val localHorizon = computeHorizonLocally(location)
            // The check runs after the slow compute, because onLocationChanged may have moved the
            // target in the meantime.
            val isTarget = isTargetLocation(location)

            if (!isTarget) {
                Timber.tag(TAG).d("Horizon computation completed for ${location.name}, but location changed during computation - discarding result")
                return
            }

            if (localHorizon != null) {
                Timber.tag(TAG).d("Horizon computation SUCCESS for ${location.name}: isFlat=${localHorizon.flat}, maxAngle=${localHorizon.horizonAngles.maxOrNull()}")
                updateHorizon(localHorizon, edited = false)
                persistHorizon(location, localHorizon, edited = false)
            } else {
                Timber.tag(TAG).w("Horizon computation FAILED for ${location.name}")
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown so the coroutine ends as cancelled; the finally block still
            // runs.
            Timber.tag(TAG).d("Horizon computation cancelled for ${location.name}")
            throw e
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error during horizon computation for ${location.name}")
        } finally {
            // Decremented before finishComputation, which keeps computing true if a terrain job
            // launched by updateHorizon is still active.
            activeFetches.decrementAndGet()
            finishComputation()
        }
    }

    /**
     * Returns null for missing tiles, errors and exceptions, but rethrows cancellation. Both
     * progress callbacks write to the same flow.
     */
    private suspend fun computeHorizonLocally(location: UserLocation): TopographicHorizon? {
        return try {
            val lat = location.latitude
            val lon = location.longitude
            val elev = location.elevation

            val result = localHorizonComputeService.downloadAndCompute(
                lat,
                lon,
                elev,
                { p -> _progress.value = p },
                { p -> _progress.value = p },
            )

            when (result) {
                is LocalHorizonResult.Success -> result.horizon
                is LocalHorizonResult.NeedTileDownload -> {
                    Timber.tag(TAG).d("Local computation needs tile download: ${result.missingTiles.size} tiles (~${result.estimatedSizeMB}MB)")
                    null
                }
                is LocalHorizonResult.Error -> {
                    Timber.tag(TAG).w("Local computation error: ${result.errorCode} - ${result.message}")
                    null
                }
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Exception during local horizon computation")
            null
        }
    }

    private fun finishComputation() {
        // Computing stays true while a terrain job runs or the drawer has yet to apply the
        // panorama. In that case the terrain job's end, onPanoramaApplied or the 5 s fallback ends
        // the computation.
        if (terrainJob?.isActive != true && !awaitingPanorama) {
            // When the computation does end, the pending timeout is cancelled and progress drops
            // straight back to 0.
            horizonJob?.cancel()
            _computing.value = false
            _progress.value = 0f
        }
    }

    /** Called once the drawer has applied the panorama; ends a computation that was waiting for it. */
    fun onPanoramaApplied() {
        // Returns early when no wait is active, so a duplicate call, or one arriving after the
        // timeout, has no effect.
        if (!awaitingPanorama) return
        awaitingPanorama = false
        horizonJob?.cancel()
        // Progress briefly reaches 1 before resetting, so collectors can see completion.
        if (_computing.value) {
            _progress.value = 1f
        }
        _computing.value = false
        _progress.value = 0f
    }

    /**
     * Only the horizon is pushed into a newly attached drawer; the panorama bitmap and the mesh
     * reach it through their flows.
     */
    fun setSkyViewDrawer(drawer: SkyViewOpenGLDrawer) {
        Timber.tag(TAG).d("setSkyViewDrawer called, currentHorizon=${_currentHorizon.value != null}")
        skyViewDrawer = drawer
        val existingHorizon = _currentHorizon.value
        if (existingHorizon != null) {
            Timber.tag(TAG).d("Applying existing horizon to drawer: isFlat=${existingHorizon.flat}, maxAngle=${existingHorizon.horizonAngles.maxOrNull()}")
            drawer.topographicHorizon = existingHorizon
        }
    }

    /** Publishes the horizon and loads (or starts generating) its terrain panorama and mesh. */
    fun updateHorizon(horizon: TopographicHorizon?, edited: Boolean) {
        Timber.tag(TAG).d(
            "updateHorizon: horizon=${horizon != null}, isFlat=${horizon?.flat}, isEdited=$edited, " +
                "maxAngle=${horizon?.horizonAngles?.maxOrNull()}, skyViewDrawer=${skyViewDrawer != null}"
        )
        // Published before the checks below, so null, flat and edited horizons still reach
        // collectors and the drawer.
        _currentHorizon.value = horizon
        _edited.value = edited
        skyViewDrawer?.topographicHorizon = horizon

        // Flat or null horizons get no terrain: assets are cleared and nothing is generated.
        if (horizon == null || horizon.flat) {
            clearHorizonState()
            return
        }

        // Edited horizons use the procedural horizon shape, so terrain assets are dropped
        if (edited) {
            clearHorizonState()
            return
        }

        val panoramaFile = terrainPanoramaFile(horizon.latitude, horizon.longitude)
        val bitmap = if (panoramaFile.exists()) {
            try {
                val options = BitmapFactory.Options()
                // The quality setting's sample size shrinks the decode; for example, 2 halves both
                // the width and the height.
                options.inSampleSize = terrainPanoramaGenerator.quality.decodeSampleSize
                // decodeFile returns null for an undecodable file, and a new panorama is then
                // generated.
                BitmapFactory.decodeFile(panoramaFile.absolutePath, options)?.also {
                    Timber.tag(TAG).d("Loaded terrain panorama from disk: ${panoramaFile.name} (${it.width}x${it.height})")
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to load terrain panorama from disk")
                null
            }
        } else {
            null
        }

        if (bitmap != null) {
            _terrainPanoramaBitmap.value?.recycle()
            _terrainPanoramaBitmap.value = bitmap
            // Makes the computation wait for the drawer when the drawer is ready for a new
            // panorama.
            markAwaitingPanoramaApplyIfNeeded()
        }

        val meshFile = terrainMeshFile(horizon.latitude, horizon.longitude)
        val mesh = if (meshFile.exists()) {
            readTerrainMesh(meshFile)?.also {
                Timber.tag(TAG).d("Loaded terrain mesh from disk: %s (vertices=%d)", meshFile.name, it.vertexCount)
            }
        } else {
            null
        }

        if (mesh != null) {
            _terrainMesh.value = mesh
        }

        // Only missing assets are generated; for example, a panorama on disk without a mesh leads
        // to generateTerrainAssets(false, true, horizon).
        if (bitmap == null || mesh == null) {
            generateTerrainAssets(bitmap == null, mesh == null, horizon)
        }
    }

    // --- Terrain assets ---

    private fun parseHorizon(data: HorizonData): TopographicHorizon? {
        // Version defaults to 1. Coordinates, elevation and computedAt come from the HorizonData
        // record, not from the JSON.
        if (data.horizonJson.isBlank()) return null
        return try {
            val jsonObj = org.json.JSONObject(data.horizonJson)
            val version = jsonObj.optInt("v", 1)
            val hArray = jsonObj.getJSONArray("h")
            // Exactly 360 angles are required; any other count is rejected rather than padded.
            if (hArray.length() != 360) {
                Timber.tag(TAG).w("Invalid horizon size: ${hArray.length()}")
                return null
            }
            val angles = FloatArray(360) { hArray.getDouble(it).toFloat() }
            TopographicHorizon(
                latitude = data.latitude,
                longitude = data.longitude,
                observerElevation = data.elevation,
                horizonAngles = angles,
                computedAt = data.computedAt,
                version = version
            )
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to deserialize horizon JSON")
            null
        }
    }

    /**
     * Blank or malformed JSON counts as not edited.
     */
    private fun isEditedHorizon(horizonJson: String): Boolean {
        if (horizonJson.isBlank()) return false
        return try {
            JSONObject(horizonJson).optBoolean("edited", false)
        } catch (e: Exception) {
            false
        }
    }

    private fun generateTerrainAssets(
        generatePanorama: Boolean,
        generateMesh: Boolean,
        horizon: TopographicHorizon,
    ) {
        if (!generatePanorama && !generateMesh) return

        // Replacing terrainJob means a cancelled earlier job fails the identity check in its
        // completion handler and cannot end the computation.
        terrainJob?.cancel()
        terrainJob = scope.launch {
            if (generatePanorama) {
                // The panorama is built first, then the mesh, one after the other; each is saved
                // to disk before it is published.
                val bitmap = terrainPanoramaGenerator.generatePanorama(horizon.latitude, horizon.longitude) {}
                if (bitmap != null) {
                    saveTerrainPanorama(bitmap, horizon.latitude, horizon.longitude)
                    _terrainPanoramaBitmap.value?.recycle()
                    _terrainPanoramaBitmap.value = bitmap
                    markAwaitingPanoramaApplyIfNeeded()
                }
            }

            if (generateMesh) {
                val mesh = terrainMeshGenerator.generateMesh(horizon.latitude, horizon.longitude, horizon.observerElevation) {}
                if (mesh != null) {
                    saveTerrainMesh(mesh, horizon.latitude, horizon.longitude)
                    _terrainMesh.value = mesh
                }
            }
        }.also { job ->
            job.invokeOnCompletion { if (terrainJob === job && activeFetches.get() == 0) finishComputation() }
        }
    }

    private fun markAwaitingPanoramaApplyIfNeeded() {
        // Only a running computation waits for the panorama; outside one, a new bitmap is simply
        // published.
        if (!_computing.value) return

        val drawer = skyViewDrawer
        // Edited horizons use the procedural horizon shape, so no panorama is awaited for them
        if (drawer != null && drawer.hasPanoramaLoaded && drawer.isBitmapReady && !_edited.value) {
            awaitingPanorama = true
            // Holds progress just short of done until the drawer confirms the apply or the timeout
            // fires.
            _progress.value = 0.99f
            horizonJob?.cancel()
            horizonJob = scope.launch {
                // Fallback in case the drawer never reports the panorama as applied
                delay(5_000L)
                if (awaitingPanorama) {
                    Timber.tag(TAG).w("Panorama apply timeout reached, finishing progress defensively")
                    awaitingPanorama = false
                    finishComputation()
                }
            }
            return
        }

        // Here the drawer is missing or not ready, or the horizon is edited, so no wait is kept
        // and any pending timeout is cancelled.
        awaitingPanorama = false
        horizonJob?.cancel()
    }

    // --- File helpers ---

    private fun saveTerrainPanorama(bitmap: Bitmap, latitude: Double, longitude: Double) {
        try {
            // Eviction runs before the write, so after the save the directory holds at most
            // cacheLimit files.
            evictOldPanoramas()
            val file = terrainPanoramaFile(latitude, longitude)
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.WEBP, 80, out)
            }
            Timber.tag(TAG).d("Saved terrain panorama to disk: ${file.name}")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to save terrain panorama to disk")
        }
    }

    private fun saveTerrainMesh(mesh: TerrainMeshData, latitude: Double, longitude: Double) {
        try {
            // Eviction again runs first, keeping the mesh directory within cacheLimit after the
            // new file is written.
            evictOldMeshes()
            val file = terrainMeshFile(latitude, longitude)
            TerrainMeshBinaryCodec.save(file, mesh)
            Timber.tag(TAG).d("Saved terrain mesh to disk: %s", file.name)
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to save terrain mesh to disk")
        }
    }

    /** Reads a gzip-compressed terrain mesh cache file; returns null if it is missing or invalid. */
    private fun readTerrainMesh(file: File): TerrainMeshData? {
        // The header is read as big-endian ints through DataInputStream, and every check must
        // pass. Returning null from inside use still closes the streams, and any I/O exception is
        // logged before null is returned.
        if (!file.exists()) return null
        return runCatching {
            FileInputStream(file).use { fileIn -> DataInputStream(BufferedInputStream(GZIPInputStream(fileIn))).use { input ->
                // Magic number "TMS1"
                if (input.readInt() != 1414353713) {
                    Timber.tag("TerrainMeshCodec").w("Invalid mesh cache magic for ${file.name}")
                    return null
                }
                val version = input.readInt()
                if (version != 9) {
                    Timber.tag("TerrainMeshCodec").w("Unsupported mesh cache version=$version for ${file.name}")
                    return null
                }
                val stride = input.readInt()
                if (stride != 8) {
                    Timber.tag("TerrainMeshCodec").w("Unexpected mesh stride=$stride for ${file.name}")
                    return null
                }
                val vertexCount = input.readInt()
                val floatCount = input.readInt()
                // The counts must agree with the stride of 8; for example, 1000 vertices require
                // exactly 8000 floats.
                if (vertexCount <= 0 || floatCount <= 0 || floatCount != vertexCount * 8) {
                    Timber.tag("TerrainMeshCodec").w("Invalid mesh counts v=$vertexCount f=$floatCount for ${file.name}")
                    return null
                }
                val vertices = FloatArray(floatCount)
                for (i in 0 until floatCount) {
                    vertices[i] = input.readFloat()
                }
                // The floats are read in file order, with no check for trailing bytes.
                TerrainMeshData(vertices, vertexCount)
            } }
        }.onFailure { e ->
            Timber.tag("TerrainMeshCodec").e(e, "Failed to read mesh cache: ${file.name}")
        }.getOrNull()
    }

    /**
     * Public so that callers outside this class can drop the cached mesh for specific coordinates.
     */
    fun deleteTerrainMesh(latitude: Double, longitude: Double) {
        val file = terrainMeshFile(latitude, longitude)
        if (file.exists()) {
            file.delete()
            Timber.tag(TAG).d("Deleted terrain mesh from disk: ${file.name}")
        }
    }

    fun deleteTerrainPanorama(latitude: Double, longitude: Double) {
        val file = terrainPanoramaFile(latitude, longitude)
        if (file.exists()) {
            file.delete()
            Timber.tag(TAG).d("Deleted terrain panorama from disk: ${file.name}")
        }
    }

    private fun evictOldPanoramas() {
        try {
            // listFiles returns null on an I/O error, which skips eviction.
            val files = panoramaDirectory.listFiles() ?: return
            // Concurrent writing: reserve one slot for the file we are about to save
            if (files.size < cacheLimit) return

            // Oldest first by modification time. With a limit of 20, 20 files remove 1 and 25
            // files remove 6, leaving 19 before the save.
            files.sortBy { it.lastModified() }
            val toRemove = files.size - cacheLimit + 1
            for (i in 0 until toRemove) {
                files[i].delete()
                Timber.tag(TAG).d("Evicted old panorama cache: ${files[i].name}")
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to evict old panoramas")
        }
    }

    private fun evictOldMeshes() {
        try {
            // Same rules as evictOldPanoramas, applied to the mesh directory with the shared
            // cacheLimit.
            val files = meshDirectory.listFiles() ?: return
            // Concurrent writing: reserve one slot for the file we are about to save
            if (files.size < cacheLimit) return

            files.sortBy { it.lastModified() }
            val toRemove = files.size - cacheLimit + 1
            for (i in 0 until toRemove) {
                files[i].delete()
                Timber.tag(TAG).d("Evicted old mesh cache: ${files[i].name}")
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to evict old terrain meshes")
        }
    }

    private fun terrainPanoramaFile(latitude: Double, longitude: Double): File {
        // Rounds to four decimals with a dot separator regardless of the device locale; for
        // example, 45.12344 and -7.5 give terrain_45_1234_-7_5000.webp.
        val latStr = "%.4f".format(Locale.US, latitude).replace('.', '_')
        val lonStr = "%.4f".format(Locale.US, longitude).replace('.', '_')
        return File(panoramaDirectory, "terrain_${latStr}_${lonStr}.webp")
    }

    /**
     * Uses the same four-decimal key as panoramas, so points that round alike share one mesh file.
     */
    private fun terrainMeshFile(latitude: Double, longitude: Double): File {
        val latStr = "%.4f".format(Locale.US, latitude).replace('.', '_')
        val lonStr = "%.4f".format(Locale.US, longitude).replace('.', '_')
        return File(meshDirectory, "terrain_mesh_${latStr}_${lonStr}.tms.gz")
    }

    private fun isTargetLocation(location: UserLocation): Boolean {
        // With no target set, every computation counts as off-target and is discarded.
        val current = targetLocation.get() ?: return false
        return abs(current.latitude - location.latitude) < 0.0001 &&
               abs(current.longitude - location.longitude) < 0.0001
    }
}
