/*
 * Holds one object's pick hit with its magnitude and score.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

data class SkyViewPickCandidate(
    val objectId: String,
    val hit: SkyViewPickHit,
    val magnitude: Float,
    val score: Float,
)
