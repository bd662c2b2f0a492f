/*
 * Emits a ShowMessage event with the localized text saying the plan has no targets to save.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatory.R

internal suspend fun ObservingPlanGeneratorViewModel.emitNoTargetsMessage() {
    _events.emit(
        ObservingPlanGeneratorEvent.ShowMessage(
            context.getString(R.string.observing_plan_generator_no_targets_to_save),
        ),
    )
}
