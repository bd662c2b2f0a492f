/*
 * Caches tile bytes in memory first and on disk second, and calls the given fetch only when both
 * miss. Only the in-memory LRU map is guarded by lock; disk reads, writes and trimming run outside
 * it, so two threads that miss at once can both fetch the same tile. Every successful fetch is
 * written to disk under the tile's relativePath, and then the whole folder is trimmed by oldest
 * modification time.
 */
package com.sollazo.feature.location.presentation.components

import java.io.File

internal class SkyQualityTileCache(
    private val rootDirectory: File,
    private val maxMemoryEntries: Int = 128,
    private val maxDiskBytes: Long = 32L * 1024 * 1024,
) {

    private val lock = Any()

    /**
     * Access order (the true argument) turns the map into an LRU, and removeEldestEntry drops the
     * least recently used tile once there are more than maxMemoryEntries entries. With 128, the
     * 129th distinct tile evicts one.
     */
    private val memoryCache = object : LinkedHashMap<String, ByteArray>(maxMemoryEntries, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, ByteArray>?): Boolean {
            return size > maxMemoryEntries
        }
    }

    fun getOrFetch(mapTileId: SkyQualityTileId, fetch: () -> ByteArray?): ByteArray? {
        synchronized(lock) {
            memoryCache[mapTileId.relativePath]?.let { return it }
        }

        val cachedFile = File(rootDirectory, mapTileId.relativePath)
        if (cachedFile.isFile) {
            val cached = runCatching { cachedFile.readBytes() }.getOrNull()
            // An unreadable or empty file falls through to a fresh fetch.
            if (cached != null && cached.isNotEmpty()) {
                synchronized(lock) {
                    memoryCache[mapTileId.relativePath] = cached
                }
                // Touching the file marks it as recently used, so trimDiskCacheIfNeeded deletes it
                // later than untouched tiles.
                cachedFile.setLastModified(System.currentTimeMillis())
                return cached
            }
        }

        // A null result, an empty result or one above 512 KiB is returned as null and is not
        // cached anywhere.
        val fetched = fetch()?.takeIf { it.isNotEmpty() && it.size <= MAX_TILE_BYTES } ?: return null
        runCatching {
            cachedFile.parentFile?.mkdirs()
            // Writing to a uniquely named temp file and then renaming it keeps readers from seeing
            // a half-written tile. If the rename fails, the file is written directly. Any I/O
            // error is swallowed, but the tile still goes into memory.
            val tempFile = File(cachedFile.parentFile, cachedFile.name + "." + System.nanoTime() + ".tmp")
            tempFile.writeBytes(fetched)
            if (!tempFile.renameTo(cachedFile)) {
                cachedFile.writeBytes(fetched)
                tempFile.delete()
            }
        }
        synchronized(lock) {
            memoryCache[mapTileId.relativePath] = fetched
        }
        trimDiskCacheIfNeeded()

        return fetched
    }

    /**
     * Walks every file under the root, temp files included. Once the total is over maxDiskBytes,
     * it deletes the oldest files until the total is at most 80%. For 32 MiB, that is 33554432 × 8
     * / 10 = 26843545 bytes. A file that fails to delete is not subtracted.
     */
    private fun trimDiskCacheIfNeeded() {
        val files = rootDirectory.walkTopDown().filter { it.isFile }.toList()
        var totalBytes = files.sumOf { it.length() }
        if (totalBytes <= maxDiskBytes) return

        val targetBytes = (maxDiskBytes * 8) / 10
        for (file in files.sortedBy { it.lastModified() }) {
            if (totalBytes <= targetBytes) break
            val fileBytes = file.length()
            if (file.delete()) {
                totalBytes -= fileBytes
            }
        }
    }

    private companion object {
        const val MAX_TILE_BYTES = 512 * 1024
    }
}
