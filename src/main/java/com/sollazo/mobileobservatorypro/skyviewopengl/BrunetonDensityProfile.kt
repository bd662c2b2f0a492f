/*
 * Wraps a layer list, and construction throws IllegalArgumentException unless the list has exactly
 * two layers.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

data class BrunetonDensityProfile(
    val layers: List<BrunetonDensityProfileLayer>,
) {
    init {
        require(layers.size == 2) { "Bruneton density profiles must have exactly two layers." }
    }

    companion object
}
