/*
 * Pairs a time in hours with a shadow frame, which may be null.
 */
package com.sollazo.feature.events.presentation.components

import com.sollazo.feature.events.presentation.SolarEclipseShadowFrame

private data class SolarCityEvaluationSample(
    val timeHours: Double,
    val frame: SolarEclipseShadowFrame?
)
