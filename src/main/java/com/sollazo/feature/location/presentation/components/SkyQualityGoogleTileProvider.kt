/*
 * Supplies 256-pixel sky-quality tiles to a Google Maps tile overlay. Each request first becomes a
 * source tile. Zooms 0–8 use their own tile, while deeper zooms use the zoom-8 ancestor plus a
 * crop square. Source bytes come from the disk tile cache, which downloads over HTTP on a miss.
 * Crops are cut, upscaled, encoded as PNG and kept in a small in-memory LRU map that threads share
 * under one lock. Coordinates out of range give NO_TILE, and failed downloads give null.
 */
package com.sollazo.feature.location.presentation.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.max

internal class SkyQualityGoogleTileProvider(
    context: Context,
    private val tileCache: SkyQualityTileCache = SkyQualityTileCache(
        File(context.cacheDir, "sky_quality_map_tiles")
    )
) : TileProvider {
    /**
     * Limits of 192 cached crops and 512 KiB for any download or encoded crop.
     */
    private companion object {
        private const val CROP_MEMORY_CACHE_SIZE = 192
        private const val MAX_CROP_BYTES = 512 * 1024
    }

    private val lock = Any()
    /**
     * The map is access-ordered, so each read moves its entry to the end, and a put that pushes
     * the size past 192 drops the least recently used entry. Reads also change the map, so every
     * access must hold the lock, including a get.
     */
    private val overZoomMemoryCache =
        object : LinkedHashMap<String, ByteArray>(CROP_MEMORY_CACHE_SIZE, 0.75f, true) {
            override fun removeEldestEntry(
                eldest: MutableMap.MutableEntry<String, ByteArray>?,
            ): Boolean {
                return size > CROP_MEMORY_CACHE_SIZE
            }
        }

    override fun getTile(x: Int, y: Int, zoom: Int): Tile? {
        val request = tileRequest(x = x, y = y, zoom = zoom)
            ?: return TileProvider.NO_TILE

        // Native-scale tiles are served straight from the tile cache. A failed download gives
        // null, so the map asks for the tile again later.
        if (!request.hasCrop) {
            val tileBytes = tileCache.getOrFetch(request.sourceTileId) {
                downloadTile(request.sourceTileId)
            } ?: return null
            return Tile(256, 256, tileBytes)
        }

        // The lock covers only each lookup and store, so decoding runs unlocked. Two threads that
        // miss the same path may both build the crop, and the later write replaces the earlier
        // one.
        val croppedBytes = synchronized(lock) {
            overZoomMemoryCache[request.path]
        } ?: run {
            val sourceBytes = tileCache.getOrFetch(request.sourceTileId) {
                downloadTile(request.sourceTileId)
            } ?: return null
            // A source that cannot be cropped gives NO_TILE, and nothing is stored for it.
            val crop = request.crop ?: return TileProvider.NO_TILE
            decodeCroppedTile(sourceBytes, crop) ?: return TileProvider.NO_TILE
        }.also { bytes ->
            synchronized(lock) {
                overZoomMemoryCache[request.path] = bytes
            }
        }

        return Tile(256, 256, croppedBytes)
    }

    private fun tileRequest(
        x: Int,
        y: Int,
        zoom: Int
    ): SkyQualityTileRequest? {
        // The zoom range keeps 1 shl zoom positive. y must lie inside the grid, while any x is
        // accepted and wrapped.
        if (zoom !in 0..22) return null
        val tilesPerSide = 1 shl zoom
        if (y !in 0 until tilesPerSide) return null

        // Adding tilesPerSide folds a negative x back into range: x = -1 at zoom 2 gives ((-1 % 4)
        // + 4) % 4 = 3.
        val wrappedX = ((x % tilesPerSide) + tilesPerSide) % tilesPerSide
        if (zoom <= 8) {
            val sourceTileId = SkyQualityTileId.create(
                zoom = zoom,
                x = wrappedX,
                y = y,
            ) ?: return null
            return SkyQualityTileRequest(
                requestedZoom = zoom,
                requestedX = wrappedX,
                requestedY = y,
                sourceTileId = sourceTileId,
                crop = null,
            )
        }

        // Deeper zoom levels reuse a zoom-8 source tile and crop the matching sub-square.
        val zoomDelta = zoom - 8
        // For example, zoom 10, x 701, y 302 gives delta 2 and source tile (175, 75). With 4
        // subtiles per side, the local position is (1, 2) and cropSize is 64, so the crop starts
        // at left 64, top 128.
        val sourceTileId = SkyQualityTileId.create(
            zoom = 8,
            x = wrappedX shr zoomDelta,
            y = y shr zoomDelta,
        ) ?: return null
        val subtileCount = 1 shl zoomDelta
        val localX = wrappedX - (sourceTileId.x shl zoomDelta)
        val localY = y - (sourceTileId.y shl zoomDelta)
        // From zoom 17 on, 256 / subtileCount is 0, so the crop stays 1 pixel wide and offsets are
        // clamped to 0..255.
        val cropSize = max(1, 256 / subtileCount)
        val maxOffset = 256 - cropSize

        return SkyQualityTileRequest(
            requestedZoom = zoom,
            requestedX = wrappedX,
            requestedY = y,
            sourceTileId = sourceTileId,
            crop = SkyQualityTileCrop(
                left = ((localX * 256L) / subtileCount)
                    .toInt()
                    .coerceIn(0, maxOffset),
                top = ((localY * 256L) / subtileCount)
                    .toInt()
                    .coerceIn(0, maxOffset),
                size = cropSize,
            ),
        )
    }

    /**
     * Scaling is unfiltered, so each source pixel becomes a hard-edged block. Returns null if
     * decoding, the bounds, encoding or the size cap fails.
     */
    private fun decodeCroppedTile(
        sourceBytes: ByteArray,
        crop: SkyQualityTileCrop
    ): ByteArray? {
        val sourceBitmap = BitmapFactory.decodeByteArray(sourceBytes, 0, sourceBytes.size)
            ?: return null
        var croppedBitmap: Bitmap? = null
        var scaledBitmap: Bitmap? = null

        return try {
            val requestedBounds = Rect(
                crop.left,
                crop.top,
                crop.left + crop.size,
                crop.top + crop.size,
            )
            croppedBitmap = Bitmap.createBitmap(
                sourceBitmap,
                requestedBounds.left,
                requestedBounds.top,
                requestedBounds.width(),
                requestedBounds.height(),
            )
            scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, 256, 256, false)

            ByteArrayOutputStream().use { output ->
                val encoded = scaledBitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    output,
                )
                if (!encoded) return null

                output.toByteArray().takeIf { bytes ->
                    bytes.isNotEmpty() && bytes.size <= MAX_CROP_BYTES
                }
            }
        } catch (_: IllegalArgumentException) {
            null
        } finally {
            // createBitmap and createScaledBitmap may return their input itself, so the identity
            // checks keep a bitmap from being recycled twice.
            if (scaledBitmap !== croppedBitmap) scaledBitmap?.recycle()
            if (croppedBitmap !== sourceBitmap) croppedBitmap?.recycle()
            sourceBitmap.recycle()
        }
    }

    /**
     * Returns the body of an HTTP 200 response up to 512 KiB. Any other status, an oversized body,
     * a non-HTTP URL or an exception such as a timeout gives null.
     */
    private fun downloadTile(tileId: SkyQualityTileId): ByteArray? {
        val connection = URL(tileId.url).openConnection()
        if (connection !is HttpURLConnection) return null

        return try {
            connection.connectTimeout = 5000
            connection.readTimeout = 8000
            connection.useCaches = true
            connection.setRequestProperty("User-Agent", "MobileObservatoryPro")

            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                null
            } else if (connection.contentLengthLong > MAX_CROP_BYTES) {
                null
            } else {
                connection.inputStream.use { stream ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var totalBytes = 0
                    val output = ByteArrayOutputStream()
                    while (true) {
                        val read = stream.read(buffer)
                        if (read == -1) break
                        totalBytes += read
                        if (totalBytes > MAX_CROP_BYTES) return null
                        output.write(buffer, 0, read)
                    }
                    output.toByteArray()
                }
            }
        } catch (_: Exception) {
            null
        } finally {
            connection.disconnect()
        }
    }
}
