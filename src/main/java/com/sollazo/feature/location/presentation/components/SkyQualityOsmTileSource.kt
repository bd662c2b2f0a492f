/*
 * Turns osmdroid's packed tile indexes into sky-quality tile URLs. getTileURLString unpacks zoom,
 * x and y and passes them through SkyQualityTileId.create, which rejects out-of-range zoom or y
 * and wraps x. It then appends the ID's parts after the base URL. defaultSource is the one preset
 * instance, used by createTilesOverlay, and it allows zooms 0 to 8, the same range create accepts.
 */
package com.sollazo.feature.location.presentation.components

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.util.MapTileIndex

internal class SkyQualityOsmTileSource(
    name: String,
    minZoom: Int,
    maxZoom: Int,
    tileSizePixels: Int,
    imageFilenameEnding: String,
    baseUrls: Array<String>,
    copyright: String,
) : OnlineTileSourceBase(name, minZoom, maxZoom, tileSizePixels, imageFilenameEnding, baseUrls, copyright) {

    /**
     * For zoom 2, x -1, y 1, there are 4 tiles per row, x wraps to 3, and the result is base +
     * "/light_pollution/2024/map_tiles/2/3/1.png". When create returns null, an empty string comes
     * back instead.
     */
    override fun getTileURLString(tileIndex: Long): String {
        val tileX = MapTileIndex.getX(tileIndex)
        val tileY = MapTileIndex.getY(tileIndex)
        val mapTileId = SkyQualityTileId.create(MapTileIndex.getZoom(tileIndex), tileX, tileY) ?: return ""
        return buildString {
            append(this@SkyQualityOsmTileSource.baseUrl)
            append("/light_pollution/2024/map_tiles/")
            append(mapTileId.zoom)
            append('/')
            append(mapTileId.x)
            append('/')
            append(mapTileId.y)
            append(".png")
        }
    }

    companion object {
        val defaultSource = SkyQualityOsmTileSource(
            name = "MobileObservatorySkyQuality",
            minZoom = 0,
            maxZoom = 8,
            tileSizePixels = 256,
            imageFilenameEnding = ".png",
            baseUrls = arrayOf("https://skyquality.example"),
            copyright = "Sample Author Light Pollution Atlas 2024",
        )
    }
}
