/*
 * Immutable data for one celestial filter option: its object type, display label, optional icon
 * and result count.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation.components

import androidx.compose.ui.graphics.vector.ImageVector
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory

internal data class CelestialFilterUiModel(
    val type: CelestialObjectFactory.Type,
    val label: String,
    val icon: ImageVector?,
    val resultCount: Int
)
