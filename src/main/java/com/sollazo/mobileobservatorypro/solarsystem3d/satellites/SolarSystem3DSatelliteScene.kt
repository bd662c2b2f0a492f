/*
 * Bundles the satellite settings, a downloaded flag, a membership key and the loaded scene objects
 * into one immutable value.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d.satellites

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteSettings

data class SolarSystem3DSatelliteScene(
    val settings: SolarSystem3DSatelliteSettings,
    val isDownloaded: Boolean,
    val membershipKey: String,
    val objects: List<SolarSystem3DSatelliteSceneObject>,
) {
    companion object
}
