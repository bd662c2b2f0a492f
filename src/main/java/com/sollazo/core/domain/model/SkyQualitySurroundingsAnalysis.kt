/*
 * Local class and brightness alongside nearby darker improvements, brighter and darker directions
 * and a pattern; either improvement may be null, and hasSignificantImprovement then skips it.
 */
package com.sollazo.core.domain.model

data class SkyQualitySurroundingsAnalysis(
    val localBortleClass: Int,
    val localZenithBrightnessMpsas: Double,
    val nearestSignificantImprovement: SkyQualityDirectionalImprovement?,
    val bestImprovement: SkyQualityDirectionalImprovement?,
    val brightestDirections: List<CompassDirection>,
    val darkerDirections: List<CompassDirection>,
    val pattern: SkyQualitySurroundingsPattern,
    val datasetYear: Int,
    val datasetVersion: String,
    val computedAtMillis: Long,
    val hasWaterOnlyDarkerCandidates: Boolean = false,
)
