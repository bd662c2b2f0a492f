/*
 * Identifies one tile of the 2024 sky-quality map and gives its cache path and download URL. The
 * create method checks the values and wraps x before the constructor runs.
 */
package com.sollazo.feature.location.presentation.components

internal data class SkyQualityTileId(
    val year: Int,
    val zoom: Int,
    val x: Int,
    val y: Int,
) {
    /**
     * For year 2024, zoom 3, x 7, y 2, this is "2024/3/7/2.png", the key used by the memory and
     * disk cache.
     */
    val relativePath: String = buildString {
        append(year)
        append('/')
        append(zoom)
        append('/')
        append(x)
        append('/')
        append(y)
        append(PNG_SUFFIX)
    }

    val url: String = buildString {
        append("https://skyquality.example")
        append("/light_pollution/")
        append(year)
        append("/map_tiles/")
        append(zoom)
        append('/')
        append(x)
        append('/')
        append(y)
        append(PNG_SUFFIX)
    }

    companion object {
        private const val MIN_ZOOM = 0
        private const val MAX_ZOOM = 8
        private const val MAP_YEAR = 2024
        private const val PNG_SUFFIX = ".png"

        /**
         * Returns null when zoom is outside 0..8 or y is outside the 2^zoom rows. For zoom 3 there
         * are 8 rows, so y 8 is rejected, while x -1 gives remainder -1 and becomes 7.
         */
        fun create(zoom: Int, x: Int, y: Int): SkyQualityTileId? {
            if (zoom !in MIN_ZOOM..MAX_ZOOM) return null
            val tileCount = 1 shl zoom
            if (y !in 0 until tileCount) return null
            // Wrap x around the antimeridian into [0, tileCount)
            val remainder = x % tileCount
            val wrappedX = if (remainder < 0) remainder + tileCount else remainder
            return SkyQualityTileId(MAP_YEAR, zoom, wrappedX, y)
        }
    }
}
