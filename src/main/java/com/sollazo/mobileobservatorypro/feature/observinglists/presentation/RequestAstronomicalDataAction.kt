package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class RequestAstronomicalDataAction(
    private val item: ObservingListItem,
    private val viewModel: ObservingListDetailViewModel,
    private val cacheKey: String
) {
    suspend fun run() {
        val jobs = viewModel.astronomicalDataJobs
        val position = viewModel.jdPositionManager.currentPosition()
        // This return comes before the try, so the cacheKey entry is dropped here to let the item
        // be requested again once a position is available.
        if (position == null) {
            jobs.remove(cacheKey)
            return
        }
        try {
            val enriched = withContext(Dispatchers.Default) { EnrichedItemAction(viewModel, item, position).run() }
            viewModel.updateItem(cacheKey, enriched)
        } catch (e: Exception) {
            Timber.tag("ObservingListDetailVM").e(e, "Failed to lazily compute astronomical data for $cacheKey")
        } finally {
            // Drops the job entry on success and on failure, so the same cacheKey can be requested
            // again.
            jobs.remove(cacheKey)
        }
    }
}
