/*
 * Turns smooth live time on only when the setting is on and neither a performance-profile drag nor
 * parking is active, then requests a redraw.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d

import androidx.compose.runtime.State

fun updateSmoothLiveTimeEnabled(
    components: SolarSystem3DComponents,
    isPerformanceProfileDragActive: Boolean,
    isParked: Boolean,
    smoothLiveTime: State<Boolean>
) {
    components.solarSystemView.setSmoothLiveTimeEnabled(
        smoothLiveTime.value && !isPerformanceProfileDragActive && !isParked
    )
    components.solarSystemView.requestRender()
}
