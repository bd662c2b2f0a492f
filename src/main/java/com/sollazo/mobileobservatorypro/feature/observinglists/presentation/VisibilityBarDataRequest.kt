/*
 * Computes one object's visibility bar on the IO dispatcher, caches it under its key and publishes
 * any non-null result. It then drops the key from visibilityBarJobs, and does nothing without a
 * current date position.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class VisibilityBarDataRequest(
    private val viewModel: ObservingListDetailViewModel,
    private val key: String
) {

    suspend operator fun invoke() {
        val position = viewModel.jdPositionManager.currentDatePosition() ?: return
        try {
            val data = withContext(
                Dispatchers.IO
            ) { VisibilityBarDataCalculation(viewModel, key, position).invoke() }
            // A null result is cached as well; only non-null data reaches updateVisibilityBar.
            viewModel.visibilityBarCache[key] = data
            data?.let { viewModel.updateVisibilityBar(key, it) }
        } catch (e: Exception) {
            Timber.tag("ObservingListDetailVM").e(e, "Failed to calculate visibility bar for $key")
        } finally {
            // The key is no longer being calculated, whatever the outcome
            viewModel.visibilityBarJobs.remove(key)
        }
    }

}
