/*
 * Lists the preference keys for the Earth-satellite display toggles of the 3D solar system view in
 * one read-only set.
 */
package com.sollazo.feature.solarsystem3d.presentation

object SolarSystem3DSatellitePreferenceKeys {
    /**
     * setOf keeps insertion order when iterated, and membership checks compare exact strings.
     */
    val satelliteKeys = setOf(
        "ShowEarthSatellitesNewSolarSystemOpenGLView",
        "ShowIssEarthSatellitesNewSolarSystemOpenGLView",
        "ShowHstEarthSatellitesNewSolarSystemOpenGLView",
        "ShowBrightVisualEarthSatellitesNewSolarSystemOpenGLView",
        "ShowGeostationaryEarthSatellitesNewSolarSystemOpenGLView",
        "ShowOtherEarthSatellitesNewSolarSystemOpenGLView",
        "ShowStarlinkEarthSatellitesNewSolarSystemOpenGLView",
    )
}
