/*
 * Fetches missing elevation tiles for a location and returns them together with the cached ones.
 * ensureTilesAvailable asks DemTile for the tile names around the point, lets DemTileCache pick
 * the missing ones and starts one parallel downloadTile per missing name. downloadTile builds the
 * URL with buildDemUrl and has downloadFile write the unpacked data to a temporary file. It checks
 * that file with isValidHgtFile and renames it into the cache directory before loading it through
 * the cache. The outcomes are folded into a DemDownloadResult: success, partial success with the
 * failed names, or an error when no tile is available.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import com.sollazo.domain.model.DemTile
import com.sollazo.mobileobservatorypro.data.local.dem.DemTileCache
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import timber.log.Timber
import com.sollazo.mobileobservatorypro.data.api.ApiConfig

/**
 * Download HGT tiles from website.
 */
@Singleton
class DemTileDownloadService @Inject constructor(
    private val httpClient: OkHttpClient,
    val tileCache: DemTileCache,
    @ApplicationContext val context: Context
) {

    companion object {
        private const val TAG = "DemTileDownload"
    }

    /**
     * Builds base/<hemisphere+lat>/<name>.hgt.gz with the latitude padded to two digits and the
     * longitude to three, where zero counts as north or east. Example: lat -33 and lon 151 give
     * S33E151, so the URL is base/S33/S33E151.hgt.gz.
     */
    fun buildDemUrl(lat: Int, lon: Int, base: String): String {
        val ns = if (lat >= 0) "N" else "S"
        val ew = if (lon >= 0) "E" else "W"
        val latStr = String.format(Locale.US, "%02d", kotlin.math.abs(lat))
        val lonStr = String.format(Locale.US, "%03d", kotlin.math.abs(lon))
        val fileName = "${ns}${latStr}${ew}${lonStr}"

        val directory = "${ns}${latStr}"
        return "$base/$directory/$fileName.hgt.gz"
    }

    /**
     * Copies only the first entry whose name ends in .hgt, ignoring case, and returns at once, so
     * later entries are not read; if no entry matches, outputFile is not written.
     */
    fun extractHgtFromZip(inputStream: InputStream, outputFile: File) {
        ZipInputStream(inputStream).use { zipIn ->
            var entry = zipIn.nextEntry
            while (entry != null) {
                if (entry.name.endsWith(".hgt", ignoreCase = true)) {
                    outputFile.outputStream().use { output ->
                        zipIn.copyTo(output)
                    }
                    return
                }
                entry = zipIn.nextEntry
            }
        }
    }

    fun isValidHgtFile(file: File): Boolean {
        if (!file.exists()) return false

        // The size must match exactly: 3601 × 3601 × 2 = 25,934,402 bytes and 1201 × 1201 × 2 =
        // 2,884,802 bytes, so a missing, truncated or padded file is rejected.
        val fileSize = file.length()
        // SRTM1 (3601x3601) and SRTM3 (1201x1201) tiles with 16-bit samples
        val validSizes = listOf(
            25934402L,
            2884802L
        )

        if (fileSize !in validSizes) {
            Timber.tag(TAG).w("Invalid HGT file size: $fileSize bytes")
            return false
        }

        return true
    }

    /**
     * Runs the blocking OkHttp call on the IO dispatcher and returns false on a non-success status
     * or an IOException; other exceptions reach the caller.
     */
    private suspend fun downloadFile(url: String, outputFile: File): Boolean =
        withContext(Dispatchers.IO) {
            try {
                val request = Request.Builder()
                    .url(url)
                    .header("User-Agent", "MobileObservatoryPro/4.0")
                    .build()

                httpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        Timber.tag(TAG).w("HTTP ${response.code} for $url")
                        return@withContext false
                    }

                    val body = response.body!!
                    // The decoder is chosen from the URL suffix first, then from a Content-Type
                    // containing zip: gzip is inflated, a zip has its .hgt entry extracted, and
                    // anything else is copied as is.
                    val success = when {
                        url.endsWith(".gz", ignoreCase = true) -> {
                            GZIPInputStream(body.byteStream()).use { input ->
                                outputFile.outputStream().use { output ->
                                    input.copyTo(output)
                                }
                            }
                            true
                        }
                        url.endsWith(".zip", ignoreCase = true) ||
                                response.header("Content-Type")?.contains("zip") == true -> {
                            extractHgtFromZip(body.byteStream(), outputFile)
                            true
                        }
                        else -> {
                            outputFile.sink().buffer().use { sink ->
                                sink.writeAll(body.source())
                            }
                            true
                        }
                    }

                    success
                }
            } catch (e: IOException) {
                Timber.tag(TAG).e(e, "Download failed: $url")
                false
            }
        }

    /**
     * Returns the loaded tile or null. The data goes to <tileId>.tmp and is renamed to the tile
     * name only after it passes the size check, so a partial download never sits under the real
     * name.
     */
    private suspend fun downloadTile(tileId: String): DemTile? = withContext(Dispatchers.IO) {
        Timber.tag(TAG).d("Downloading tile: $tileId")

        val tileFile = File(tileCache.getCacheDir(), tileId)
        val tempFile = File(tileFile.parent, "$tileId.tmp")

        val tileInfo = DemTile.parseFileName(tileId)
        // An unparseable name leaves the list empty, so the loop is skipped and null is returned.
        val urls = if (tileInfo == null) {
            emptyList()
        } else {
            val (lat, lon) = tileInfo
            // The tiles come from the app's file server (ApiConfig); the fixed loopback mirror the
            // code also named is not called.
            listOf(buildDemUrl(lat, lon, ApiConfig.Endpoints.srtmTilesUrl))
        }

        for (downloadUrl in urls) {
            Timber.tag(TAG).d("Trying URL: $downloadUrl")

            try {
                val downloadSuccess = downloadFile(downloadUrl, tempFile)
                if (downloadSuccess && isValidHgtFile(tempFile)) {
                    if (tempFile.renameTo(tileFile)) {
                        // The timestamp is recorded only after the rename has succeeded.
                        DemTileCache.recordDownloadTimestamp(tileCache, tileId)
                        Timber.tag(TAG).i("Successfully downloaded tile: $tileId")
                        return@withContext tileCache.loadTile(tileId)
                    }
                }
            } catch (e: Exception) {
                Timber.tag(TAG).w(e, "Download attempt failed for $downloadUrl")
            }

            // Reached after any failed attempt, including a failed rename, so no temporary file is
            // left behind.
            tempFile.delete()
        }

        Timber.tag(TAG).w("All download attempts failed for tile: $tileId")
        null
    }

    /**
     * Progress is reported only once, with 1.0, after every download has finished.
     */
    suspend fun ensureTilesAvailable(
        latitude: Double,
        longitude: Double,
        progressCallback: (Float) -> Unit
    ): DemDownloadResult {
        val realHorizonRadiusKm = 50.0
        val requiredTiles = DemTile.fileNamesAround(latitude, longitude)
        val missingTiles = tileCache.filterMissingTiles(requiredTiles)

        Timber.tag(TAG).d("Tiles for ($latitude, $longitude) radius ${realHorizonRadiusKm}km: ${requiredTiles.size} required, ${missingTiles.size} missing")

        if (missingTiles.isEmpty()) {
            // Nothing is missing, so the cached tiles are returned without starting any download.
            val tiles = requiredTiles.mapNotNull { fileName -> tileCache.loadTile(fileName) }
            return DemDownloadResult.Success(tiles)
        }

        val downloadedTiles = mutableListOf<DemTile>()
        val failedTiles = mutableSetOf<String>()

        // coroutineScope waits for every async. Each one turns its own failure into a null tile,
        // so one bad tile does not make awaitAll fail.
        val downloadResults = coroutineScope {
            missingTiles.map { tileId ->
                async<Pair<String, DemTile?>> {
                    try {
                        val tile = downloadTile(tileId)
                        Pair(tileId, tile)
                    } catch (e: Exception) {
                        Timber.tag(TAG).e(e, "Failed to download tile: $tileId")
                        Pair(tileId, null)
                    }
                }
            }.awaitAll()
        }

        downloadResults.forEach { (tileId, tile) ->
            if (tile != null) {
                downloadedTiles.add(tile)
            } else {
                failedTiles.add(tileId)
            }
        }

        progressCallback.invoke(1.0f)

        // Cached tiles are loaded after the downloads, and any that fail to load are dropped by
        // mapNotNull.
        val alreadyAvailable = requiredTiles.filter { it !in missingTiles }
            .mapNotNull { fileName -> tileCache.loadTile(fileName) }

        val allTiles = downloadedTiles + alreadyAvailable

        // Example: with 4 tiles required, 1 of them missing and failing to download, and 3 cached,
        // failedTiles holds one name and allTiles three, so the result is PartialSuccess.
        return when {
            failedTiles.isEmpty() -> DemDownloadResult.Success(allTiles)
            allTiles.isNotEmpty() -> DemDownloadResult.PartialSuccess(allTiles, failedTiles)
            else -> DemDownloadResult.Error(
                DemDownloadError.TILE_NOT_AVAILABLE,
                "Failed to download tiles: ${failedTiles.joinToString()}"
            )
        }
    }

}
