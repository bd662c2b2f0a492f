/*
 * Pairs the tile coordinates that were asked for with the source tile that serves them and an
 * optional crop of that source.
 */
package com.sollazo.feature.location.presentation.components

internal data class SkyQualityTileRequest(
    val requestedZoom: Int,
    val requestedX: Int,
    val requestedY: Int,
    val sourceTileId: SkyQualityTileId,
    val crop: SkyQualityTileCrop?,
) {
    /**
     * The path uses the requested coordinates, not the source tile's: zoom 10, x 5, y 6 from a
     * 2024 source gives "overzoom/2024/10/5/6.png".
     */
    val path: String = buildString {
        append("overzoom/")
        append(sourceTileId.year)
        append('/')
        append(requestedZoom)
        append('/')
        append(requestedX)
        append('/')
        append(requestedY)
        append(".png")
    }

    val hasCrop = crop != null

    companion object
}
