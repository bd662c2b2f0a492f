package com.sollazo.feature.events.presentation.components

/** Timeline evaluation of an observer relative to the central path. */
private data class SolarCentralPathEvaluation(
    val bestTimeHours: Double?,
    val bestMetric: Double,
    val bestKind: SolarCenterKind?,
    val insideCentralPath: Boolean,
)
