/*
 * Holds the 3D solar system view's whole state as one immutable value: camera, live sensor mode,
 * dialogs, layer toggles, minor planet and comet options, selection and loading. Every property is
 * a val, so any change means building a new instance, for example with the generated copy, which
 * keeps all other fields.
 */
package com.sollazo.feature.solarsystem3d.presentation

/**
 * The no-argument constructor gives the starting state: live mode, full screen, dialogs and
 * selection off, drag enabled, orbits and labels shown, label size 1.0 and every mode value 0.
 * Generated equals compares all properties.
 */
data class SolarSystem3DUiState(
    val cameraState: CameraState = CameraState(),
    val cameraCommandId: Long = 0L,
    val isLiveMode: Boolean = false,
    val isFullScreen: Boolean = false,
    val sensorError: String? = null,
    val isDragEnabled: Boolean = true,
    val liveModeAzimuthOffset: Float = 0f,
    val liveModeAltitudeOffset: Float = 0f,
    val showSensorPermissionDialog: Boolean = false,
    val showARSafetyWarning: Boolean = false,
    val showOrbits: Boolean = true,
    val showLabels: Boolean = true,
    val showSatelliteLabels: Boolean = true,
    val satelliteSettings: SolarSystem3DSatelliteSettings = SolarSystem3DSatelliteSettings(),
    val showMilkyWay: Boolean = true,
    val showStars: Boolean = true,
    val showConstellationArts: Boolean = false,
    val showAllPlanets: Boolean = true,
    val showRealisticView: Boolean = false,
    val showSunFlare: Boolean = true,
    val showPlanetNames: Boolean = true,
    val labelsSize: Float = 1.0f,
    val soundScape: Boolean = false,
    val showMinorPlanets: Boolean = true,
    val minorPlanetPopulationModeValue: Int = 0,
    val minorPlanetBrightnessModeValue: Int = 0,
    val minorPlanetMagnitudeOffset: Float = 0f,
    val minorPlanetUniformMagnitude: Float = 10.0f,
    val showComets: Boolean = true,
    val cometPopulationModeValue: Int = 0,
    val showMoons: Boolean = true,
    val showSatelliteSunlightBrightness: Boolean = true,
    val isSatelliteTimeOutsideReliableRange: Boolean = false,
    val showSatelliteTimeWarningNotice: Boolean = true,
    val showSatelliteScaleWarningNotice: Boolean = true,
    val isLockTopView: Boolean = false,
    val selectedObject: SelectedSolarSystemObject? = null,
    val isObjectLocked: Boolean = false,
    val isPopupCollapsed: Boolean = false,
    val isLoading: Boolean = false,
    val menuExpanded: Boolean = false
)
