/*
 * Groups one eclipse shadow frame with optional eclipse diagrams for the observer and for a
 * selected point.
 */
package com.sollazo.feature.events.presentation.components

import com.sollazo.feature.events.presentation.SolarEclipseShadowFrame

data class SolarGlobeLocationThumbnailState(
    val frame: SolarEclipseShadowFrame,
    val observerDiagram: SolarCityEclipseDiagram?,
    val selectedPointDiagram: SolarCityEclipseDiagram?,
)
