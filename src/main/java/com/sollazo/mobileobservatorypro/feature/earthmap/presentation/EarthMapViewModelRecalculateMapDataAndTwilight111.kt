/*
 * Sets only the map data to null, keeping every other UI state field.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.presentation

import kotlinx.coroutines.flow.update

private fun EarthMapViewModel.clearMapData() {
    uiStateFlow.update { it.copy(mapData = null) }
}
