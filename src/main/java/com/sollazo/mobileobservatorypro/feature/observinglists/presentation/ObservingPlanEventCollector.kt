/*
 * Routes view model events to the UI: a saved plan goes to onPlanSaved with its list id and name,
 * and a message is shown as a snackbar.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

internal class ObservingPlanEventCollector(
    private val snackbarHostState: SnackbarHostState,
    private val onPlanSaved: (Long, String) -> Unit
) : FlowCollector<ObservingPlanGeneratorEvent>  {
    override suspend fun emit(
        value: ObservingPlanGeneratorEvent
    ) {
        when (value) {
            is ObservingPlanGeneratorEvent.PlanSaved -> {
                onPlanSaved(value.listId, value.listName)
            }
            is ObservingPlanGeneratorEvent.ShowMessage -> {
                // showSnackbar suspends until the snackbar is dismissed, so any later events wait
                // until then.
                snackbarHostState.showSnackbar(value.message)
            }
        }
    }
}
