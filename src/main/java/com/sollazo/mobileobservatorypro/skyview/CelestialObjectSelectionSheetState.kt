/*
 * Holds a selection sheet's options and the callback that receives the chosen celestial object.
 */
package com.sollazo.mobileobservatorypro.skyview

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

data class CelestialObjectSelectionSheetState(
    val options: List<CelestialObjectSelectionOption>,
    val onSelect: (CelestialObject) -> Unit
)
