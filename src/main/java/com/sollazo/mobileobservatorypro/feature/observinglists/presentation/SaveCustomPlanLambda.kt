/*
 * Creates a new observing list from a plan name and the given UI state, and marks the state as
 * saving while the repository call runs. On success it clears the saving flag, records the action
 * and emits PlanSaved with the new id. On failure it logs the error, sets a localized error
 * message, records the failure and emits that message.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun ObservingPlanGeneratorViewModel.saveCustomPlan(
    planName: String,
    state: ObservingPlanGeneratorUiState,
) {
    // Both outcomes below clear isSaving; a cancellation is rethrown instead.
    _uiState.update { it.copy(isSaving = true, errorMessage = null) }
    // Whitespace is trimmed and a blank description is stored as null, so "  " becomes null and "
    // M31 " becomes "M31".
    val description = state.draftDescription.trim().takeIf { it.isNotEmpty() }
    val metadata = buildMetadata(state, false)
    runCatching {
        observingListsRepository.createList(
            name = planName,
            description = description,
            metadata = metadata,
        )
    }.onSuccess { listId ->
        _uiState.update { it.copy(isSaving = false) }
        trackAction("save_plan", "success")
        _events.emit(ObservingPlanGeneratorEvent.PlanSaved(listId = listId, listName = planName))
    }.onFailure { throwable ->
        if (throwable is CancellationException) throw throwable
        Timber.tag("ObservingPlanGeneratorVM").e(throwable, "Failed to save custom observing plan")
        val fallback = context.getString(R.string.observing_plan_generator_save_failed)
        _uiState.update { it.copy(isSaving = false, errorMessage = fallback) }
        trackAction("save_plan", "failed")
        _events.emit(ObservingPlanGeneratorEvent.ShowMessage(fallback))
    }
}
