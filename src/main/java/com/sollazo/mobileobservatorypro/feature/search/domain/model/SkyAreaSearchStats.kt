/*
 * Summarises matched objects as a total count and a per-type tally.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.model

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory

data class SkyAreaSearchStats(
    val totalMatches: Int,
    val countsByType: Map<CelestialObjectFactory.Type, Int>
) {
    companion object {
        val Empty = SkyAreaSearchStats(totalMatches = 0, countsByType = emptyMap())

        fun fromObjects(objects: List<CelestialObject>): SkyAreaSearchStats {
            // A linked map keeps types in first-seen order; for example, objects of types [A, B,
            // A] give A=2, B=1.
            val counts = linkedMapOf<CelestialObjectFactory.Type, Int>()
            objects.forEach { celestialObject ->
                val type = runCatching { celestialObject.type }.getOrNull() ?: return@forEach
                counts[type] = counts.getOrDefault(type, 0) + 1
            }
            return SkyAreaSearchStats(
                totalMatches = objects.size,
                countsByType = counts.toMap()
            )
        }
    }
}
