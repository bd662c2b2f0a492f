package com.sollazo.feature.events.presentation.components

/** Observer-local supplement from evaluating a city timeline. */
private data class SolarCityEclipseEvaluation(
    val bestTimeHours: Double?,
    val coverageFraction: Double?,
    val observerTypeName: String?,
    val insideCentralPath: Boolean
)
