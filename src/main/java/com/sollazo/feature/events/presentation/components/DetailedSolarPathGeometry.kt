/*
 * Builds a detailed path geometry. It samples center-path fractions with larger parameters (36.0,
 * 120, 360) and adds shadow spans through withShadowSpans with detailed set.
 */
package com.sollazo.feature.events.presentation.components

import com.sollazo.feature.events.presentation.SolarEclipsePathMapData

import kotlin.jvm.internal.Ref

private fun detailedSolarPathGeometry(
    data: SolarEclipsePathMapData,
    geometryRef: Ref.ObjectRef<SolarPathGeometry>
): SolarPathGeometry {
    val centers = sampleCenterPathFractions(data, 36.0, 120, 360)
    return withShadowSpans(
        data = data,
        geometry = geometryRef.element,
        centers = centers,
        detailed = true
    )
}
