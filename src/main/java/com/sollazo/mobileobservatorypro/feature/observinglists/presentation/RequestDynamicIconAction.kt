/*
 * Computes the dynamic icon for one key off the main thread, then caches and publishes a non-null
 * bitmap. The key's entry in dynamicIconJobs is removed on every exit path, so the icon can be
 * requested again later.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class RequestDynamicIconAction(
    private val viewModel: ObservingListDetailViewModel,
    private val key: String
) {
    suspend fun run() {
        val jobs = viewModel.dynamicIconJobs
        val position = viewModel.jdPositionManager.currentPosition()
        // Returning before the try skips finally, so the key is removed from dynamicIconJobs here.
        if (position == null) {
            jobs.remove(key)
            return
        }
        try {
            // The bitmap is built on Dispatchers.Default, and a null result leaves both the cache
            // and the item unchanged.
            val bitmap: Bitmap? = withContext(Dispatchers.Default) { DynamicIconBitmapAction(viewModel, key, position).run() }
            if (bitmap != null) {
                viewModel.dynamicIconCache[key] = bitmap
                viewModel.updateItemBitmap(key, bitmap)
            }
        } catch (e: Exception) {
            // Exceptions, including coroutine cancellation, are logged here and not rethrown.
            Timber.tag("ObservingListDetailVM").e(e, "Failed to compute dynamic icon for $key")
        } finally {
            jobs.remove(key)
        }
    }
}
