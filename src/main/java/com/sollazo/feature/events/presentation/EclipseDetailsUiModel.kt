/*
 * Bundles preformatted eclipse detail text with a contact list and optional diagram, visibility
 * map and solar path map data for display.
 */
package com.sollazo.feature.events.presentation

/**
 * Only magnitude, magnitudeLocal, visibility, maximumGlobal and contacts are non-nullable; every
 * parameter from shadowDiagram onward has a default, so callers may omit it and get null or an
 * empty fact list.
 */
data class EclipseDetailsUiModel(
    val magnitude: String,
    val magnitudeLocal: String,
    val penumbralMagnitude: String?,
    val obscuration: String?,
    val gamma: String?,
    val durationTotality: String?,
    val durationPartial: String?,
    val visibility: String,
    val maximumGlobal: String,
    val maximumLocal: String?,
    val localVisibilityWindow: String?,
    val contacts: List<EclipseContactUiModel>,
    val shadowDiagram: LunarEclipseDiagramData? = null,
    val visibilityMap: LunarEclipseVisibilityMapData? = null,

    val durationPenumbral: String? = null,
    val durationUmbral: String? = null,
    val penumbralRadius: String? = null,
    val umbralRadius: String? = null,
    val axis: String? = null,
    val moonGeocentricEquatorialCoordinates: String? = null,
    val sunGeocentricEquatorialCoordinates: String? = null,
    val observingGuide: String? = null,
    val solarPathMap: SolarEclipsePathMapData? = null,
    val extraFacts: List<EclipseFactUiModel> = emptyList()
)
