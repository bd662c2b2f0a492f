/*
 * Finds the objects closest to the last touch and always requests a redraw afterwards.
 * Cancellation is logged and rethrown, while other failures are logged and swallowed.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import java.util.concurrent.CancellationException
import timber.log.Timber

internal suspend fun SkyViewOpenGL.runTapSelection() {
    Timber.tag("SkyViewOpenGL").b("Coroutine started on ${Thread.currentThread().name}")
    try {
        // Copies raDecTouch so that a new touch cannot change the coordinates during the search.
        val raDec = raDecTouch.copyOf()
        computeClosestObjectsClick(
            raDec,
            skyViewDrawer.touchPoint.x,
            skyViewDrawer.touchPoint.y,
        )
        Timber.tag("SkyViewOpenGL").b("Tap selection coroutine completed")
    } catch (e: CancellationException) {
        Timber.tag("SkyViewOpenGL").b("Tap selection coroutine cancelled")
        // Rethrowing lets the coroutine finish as cancelled instead of as completed.
        throw e
    } catch (e: Exception) {
        Timber.tag("SkyViewOpenGL").c("Tap selection failed", e)
    } finally {
        // Redraws after success, failure or cancellation alike.
        requestRedraw()
    }
}
