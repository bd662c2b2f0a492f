package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatory.R

/**
 * This emits a message only; no save is attempted and uiState is not changed.
 */
private suspend fun ObservingPlanGeneratorViewModel.emitNoTargetsMessage() {
    mutableEvents.emit(
        ObservingPlanGeneratorEvent.ShowMessage(
            context.getString(R.string.observing_plan_generator_no_targets_to_save),
        ),
    )
}
