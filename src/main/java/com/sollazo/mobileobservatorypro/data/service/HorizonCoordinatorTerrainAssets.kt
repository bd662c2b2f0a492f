/*
 * Builds the terrain panorama and mesh for a horizon's coordinates, each only when its flag is
 * set, publishing results to the coordinator's state and saving them to disk. Both steps feed
 * progressState within 0.85 to 1.0, and failures other than cancellation are only logged.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.domain.model.TopographicHorizon
import java.util.concurrent.CancellationException
import timber.log.Timber

internal suspend fun HorizonCoordinator.generateTerrainAssets(
    generatePanorama: Boolean,
    generateMesh: Boolean,
    horizon: TopographicHorizon,
) {
    try {
        Timber.tag("HorizonCoordinator").d("Generating terrain assets... panorama=%s mesh=%s", generatePanorama, generateMesh)
        // Raises progress to this band's start only while computing, and never lowers a value that
        // is already higher.
        if (computingState.value && progressState.value < 0.85f) {
            progressState.value = 0.85f
        }

        if (generatePanorama) {
            val panorama = terrainPanoramaGenerator.generatePanorama(
                latitude = horizon.latitude,
                longitude = horizon.longitude,
                onProgress = { progress -> progressState.value = 0.85f + (progress * 0.1f) },
            )
            if (panorama != null) {
                // Recycles the old bitmap before replacing it so its pixel memory is freed.
                panoramaBitmapState.value?.recycle()
                panoramaBitmapState.value = panorama
                saveTerrainPanorama(panorama, horizon.latitude, horizon.longitude)
                markAwaitingPanoramaApplyIfNeeded()
                Timber.tag("HorizonCoordinator").d("Terrain panorama generated and saved to disk")
            } else {
                Timber.tag("HorizonCoordinator").w("Terrain panorama generation returned null")
            }
        }

        if (generateMesh) {
            val mesh = terrainMeshGenerator.generateMesh(
                latitude = horizon.latitude,
                longitude = horizon.longitude,
                observerElevation = horizon.observerElevation,
                onProgress = { progress -> progressState.value = 0.95f + (progress * 0.05f) },
            )
            if (mesh != null) {
                terrainMeshState.value = mesh
                saveTerrainMesh(mesh, horizon.latitude, horizon.longitude)
                Timber.tag("HorizonCoordinator").d("Terrain mesh generated and saved to disk")
            } else {
                Timber.tag("HorizonCoordinator").w("Terrain mesh generation returned null")
            }
        }
    } catch (cancelled: CancellationException) {
        Timber.tag("HorizonCoordinator").d("Terrain asset generation cancelled")
        // Rethrown so cancellation propagates. This catch must come before the Exception catch,
        // which would otherwise swallow it.
        throw cancelled
    } catch (exception: Exception) {
        Timber.tag("HorizonCoordinator").e(exception, "Terrain asset generation failed")
    } finally {
        // Skipped while awaitingPanorama is true, which leaves computing and progress unchanged.
        if (computingState.value && !awaitingPanorama) {
            computingState.value = false
            progressState.value = 0f
        }
    }
}
