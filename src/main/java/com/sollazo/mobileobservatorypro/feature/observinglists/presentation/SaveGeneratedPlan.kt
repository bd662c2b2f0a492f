/*
 * Saves a generated plan draft as a new observing list through the repository, marking the UI as
 * saving first. On success it tracks the action and emits PlanSaved with the new list's id and the
 * requested name. On failure it logs the error, stores a localized message in UI state, tracks the
 * failure and shows the same text as a message.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.GeneratedObservingPlanDraft
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.text.trim

internal suspend fun ObservingPlanGeneratorViewModel.saveGeneratedPlan(
    state: ObservingPlanGeneratorUiState,
    draft: GeneratedObservingPlanDraft,
    requestedName: String,
) {
    // The error is cleared so a message from an earlier failed attempt is not shown while this one
    // runs.
    _uiState.update {
        it.copy(
            errorMessage = null,
            isSaving = true,
        )
    }

    // A blank or whitespace-only description is saved as null.
    val listDescription = state.draftDescription.trim().ifEmpty { null }
    val items = draft.items.map { it.objectId to it.objectName }
    val metadata = buildMetadata(state, includeCriteria = true)
    // runCatching also catches CancellationException, which is why the failure branch has to
    // rethrow it.
    val saveResult = runCatching {
        observingListsRepository.createListWithObjects(
            name = requestedName,
            description = listDescription,
            items = ArrayList(items),
            metadata = metadata,
        )
    }

    // Both branches reset isSaving, so the flag never stays set after an attempt finishes; a
    // cancellation is rethrown instead.
    saveResult.onSuccess { listId ->
        _uiState.update { it.copy(isSaving = false) }
        trackAction("save_plan", status = "success", extra = mapOf("item_count" to items.size))
        _events.emit(ObservingPlanGeneratorEvent.PlanSaved(listId, requestedName))
    }.onFailure { throwable ->
        if (throwable is CancellationException) throw throwable
        Timber.tag("ObservingPlanGeneratorVM").e(throwable, "Failed to save generated observing plan")
        val errorMessage = context.getString(
            com.sollazo.mobileobservatory.R.string.observing_plan_generator_save_failed
        )
        _uiState.update {
            it.copy(
                isSaving = false,
                errorMessage = errorMessage,
            )
        }
        trackAction("save_plan", status = "failed")
        emitShowMessage(errorMessage)
    }
}
