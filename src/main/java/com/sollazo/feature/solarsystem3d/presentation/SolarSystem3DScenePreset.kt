package com.sollazo.feature.solarsystem3d.presentation

/**
 * The order of declaration fixes each ordinal, so reordering changes any stored ordinals.
 * displayName is the value of the route's "scene" argument (routeKey); Default has none and uses
 * the plain route with the user's saved settings.
 */
enum class SolarSystem3DScenePreset(val displayName: String?) {
    INNER_SYSTEM("inner_system"),
    FULL_SYSTEM("full_system"),
    Default(null),
    EarthSatellites("earth_satellites");

    val routeKey: String? get() = displayName

    /** The preset's settings laid over [state]; Default leaves it as it is. */
    fun applyTo(state: SolarSystem3DUiState): SolarSystem3DUiState =
        when (this) {
            INNER_SYSTEM -> state.copy(showAllPlanets = false)
            FULL_SYSTEM -> state.copy(showAllPlanets = true)
            Default -> state
            EarthSatellites ->
                state.copy(
                    satelliteSettings = state.satelliteSettings.copy(showEarthSatellites = true),
                    showSatelliteLabels = true,
                )
        }
}
