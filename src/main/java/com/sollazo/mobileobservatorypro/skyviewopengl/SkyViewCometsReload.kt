/*
 * Reloads comets and minor planets in three phases: preparation on the GL executor, loading on the
 * IO dispatcher, then publishing back on the GL executor. Before each phase, requestId is compared
 * with renderer.smallBodyReloadId, so a request that a newer one has replaced stops. A null
 * snapshot ends the call before any work is done.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun requestCometsAndMinorPlanetsReload(
    delayFirst: Boolean,
    renderer: SkyViewOpenGLRenderer,
    requestId: Int,
    appContext: Context,
) {
    if (delayFirst) {
        delay(200)
    }
    val currentSkyViewConfiguration = renderer.captureSmallBodyLoadSnapshot() ?: return
    // The deferred is completed on both the skip path and the prepare path, so the await below
    // always resumes once the GL task has run.
    val updateCompleted = CompletableDeferred<Unit>()
    renderer.openGLLoader.executor.execute {
        if (requestId != renderer.smallBodyReloadId) {
            updateCompleted.complete(Unit)
            return@execute
        }
        renderer.prepareSmallBodyReload()
        updateCompleted.complete(Unit)
    }
    updateCompleted.await()

    // The id can change while this coroutine waits on the GL task, so it is checked again before
    // the IO load starts.
    if (requestId != renderer.smallBodyReloadId) {
        return
    }

    // Load on the IO dispatcher off the GL thread, then hand the result back to the GL executor.
    withContext(Dispatchers.IO) {
        renderer.loadSmallBodies(appContext, currentSkyViewConfiguration)
    }
    renderer.openGLLoader.executor.execute {
        if (requestId != renderer.smallBodyReloadId) {
            return@execute
        }
        renderer.publishSmallBodies(currentSkyViewConfiguration, appContext)
    }
}
