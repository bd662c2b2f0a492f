/*
 * Runs plan generation on the current UI state and streams progress into that state. On success it
 * moves to the review step with the draft, and on failure it records an error message. Both
 * outcomes send an analytics action and a performance sample, reset generateStartTime after
 * measuring the elapsed time, and may emit a message event. Cancellation is rethrown, so a
 * cancelled coroutine is not reported as a failure.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun ObservingPlanGeneratorViewModel.generateDraft() {
    // A previous error is cleared and progress restarts at zero before the use case runs.
    _uiState.update {
        it.copy(
            isGenerating = true,
            generatingProgressPercent = 0,
            errorMessage = null
        )
    }
    runCatching {
        generatePlanUseCase(toGenerationCriteria(_uiState.value)) { done, total ->
            _uiState.update {
                // Integer percent: done 3 of total 8 gives 300 / 8 = 37, and a total of 0 gives 0
                // so there is no division by zero.
                it.copy(generatingProgressPercent = if (total > 0) done * 100 / total else 0)
            }
        }
    }.onSuccess { draft ->
        val generationDurationMs = elapsedSinceGenerateStart()
        // The title and description are copied into separate fields so they can be edited during
        // review.
        _uiState.update {
            it.copy(
                currentStep = ObservingPlanGeneratorStep.REVIEW,
                isGenerating = false,
                generatedDraft = draft,
                draftTitle = draft.title,
                draftDescription = draft.description
            )
        }
        // A missing duration is sent as 0 here, while the performance sample gets the null
        // unchanged.
        trackAction(
            action = "generate",
            status = "success",
            extra = mapOf(
                "item_count" to draft.items.size,
                "duration_ms" to (generationDurationMs ?: 0L)
            )
        )
        trackPerformanceSample(
            status = "success",
            durationMs = generationDurationMs,
            itemCount = draft.items.size
        )
        generateStartTime = null
        // An empty draft still moves to review, and only a message reports that no targets were
        // found.
        if (draft.items.isEmpty()) {
            _events.emit(ObservingPlanGeneratorEvent.ShowMessage(context.getString(R.string.observing_plan_generator_no_targets_found)))
        }
    }.onFailure { e ->
        if (e is CancellationException) {
            // runCatching also catches CancellationException, so it is rethrown here to keep
            // cancellation working.
            throw e
        }
        val generationDurationMs = elapsedSinceGenerateStart()
        Timber.tag("ObservingPlanGeneratorVM").e(e, "Failed to generate observing plan draft")
        val message = context.getString(R.string.observing_plan_generator_generation_failed)
        _uiState.update { state ->
            state.copy(isGenerating = false, errorMessage = message)
        }
        trackAction(
            action = "generate",
            status = "failed",
            extra = mapOf("duration_ms" to (generationDurationMs ?: 0L))
        )
        trackPerformanceSample(
            status = "failed",
            durationMs = generationDurationMs,
            itemCount = null
        )
        generateStartTime = null
        // The same localized text is stored as errorMessage and also emitted as a one-off message.
        _events.emit(ObservingPlanGeneratorEvent.ShowMessage(message))
    }
}
