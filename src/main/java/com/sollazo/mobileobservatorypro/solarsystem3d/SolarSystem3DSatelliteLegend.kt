/*
 * Builds the fixed, ordered list of six satellite legend entries, each pairing a 3D scene
 * satellite group with a label string resource and an opaque color copied from the matching
 * display group's red, green and blue values. The legend overlay reads entries directly, so the
 * list order is the order the entries appear on screen.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteGroup
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup

internal object SolarSystem3DSatelliteLegend {
    /**
     * Order matters because the overlay chunks this list into rows of three: ISS, Hubble and
     * bright visual fill the first row, and geostationary, Starlink and other fill the second.
     */
    val entries = listOf(
        entry(
            group = SolarSystem3DSatelliteGroup.ISS,
            labelRes = R.string.satellite_3d_legend_iss,
            displayGroup = SatelliteDisplayGroup.ISS
        ),
        entry(
            group = SolarSystem3DSatelliteGroup.HST,
            labelRes = R.string.satellite_3d_legend_hubble,
            displayGroup = SatelliteDisplayGroup.HST
        ),
        entry(
            group = SolarSystem3DSatelliteGroup.BRIGHT_VISUAL,
            labelRes = R.string.satellite_3d_legend_bright_visual,
            displayGroup = SatelliteDisplayGroup.VISUAL
        ),
        entry(
            group = SolarSystem3DSatelliteGroup.GEOSTATIONARY,
            labelRes = R.string.satellite_3d_legend_geostationary,
            displayGroup = SatelliteDisplayGroup.GEO
        ),
        entry(
            group = SolarSystem3DSatelliteGroup.STARLINK,
            labelRes = R.string.satellite_3d_legend_starlink,
            displayGroup = SatelliteDisplayGroup.STARLINK
        ),
        entry(
            group = SolarSystem3DSatelliteGroup.OTHER,
            labelRes = R.string.satellite_3d_legend_other,
            displayGroup = SatelliteDisplayGroup.OTHER
        )
    )

    /**
     * Copies the display group's channels into a Compose Color with alpha fixed at 1f. Passing
     * alpha = 1f selects the Float overload, so red, green and blue are read as floats in 0f..1f.
     * Base colors are therefore always fully opaque, and any dimming of a disabled group is left
     * to the overlay.
     */
    private fun entry(
        group: SolarSystem3DSatelliteGroup,
        @StringRes labelRes: Int,
        displayGroup: SatelliteDisplayGroup
    ): SolarSystem3DSatelliteLegendEntry = SolarSystem3DSatelliteLegendEntry(
        satelliteGroup = group,
        labelResId = labelRes,
        color = Color(
            red = displayGroup.red,
            green = displayGroup.green,
            blue = displayGroup.blue,
            alpha = 1f
        )
    )
}
