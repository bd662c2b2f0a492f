/*
 * Renders one cell of the reorderable menu grid by choosing a card composable from the item's type
 * and title. Celestial-object items show rise, set, altitude and direction from celestialInfoOf;
 * other items are matched by case-insensitive title to the Earth-map, sky-save or photo card, and
 * anything else gets the standard card. Every card gets the same padding modifier, selection flag
 * and a click lambda that passes this item to onSelect.
 */
package com.sollazo.feature.menu.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sollazo.domain.model.CelestialObjectInfo
import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.domain.model.MenuItemType
import com.sollazo.feature.menu.presentation.components.CelestialObjectMenuItem
import com.sollazo.feature.menu.presentation.components.EarthMapMenuItem
import com.sollazo.feature.menu.presentation.components.PhotoMenuItem
import com.sollazo.feature.menu.presentation.components.SkySaveMenuItem
import com.sollazo.feature.menu.presentation.components.StandardMenuItem
import sh.calvin.reorderable.ReorderableCollectionItemScope

private class ModernMenuGridItemContent(
    private val item: MenuItem,
    private val isSelected: Boolean,
    private val onSelect: (MenuItem) -> Unit,
    private val celestialInfoOf: (MenuItem) -> CelestialObjectInfo?
) {
    @Composable
    operator fun invoke(scope: ReorderableCollectionItemScope, isDragged: Boolean) {
        val isCelestial = item.type is MenuItemType.CelestialObject
        // Dragged cells get 2 dp of padding and others none; for example isDragged = true gives
        // Modifier.padding(2.dp).
        val padding = if (isDragged) 2.dp else 0.dp
        val modifier = Modifier.padding(padding)
        val onClick: () -> Unit = { onSelect(item) }
        when {
            // This branch is checked first, so a celestial-object item is drawn as a celestial
            // card even when its title would match a later branch.
            isCelestial -> {
                val celestialObject = celestialInfoOf(item)
                // Each field falls back on its own: a null info object, or only a null riseTime,
                // yields the fixed default string for that field.
                val rise = celestialObject?.riseTime ?: "06:30"
                val set = celestialObject?.setTime ?: "18:45"
                val alt = celestialObject?.altitude ?: "45°"
                val dir = celestialObject?.direction ?: "N"
                CelestialObjectMenuItem(item, modifier, rise, set, alt, dir, isSelected, onClick)
            }
            // Because && binds tighter than ||, EARTH needs an Interactive type while LOCATION
            // matches with any type; the comparison ignores case, so "Location" also matches.
            item.title.equals(other = "EARTH", ignoreCase = true) && item.type is MenuItemType.Interactive || item.title.equals(other = "LOCATION", ignoreCase = true) -> EarthMapMenuItem(item, modifier, null, isPro = item.title.equals(other = "PRO", ignoreCase = true), isSelected = isSelected, onClick = onClick)
            item.title.equals(other = "SKY SAVE", ignoreCase = true) || item.title.equals(other = "SAVE", ignoreCase = true) -> SkySaveMenuItem(item, modifier, null, isPro = item.title.equals(other = "PRO", ignoreCase = true), isSelected = isSelected, onClick = onClick)
            item.title.equals(other = "SOLAR SYSTEM", ignoreCase = true) || item.title.equals(other = "SKY VIEW", ignoreCase = true) || item.title.equals(other = "PLANISPHERE", ignoreCase = true) || item.title.equals(other = "LIVE MODE", ignoreCase = true) -> PhotoMenuItem(item, modifier, isPro = item.title.equals(other = "PRO", ignoreCase = true), isSelected = isSelected, onClick = onClick)
            else -> StandardMenuItem(item, modifier, isSelected, onClick)
        }
    }
}
