/*
 * Summary of X-ray readings: flare count, plus peak flux and class, which may be null.
 */
package com.sollazo.mobileobservatorypro.feature.sun.data

data class Xray24HourAnalysis(
    val flareCount: Int,
    val maxFlux: Double?,
    val maxClassification: String?,
    val maxFlareClass: XrayFlareClass?
)
