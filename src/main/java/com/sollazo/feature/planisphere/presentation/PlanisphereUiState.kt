/*
 * Holds screen state: two offsets, a menu flag and information data. The defaults start at zero
 * offset, loading, with the menu closed.
 */
package com.sollazo.feature.planisphere.presentation

data class PlanisphereUiState(
    val offsetX: Float = 0f,
    val offsetY: Float = 0f,
    val isLoading: Boolean = true,
    val menuExpanded: Boolean = false,
    val informationData: PlanisphereInformationData = PlanisphereInformationData()
)
