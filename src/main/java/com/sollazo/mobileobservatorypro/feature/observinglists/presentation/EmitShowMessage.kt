/*
 * Emits a ShowMessage event carrying the given text on the view model's event flow.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

internal suspend fun ObservingPlanGeneratorViewModel.emitShowMessage(message: String) {
    _events.emit(ObservingPlanGeneratorEvent.ShowMessage(message))
}
