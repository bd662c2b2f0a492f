/*
 * Holds the inputs for one contour geometry build and, on build(), passes them unchanged to
 * buildSolarGlobeContourGeometry, which does all the work.
 */
package com.sollazo.feature.events.presentation.components

import com.sollazo.feature.events.presentation.SolarEclipsePathMapData

private class SolarGlobeContourGeometryLambda(
    private val pathMapData: SolarEclipsePathMapData,
    private val pathPoints: List<LatLon>,
    private val thicknessPercent: Int,
    private val labels: List<SolarGlobeContourLabel>,
) {
    fun build(): SolarGlobeContourGeometry =
        buildSolarGlobeContourGeometry(pathMapData, pathPoints, thicknessPercent, labels)
}
