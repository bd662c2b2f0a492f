/*
 * Converts the satellite groups enabled in the 3D settings into the display groups used by the
 * satellite code, one to one.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteGroup
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteSettings
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup

fun SolarSystem3DSatelliteSettings.toDisplayGroups(): Set<SatelliteDisplayGroup> {
    // The when has no else branch, so it must cover every group; each group maps to one display
    // group, and toSet drops duplicates. No enabled groups gives an empty set.
    return enabledGroups().map { group ->
        when (group) {
            SolarSystem3DSatelliteGroup.ISS -> SatelliteDisplayGroup.ISS
            SolarSystem3DSatelliteGroup.HST -> SatelliteDisplayGroup.HST
            SolarSystem3DSatelliteGroup.BRIGHT_VISUAL -> SatelliteDisplayGroup.VISUAL
            SolarSystem3DSatelliteGroup.GEOSTATIONARY -> SatelliteDisplayGroup.GEO
            SolarSystem3DSatelliteGroup.STARLINK -> SatelliteDisplayGroup.STARLINK
            SolarSystem3DSatelliteGroup.OTHER -> SatelliteDisplayGroup.OTHER
        }
    }.toSet()
}
