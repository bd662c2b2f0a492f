/*
 * Checks the tap-picking pipeline. Each pixel under the tap carries a category, a row and its
 * offset from the tap. The pixels are first reduced to one hit per object, keeping that object's
 * smallest squared pixel distance. The hits are then resolved against layers into named candidates
 * ranked by score. A hidden layer drops its hits, and equal distances are settled by the category
 * bias and the layer's distance value.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import org.junit.Assert.assertEquals
import org.junit.Test

class SkyViewPickTest {

    /**
     * A test layer whose name and distance lists are indexed by the row a hit carries.
     */
    private class Layer(
        override val category: SkyViewPickCategory,
        override val isVisible: Boolean,
        private val names: List<String>,
        private val distances: List<Float>,
    ) : PickableSkyLayer {
        override fun getObjectName(objectIndex: Int) = names[objectIndex]
        override fun getDistance(objectIndex: Int) = distances[objectIndex]
    }

    /**
     * dx and dy are offsets from the tap, so the squared distance is dx*dx + dy*dy: (1, 1) gives 2
     * and (5, 5) gives 50.
     */
    private fun pixel(category: SkyViewPickCategory, row: Int, dx: Int, dy: Int) =
        SkyViewPickPixel(SkyViewPickId(category, row), dx, dy)

    @Test
    fun tapPicksTheNearestObjectAndBreaksTiesBySatelliteFirst() {
        val pixels = arrayListOf(
            // A comet covering several pixels: its nearest one (1, 1) counts
            pixel(SkyViewPickCategory.Comet, 0, 3, 0),
            pixel(SkyViewPickCategory.Comet, 0, 1, 1),
            // A satellite and a minor planet both 2 px away squared
            pixel(SkyViewPickCategory.MinorPlanet, 4, 1, 1),
            pixel(SkyViewPickCategory.Satellite, 2, 0, 3),
            pixel(SkyViewPickCategory.Satellite, 2, 1, -1),
            // Far away
            pixel(SkyViewPickCategory.MinorPlanet, 1, 5, 5),
        )

        val hits = SkyViewPickHitCollector.collectUniqueHits(pixels)
        assertEquals(4, hits.size)
        // Comet row 0 keeps 2 from (1, 1) over 9 from (3, 0), and satellite row 2 keeps 2 from (1,
        // -1) over 9 from (0, 3). Minor planet row 4 has 2 and row 1 has 50.
        assertEquals(listOf(2, 2, 2, 50), hits.map { it.minPixelDistanceSquared })

        val resolver = SkyViewPickCandidateResolver(
            listOf(
                Layer(SkyViewPickCategory.Satellite, true, listOf("", "", "ISS"), listOf(0f, 0f, -2f)),
                Layer(SkyViewPickCategory.MinorPlanet, true, listOf("", "Ceres", "", "", "Vesta"), listOf(0f, 7f, 0f, 0f, 6f)),
                // Comets are hidden: their hit is dropped
                Layer(SkyViewPickCategory.Comet, false, listOf("Halley"), listOf(4f)),
            ),
        )
        val candidates = resolver.resolveCandidates(hits)

        // The comet's hit is gone because its layer is hidden. Ceres, 50 squared pixels away, is
        // still listed but ranks last. ISS and Vesta tie on distance, and ISS wins on its lower
        // bias and distance term.
        assertEquals(listOf("ISS", "Vesta", "Ceres"), candidates.map { it.objectId })
        // 2 + satellite bias 0 + (-2 + 10) * 0.001
        assertEquals(2.008f, candidates[0].score, 1e-5f)
        // 2 + minor planet bias 0.02 + (6 + 10) * 0.001
        assertEquals(2.036f, candidates[1].score, 1e-5f)
        // The candidate's magnitude is the value the layer's getDistance returns for row 4.
        assertEquals(6f, candidates[1].magnitude, 0f)
    }
}
