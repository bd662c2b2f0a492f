/*
 * A pick id and the smallest squared distance among its pixels.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

data class SkyViewPickHit(
    val id: SkyViewPickId,
    val minPixelDistanceSquared: Int,
)
