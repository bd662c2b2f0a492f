/*
 * Clears the cached FOV preview buffer and renderer while holding the service mutex, running the
 * teardown on the service dispatcher. Sizes are reset to zero and the valid flag is cleared, so
 * the next render has to build a new pair.
 */
package com.sollazo.mobileobservatorypro.data.service

import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Clears the FOV preview cache under the service's mutex on the service's dispatcher.
 */
internal class ScheduleCacheClearLambda(
    private val service: FovPreviewRenderService,
    private val reason: String
) {
    suspend operator fun invoke() {
        // The lock is taken before switching dispatcher, and the finally block releases it even if
        // destroy throws or the coroutine is cancelled.
        service.mutex.lock()
        try {
            withContext(service.dispatcher) {
                Timber.tag("FovPreviewRenderService").d("Clearing FOV preview cache (reason=$reason)")
                service.pixelBuffer?.destroy()
                service.pixelBuffer = null
                service.cachedRenderer = null
                // Zero sizes together with cacheValid false mean no later request can match the
                // cache.
                service.cachedWidth = 0
                service.cachedHeight = 0
                service.cacheValid = false
            }
        } finally {
            service.mutex.unlock()
        }
    }
}
