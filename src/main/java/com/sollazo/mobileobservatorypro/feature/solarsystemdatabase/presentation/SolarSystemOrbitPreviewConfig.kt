/*
 * Gathers every setting an orbit preview needs into one immutable value: mode, camera, visibility
 * toggles for satellites, minor planets, comets and labels, label size, minor-planet population
 * and brightness modes, a magnitude offset and a planet radius multiplier.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import com.sollazo.feature.solarsystem3d.presentation.CameraState
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetPopulationMode

internal data class SolarSystemOrbitPreviewConfig(
    val mode: SolarSystemOrbitPreviewMode,
    val cameraState: CameraState,
    val showArtificialSatellites: Boolean,
    val showMinorPlanets: Boolean,
    val showComets: Boolean,
    val showLabels: Boolean,
    val showMinorPlanetLabels: Boolean,
    val labelSizeMultiplier: Float,
    val minorPlanetPopulationMode: MinorPlanetPopulationMode,
    val minorPlanetBrightnessMode: MinorPlanetBrightnessMode,
    val minorPlanetMagnitudeOffset: Float,
    val planetRadiusScaleMultiplier: Float,
)
