/*
 * Pairs one satellite's group, ids, name, standard magnitude and optional label with its
 * ArtificialSatelliteObject; loadGroup builds one of these for each database row it parses.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d.satellites

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteGroup
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject

data class SolarSystem3DSatelliteSceneObject(
    val group: SolarSystem3DSatelliteGroup,
    val objectId: String,
    val noradId: Int,
    val name: String,
    val standardMagnitude: Float,
    val labelText: String?,
    val artificialSatelliteObject: ArtificialSatelliteObject,
)
