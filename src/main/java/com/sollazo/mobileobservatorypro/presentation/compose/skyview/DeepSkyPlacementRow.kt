/*
 * Holds one deep-sky sprite's placement and drawing values, plus a readable name derived from its
 * file name.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

data class DeepSkyPlacementRow(
    val spriteName: String,
    val stacks: Int,
    val slices: Int,
    val raSize: Float,
    val decSize: Float,
    val ra: Float,
    val dec: Float,
    val positionAngle: Float,
    val scale: Float,
    val alpha: Float
) {
    /**
     * For example, "sprite_orion_nebula.png" becomes "orion nebula".
     */
    val displayName: String
        get() = spriteName
            .removePrefix("sprite_")
            .removeSuffix(".png")
            .replace('_', ' ')
}
