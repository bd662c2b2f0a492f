package com.sollazo.feature.menu.presentation

import android.graphics.Bitmap
import com.sollazo.domain.model.CelestialObjectInfo
import com.sollazo.feature.menu.domain.model.MenuItemType
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Updates celestial objects information for CelestialObject menu items.
 *
 * @param forceFetchBitmap If true, forces the moon bitmap to be re-fetched even if cached.
 */
suspend fun ObservatoryDashboardViewModel.updateCelestialObjectInfo(forceFetchBitmap: Boolean = false) {
    try {
        // The map is rebuilt from scratch and replaces the stored one, so items that fail or
        // return null lose any earlier info.
        val infoMap = mutableMapOf<Long, CelestialObjectInfo>()

        val menuItems = _uiState.value.menuItems

        menuItems
            .filter { it.type is MenuItemType.CelestialObject }
            .forEach { menuItem ->
                try {
                    // Caught per item so one failing object doesn't stop the rest; a null result
                    // leaves that item out.
                    getCelestialObjectInfo(menuItem)?.let { info ->
                        infoMap[menuItem.id] = info
                    }
                } catch (e: Exception) {
                    Timber.tag("ObservatoryDashboardViewModel").w(e, "Failed to update celestial info for ${menuItem.title}")
                }
            }

        // Handle Moon Bitmap
        var currentMoonBitmap = _uiState.value.moonBitmap
        // Regenerate only when forced or nothing is cached; on failure the cached bitmap is kept.
        if (forceFetchBitmap || currentMoonBitmap == null) {
            var newMoonBitmap: Bitmap? = null
            try {
                newMoonBitmap = getCelestialObjectInfo.getMoonDynamicBitmap()
            } catch (e: Exception) {
                Timber.tag("ObservatoryDashboardViewModel").w(e, "Failed to generate moon dynamic bitmap")
            }
            // Fall back to the bitmap currently held in the state
            currentMoonBitmap = newMoonBitmap ?: _uiState.value.moonBitmap
        }

        // Atomically update state
        _uiState.update { currentState ->
            currentState.copy(
                celestialObjectInfo = infoMap,
                moonBitmap = currentMoonBitmap
            )
        }

    } catch (e: Exception) {
        Timber.tag("ObservatoryDashboardViewModel").e(e, "Failed to update celestial object info")
    }
}
