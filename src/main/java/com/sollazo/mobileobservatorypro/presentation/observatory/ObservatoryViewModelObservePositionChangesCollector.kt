/*
 * Writes each combined position and lock flag into the UI state, stamping it with the wall-clock
 * time. It then reads the manager's current date position and writes that in a second update.
 */
package com.sollazo.mobileobservatorypro.presentation.observatory

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.flow.FlowCollector

internal class ObservatoryViewModelObservePositionChangesCollector(
    private val viewModel: ObservatoryViewModel,
) : FlowCollector<Pair<JDPosition, Boolean>> {

    override suspend fun emit(value: Pair<JDPosition, Boolean>) {
        // The first element is the Julian-date position and the second is the fixed flag, which is
        // shown here as positionLocked.
        val (position, locked) = value
        viewModel._uiState.value =
            viewModel._uiState.value.copy(
                jdPosition = position,
                positionLocked = locked,
                lastUpdateTime = System.currentTimeMillis(),
            )

        // Then publish the manager's current date position
        val datePosition = viewModel.positionManager.getDatePositionCopy()
        // Because this is a separate assignment, the new position and the date position reach
        // _uiState as two successive values rather than one.
        viewModel._uiState.value =
            viewModel._uiState.value.copy(
                datePosition = datePosition,
            )
    }
}
