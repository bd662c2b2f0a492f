/*
 * Turns raw pick hits into named, scored candidates. Each hit is matched to its layer by category.
 * It is dropped if that layer is missing or hidden, or if the layer has no name for the row. The
 * rest are scored and sorted ascending, with objectId breaking ties.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

class SkyViewPickCandidateResolver(layers: List<PickableSkyLayer>) {
    /**
     * When two layers share a category, the later one in the list wins.
     */
    private val layersByCategory = layers.associateBy { it.category }

    fun resolveCandidates(hits: List<SkyViewPickHit>): List<SkyViewPickCandidate> {
        return hits
            .mapNotNull { hit ->
                val rowIndex = hit.id.rowIndex
                val layer = layersByCategory[hit.id.category] ?: return@mapNotNull null
                if (!layer.isVisible) return@mapNotNull null
                val objectName = layer.getObjectName(rowIndex) ?: return@mapNotNull null
                val distance = layer.getDistance(rowIndex)

                // Category bias added to the pixel distance; lower scores are ranked first
                val priorityScore =
                    when (hit.id.category.ordinal) {
                        0 -> 1f
                        1 -> 0f
                        2 -> 0.02f
                        3 -> 0.01f
                        else -> throw NoWhenBranchMatchedException()
                    }
                val distanceScore =
                    if (!distance.isFinite()) {
                        0.05f
                    } else {
                        // Clamping to -10..20 keeps this term in 0..0.03, e.g. distance 5 gives (5
                        // + 10) * 0.001 = 0.015.
                        val clampedDistance = distance.coerceIn(-10f, 20f)
                        (clampedDistance + 10f) * 0.001f
                    }
                // Negative squared distances count as 0, e.g. 4 squared pixels, bias 0.02 and
                // distance term 0.015 score 4.035.
                val pixelScore = hit.minPixelDistanceSquared.coerceAtLeast(0) + priorityScore + distanceScore

                SkyViewPickCandidate(
                    objectId = objectName,
                    hit = hit,
                    magnitude = distance,
                    score = pixelScore,
                )
            }
            .sortedWith(compareBy<SkyViewPickCandidate> { it.score }.thenBy { it.objectId })
    }
}
