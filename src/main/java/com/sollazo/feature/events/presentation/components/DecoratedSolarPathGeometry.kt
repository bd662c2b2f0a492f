/*
 * Recomputes shadow spans for the whole globe from one shadow state taken at greatest eclipse. It
 * returns a copy of the referenced geometry with those spans and with the detailed, full-coverage
 * and beveled flags set. Each latitude row is scanned west to east, and null zones produce no
 * span.
 */
package com.sollazo.feature.events.presentation.components

import com.sollazo.feature.events.presentation.SolarEclipsePathMapData

import kotlin.jvm.internal.Ref

private fun decoratedSolarPathGeometry(
    data: SolarEclipsePathMapData,
    geometryRef: Ref.ObjectRef<SolarPathGeometry>
): SolarPathGeometry {
    // Time is passed as an offset from t0Hours, so every grid sample reads this same single shadow
    // state.
    val maximumState = localShadowStateAt(
        data,
        data.greatestEclipseTdHours - data.t0Hours
    )
    // Samples the shadow zone on a one-degree grid and merges equal runs along each latitude row into spans.
    val shadowSpans = buildList {
        for (latitudeIndex in 0 until 360 step 2) {
            // Indices count half degrees: latitudeIndex 2 gives 89.0 and longitudeIndex 2 gives
            // -179.0, so rows run from 90.0 down to -89.0.
            val latitude = 90.0 - latitudeIndex / 360.0 * 180.0
            var segmentStart = 0
            var currentZone = shadowZoneAt(
                data,
                maximumState,
                latitude,
                -180.0
            )
            for (longitudeIndex in 2 until 720 step 2) {
                val longitude = longitudeIndex / 720.0 * 360.0 - 180.0
                val zone = shadowZoneAt(
                    data,
                    maximumState,
                    latitude,
                    longitude
                )
                // Zones are compared by identity, so neighbouring samples merge only when
                // shadowZoneAt returns the same instance.
                if (zone !== currentZone) {
                    val completedZone = currentZone
                    if (completedZone != null) {
                        add(
                            createShadowSpan(
                                startLongitudeIndex = segmentStart,
                                endLongitudeIndex = longitudeIndex,
                                latitudeIndex = latitudeIndex,
                                zone = completedZone
                            )
                        )
                    }
                    segmentStart = longitudeIndex
                    currentZone = zone
                }
            }
            val finalZone = currentZone
            if (finalZone != null) {
                // The span still open at the row's east edge is closed at index 720, which maps to
                // longitude 180.0.
                add(
                    createShadowSpan(
                        startLongitudeIndex = segmentStart,
                        endLongitudeIndex = 720,
                        latitudeIndex = latitudeIndex,
                        zone = finalZone
                    )
                )
            }
        }
    }
    val existingGeometry = geometryRef.element
    return existingGeometry.copy(
        shadowSpans = shadowSpans,
        detailedShadowGeometry = true,
        fullShadowCoverage = true,
        beveledShadowEdges = true
    )
}
