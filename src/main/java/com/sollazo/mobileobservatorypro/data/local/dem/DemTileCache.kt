/*
 * Keeps elevation tiles as files in a "dem_tiles" folder under the app's private files directory,
 * along with a metadata.json file. That JSON maps each tile name to its download time in
 * milliseconds. A tile counts as present only when its file has the exact byte size of a full
 * 3601-sample grid, and both loadTile and filterMissingTiles rely on that check. The companion's
 * recordDownloadTimestamp reads the whole JSON through loadMetadata, updates one entry and
 * rewrites the file.
 */
package com.sollazo.mobileobservatorypro.data.local.dem

import android.content.Context
import com.sollazo.domain.model.DemTile
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject
import timber.log.Timber

@Singleton
class DemTileCache @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Created on first use; mkdirs makes sure the folder exists before any tile or metadata file
     * is resolved against it.
     */
    private val cacheDirectory by lazy {
        File(context.filesDir, "dem_tiles").apply { mkdirs() }
    }

    private val metadataFile by lazy {
        File(cacheDirectory, "metadata.json")
    }

    fun loadTile(name: String): DemTile? {
        if (isTileValid(name)) {
            val file = File(cacheDirectory, name)
            // A file of the right size still yields null if parseFileName cannot turn its name
            // into a corner latitude and longitude.
            val (latMin, lonMin) = DemTile.parseFileName(name) ?: return null

            val downloadTimestamp = try {
                val metadata = loadMetadata()
                // A tile with no recorded timestamp, or with unreadable metadata, gets 0 as its
                // download time instead of failing the load.
                metadata.optJSONObject("timestamps")?.optLong(name, 0L) ?: 0L
            } catch (e: Exception) {
                Timber.tag("DemTileCache").e(e, "Failed to get download timestamp for $name")
                0L
            }

            return DemTile(
                name = name,
                latMin = latMin,
                lonMin = lonMin,
                resolution = 3601,
                filePath = file.absolutePath,
                downloadedAt = downloadTimestamp,
                sizeBytes = file.length()
            )
        }
        return null
    }

    fun getCacheDir(): File {
        return cacheDirectory
    }

    /** Deletes every cached tile and the timestamps kept for them. */
    fun clearCache() {
        cacheDirectory.listFiles()?.forEach { it.delete() }
    }

    /**
     * Returns the names that still need downloading, meaning those whose file is absent or has the
     * wrong size; an empty input gives an empty set.
     */
    fun filterMissingTiles(requiredTileNames: Set<String>): Set<String> {
        return requiredTileNames.filterNot { name ->
            isTileValid(name)
        }.toSet()
    }

    fun isTileValid(name: String): Boolean {
        val file = File(cacheDirectory, name)
        // 3601 x 3601 samples of 16-bit elevation
        val expectedSize = 25_934_402L
        val isValidFile = file.exists() && file.length() == expectedSize

        // Only a present file of the wrong size is logged; an absent file just returns false.
        if (!isValidFile && file.exists()) {
            Timber.tag("DemTileCache").w("Tile $name has invalid size: ${file.length()} (expected $expectedSize)")
        }

        return isValidFile
    }

    fun loadMetadata(): JSONObject {
        return try {
            // A missing or unparsable file yields an empty object, so callers can always read and
            // extend the result.
            if (metadataFile.exists()) {
                JSONObject(metadataFile.readText())
            } else {
                JSONObject()
            }
        } catch (e: Exception) {
            Timber.tag("DemTileCache").e(e, "Failed to load metadata")
            JSONObject()
        }
    }

    companion object {
        fun recordDownloadTimestamp(cache: DemTileCache, name: String) {
            val now = System.currentTimeMillis()
            try {
                val metadata = cache.loadMetadata()
                // Existing timestamps are kept and only this name's entry is overwritten, so
                // downloading a tile again refreshes its time.
                val timestamps = metadata.optJSONObject("timestamps") ?: JSONObject()
                timestamps.put(name, now)
                metadata.put("timestamps", timestamps)

                try {
                    cache.metadataFile.writeText(metadata.toString(2)) 
                } catch (e: Exception) {
                    Timber.tag("DemTileCache").e(e, "Failed to save metadata")
                }
            } catch (e: Exception) {
                Timber.tag("DemTileCache").e(e, "Failed to save download timestamp for $name")
            }
        }
    }
}
