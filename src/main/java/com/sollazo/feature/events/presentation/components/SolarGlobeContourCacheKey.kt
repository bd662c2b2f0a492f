/*
 * Cache key whose data class equality requires all four fields, including includeFineContours, to
 * match.
 */
package com.sollazo.feature.events.presentation.components

private data class SolarGlobeContourCacheKey(
    val greatestEclipseUtBits: Long,
    val frameIndex: Int,
    val frameCount: Int,
    val includeFineContours: Boolean,
)
