/*
 * Emits the given message as a ShowMessage event without changing the step.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

internal suspend fun ObservingPlanGeneratorViewModel.goToNextStep(message: String) {
    _events.emit(ObservingPlanGeneratorEvent.ShowMessage(message))
}
