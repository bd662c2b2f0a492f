/*
 * Joins the position manager's Julian-date position LiveData and fixed-flag LiveData into one flow
 * of pairs. Each pair is written into the UI state by the position collector, and this call
 * suspends for as long as the collection runs.
 */
package com.sollazo.mobileobservatorypro.presentation.observatory

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.combine

internal class ObservatoryViewModelObservePositionChanges1(
    private val viewModel: ObservatoryViewModel,
) {
    suspend operator fun invoke() {
        val positionManager = viewModel.positionManager
        val jdPositionFlow = positionManager.jdPositionView.asFlow()
        val fixedFlagFlow = positionManager.fixedFlagView.asFlow()

        // combine emits nothing until both flows have produced a value. After that it emits on
        // every change to either flow, pairing the new value with the latest value of the other.
        combine(
                jdPositionFlow,
                fixedFlagFlow,
                ObservatoryViewModelObservePositionChangesCombine(),
            )
            .collect(
                ObservatoryViewModelObservePositionChangesCollector(viewModel),
            )
    }
}
