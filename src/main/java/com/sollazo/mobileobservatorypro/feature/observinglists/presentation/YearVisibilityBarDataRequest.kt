/*
 * Computes the year visibility bar for one key on the IO dispatcher, caches the result and
 * publishes non-null data to the view model. Once the computation finishes or fails, it removes
 * the key from yearVisibilityBarJobs.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class YearVisibilityBarDataRequest(
    private val viewModel: ObservingListDetailViewModel,
    private val key: String
) {

    suspend operator fun invoke() {
        val position = viewModel.jdPositionManager.currentDatePosition() ?: return
        try {
            val data = withContext(
                Dispatchers.IO
            ) { YearVisibilityBarDataCalculation(viewModel, key, position).invoke() }
            // Null results are stored in the cache as well.
            viewModel.yearVisibilityBarCache[key] = data
            data?.let { viewModel.updateYearVisibilityBar(key, it) }
        } catch (e: Exception) {
            Timber.tag("ObservingListDetailVM")
                .e(e, "Failed to calculate year visibility bar for $key")
        } finally {
            // The key is no longer being calculated, whatever the outcome
            viewModel.yearVisibilityBarJobs.remove(key)
        }
    }

}
