/*
 * Handles each recalculation trigger. While the events tab is hidden it only marks events stale;
 * otherwise it starts performCalculation in the given scope.
 */
package com.sollazo.mobileobservatorypro.presentation.events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

internal class RecalcTriggerCollector(
    private val viewModel: EventsViewModel,
    private val scope: CoroutineScope
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        Timber.tag("EventsViewModel").d("Recalculation trigger received")

        if (!viewModel.eventsTabActive) {
            Timber.tag("EventsViewModel").d("Events tab hidden - deferring recalculation")
            viewModel.staleEvents = true
            return
        }

        // Cancelling the previous job first means rapid triggers let only the newest calculation
        // finish, as long as performCalculation responds to cancellation.
        viewModel.calculationJob?.cancel()
        viewModel.calculationJob = scope.launch {
            viewModel.performCalculation()
        }
    }
}
