package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatory.R

/**
 * This only emits an event and leaves uiState unchanged.
 */
private suspend fun ObservingPlanGeneratorViewModel.emitGenerateFirstMessage() {
    mutableEvents.emit(
        ObservingPlanGeneratorEvent.ShowMessage(
            context.getString(R.string.observing_plan_generator_generate_first),
        ),
    )
}
