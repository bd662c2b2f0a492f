/*
 * Carries one satellite's group, world position, standard magnitude and label fields; as a data
 * class it compares and copies by these values.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d.satellites

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteGroup

data class SolarSystem3DSatelliteRenderItem(
    val objectId: String,
    val noradId: Int,
    val group: SolarSystem3DSatelliteGroup,
    val worldX: Float,
    val worldY: Float,
    val worldZ: Float,
    val standardMagnitude: Float,
    val labelText: String?,
    val labelEligible: Boolean,
)
