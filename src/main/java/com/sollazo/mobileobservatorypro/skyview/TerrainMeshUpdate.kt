/*
 * Stores new terrain mesh data on the renderer and discards the built mesh only when that data
 * differs. A redraw is requested in every case.
 */
package com.sollazo.mobileobservatorypro.skyview

import com.sollazo.mobileobservatorypro.data.service.TerrainMeshData

internal suspend fun updateTerrainMesh(
    meshData: TerrainMeshData?,
    components: SkyViewComponents
) {
    // The comparison runs before assignment and uses equals. Equal data, or null replacing null,
    // keeps the current mesh and skips the rebuild.
    val shouldRebuildTerrainMesh =
        components.skyViewRenderer.terrainMeshData != meshData
    components.skyViewRenderer.terrainMeshData = meshData
    if (shouldRebuildTerrainMesh) {
        components.skyViewRenderer.terrainMesh = null
        components.skyViewRenderer.requestTerrainRebuild()
    }
    components.skyView.requestRedraw()
}
