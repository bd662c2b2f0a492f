/*
 * Cancels an in-flight plan generation, resets the generating flag and progress, and reports the
 * cancellation to tracking before clearing the stored start time.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import kotlinx.coroutines.flow.update

internal class GenerationCanceller(
    private val viewModel: ObservingPlanGeneratorViewModel,
) : () -> Unit {
    override fun invoke() {
        // Measured before any reset; a null value is logged as 0 in the action extras but stays
        // null in the performance sample.
        val duration = viewModel.elapsedSinceGenerateStart()
        viewModel.generateJob?.cancel()
        viewModel.generateJob = null
        viewModel.uiState.update { it.copy(isGenerating = false, generationProgress = 0) }
        viewModel.trackAction(
            action = "generate",
            result = "cancelled",
            extras = mapOf("duration_ms" to (duration ?: 0L)),
        )
        viewModel.trackPerformanceSample(
            action = "cancelled",
            durationMs = duration,
            errorMessage = null,
        )
        viewModel.generateStartTime = null
    }
}
