package com.sollazo.mobileobservatorypro.data.local

/**
 * Geometry and brightness stored in the bundled baseline star catalog.
 */
data class BundledStarCatalogRow(
    val catalogId: Int,
    val raJ2000: Float,
    val decJ2000: Float,
    val properMotionRaPerYear: Float,
    val properMotionDecPerYear: Float,
    val magnitude: Float,
    val specTypeCode: Byte,
)
