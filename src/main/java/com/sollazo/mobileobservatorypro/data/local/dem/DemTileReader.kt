/*
 * Reads terrain heights from memory-mapped tile files holding a square grid of big-endian 16-bit
 * samples, with row 0 at the tile's northern edge. getElevation picks the first tile containing
 * the point and gets its mapping from loadBuffer. It then bilinearly blends the four surrounding
 * samples read by readElevation. Up to four mappings are shared in an access-ordered map guarded
 * by the reader's own lock.
 */
package com.sollazo.mobileobservatorypro.data.local.dem

import com.sollazo.domain.model.DemTile
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.floor
import timber.log.Timber

@Singleton
class DemTileReader @Inject constructor() {

    // Access-ordered map, so the first entry is the least recently used tile
    private val tileBuffers = LinkedHashMap<String, ByteBuffer>(8, 0.75f, true) 
    private val maxCachedTiles = 4 

    fun getElevation(tiles: List<DemTile>, lat: Double, lon: Double): Float {
        // A point covered by no tile gives 0, the same value as a void or sea-level sample.
        val tile = tiles.firstOrNull { it.contains(lat, lon) } ?: return 0f

        if (!tile.contains(lat, lon)) {
            Timber.tag("DemTileReader").w("Coordinate ($lat, $lon) outside tile ${tile.name}")
            return 0f
        }

        val buffer = loadBuffer(tile) ?: return 0f

        // Example with resolution 3601, latMin 45 and lonMin 7: lat 45.5 and lon 7.25 give pxLat
        // (46 − 45.5) × 3600 = 1800 and pxLon 0.25 × 3600 = 900.
        val pxLat = (tile.latMin + 1 - lat) * (tile.resolution - 1)
        val pxLon = (lon - tile.lonMin) * (tile.resolution - 1)

        // Clamping to resolution − 2 keeps row1 and col1 inside the grid, so a point on the south
        // or east edge interpolates within the last cell with a fraction of 1.
        val row0 = floor(pxLat).toInt().coerceIn(0, tile.resolution - 2)
        val col0 = floor(pxLon).toInt().coerceIn(0, tile.resolution - 2)
        val row1 = row0 + 1
        val col1 = col0 + 1
        val fy   = pxLat - row0
        val fx   = pxLon - col0

        val q00 = readElevation(buffer, tile.resolution, row0, col0)
        val q10 = readElevation(buffer, tile.resolution, row0, col1)
        val q01 = readElevation(buffer, tile.resolution, row1, col0)
        val q11 = readElevation(buffer, tile.resolution, row1, col1)

        // Too many void samples around the point: no reliable value
        val nullCount = listOf(q00, q10, q01, q11).count { it == 0f }
        if (nullCount >= 3) {
            return 0f  
        }

        val bilinear = ((q00 * (1 - fx) + q10 * fx) * (1 - fy) +
                        (q01 * (1 - fx) + q11 * fx) * fy).toFloat()
        return bilinear
    }

    private fun loadBuffer(tile: DemTile): ByteBuffer? {
        return synchronized(this) {
            // A hit also moves this tile to the most recently used end of the map.
            tileBuffers[tile.name]?.let { return it }

            val file = File(tile.filePath)
            if (!file.exists()) {
                Timber.tag("DemTileReader").e("Tile file not found: ${tile.filePath}")
                return null
            }

            try {
                // The mapping stays valid after use closes the channel and file, so only the
                // buffer has to be kept.
                val buffer = RandomAccessFile(file, "r").use { raf ->
                    raf.channel.use { channel ->
                        val buffer = channel.map(
                            FileChannel.MapMode.READ_ONLY, 0, file.length()
                        )
                        buffer.order(ByteOrder.BIG_ENDIAN)
                        buffer
                    }
                }

                // Evicting before inserting keeps the map at no more than maxCachedTiles entries.
                if (tileBuffers.size >= maxCachedTiles) {
                    val oldest = tileBuffers.entries.iterator().next()
                    tileBuffers.remove(oldest.key)
                    Timber.tag("DemTileReader").d("Evicted LRU tile from cache: ${oldest.key}")
                }

                tileBuffers[tile.name] = buffer
                Timber.tag("DemTileReader").d("Loaded tile into cache: ${tile.name}")

                buffer
            } catch (e: Exception) {
                Timber.tag("DemTileReader").e(e, "Failed to memory-map tile: ${tile.name}")
                null
            }
        }
    }

    companion object {
        // Void markers and implausible heights are read as 0 m
        private fun readElevation(buffer: ByteBuffer, resolution: Int, row: Int, col: Int): Float {
            // Row-major byte offset at two bytes per sample; row 1800, col 900 at resolution 3601
            // gives (1800 × 3601 + 900) × 2 = 12,965,400.
            val idx = (row * resolution + col) * 2  
            val short = buffer.getShort(idx).toInt()
            return when {
                short == -32768 -> 0f
                short == 32767 -> 0f
                short < -500 || short > 10000 -> 0f
                else -> short.toFloat()
            }
        }
    }
}
