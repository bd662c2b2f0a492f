/*
 * Subscribes to the view model's straightenedNetworkStatus flow and hands each emitted status to a
 * new network-change collector bound to the same view model, suspending until that flow completes
 * or the coroutine is cancelled.
 */
package com.sollazo.mobileobservatorypro.presentation.observatory

internal class ObservatoryViewModelObserveNetworkChanges1(
    private val viewModel: ObservatoryViewModel,
) {
    suspend operator fun invoke() {
        viewModel.straightenedNetworkStatus.collect(
                ObservatoryViewModelObserveNetworkChangesCollector(viewModel),
            )
    }
}
