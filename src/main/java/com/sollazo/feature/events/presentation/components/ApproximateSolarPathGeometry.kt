/*
 * Builds a coarse path geometry. It samples center-path fractions with the smaller parameter set
 * (12.0, 24, 48), then passes them to withShadowSpans on the referenced geometry with detailed
 * off.
 */
package com.sollazo.feature.events.presentation.components

import com.sollazo.feature.events.presentation.SolarEclipsePathMapData

import kotlin.jvm.internal.Ref

private fun approximateSolarPathGeometry(
    data: SolarEclipsePathMapData,
    geometryRef: Ref.ObjectRef<SolarPathGeometry>
): SolarPathGeometry {
    val centers = sampleCenterPathFractions(data, 12.0, 24, 48)
    return withShadowSpans(
        data = data,
        geometry = geometryRef.element,
        centers = centers,
        detailed = false
    )
}
