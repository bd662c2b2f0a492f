/*
 * Holds one legend entry's data: the satellite group it toggles, its label resource, and its dot
 * color.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteGroup

internal data class SolarSystem3DSatelliteLegendEntry(
    val satelliteGroup: SolarSystem3DSatelliteGroup,
    @StringRes val labelResId: Int,
    val color: Color
)
