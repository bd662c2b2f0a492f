/*
 * A file-private cache key that joins path geometry, locale tag and a shadow-frame hash.
 */
package com.sollazo.feature.events.presentation.components

private data class SolarCentralPathInsightsCacheKey(
    val geometryKey: SolarPathGeometryCacheKey,
    val localeTag: String,
    val shadowFrameHash: Int,
)
