/*
 * Describes a location thumbnail: a label, an optional detail and diagram, and an optional clear
 * callback that defaults to null.
 */
package com.sollazo.feature.events.presentation.components

internal data class SolarGlobeLocationThumbnailItem(
    val label: String,
    val detail: String?,
    val diagram: SolarCityEclipseDiagram?,
    val onClear: (() -> Unit)? = null,
)
