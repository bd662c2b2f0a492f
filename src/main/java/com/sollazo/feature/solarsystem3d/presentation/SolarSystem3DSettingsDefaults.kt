/*
 * Fallback values used when a satellite preference key is absent; they mirror the settings class's
 * constructor defaults, so change both together.
 */
package com.sollazo.feature.solarsystem3d.presentation

internal object SolarSystem3DSettingsDefaults {
    const val showEarthSatellites = true
    const val showIss = true
    const val showHst = true
    const val showBrightVisual = true
    const val showGeostationary = true
    const val showOther = false
    const val showStarlink = false
}
