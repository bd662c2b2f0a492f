/*
 * Supplies label and highlight values for artificial satellites in the 3D scene: a fixed highlight
 * alpha, a color taken from the display group, and a draw gate.
 */
package com.sollazo.mobileobservatorypro.opengl2

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScenePreset
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup

object SolarSystem3DSatelliteLabelRendering {
    fun highlightAlpha(showArtificialSatelliteLabels: Boolean): Float {
        return if (showArtificialSatelliteLabels) 0.85f else 0f
    }

    fun highlightColor(group: SatelliteDisplayGroup): SatelliteHighlightColor {
        return SatelliteHighlightColor(group.red, group.green, group.blue)
    }

    fun shouldDrawSelectedSatelliteLabels(
        scenePreset: SolarSystem3DScenePreset,
        showArtificialSatellites: Boolean,
        hasRenderableCatalog: Boolean,
        showArtificialSatelliteLabels: Boolean,
    ): Boolean {
        // Labels are drawn only in the EarthSatellites preset, and only when satellites, a
        // renderable catalog and labels are all enabled.
        return scenePreset == SolarSystem3DScenePreset.EarthSatellites &&
            showArtificialSatellites &&
            hasRenderableCatalog &&
            showArtificialSatelliteLabels
    }
}
