/*
 * Holds the sky view's solar system display settings as one immutable value. It groups the minor
 * planet, comet and meteor shower options together. To change a setting, build a new instance, for
 * example with the data class copy function, rather than mutating fields.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import com.sollazo.mobileobservatorypro.skyviewopengl.CometBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.CometPopulationMode
import com.sollazo.mobileobservatorypro.skyviewopengl.CometRenderMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetPopulationMode

/**
 * Every field has a default. Minor planets, their markers and meteor animation start off, while
 * comets start on in symbol mode. The marker setting flag starts true, both uniform magnitudes
 * start at 6, both magnitude offsets start at 0, and the custom meteor rate starts at 30.
 */
data class SolarSystemSettingsUiState(
    val showMinorPlanets: Boolean = false,
    val showMinorPlanetMarkerSetting: Boolean = true,
    val showMinorPlanetMarkers: Boolean = false,
    val minorPlanetPopulationMode: MinorPlanetPopulationMode = MinorPlanetPopulationMode.DEFAULT,
    val minorPlanetBrightnessMode: MinorPlanetBrightnessMode = MinorPlanetBrightnessMode.TRUE,
    val minorPlanetMagnitudeOffset: Float = 0f,
    val minorPlanetUniformMagnitude: Float = 6f,
    val showComets: Boolean = true,
    val cometRenderMode: CometRenderMode = CometRenderMode.SYMBOL,
    val cometPopulationMode: CometPopulationMode = CometPopulationMode.DEFAULT,
    val cometBrightnessMode: CometBrightnessMode = CometBrightnessMode.TRUE,
    val cometMagnitudeOffset: Float = 0f,
    val cometUniformMagnitude: Float = 6f,
    val animateMeteorShowers: Boolean = false,
    val meteorRateMode: Int = 0,
    val meteorCustomRate: Int = 30,
    val meteorShowTrails: Boolean = true
)
