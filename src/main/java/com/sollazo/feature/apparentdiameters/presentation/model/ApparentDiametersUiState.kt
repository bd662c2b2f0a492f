package com.sollazo.feature.apparentdiameters.presentation.model

import com.sollazo.feature.apparentdiameters.presentation.ApparentDiametersScale

/**
 * UI state for the Apparent Diameters screen
 */
data class ApparentDiametersUiState(
    val objects: List<CelestialObjectData> = emptyList(),
    val currentFovDegrees: Double = 0.5,
    val sliderValue: Float = ApparentDiametersScale.diameterToPosition(0.5),
    val dateTime: String = "",
    val location: String = "",
    val selectedObjectId: Int? = null,
    val errorMessage: String? = null,
    val showInfoBanner: Boolean = true
)
