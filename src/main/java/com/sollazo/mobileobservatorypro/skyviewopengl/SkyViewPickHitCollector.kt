/*
 * Collapses per-pixel hits into one hit per pick id, keeping the smallest squared distance among
 * that id's pixels. Hits are ordered by that distance, then by category code, then by rowIndex, so
 * ties come out in a fixed order. Empty input gives an empty list.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

object SkyViewPickHitCollector {
    fun collectUniqueHits(pixels: ArrayList<SkyViewPickPixel>): List<SkyViewPickHit> {
        return pixels
            .groupingBy { it.id }
            .fold(Int.MAX_VALUE) { minimumDistanceSquared, pixel ->
                minOf(minimumDistanceSquared, pixel.distanceSquared)
            }
            .map { (pickId, minimumDistanceSquared) ->
                SkyViewPickHit(
                    id = pickId,
                    minPixelDistanceSquared = minimumDistanceSquared,
                )
            }
            .sortedWith(
                compareBy<SkyViewPickHit> { it.minPixelDistanceSquared }
                    .thenBy { it.id.category.code }
                    .thenBy { it.id.rowIndex },
            )
    }
}
