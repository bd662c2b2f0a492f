package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Handles an event recalculation trigger: cancels the running job and relaunches
 * the event computation.
 */
internal class EventRecalculationTrigger(
    private val viewModel: ObjectDetailViewModel,
    private val viewModelScope: CoroutineScope
) : suspend (Unit) -> Unit {

    override suspend fun invoke(signal: Unit) {
        Timber.tag("ObjectDetailViewModel").d("Event recalculation trigger received")

        // Cancel any running job and wait for it to finish
        val currentEphemerisJob = viewModel.ephemerisJob
        // Waiting for the old job to finish keeps two event computations from this trigger from
        // overlapping.
        if (currentEphemerisJob != null) {
            currentEphemerisJob.cancelAndJoin()
        }

        // Relaunch event computation
        viewModel.ephemerisJob = viewModelScope.launch {
            viewModel.computeEvents()
        }
    }
}
