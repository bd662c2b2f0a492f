/*
 * Estimate holding lpZone, lpIndex and zenith brightness, a Bortle class and range with fields
 * matching Classification's, plus source, time and optional surroundings.
 */
package com.sollazo.core.domain.model

data class SkyQualityEstimate(
    val lpZone: String,
    val lpIndex: Double,
    val zenithBrightnessMpsas: Double,
    val suggestedBortleClass: Int,
    val likelyBortleMin: Int,
    val likelyBortleMax: Int,
    val bortleMappingVersion: Int = 3,
    val source: SkyQualitySource,
    val estimatedAtMillis: Long,
    val surroundingsAnalysis: SkyQualitySurroundingsAnalysis? = null,
)
