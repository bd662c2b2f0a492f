/*
 * Collects the view model's events with an ObservingPlanEventCollector; it suspends until the flow
 * completes or the caller is cancelled.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.material3.SnackbarHostState

suspend fun collectPlanEvents(
    viewModel: ObservingPlanGeneratorViewModel,
    snackbarHostState: SnackbarHostState,
    onPlanSaved: (listId: Long, listName: String) -> Unit
) {
    viewModel.events.collect(ObservingPlanEventCollector(snackbarHostState, onPlanSaved))
}
