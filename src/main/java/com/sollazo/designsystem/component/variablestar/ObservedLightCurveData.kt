/*
 * Bundles a source label, optional link and band with the observed points.
 */
package com.sollazo.designsystem.component.variablestar

data class ObservedLightCurveData(
    val source: String,
    val sourceUrl: String?,
    val sourceBand: String?,
    val points: List<ObservedLightCurvePoint>,
)
