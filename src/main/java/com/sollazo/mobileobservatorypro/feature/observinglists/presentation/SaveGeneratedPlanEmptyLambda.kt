/*
 * Emits a ShowMessage event with the localized text asking the user to generate a plan first,
 * resolved through the view model's context.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatory.R

internal suspend fun ObservingPlanGeneratorViewModel.emitGenerateFirstMessage() {
    _events.emit(
        ObservingPlanGeneratorEvent.ShowMessage(
            context.getString(R.string.observing_plan_generator_generate_first),
        ),
    )
}
