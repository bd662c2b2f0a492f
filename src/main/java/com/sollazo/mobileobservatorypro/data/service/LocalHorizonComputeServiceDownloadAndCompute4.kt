/*
 * Makes sure the DEM tiles around a point are present, then raycasts a horizon from them,
 * reporting each stage through its own progress callback. Free space is checked before any
 * download, each download outcome is mapped to a LocalHorizonResult, and exceptions from the
 * computation step come back as COMPUTATION_FAILED instead of propagating.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.domain.model.DemTile
import timber.log.Timber

internal suspend fun LocalHorizonComputeService.downloadAndCompute(
    latitude: Double,
    longitude: Double,
    radiusKm: Double,
    onDownloadProgress: (Float) -> Unit,
    onComputeProgress: (Float) -> Unit,
): LocalHorizonResult {
    Timber.tag("LocalHorizon").d("Download and compute for ($latitude, $longitude)")

    // Check storage
    val requiredTileNames = DemTile.fileNamesAround(latitude, longitude)
    val missingTiles = demTileDownloadService.tileCache.filterMissingTiles(requiredTileNames)

    if (missingTiles.isNotEmpty()) {
        // About 8 MB per tile
        val neededBytes = missingTiles.size.toLong() * 8388608L
        val available = demTileDownloadService.context.filesDir.freeSpace

        // Requires free space above 1.5 times the estimate: for two tiles it must exceed 25165824
        // bytes, else STORAGE_FULL.
        if (available <= (neededBytes * 1.5).toLong()) {
            return LocalHorizonResult.Error(
                LocalHorizonError.STORAGE_FULL,
                "Not enough storage for DEM tiles (need ~${neededBytes / 1024 / 1024}MB)"
            )
        }
    }

    // Download tiles
    val downloadResult = demTileDownloadService.ensureTilesAvailable(latitude, longitude, onDownloadProgress)

    val tiles = when (downloadResult) {
        is DemDownloadResult.Success -> downloadResult.tiles
        is DemDownloadResult.PartialSuccess -> {
            // A partial result with nothing downloaded fails as DOWNLOAD_FAILED; otherwise only
            // the downloaded tiles are used.
            if (downloadResult.downloaded.isEmpty()) {
                return LocalHorizonResult.Error(
                    LocalHorizonError.DOWNLOAD_FAILED,
                    "Failed to download tiles: ${downloadResult.failed.joinToString()}"
                )
            }
            Timber.tag("LocalHorizon").w(
                "Proceeding with partial tiles. Downloaded: %s, Failed: %s",
                downloadResult.downloaded.size,
                downloadResult.failed.size
            )
            downloadResult.downloaded
        }
        is DemDownloadResult.Error -> {
            // Mapped by the position of the constant in DemDownloadError
            val error = when (downloadResult.errorCode.ordinal) {
                2 -> LocalHorizonError.STORAGE_FULL
                4 -> LocalHorizonError.NO_DEM_COVERAGE
                else -> LocalHorizonError.DOWNLOAD_FAILED
            }
            return LocalHorizonResult.Error(error, downloadResult.message)
        }
    }

    // Reports download as finished even when the tiles were already cached or only partly fetched,
    // before compute progress begins.
    onDownloadProgress(1.0f)

    // Compute horizon
    return try {
        val horizon = horizonRaycastComputer.computeHorizon(latitude, longitude, radiusKm, tiles, onComputeProgress)
        LocalHorizonResult.Success(horizon)
    } catch (e: Exception) {
        Timber.tag("LocalHorizon").e(e, "Horizon computation failed after download")
        LocalHorizonResult.Error(LocalHorizonError.COMPUTATION_FAILED, e.message)
    }
}
