/*
 * Sets the renderer's FOV flag inside a queued view event, drops the built terrain mesh and asks
 * for a rebuild, then requests a redraw.
 */
package com.sollazo.mobileobservatorypro.skyview

internal suspend fun applyFovEnabled(
    enabled: Boolean,
    components: SkyViewComponents
) {
    components.skyView.queueEvent {
        components.skyViewRenderer.fovEnabled = enabled
        // The old mesh is cleared before the rebuild request, so it is not kept once the FOV flag
        // changes.
        components.skyViewRenderer.terrainMesh = null
        components.skyViewRenderer.requestTerrainRebuild()
    }
    components.skyView.requestRedraw()
}
